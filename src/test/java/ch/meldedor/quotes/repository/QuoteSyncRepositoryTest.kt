package ch.meldedor.quotes.repository

import androidx.test.core.app.ApplicationProvider
import ch.meldedor.quotes.QuoteApp
import ch.meldedor.quotes.StubServerTest
import ch.meldedor.quotes.TestServer
import ch.meldedor.quotes.di.AppModule
import ch.meldedor.quotes.models.CreateQuoteDTO
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Offline creation through QuoteSyncRepository as QuoteApp injects it: queued quotes are sent by
 * syncQuotes and leave the queue, and stay queued when the server can't be reached. Robolectric's
 * default network has no internet capability, so QuoteApp starts no sync of its own meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
class QuoteSyncRepositoryTest : StubServerTest() {
    private val app = ApplicationProvider.getApplicationContext<QuoteApp>()
    private val texts = listOf("Queued A ${UUID.randomUUID()}", "Queued B ${UUID.randomUUID()}")

    @Test
    fun syncSendsQueuedQuotesAndClearsQueue() = runBlocking {
        val repo = app.quoteSyncRepository
        texts.forEach { assertTrue(repo.saveQuoteForSync(CreateQuoteDTO(it, "Sync Tester", null)).isSuccess) }
        repo.syncQuotes()
        assertTrue(TestServer.server.texts().containsAll(texts))
        assertEquals(emptyList<Any>(), repo.getAllQuotes())
    }

    @Test
    fun syncWithoutServerKeepsQuotesQueued() = runBlocking {
        val database = AppModule.provideQuoteDatabase(app)
        try {
            val repo = AppModule.provideQuoteSyncRepository(database, deadServerRepository())
            texts.forEach { repo.saveQuoteForSync(CreateQuoteDTO(it, "Sync Tester", null)) }
            runCatching { repo.syncQuotes() }
            assertEquals(texts, app.quoteSyncRepository.getAllQuotes().map { it.text })
            assertFalse(TestServer.server.texts().any { it in texts })
        } finally {
            database.close()
        }
    }
}
