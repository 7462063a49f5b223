/*
 * Holds the app's single activity and the navigation graph it shows. onCreate installs appContent
 * from ComposableSingletonsMainActivity, whose Scaffold calls QuotesNavHost. QuotesNavHost maps
 * four string routes to screens and uses the same fade for every forward and back transition.
 */
package ch.meldedor.quotes

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import ch.meldedor.quotes.ui.screens.CreateQuoteScreen
import ch.meldedor.quotes.ui.screens.QotdScreen
import ch.meldedor.quotes.ui.screens.QuotesScreen
import ch.meldedor.quotes.ui.screens.SettingsScreen

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_MainActivity as a ComponentActivity subclass, so the activity can receive
 * injected dependencies.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This runs before setContent, so the content is laid out edge to edge from the first frame.
    // The Scaffold's inner padding then keeps screens clear of the system bars.
    enableEdgeToEdge()
    setContent(content = ComposableSingletonsMainActivity.appContent)
  }
}

/**
 * The routes "QOTD" and "CreateQuote" here must match the route strings used by appContent's
 * navigate call and by the start destination. A mismatched string fails only at runtime, when
 * navigate is called.
 */
@Composable
fun QuotesNavHost(navController: NavHostController, modifier: Modifier = Modifier) {
    // Each of the four transitions is a 500 ms tween fading from or to alpha 0, so pushing and
    // popping look the same.
    NavHost(
        navController = navController,
        startDestination = "QOTD",
        modifier = modifier,
        enterTransition = {
            fadeIn(
                animationSpec = tween(500),
                initialAlpha = 0f
            )
        },
        exitTransition = {
            fadeOut(
                animationSpec = tween(500),
                targetAlpha = 0f
            )
        },
        popEnterTransition = {
            fadeIn(
                animationSpec = tween(500),
                initialAlpha = 0f
            )
        },
        popExitTransition = {
            fadeOut(
                animationSpec = tween(500),
                targetAlpha = 0f
            )
        }
    ) {
        // QuotesScreen and CreateQuoteScreen receive the controller so they can navigate
        // themselves. The QOTD and Settings screens cannot.
        composable("Quotes") {
            QuotesScreen(navController)
        }
        composable("QOTD") {
            QotdScreen()
        }
        composable("Settings") {
            SettingsScreen()
        }
        composable("CreateQuote") {
            CreateQuoteScreen(navController)
        }
    }
}
