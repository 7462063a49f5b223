package ch.meldedor.quotes.ui.theme

import androidx.compose.ui.graphics.Color

// The app's palette, matching the purple_* and teal_* colour resources.
val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val Teal700 = Color(0xFF018786)

/**
 * Tints for a given up or down vote and for positive or negative scores.
 */
val UpVoteColor = Color(0xFF4CAF50)
val DownVoteColor = Color(0xFFF44336)
