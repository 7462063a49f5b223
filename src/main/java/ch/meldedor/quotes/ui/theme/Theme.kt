package ch.meldedor.quotes.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val LightColorScheme = lightColorScheme(
    primary = Purple500,
    primaryContainer = Purple200,
    secondary = Teal700,
    secondaryContainer = Teal200,
    tertiary = Purple700
)

/**
 * The app is always drawn in the light scheme, whatever the system setting.
 */
@Composable
fun QuotesTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = LightColorScheme,
        content = content
    )
}
