/*
 * Names the two places a search can look: modules or forum posts.
 */
package com.solderen.app.ui.pencarian

enum class PencarianSource { MODUL, FORUM }
