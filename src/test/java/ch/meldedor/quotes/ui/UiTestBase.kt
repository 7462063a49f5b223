package ch.meldedor.quotes.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ApplicationProvider
import ch.meldedor.quotes.MainActivity
import ch.meldedor.quotes.QuoteApp
import ch.meldedor.quotes.StubServerTest
import ch.meldedor.quotes.di.AppModule
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Base of the UI tests: the app started from MainActivity on a phone-sized screen, against the
 * stub quotes server, with the app's own API repository for checks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class UiTestBase : StubServerTest() {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    val app: QuoteApp get() = ApplicationProvider.getApplicationContext()
    val api by lazy { AppModule.provideQuoteApiRepository() }

    /** A bottom bar item (the top bar title may carry the same text, but is not selectable). */
    fun tab(label: String) = compose.onNode(hasText(label) and isSelectable())

    fun title(text: String) = compose.onNode(hasText(text) and !isSelectable())

    fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** Polls check, letting the app's main thread run in between. */
    fun eventually(check: () -> Boolean) = compose.waitUntil(5_000) {
        compose.waitForIdle()
        check()
    }

    /** Robolectric's active network lacks NET_CAPABILITY_INTERNET, so the app starts offline. */
    fun online(on: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** All texts of the screen in tree order. */
    fun texts(): List<String> = buildList {
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
            node.children.forEach { walk(it) }
        }
        walk(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
    }
}
