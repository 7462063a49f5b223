/*
 * Draws a quote card's down-arrow icon, tinted DownVoteColor while downvoted and gray otherwise.
 */
package ch.meldedor.quotes.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ch.meldedor.quotes.ui.theme.DownVoteColor

@Composable
fun QuoteCardDownvoteIcon(isDownVoted: Boolean) {
    // The content description stays "Downvote" in both states, so only the tint shows whether the
    // vote is active.
    Icon(
        imageVector = Icons.Default.KeyboardArrowDown,
        contentDescription = "Downvote",
        tint = if (isDownVoted) DownVoteColor else Color.Gray
    )
}
