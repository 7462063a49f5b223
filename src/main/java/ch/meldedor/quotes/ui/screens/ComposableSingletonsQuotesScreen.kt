/*
 * Holds the quote list's fixed composable pieces as lambdas in one object: a search label, a
 * search icon, and two section headers. The headers take LazyItemScope as receiver, so they can be
 * passed straight into a lazy list's item calls. The other two are plain slot lambdas.
 */
package ch.meldedor.quotes.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsQuotesScreen {
    /**
     * No style is set, so the text takes the style that the enclosing slot provides through
     * LocalTextStyle.
     */
    internal var searchLabel: @Composable () -> Unit = {
        Text(
                text = "Search quotes",
        )
    }

    /**
     * No tint is given, so the icon uses the current LocalContentColor, unlike the gray clear
     * icon.
     */
    internal var searchIcon: @Composable () -> Unit = {
        Icon(
                imageVector = Icons.Default.Search,
                contentDescription = "Search",
        )
    }

    /**
     * List section headers run as LazyItemScope item content; newQuotesHeader and allQuotesHeader
     * differ only in their text.
     */
    internal var newQuotesHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
                text = "New",
                modifier =
                        Modifier.padding(
                                vertical = 8.dp,
                        ),
                style = MaterialTheme.typography.headlineMedium,
        )
    }

    /**
     * Uses the same padding and style as newQuotesHeader; edit both together to keep the two
     * sections looking alike.
     */
    internal var allQuotesHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
                text = "All",
                modifier =
                        Modifier.padding(
                                vertical = 8.dp,
                        ),
                style = MaterialTheme.typography.headlineMedium,
        )
    }
}
