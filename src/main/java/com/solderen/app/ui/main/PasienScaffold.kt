/*
 * Builds the shared frame for the patient's five tab screens. The bottom bar items come from
 * pairing the navigation tab routes with fixed labels and icons. Each screen passes its own route
 * so the bar can tell which tab is current.
 */
package com.solderen.app.ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import com.solderen.app.nav.PASIEN_TAB_ROUTES
import com.solderen.app.ui.components.BottomNavItem
import com.solderen.app.ui.components.WavyBottomBar

/**
 * zip pairs items by position and stops at the shorter list. PASIEN_TAB_ROUTES must therefore list
 * its routes in the order Beranda, Jurnal, Obat, Forum, Lainnya. If it has fewer routes the
 * trailing tabs disappear, and if it has more the extra routes get no tab.
 */
private val PASIEN_TABS = PASIEN_TAB_ROUTES.zip(
    listOf("Beranda" to Icons.Default.Home, "Jurnal" to Icons.Default.Edit, "Obat" to Icons.Default.Add,
        "Forum" to Icons.Default.Face, "Lainnya" to Icons.Default.Menu),
) { route, (label, icon) -> BottomNavItem(route, label, icon) }

/** Scaffold of the patient's tab screens: a top bar with [title] and the wavy bottom bar of the five tabs. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasienScaffold(
    currentRoute: String,
    onNavigate: (String) -> Unit,
    title: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // content receives the Scaffold's inner padding and must apply it, as the tab screens do with
    // padding, or its layout runs under the top and bottom bars.
    Scaffold(
        topBar = { TopAppBar(title = title) },
        bottomBar = { WavyBottomBar(PASIEN_TABS, currentRoute, onNavigate) },
        content = content,
    )
}
