/*
 * Loading indicator: a circular spinner above a small gray label, spanning the available width.
 * QuotesScreen shows it in place of its list while quotes load.
 */
package ch.meldedor.quotes.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A spinner with the message centred below it.
 */
@Composable
fun Loader(message: String) {
    // fillMaxWidth together with CenterHorizontally centres the spinner and the label across the
    // whole width rather than just their own size.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        // The 8 dp top padding keeps the label apart from the spinner.
        Text(
            text = message,
            modifier = Modifier.padding(top = 8.dp),
            color = Color.Gray,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
