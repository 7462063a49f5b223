/*
 * Holds a gray Clear icon as a composable lambda in an object, so composables in the screens
 * package can pass one shared instance as slot content.
 */
package ch.meldedor.quotes.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsCreateQuoteScreen {
    internal var clearIcon: @Composable () -> Unit = {
        Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "Clear",
                tint = Color.Gray,
        )
    }
}
