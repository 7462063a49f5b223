/*
 * Loads quotes into state flows for a screen: the full list, plus the quotes that count as new
 * since the last-check moment stored in user preferences. fetchQuotes raises the loading flag and
 * runs both requests in order. setLastSeenTimestamp moves that stored moment, so it decides which
 * quotes the next fetch splits off as new.
 */
package ch.meldedor.quotes.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ch.meldedor.quotes.models.Quote
import ch.meldedor.quotes.repository.QuoteApiRepository
import ch.meldedor.quotes.repository.UserPreferenceRepository

import java.time.Instant

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class QuoteViewModel @Inject constructor(
    private val quoteRepository: QuoteApiRepository,
    private val userPreferenceRepository: UserPreferenceRepository,
) : ViewModel() {

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    private val _allQuotes = MutableStateFlow<List<Quote>>(emptyList())
    val allQuotes: StateFlow<List<Quote>> = _allQuotes

    private val _newQuotes = MutableStateFlow<List<Quote>>(emptyList())
    val newQuotes: StateFlow<List<Quote>> = _newQuotes

    fun fetchQuotes() {
        viewModelScope.launch {
            _loading.value = true
            val allResult = quoteRepository.getQuotes()
            val allList = allResult.getOrNull()
            // A failed or null result leaves the previous list in place, so a failed refresh keeps
            // old quotes on screen rather than emptying them.
            if (allResult.isSuccess && allList != null) {
                _allQuotes.emit(allList)
            }
            // first() reads the stored moment once. Later changes only take effect on the next
            // fetch.
            val lastSeen = userPreferenceRepository.lastQuoteCheck.first()
            val newResult = quoteRepository.getNewQuotes(lastSeen)
            val newList = newResult.getOrNull()
            if (newResult.isSuccess && newList != null) {
                _newQuotes.emit(newList)
            }

            _loading.value = false
        }
    }

    /**
     * The next fetchQuotes counts quotes as new relative to this moment. The write outlives the
     * view model, which is cleared as the screen is left, and needs no main thread.
     */
    fun setLastSeenTimestamp() {
        viewModelScope.launch(NonCancellable + Dispatchers.IO) {
            userPreferenceRepository.setLastQuoteCheck(Instant.now())
        }
    }
}
