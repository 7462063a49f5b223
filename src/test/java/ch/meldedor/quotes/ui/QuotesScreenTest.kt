package ch.meldedor.quotes.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import ch.meldedor.quotes.models.CreateQuoteDTO
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The Quotes screen (job 4): leaving it records the visit and "New" then lists only quotes
 * created since; search by text or quotee; order by date or votes.
 */
class QuotesScreenTest : UiTestBase() {
    private fun openQuotes() {
        tab("Quotes").performClick()
        waitFor("Search quotes")
    }

    /** The quote texts shown, in order, from the server's quotes. */
    private fun shownQuotes(from: String = "New", to: String? = null): List<String> {
        val known = runBlocking { api.getQuotes() }.getOrThrow().map { it.text }.toSet()
        val shown = texts()
        return shown.subList(shown.indexOf(from), to?.let { shown.indexOf(it) } ?: shown.size).filter { it in known }
    }

    @Test
    fun newListsOnlyQuotesCreatedSinceTheLastVisit() {
        val start = Instant.now()
        openQuotes()
        compose.onNodeWithContentDescription("New Quote").performClick()
        eventually { runBlocking { app.userPreferenceRepository.lastQuoteCheck.first() } >= start }
        val text = "Fresh ${System.nanoTime()}"
        runBlocking { api.createQuote(CreateQuoteDTO(text, "Tester", null)) }.getOrThrow()
        compose.onNodeWithContentDescription("Back").performClick()
        waitFor("Search quotes")
        assertEquals(listOf(text), shownQuotes(to = "All"))
    }

    @Test
    fun searchesAndOrdersByDateOrVotes() {
        // Nothing counts as new, so "All" starts at the top of the list.
        runBlocking { app.userPreferenceRepository.setLastQuoteCheck(Instant.now()) }
        val quotes = runBlocking { api.getQuotes() }.getOrThrow()
        openQuotes()
        assertEquals(quotes.maxBy { it.createdAt }.text, shownQuotes(from = "All").first())
        compose.onNodeWithText("Votes").performClick()
        assertEquals(quotes.maxBy { it.votes }.text, shownQuotes(from = "All").first())
        val search = compose.onNode(hasSetTextAction())
        search.performTextInput("PRINTER")
        assertEquals(listOf("The printer knows when you are in a hurry."), shownQuotes())
        search.performTextReplacement("oma vreni")
        assertEquals(listOf("You can't hurry bread, but you can forget it in the oven."), shownQuotes())
    }
}
