package ch.meldedor.quotes.models

import kotlinx.serialization.Serializable

/**
 * The body of a new quote sent to the server; the server assigns id, date and votes.
 */
@Serializable
class CreateQuoteDTO(
    val text: String,
    val quotee: String,
    val context: String?
)
