package ch.meldedor.quotes

import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import ch.meldedor.quotes.models.CreateQuoteDTO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/**
 * QuoteApp's network listener: a network becoming available sends the quotes queued for sync.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkSyncTest : StubServerTest() {
    @Test
    fun aNetworkBecomingAvailableSendsTheQueuedQuotes() {
        val app = ApplicationProvider.getApplicationContext<QuoteApp>()
        val text = "Queued offline ${System.nanoTime()}"
        val queued = { runBlocking { app.quoteSyncRepository.getAllQuotes() }.isNotEmpty() }
        runBlocking { app.quoteSyncRepository.saveQuoteForSync(CreateQuoteDTO(text, "Sync Test", null)).getOrThrow() }
        assertTrue(queued())
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        assertTrue(callbacks.isNotEmpty())
        callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        val deadline = System.currentTimeMillis() + 10_000
        while ((queued() || text !in TestServer.server.texts()) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(text in TestServer.server.texts())
        assertTrue(!queued())
    }
}
