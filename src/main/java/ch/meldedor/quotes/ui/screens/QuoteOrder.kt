/*
 * Two ways to order quotes: by creation time or by votes.
 */
package ch.meldedor.quotes.ui.screens

enum class QuoteOrder {
    CREATED_AT,
    VOTES
}
