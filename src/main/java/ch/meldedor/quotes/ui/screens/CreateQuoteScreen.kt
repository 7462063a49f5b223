/*
 * Builds the form for writing a new quote: three text states drive both a live preview card and
 * the input fields, and the Save button hands a CreateQuoteDTO to CreateQuoteViewModel. The view
 * model's createState flow is collected and fed into a LaunchedEffect, which shows a snackbar,
 * toggles the saving flag, calls resetState and, on success, clears the form. LabeledTextField is
 * the stateless field used three times; it changes text only through the callback it is given.
 */
package ch.meldedor.quotes.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ch.meldedor.quotes.models.CreateQuoteDTO
import ch.meldedor.quotes.models.Quote
import ch.meldedor.quotes.ui.components.QuoteCard
import ch.meldedor.quotes.viewmodel.CreateQuoteState
import ch.meldedor.quotes.viewmodel.CreateQuoteViewModel
import java.time.OffsetDateTime
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Form text is held in remember state inside this composable, not in the view model, so only the
 * outcome of a save arrives through createState.
 */
@Composable
fun CreateQuoteScreen(
    navController: NavController,
    viewModel: CreateQuoteViewModel = hiltViewModel()
) {
    val createState by viewModel.createState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    var quoteText by remember { mutableStateOf("") }
    var quotee by remember { mutableStateOf("") }
    var context by remember { mutableStateOf("") }
    var isSaving by remember { mutableStateOf(false) }
    // Picked once when the screen enters composition and kept across recompositions, giving a
    // whole number from 0 to 10 used as the preview's vote count; for example Math.random()
    // returning 0.46 gives 4.6, which rounds to 5.
    val score = remember { (Math.random() * 10).roundToInt() }
    // Not remembered, so each recomposition, such as one per keystroke, reads the clock again and
    // the preview shows the current time.
    val now = OffsetDateTime.now()

    // Handle snackbar display based on state changes
    LaunchedEffect(createState) {
        // The effect restarts whenever createState changes, so each new state is handled once;
        // states not listed here do nothing.
        when (val state = createState) {
            is CreateQuoteState.Loading -> {
                // Setting this disables the Save button and swaps its label for a spinner, which
                // blocks a second submit while the request runs.
                isSaving = true
            }
            is CreateQuoteState.Success -> {
                // showSnackbar suspends until the message is dismissed, so it runs in its own
                // coroutine and the flag reset and form clearing below happen right away.
                coroutineScope.launch {
                    // isOnline comes from the Success state and only chooses which message is
                    // shown.
                    if (!state.isOnline) {
                        snackbarHostState.showSnackbar("Quote saved offline. Will sync when online.")
                    } else {
                        snackbarHostState.showSnackbar("Quote created successfully!")
                    }
                }
                isSaving = false
                // Reset state and clear form
                viewModel.resetState()
                // Clearing the fields also returns the preview to its placeholder text.
                quoteText = ""
                quotee = ""
                context = ""
            }
            is CreateQuoteState.Error -> {
                // The form input is kept on error, so the user can press Save again.
                coroutineScope.launch {
                    snackbarHostState.showSnackbar("Error: ${state.message}")
                }
                isSaving = false
                // Reset state
                viewModel.resetState()
            }
            else -> {}
        }
    }

    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Preview",
            style = MaterialTheme.typography.headlineMedium,
        )

        // The preview mirrors the fields on every keystroke: an empty text or quotee falls back to
        // a placeholder string, and an empty context becomes null.
        QuoteCard(
            Quote(
                id = 0,
                text = if (quoteText.isEmpty()) "Quote text is empty" else quoteText,
                quotee = if (quotee.isEmpty()) "Unknown" else quotee,
                createdAt = now,
                context = context.ifEmpty { null },
                votes = score
            ),
            true
        )

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            thickness = 1.dp,
            color = Color.LightGray
        )

        LabeledTextField(
            label = "Quote",
            placeholder = "What has been said",
            value = quoteText,
            onValueChange = { quoteText = it }
        )

        LabeledTextField(
            label = "Quotee",
            placeholder = "Who said that",
            value = quotee,
            onValueChange = { quotee = it }
        )
        LabeledTextField(
            label = "Context",
            placeholder = "More information about the situation",
            value = context,
            onValueChange = { context = it }
        )

        // SnackbarHost to show notifications
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.padding(top = 8.dp)
        )

        // Validation uses isBlank while the preview only checks isEmpty, so whitespace-only text
        // or quotee shows in the preview but is rejected with a snackbar. A blank context, for
        // example "  ", also previews as typed but is sent as null.
        Button(
            onClick = {
                // Validate input
                if (quoteText.isBlank() || quotee.isBlank()) {
                    coroutineScope.launch {
                        snackbarHostState.showSnackbar("Quote text and quotee are required!")
                    }
                } else {
                    // Create QuoteDTO and call viewModel
                    val createQuoteDTO = CreateQuoteDTO(
                        text = quoteText,
                        quotee = quotee,
                        context = context.takeIf { it.isNotBlank() }
                    )
                    // This only submits the quote; the result comes back through createState and
                    // is handled by the LaunchedEffect above.
                    viewModel.createQuote(createQuoteDTO)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            enabled = !isSaving,
            shape = RoundedCornerShape(8.dp)
        ) {
            if (isSaving) {
                CircularProgressIndicator(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    modifier = Modifier.padding(vertical = 8.dp),
                    text = "Save",
                )
            }
        }
    }
}

/**
 * The caller owns value and applies every change through onValueChange, including the trailing
 * clear button, which passes an empty string.
 */
@Composable
fun LabeledTextField(
    label: String,
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(bottom = 4.dp),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium
        )
        // singleLine keeps each entry, quote text included, on one line.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(
                text = placeholder,
                color = Color.LightGray,

            ) },
            trailingIcon = {
                // Clears the field
                IconButton(onClick = { onValueChange("") }, content = ComposableSingletonsCreateQuoteScreen.clearIcon)
            },
            singleLine = true,
            shape = RoundedCornerShape(4.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = Color.LightGray
            )
        )
    }
}
