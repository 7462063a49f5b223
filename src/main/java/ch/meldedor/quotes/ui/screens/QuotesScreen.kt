/*
 * Screen that lists quotes in two sections, new and all, above a search field and two sort chips.
 * It reads loading, allQuotes and newQuotes from QuoteViewModel, asks for a fetch once when first
 * composed, and records the last-seen time when it leaves composition. The search text and the
 * order are local state, and filtering and sorting run again on every recomposition.
 */
package ch.meldedor.quotes.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ch.meldedor.quotes.models.Quote
import ch.meldedor.quotes.ui.components.Loader
import ch.meldedor.quotes.ui.components.QuoteCard
import ch.meldedor.quotes.viewmodel.QuoteViewModel

@Composable
fun QuotesScreen(navController: NavController, model: QuoteViewModel = hiltViewModel()) {
    // Load quotes on first composition
    LaunchedEffect(key1 = Unit) { model.fetchQuotes() }

    // Leaving the screen marks every quote shown so far as seen.
    DisposableEffect(key1 = Unit) {
        // onDispose runs once, when the screen leaves composition, for example on navigating to
        // another tab.
        onDispose { model.setLastSeenTimestamp() }
    }

    // While this is true, the search field, the chips and the list are all replaced by the Loader.
    val loading by model.loading.collectAsState()
    val allQuotes by model.allQuotes.collectAsState()
    val newQuotes by model.newQuotes.collectAsState()

    // Plain remember: after the screen leaves composition and comes back, the search is empty
    // again and the order returns to date.
    var search by remember { mutableStateOf("") }
    var order by remember { mutableStateOf(QuoteOrder.CREATED_AT) }

    // Case-insensitive match on text or quotee; an empty search matches everything.
    val matches = { quote: Quote ->
        quote.text.contains(search, ignoreCase = true) || quote.quotee.contains(search, ignoreCase = true)
    }
    // New quotes are filtered but not sorted, so they keep the order the view model emits.
    val filteredNewQuotes = newQuotes.filter(matches)
    // Newest or highest voted first.
    val filteredAllQuotes = when (order) {
        // sortedByDescending is stable, so equal keys keep their filtered order. Votes 3, 7, 3
        // become 7, 3, 3, with the two 3s in their original order.
        QuoteOrder.CREATED_AT -> allQuotes.filter(matches).sortedByDescending { it.createdAt }
        QuoteOrder.VOTES -> allQuotes.filter(matches).sortedByDescending { it.votes }
    }

    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        if (loading) {
            Loader(message = "Loading quotes...")
        } else {
            OutlinedTextField(
                value = search,
                onValueChange = { search = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                label = ComposableSingletonsQuotesScreen.searchLabel,
                leadingIcon = ComposableSingletonsQuotesScreen.searchIcon,
                singleLine = true
            )

            // Both chips write the same order value, so exactly one of them is selected at a time.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(
                    selected = order == QuoteOrder.CREATED_AT,
                    onClick = { order = QuoteOrder.CREATED_AT },
                    label = { Text(text = "Date") }
                )
                FilterChip(
                    selected = order == QuoteOrder.VOTES,
                    onClick = { order = QuoteOrder.VOTES },
                    label = { Text(text = "Votes") }
                )
            }

            // No item keys: a quote can be both new and in the full list.
            LazyColumn {
                // The headers are emitted even when their section is empty or filtered down to
                // nothing.
                item(content = ComposableSingletonsQuotesScreen.newQuotesHeader)
                items(filteredNewQuotes) { quote ->
                    QuoteCard(quote = quote)
                }
                item(content = ComposableSingletonsQuotesScreen.allQuotesHeader)
                items(filteredAllQuotes) { quote ->
                    QuoteCard(quote = quote)
                }
            }
        }
    }
}
