/*
 * Draws the app bar from the current back stack entry. It takes the route's first segment, looks
 * it up in Screens, and shows that screen's title. It also shows a back arrow unless the screen is
 * top level. The entry is read as Compose state, so the bar recomposes after every navigation.
 */
package ch.meldedor.quotes.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(navController: NavHostController) {
    // The first route segment is the Screens enum name
    val currentDestination = navController.currentBackStackEntryAsState().value?.destination?.route?.split("/")?.firstOrNull()
    TopAppBar(
        title = { currentDestination?.let {
            // Screens.valueOf throws IllegalArgumentException for an unknown name, so every route
            // must begin with an enum name.
            val screen = Screens.valueOf(it)
            Text(text = screen.title)
        }},
        navigationIcon = { currentDestination?.let {
            val screen = Screens.valueOf(it)
            if(!screen.topLevel) {
                // popBackStack returns to the previous entry, which then drives the title again.
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                }
            }
        }}
    )
}
