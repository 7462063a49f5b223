/*
 * Builds the quote-of-the-day screen from a view model. It asks for a load once, watches the
 * loading flag and the quote list, and shows one of three branches. While loading, it shows a
 * loader. If the list is empty, it shows a gray message. Otherwise entry 0 is today's quote, and
 * up to five later entries go into a horizontal pager with a row of dots below it. The dots read
 * the pager's page count and current page, so they stay in step with the pager.
 */
package ch.meldedor.quotes.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ch.meldedor.quotes.ui.components.Loader
import ch.meldedor.quotes.ui.components.QuoteCard
import ch.meldedor.quotes.viewmodel.QotdViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QotdScreen(model: QotdViewModel = hiltViewModel()) {
    // Load quotes of the day on first composition
    LaunchedEffect(key1 = Unit, block = { model.loadQotds() })

    // Load state
    val loading by model.loading.collectAsState()
    // Both values are held as Compose state, so each new value recomposes the screen and picks the
    // branch again; loading is checked first, so a list that is already there stays hidden while
    // loading is true.
    val qotds by model.qotds.collectAsState()

    // Scrolling
    val scrollState = rememberScrollState()

    // Page content
    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(scrollState)
    ) {
        // Loader
        if (loading) {
            Loader(message = "Loading quote of the day...")
        }

        // If no quotes were found, show message
        else if (qotds.isEmpty()) {
            Text(
                text = "Quote of the day could not be loaded. Try again later...",
                color = Color.Gray,
                style = MaterialTheme.typography.labelMedium,
                modifier = Modifier.padding(top = 8.dp)

            )
        }

        // Show quote of the day and list of older qotds (5 max)
        else {
            // Quote of the day
            Text(text = "Today", style = MaterialTheme.typography.headlineMedium)
            // This branch runs only when qotds is not empty, so index 0 always exists.
            QuoteCard(quote = qotds[0].quote)

            // Older qotds
            Text(text = "Past QOTDs", modifier = Modifier.padding(bottom = 8.dp, top = 16.dp), style = MaterialTheme.typography.headlineMedium)

            // Keyed on qotds, so the slice is rebuilt only when the list changes; for example, 8
            // entries give entries 1 to 5 (five pages), and a single entry gives an empty list and
            // zero pages.
            val olderQuotes = remember(qotds) { qotds.drop(1).take(5) }
            // The page count is a lambda that reads olderQuotes, so the pager sees the new size
            // after the list changes.
            val pagerState = rememberPagerState(
                pageCount = { olderQuotes.size }
            )
            // The pager only asks for page indices below pageCount, so olderQuotes[page] stays in
            // range.
            HorizontalPager(
                modifier = Modifier.fillMaxWidth(),
                state = pagerState,
                pageSpacing = 16.dp,
            ) { page ->
                val qotd = olderQuotes[page]
                Column(modifier = Modifier.padding(8.dp)) {
                    Text(text = qotd.date, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
                    QuoteCard(quote = qotd.quote)
                }
            }

            Row(
                Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Draws one dot per page, so zero older quotes means no dots; the current page's
                // dot uses the primary color and the others use secondary at 25% alpha.
                repeat(pagerState.pageCount) { iteration ->
                    val color = if (pagerState.currentPage == iteration) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary.copy(alpha = 0.25f)
                    // Padding comes first to leave a 2 dp gap, and clip comes before background so
                    // the 8 dp square is painted as a circle.
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(color)
                            .width(8.dp)
                            .height(8.dp)
                    )
                }
            }
        }
    }
}
