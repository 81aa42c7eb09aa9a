/*
 * Chooses whether the schedule loads only upcoming appointments or all of them.
 */
package com.solderen.app.ui.jadwal

enum class JadwalFilter { UPCOMING, ALL }
