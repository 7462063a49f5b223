package ch.meldedor.quotes.database

import androidx.test.core.app.ApplicationProvider
import ch.meldedor.quotes.QuoteApp
import ch.meldedor.quotes.StubServerTest
import ch.meldedor.quotes.database.entities.QuoteSyncEntity
import ch.meldedor.quotes.database.entities.QuoteVoteEntity
import ch.meldedor.quotes.database.entities.VoteType
import ch.meldedor.quotes.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the app's Room database: ids of queued quotes, one vote per quote, and refusal of
 * stored vote texts other than UP and DOWN.
 */
@RunWith(RobolectricTestRunner::class)
class DaoRulesTest : StubServerTest() {
    private val app = ApplicationProvider.getApplicationContext<QuoteApp>()
    private val database = AppModule.provideQuoteDatabase(app)

    @After
    fun closeDatabase() = database.close()

    @Test
    fun syncInsertGeneratesIdsAndReplacesSameId() = runBlocking {
        val dao = database.quoteSyncDao()
        val first = dao.insertQuote(QuoteSyncEntity(text = "one", quotee = "Q", context = null)).toInt()
        val second = dao.insertQuote(QuoteSyncEntity(text = "two", quotee = "Q", context = null)).toInt()
        assertNotEquals(first, second)
        dao.insertQuote(QuoteSyncEntity(first, "one, edited", "Q", "c"))
        assertEquals(
            setOf(QuoteSyncEntity(first, "one, edited", "Q", "c"), QuoteSyncEntity(second, "two", "Q", null)),
            dao.getAllQuotes().toSet()
        )
    }

    @Test
    fun oneVotePerQuoteAndUnknownVoteTextRefused() = runBlocking {
        val dao = database.quoteVoteDao()
        dao.save(QuoteVoteEntity(7, VoteType.UP))
        dao.save(QuoteVoteEntity(7, VoteType.DOWN))
        assertEquals(listOf(QuoteVoteEntity(7, VoteType.DOWN)), dao.getAllVotes())
        assertNull(dao.getVoteFor(8))

        database.openHelper.writableDatabase.execSQL("INSERT INTO quote_vote (quoteId, vote) VALUES (9, 'SIDEWAYS')")
        assertThrows(IllegalArgumentException::class.java) { runBlocking { dao.getAllVotes() } }
        assertThrows(IllegalArgumentException::class.java) { runBlocking { dao.getVoteFor(9) } }
        Unit
    }
}
