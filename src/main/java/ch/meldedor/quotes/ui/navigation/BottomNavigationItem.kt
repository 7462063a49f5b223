package ch.meldedor.quotes.ui.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * title is the route navigated to; hasNews shows a badge on the icon.
 */
data class BottomNavigationItem(
    val title: String,
    val shortTitle: String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
    val hasNews: Boolean
)
