/*
 * Four states of creating a quote; Success tells server saving apart from local caching.
 */
package ch.meldedor.quotes.viewmodel

sealed class CreateQuoteState {
    data object Idle : CreateQuoteState()
    data object Loading : CreateQuoteState()
    data class Success(val isOnline: Boolean = true) : CreateQuoteState()
    data class Error(val message: String) : CreateQuoteState()
}
