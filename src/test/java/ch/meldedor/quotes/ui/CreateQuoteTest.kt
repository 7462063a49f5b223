/*
 * Drives the Create Quote screen with Compose test actions and checks the result in two stores:
 * the stub server's quote texts and the app's sync repository. Each test first sets connectivity
 * with online, then fill opens the form and types into it, and save clicks Save and waits for the
 * expected message. The assertions show which path the save took: posted to the server, queued for
 * sync, or neither.
 */
package ch.meldedor.quotes.ui

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import ch.meldedor.quotes.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Create Quote (job 5): online a quote is posted, reported and the form cleared; offline it is
 * kept in the sync table instead; Quote and Quotee are required; each field has a clear button.
 */
class CreateQuoteTest : UiTestBase() {
    /**
     * The nanoTime suffix makes this text unlike the seeded quotes and those typed by other tests,
     * so the checks for membership in the server and sync lists can only match this test's quote.
     */
    private val text = "Said in a test ${System.nanoTime()}"

    /**
     * Editable nodes in tree order: index 0 is the quote text and index 1 the quotee, which is the
     * order fill types into them.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    private fun fill(quotee: String) {
        compose.onNodeWithContentDescription("New Quote").performClick()
        field(0).performTextInput(text)
        field(1).performTextInput(quotee)
    }

    private fun save(message: String) {
        compose.onNodeWithText("Save").performClick()
        waitFor(message)
    }

    private fun synced() = runBlocking { app.quoteSyncRepository.getAllQuotes() }.map { it.text }

    @Test
    fun onlineSavePostsTheQuoteAndClearsTheForm() {
        online(true)
        fill("Tester")
        // The live preview card shows the text as typed.
        compose.onNode(hasText(text) and !hasSetTextAction()).assertExists()
        save("Quote created successfully!")
        assertTrue(text in TestServer.server.texts())
        // An online save must leave nothing queued, so the quote cannot be sent a second time.
        assertTrue(synced().isEmpty())
        compose.onNodeWithText("What has been said").assertExists()
        compose.onNodeWithText("Who said that").assertExists()
    }

    @Test
    fun offlineSaveKeepsTheQuoteForSync() {
        online(false)
        fill("Tester")
        save("Quote saved offline. Will sync when online.")
        assertEquals(listOf(text), synced())
        assertFalse(text in TestServer.server.texts())
    }

    @Test
    fun quoteeIsRequiredAfterItsFieldIsCleared() {
        online(true)
        fill("Tester")
        // The second Clear button belongs to the quotee field, so only the quotee is emptied and
        // its hint text returns, while field 0 keeps the quote text.
        compose.onAllNodesWithContentDescription("Clear")[1].performClick()
        compose.onNodeWithText("Who said that").assertExists()
        save("Quote text and quotee are required!")
        field(0).assert(hasText(text))
        assertFalse(text in TestServer.server.texts())
        assertTrue(synced().isEmpty())
    }
}
