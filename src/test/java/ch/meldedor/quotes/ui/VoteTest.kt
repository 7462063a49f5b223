package ch.meldedor.quotes.ui

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import ch.meldedor.quotes.TestServer
import ch.meldedor.quotes.database.entities.VoteType
import ch.meldedor.quotes.di.AppModule
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Test

/**
 * Votes (job 6): up, flip to down and take back a vote on a quote card; the score changes, the
 * server gets the matching calls and the one stored vote per quote outlives the view model.
 */
class VoteTest : UiTestBase() {
    @Test
    fun upFlipAndTakeBackAVote() {
        // Nothing counts as new, so the search below leaves a single card.
        runBlocking { app.userPreferenceRepository.setLastQuoteCheck(Instant.now()) }
        val quote = runBlocking { api.getQuotes() }.getOrThrow().first { "coffee" in it.text }
        val database = AppModule.provideQuoteDatabase(app)
        val votes = database.quoteVoteDao()
        val start = TestServer.server.votes(quote.id)!!
        fun open() {
            tab("Quotes").performClick()
            waitFor("Search quotes")
            compose.onNode(hasSetTextAction()).performTextInput("coffee")
        }
        fun tap(button: String, delta: Int, stored: VoteType?) {
            compose.onAllNodesWithContentDescription(button)[0].performClick()
            eventually {
                TestServer.server.votes(quote.id) == start + delta &&
                    runBlocking { votes.getVoteFor(quote.id) }?.vote == stored
            }
            compose.onAllNodesWithTag("QuoteScore")[0].assertTextEquals("${start + delta}")
        }
        open()
        tap("Upvote", 1, VoteType.UP)
        tap("Downvote", -1, VoteType.DOWN)
        // A new screen has a new view model, which reads the stored DOWN: tapping Down takes it back.
        tab("Settings").performClick()
        open()
        tap("Downvote", 0, null)
        database.close()
    }
}
