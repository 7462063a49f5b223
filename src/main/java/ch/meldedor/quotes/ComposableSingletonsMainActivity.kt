/*
 * Holds the composable lambdas that make up the app's main screen. appContent is the root: it
 * creates one navigation controller and passes it to the top bar, the bottom navigation bar, the
 * floating action button and the navigation host, so all four act on the same back stack. The
 * bottom bar reads a three-entry item list that is kept for as long as the composition lives.
 */
package ch.meldedor.quotes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import ch.meldedor.quotes.ui.navigation.BottomNavigation
import ch.meldedor.quotes.ui.navigation.BottomNavigationItem
import ch.meldedor.quotes.ui.navigation.Screens
import ch.meldedor.quotes.ui.navigation.TopBar
import ch.meldedor.quotes.ui.screens.QotdScreen
import ch.meldedor.quotes.ui.screens.SettingsScreen
import ch.meldedor.quotes.ui.theme.QuotesTheme

internal object ComposableSingletonsMainActivity {
  /**
   * The button passes this lambda as its content instead of writing the icon inline.
   */
  internal val newQuoteIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Add, contentDescription = "New Quote")
  }

  internal val appContent: @Composable () -> Unit = {
    val navController: NavHostController = rememberNavController()
    val navItems: SnapshotStateList<BottomNavigationItem> = remember {
      // Because the list is remembered, it is built once rather than on every recomposition. As a
      // snapshot state list, any change to it recomposes whatever reads it, including
      // BottomNavigation.
      mutableStateListOf(
        BottomNavigationItem("Quotes", shortTitle = Screens.Quotes.shortTitle, selectedIcon = Icons.AutoMirrored.Filled.List, unselectedIcon = Icons.AutoMirrored.Outlined.List, false),
        BottomNavigationItem("QOTD", shortTitle = Screens.QOTD.shortTitle, selectedIcon = Icons.Filled.DateRange, unselectedIcon = Icons.Outlined.DateRange, false),
        BottomNavigationItem("Settings", shortTitle = Screens.Settings.shortTitle, selectedIcon = Icons.Filled.Settings, unselectedIcon = Icons.Outlined.Settings, false)
      )
    }
    QuotesTheme {
      // Scaffold reports the space taken by its bars as innerPadding, which the navigation host
      // applies so screens are not drawn under them.
      Scaffold(
        modifier = Modifier.fillMaxSize(), topBar = {
          TopBar(navController)
        }, bottomBar = {
          BottomNavigation(navController, navItems)
        }, floatingActionButton = {
          FloatingActionButton(
            onClick = {
              navController.navigate("CreateQuote") {
                // If CreateQuote is already at the top of the back stack, tapping the button again
                // reuses that entry instead of adding a second copy.
                launchSingleTop = true
              }
            }, content = ComposableSingletonsMainActivity.newQuoteIcon)
        }
      ) { innerPadding ->
        QuotesNavHost(navController, Modifier.padding(innerPadding))
      }
    }
  }

  /**
   * The receiver and parameter types match the content parameter of NavGraphBuilder.composable.
   * The back stack entry is ignored because QotdScreen takes no arguments.
   */
  internal val qotdDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _: NavBackStackEntry ->
    QotdScreen()
  }

  /**
   * Same shape as qotdDestination, rendering SettingsScreen without reading the entry.
   */
  internal val settingsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _: NavBackStackEntry ->
    SettingsScreen()
  }
}
