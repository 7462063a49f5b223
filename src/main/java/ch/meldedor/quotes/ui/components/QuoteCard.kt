/*
 * Draws a quote as a card with its text, quotee, date, optional context and vote controls.
 * QuoteCard decides between preview mode, which passes fixed values, and live mode, which reads
 * the vote map from QuoteVoteViewModel and routes taps back to it. QuoteCardContent holds no
 * state: it renders what it is given and tints the card by score.
 */
package ch.meldedor.quotes.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ch.meldedor.quotes.database.entities.VoteType
import ch.meldedor.quotes.models.Quote
import ch.meldedor.quotes.ui.theme.DownVoteColor
import ch.meldedor.quotes.ui.theme.UpVoteColor
import ch.meldedor.quotes.viewmodel.QuoteVoteViewModel
import java.time.format.DateTimeFormatter
import kotlin.math.abs

/**
 * Built once for every card; DateTimeFormatter is immutable, so it can be shared. The first of May
 * 2024 renders as 01.05.2024.
 */
private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

/**
 * A preview card shows disabled vote buttons and never touches the vote view model.
 */
@Composable
fun QuoteCard(quote: Quote, preview: Boolean = false) {
    if (preview) {
        // Shows the stored score and no vote, and the buttons get empty handlers.
        QuoteCardContent(quote, quote.votes, vote = null, enabled = false, onUpVote = {}, onDownVote = {})
        return
    }

    // Resolved from the current ViewModel store owner, so all cards on one screen share a single
    // instance and one vote map.
    val voteModel: QuoteVoteViewModel = hiltViewModel()
    val votes by voteModel.votes.collectAsState()
    // Null when the user has not voted on this quote, which leaves both arrows gray and makes
    // either tap a fresh vote.
    val vote = votes[quote.id]
    // quote.votes is a plain var the view model changes right after the map, so the score is read
    // again whenever the map changes.
    val score = remember(quote, votes) { quote.votes }

    QuoteCardContent(
        quote = quote,
        score = score,
        vote = vote,
        enabled = true,
        // Tapping the vote already given takes it back.
        onUpVote = { if (vote == VoteType.UP) voteModel.resetVote(quote) else voteModel.upVote(quote) },
        onDownVote = { if (vote == VoteType.DOWN) voteModel.resetVote(quote) else voteModel.downVote(quote) }
    )
}

@Composable
private fun QuoteCardContent(
    quote: Quote,
    score: Int,
    vote: VoteType?,
    enabled: Boolean,
    onUpVote: () -> Unit,
    onDownVote: () -> Unit
) {
    // The card is tinted towards the up or down vote colour, fully reached at a score of 10 or -10
    // and capped so the text stays readable.
    val baseColor = MaterialTheme.colorScheme.surfaceVariant
    // A score of zero picks the up colour, but its weight is zero, so the card keeps the base
    // colour.
    val scoreColor = if (score >= 0) UpVoteColor else DownVoteColor
    // Worked values: score 5 gives 5/10*0.4 = 0.2. Score -25 is capped to 10 and gives 0.4 towards
    // the down colour.
    val containerColor = lerp(baseColor, scoreColor, abs(score).coerceAtMost(10) / 10f * 0.4f)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant
        )
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column the width left over by the vote column, so long
            // text wraps instead of pushing the buttons off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = quote.text, style = MaterialTheme.typography.titleMedium)
                Text(
                    text = quote.quotee,
                    modifier = Modifier.padding(top = 4.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
                // Shows only the day; the time and the offset of createdAt are dropped.
                Text(
                    text = quote.createdAt.format(dateFormatter),
                    color = Color.Gray,
                    style = MaterialTheme.typography.labelMedium
                )
                // With no context, nothing is emitted, so no empty gap appears.
                quote.context?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 4.dp),
                        fontStyle = FontStyle.Italic,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                IconButton(onClick = onUpVote, enabled = enabled) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowUp,
                        contentDescription = "Upvote",
                        tint = if (vote == VoteType.UP) UpVoteColor else Color.Gray
                    )
                }
                // The tag lets UI tests find the score text.
                Text(
                    text = score.toString(),
                    modifier = Modifier.testTag("QuoteScore"),
                    style = MaterialTheme.typography.titleMedium
                )
                IconButton(onClick = onDownVote, enabled = enabled) {
                    // Receives only whether this quote is down-voted.
                    QuoteCardDownvoteIcon(isDownVoted = vote == VoteType.DOWN)
                }
            }
        }
    }
}
