/*
 * Builds the app's Compose navigation graph and chooses its first screen. AppNavigation reads a
 * stored token and user once, then starts at login or at the dashboard that dashboardRouteFor
 * picks for that user, and it draws nothing until that choice is made. The patient tab screens
 * share onTabNavigate, which keeps a single back stack rooted at the patient dashboard, while
 * logout clears the stack back to login. navigateAfterAuth reuses the same route mapping after a
 * sign-in, and nakesThemeFor turns a role string into the label and colours used by the
 * health-worker screens.
 */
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

/**
 * Holds the same five routes that are registered below with onTabNavigate as their tab handler.
 */
val PASIEN_TAB_ROUTES = setOf("pasien_dashboard", "jurnal", "obat", "forum", "lainnya")

@Composable
fun AppNavigation(vm: NavTokenViewModel = hiltViewModel()) {
    val navController = rememberNavController()
    // Null means the start screen is not yet known; it is set once, by the effect below.
    var startDestination by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so it runs when AppNavigation enters composition, not on every recomposition.
    // firstOrNull takes the first emitted value, or null if the flow completes without emitting.
    LaunchedEffect(Unit) {
        val token = vm.tokenStore.tokenFlow.firstOrNull()
        val user = vm.userPreferences.userFlow.firstOrNull()
        // Both values must be present: a saved token with no saved user still starts at login.
        startDestination = when {
            token != null && user != null -> dashboardRouteFor(user)
            else -> "login"
        }
    }

    // Returning early draws nothing until the start is known. Setting startDestination triggers a
    // recomposition that reaches the NavHost.
    val start = startDestination ?: return

    // Pops back to pasien_dashboard but keeps it, saving the state of the tabs it removes.
    // restoreState brings that state back when a tab is reopened, and launchSingleTop stops a
    // second copy of the current tab. For example, dashboard → jurnal → obat leaves the stack as
    // dashboard, obat, with jurnal's state saved.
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
            // Removes the earlier entries along with the target, so Back from login does not
            // return to a signed-in screen.
            popUpTo(0) { inclusive = true }
        }
    }

    // Built only after start is resolved, so the graph is created with the final start route.
    NavHost(navController = navController, startDestination = start) {
        composable("login", content = loginDestination(navController))

        composable("register", content = registerDestination(navController))

        // ── Pasien ──────────────────────────────────────────────
        composable("pasien_dashboard", content = pasienDashboardDestination(::onTabNavigate))
        composable("jurnal", content = jurnalDestination(::onTabNavigate))
        composable("obat", content = obatDestination(::onTabNavigate))
        composable("forum", content = forumDestination(::onTabNavigate, navController))
        // id is parsed as an Int, so a non-numeric segment does not match this route.
        composable(
            "forum/{id}",
            arguments = listOf(navArgument("id") { type = NavType.IntType }),
            content = forumDetailDestination(navController),
        )
        composable(
            "lainnya",
            content = lainnyaDestination(::onTabNavigate, navController, ::logout),
        )
        composable("jadwal", content = jadwalDestination(navController))
        composable("modul", content = modulDestination(navController))
        composable(
            "modul/{slug}",
            arguments = listOf(navArgument("slug") { type = NavType.StringType }),
            content = modulDetailDestination(navController),
        )
        // url has no default and must be supplied; title falls back to an empty string when
        // omitted.
        composable(
            "modul_canva?url={url}&title={title}",
            arguments = listOf(
                navArgument("url") { type = NavType.StringType },
                navArgument("title") { type = NavType.StringType; defaultValue = "" },
            ),
            content = modulCanvaDestination(navController),
        )
        composable(
            "modul_pdf?url={url}&title={title}",
            arguments = listOf(
                navArgument("url") { type = NavType.StringType },
                navArgument("title") { type = NavType.StringType; defaultValue = "" },
            ),
            content = modulPdfDestination(navController),
        )
        composable("notifikasi", content = notifikasiDestination(navController))
        composable("pencarian", content = pencarianDestination(navController))
        composable("panduan", content = panduanDestination(navController))
        composable("imt", content = imtDestination(navController))
        composable("riwayat", content = riwayatDestination(navController))
        composable("chat", content = chatDestination(navController))
        // otherId must be an Int path segment; name is optional.
        composable(
            "chat/{otherId}?name={name}",
            arguments = listOf(
                navArgument("otherId") { type = NavType.IntType },
                navArgument("name") { type = NavType.StringType; defaultValue = "" },
            ),
            content = chatThreadDestination(navController),
        )
        composable("profil", content = profilDestination(navController, ::logout))
        composable("profil/edit", content = profilEditDestination(navController))

        // ── Nakes ───────────────────────────────────────────────
        composable("dokter_dashboard", content = dokterDashboardDestination(::logout, navController))
        composable("perawat_dashboard", content = perawatDashboardDestination(::logout, navController))
        composable("kader_dashboard", content = kaderDashboardDestination(::logout, navController))
        composable(
            "nakes_pasien/{role}",
            arguments = listOf(navArgument("role") { type = NavType.StringType }),
            content = nakesPasienDestination(navController),
        )
        composable(
            "perhatian/{role}",
            arguments = listOf(navArgument("role") { type = NavType.StringType }),
            content = perhatianDestination(navController),
        )
        // role defaults to "dokter", which nakesThemeFor also uses in its else branch.
        composable(
            "catatan/{patientId}?name={name}&role={role}",
            arguments = listOf(
                navArgument("patientId") { type = NavType.IntType },
                navArgument("name") { type = NavType.StringType; defaultValue = "" },
                navArgument("role") { type = NavType.StringType; defaultValue = "dokter" },
            ),
            content = catatanDestination(navController),
        )
    }
}

// ── Nakes theme helper ────────────────────────────────────────────
fun nakesThemeFor(role: String): NakesTheme = when (role) {
    "perawat" -> NakesTheme("Perawat", Sky600,   Sky700,   "Perawat Terverifikasi ✓")
    "kader"   -> NakesTheme("Kader",   Cyan600,  Cyan700,  "Kader Aktif ✓")
    else      -> NakesTheme("Dokter",  Teal600,  Teal700,  "Dokter Terverifikasi ✓")
}

/**
 * Popping up to login inclusive also removes any screen above it, such as register after login →
 * register, so Back after sign-in leaves the app instead of returning to the auth screens.
 */
fun navigateAfterAuth(user: User, navController: NavController) {
    navController.navigate(dashboardRouteFor(user)) {
        popUpTo("login") { inclusive = true }
    }
}

// Map a backend home route + role to a NavHost route. `nakes_verifikasi`
// is resolved through the user's role; anything unknown goes to the
// pasien dashboard.
private fun dashboardRouteFor(user: User): String {
    // Roles are matched exactly: homeRoute "nakes_verifikasi" with role "Dokter" or "bidan" falls
    // through to pasien_dashboard.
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
