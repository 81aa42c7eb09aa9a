/*
 * Application class whose dependency injection setup comes entirely from Hilt_SoldeRenApp.
 */
package com.solderen.app

open class SoldeRenApp : Hilt_SoldeRenApp()
