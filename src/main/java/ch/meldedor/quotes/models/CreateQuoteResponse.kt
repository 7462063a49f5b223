package ch.meldedor.quotes.models

import kotlinx.serialization.Serializable

/**
 * The server's answer to a created quote: the id it was stored under.
 */
@Serializable
class CreateQuoteResponse(
    val id: Long
)
