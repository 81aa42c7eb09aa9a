package com.solderen.app.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.solderen.app.data.model.User
import com.solderen.app.ui.dashboard.NakesTheme
import com.solderen.app.ui.theme.Cyan600
import com.solderen.app.ui.theme.Cyan700
import com.solderen.app.ui.theme.Sky600
import com.solderen.app.ui.theme.Sky700
import com.solderen.app.ui.theme.Teal600
import com.solderen.app.ui.theme.Teal700
import kotlinx.coroutines.flow.firstOrNull

val PASIEN_TAB_ROUTES = setOf("pasien_dashboard", "jurnal", "obat", "forum", "lainnya")

@Composable
fun AppNavigation(vm: NavTokenViewModel = hiltViewModel()) {
    val navController = rememberNavController()
    var startDestination by remember { mutableStateOf<String?>(null) }

    LaunchedEffect(Unit) {
        val token = vm.tokenStore.tokenFlow.firstOrNull()
        val user = vm.userPreferences.userFlow.firstOrNull()
        startDestination = when {
            token != null && user != null -> dashboardRouteFor(user)
            else -> "login"
        }
    }

    val start = startDestination ?: return

    fun onTabNavigate(route: String) {
        navController.navigate(route) {
            popUpTo("pasien_dashboard") {
                inclusive = false
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
    }

    fun logout() {
        navController.navigate("login") {
            popUpTo(0) { inclusive = true }
        }
    }

    NavHost(navController = navController, startDestination = start) {
        composable("login", content = AppNavigationAppNavigationClosure2x1x1(navController))

        composable("register", content = AppNavigationAppNavigationClosure2x1x2(navController))

        // ── Pasien ──────────────────────────────────────────────
        composable("pasien_dashboard", content = AppNavigationAppNavigationClosure2x1x3(::onTabNavigate))
        composable("jurnal", content = AppNavigationAppNavigationClosure2x1x4(::onTabNavigate))
        composable("obat", content = AppNavigationAppNavigationClosure2x1x5(::onTabNavigate))
        composable("forum", content = AppNavigationAppNavigationClosure2x1x6(::onTabNavigate, navController))
        composable(
            "forum/{id}",
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            content = AppNavigationAppNavigationClosure2x1x8(navController),
        )
        composable(
            "lainnya",
            content = AppNavigationAppNavigationClosure2x1x9(::onTabNavigate, navController, ::logout),
        )
        composable("jadwal", content = AppNavigationAppNavigationClosure2x1x10(navController))
        composable("modul", content = AppNavigationAppNavigationClosure2x1x11(navController))
        composable(
            "modul/{slug}",
            arguments = listOf(navArgument("slug") { type = NavType.StringType }),
            content = AppNavigationAppNavigationClosure2x1x13(navController),
        )
        composable(
            "modul_canva?url={url}&title={title}",
            arguments = listOf(
                navArgument("url") { type = NavType.StringType },
                navArgument("title") { type = NavType.StringType; defaultValue = "" },
            ),
            content = AppNavigationAppNavigationClosure2x1x16(navController),
        )
        composable(
            "modul_pdf?url={url}&title={title}",
            arguments = listOf(
                navArgument("url") { type = NavType.StringType },
                navArgument("title") { type = NavType.StringType; defaultValue = "" },
            ),
            content = AppNavigationAppNavigationClosure2x1x19(navController),
        )
        composable("notifikasi", content = AppNavigationAppNavigationClosure2x1x20(navController))
        composable("pencarian", content = AppNavigationAppNavigationClosure2x1x21(navController))
        composable("panduan", content = AppNavigationAppNavigationClosure2x1x22(navController))
        composable("imt", content = AppNavigationAppNavigationClosure2x1x23(navController))
        composable("riwayat", content = AppNavigationAppNavigationClosure2x1x24(navController))
        composable("chat", content = AppNavigationAppNavigationClosure2x1x25(navController))
        composable(
            "chat/{otherId}?name={name}",
            arguments = listOf(
                navArgument("otherId") { type = NavType.IntType },
                navArgument("name") { type = NavType.StringType; defaultValue = "" },
            ),
            content = AppNavigationAppNavigationClosure2x1x28(navController),
        )
        composable("profil", content = AppNavigationAppNavigationClosure2x1x29(navController, ::logout))
        composable("profil/edit", content = AppNavigationAppNavigationClosure2x1x30(navController))

        // ── Nakes ───────────────────────────────────────────────
        composable("dokter_dashboard", content = AppNavigationAppNavigationClosure2x1x31(::logout, navController))
        composable("perawat_dashboard", content = AppNavigationAppNavigationClosure2x1x32(::logout, navController))
        composable("kader_dashboard", content = AppNavigationAppNavigationClosure2x1x33(::logout, navController))
        composable(
            "nakes_pasien/{role}",
            arguments = listOf(navArgument("role") { type = NavType.StringType }),
            content = AppNavigationAppNavigationClosure2x1x35(navController),
        )
        composable(
            "perhatian/{role}",
            arguments = listOf(navArgument("role") { type = NavType.StringType }),
            content = AppNavigationAppNavigationClosure2x1x37(navController),
        )
        composable(
            "catatan/{patientId}?name={name}&role={role}",
            arguments = listOf(
                navArgument("patientId") { type = NavType.IntType },
                navArgument("name") { type = NavType.StringType; defaultValue = "" },
                navArgument("role") { type = NavType.StringType; defaultValue = "dokter" },
            ),
            content = AppNavigationAppNavigationClosure2x1x41(navController),
        )
    }
}

// ── Nakes theme helper ────────────────────────────────────────────
fun nakesThemeFor(role: String): NakesTheme = when (role) {
    "perawat" -> NakesTheme("Perawat", Sky600,   Sky700,   "Perawat Terverifikasi ✓")
    "kader"   -> NakesTheme("Kader",   Cyan600,  Cyan700,  "Kader Aktif ✓")
    else      -> NakesTheme("Dokter",  Teal600,  Teal700,  "Dokter Terverifikasi ✓")
}

fun navigateAfterAuth(user: User, navController: NavController) {
    navController.navigate(dashboardRouteFor(user)) {
        popUpTo("login") { inclusive = true }
    }
}

// Map a backend home route + role to a NavHost route. `nakes_verifikasi`
// is resolved through the user's role; anything unknown goes to the
// pasien dashboard.
private fun dashboardRouteFor(user: User): String {
    return when (user.homeRoute) {
        "dokter_dashboard" -> "dokter_dashboard"
        "perawat_dashboard" -> "perawat_dashboard"
        "kader_dashboard" -> "kader_dashboard"
        "nakes_verifikasi" -> when (user.role) {
            "dokter" -> "dokter_dashboard"
            "perawat" -> "perawat_dashboard"
            "kader" -> "kader_dashboard"
            else -> "pasien_dashboard"
        }
        else -> "pasien_dashboard"
    }
}
