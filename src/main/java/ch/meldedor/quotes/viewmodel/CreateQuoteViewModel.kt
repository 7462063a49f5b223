/*
 * Saves a new quote on the server, or in a local store for later sync when no network is reported,
 * and publishes progress through createState. createQuote sets Loading, then runs exactly one of
 * createApi or cacheLocally, each ending in Success or Error; Success.isOnline tells the two paths
 * apart. resetState returns the flow to Idle so a finished result can be cleared before the next
 * attempt.
 */
package ch.meldedor.quotes.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.meldedor.quotes.models.CreateQuoteDTO
import ch.meldedor.quotes.repository.QuoteApiRepository
import ch.meldedor.quotes.repository.QuoteSyncRepository
import ch.meldedor.quotes.util.NetworkConnectivityChecker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CreateQuoteViewModel @Inject constructor(
    private val quoteApiRepository: QuoteApiRepository,
    private val networkConnectivityChecker: NetworkConnectivityChecker,
    private val quoteSyncRepository: QuoteSyncRepository
) : ViewModel() {
    private val _createState = MutableStateFlow<CreateQuoteState>(CreateQuoteState.Idle)
    val createState: StateFlow<CreateQuoteState> = _createState

    fun createQuote(quoteDTO: CreateQuoteDTO) {
        viewModelScope.launch {
            _createState.value = CreateQuoteState.Loading
            // Checked once per call: if the connection fails after this check, createApi reports
            // Error and nothing is cached locally.
            if (!networkConnectivityChecker.isNetworkAvailable()) {
                // Offline: QuoteDTO lokal cachen
                cacheLocally(quoteDTO)
            } else {
                // Online: API-Call
                createApi(quoteDTO)
            }
        }
    }

    /**
     * Versucht die Quote auf dem Server zu speichern.
     */
    private suspend fun createApi(quoteDTO: CreateQuoteDTO) {
        try {
            val quote = quoteApiRepository.createQuote(quoteDTO)
            // A successful Result whose value is null is still treated as failure.
            if (quote.isSuccess && quote.getOrNull() != null) {
                _createState.value = CreateQuoteState.Success(isOnline = true)
            } else {
                _createState.value = CreateQuoteState.Error("Quote creation failed.")
            }
        } catch (e: Exception) {
            // Thrown exceptions become Error with their message appended, so the coroutine does
            // not fail.
            _createState.value = CreateQuoteState.Error("Quote creation failed: ${e.message}")
        }
    }

    /**
     * Speichert das QuoteDTO lokal zur späteren Synchronisierung.
     */
    private suspend fun cacheLocally(quoteDTO: CreateQuoteDTO) {
        val result = quoteSyncRepository.saveQuoteForSync(quoteDTO)
        if (result.isSuccess) {
            _createState.value = CreateQuoteState.Success(isOnline = false)
        } else {
            _createState.value = CreateQuoteState.Error("Quote could not be stored locally.")
        }
    }

    fun resetState() {
        _createState.value = CreateQuoteState.Idle
    }
}
