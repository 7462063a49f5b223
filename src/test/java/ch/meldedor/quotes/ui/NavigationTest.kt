package ch.meldedor.quotes.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The main window (job 2) and the quote of the day (job 3): the app opens on QOTD with the
 * server's quote of today and at most five past pages; the bottom bar switches screens and sets
 * the top bar title; New Quote opens Create Quote once, with a back arrow.
 */
class NavigationTest : UiTestBase() {
    @Test
    fun opensOnQotdWithTodayAndAtMostFivePastPages() {
        waitFor("Today")
        title("Quote of the Day").assertExists()
        tab("QOTD").assertIsSelected()
        val qotds = runBlocking { api.getQotds() }.getOrThrow()
        val shown = texts()
        assertEquals(qotds[0].quote.text, shown[shown.indexOf("Today") + 1])
        // The stub serves six past days; the pager (and its row of dots) keeps five.
        val pager = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.CollectionInfo))
        assertEquals(5, pager.fetchSemanticsNode().config[SemanticsProperties.CollectionInfo].columnCount)
        compose.onNodeWithText("Past QOTDs").assertExists()
        compose.onNodeWithText(LocalDate.now(ZoneOffset.UTC).minusDays(1).toString()).assertExists()
        pager.performScrollToIndex(4)
        compose.onNodeWithText(LocalDate.now(ZoneOffset.UTC).minusDays(5).toString()).assertExists()
    }

    @Test
    fun barsSwitchScreensAndNewQuoteOpensCreateQuoteOnce() {
        waitFor("Today")
        val back = compose.onNodeWithContentDescription("Back")
        back.assertDoesNotExist()
        tab("Settings").performClick()
        title("Settings").assertExists()
        tab("Settings").assertIsSelected()
        back.assertDoesNotExist()
        tab("Quotes").performClick()
        title("Quotes").assertExists()
        val newQuote = compose.onNodeWithContentDescription("New Quote")
        newQuote.performClick()
        newQuote.performClick()
        title("Create Quote").assertExists()
        back.performClick()
        title("Quotes").assertExists()
        back.assertDoesNotExist()
    }
}
