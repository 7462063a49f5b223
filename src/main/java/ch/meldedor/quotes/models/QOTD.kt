package ch.meldedor.quotes.models

import kotlinx.serialization.Serializable

/**
 * A quote of the day; date is the day it was chosen for, as the server writes it.
 */
@Serializable
class QOTD(
    val quote: Quote,
    val date: String
)
