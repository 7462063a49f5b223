/*
 * Loads the quotes of the day from the API into qotds, with loading true while a request runs.
 */
package ch.meldedor.quotes.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.meldedor.quotes.models.QOTD
import ch.meldedor.quotes.repository.QuoteApiRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class QotdViewModel @Inject constructor(
    private val quoteApiRepository: QuoteApiRepository
) : ViewModel() {

    private val _qotds = MutableStateFlow<List<QOTD>>(emptyList())
    val qotds: StateFlow<List<QOTD>> = _qotds

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    /**
     * Lädt QOTDs neu und ersetzt die interne Liste vollständig.
     */
    fun loadQotds() {
        viewModelScope.launch {
            _loading.value = true
            val newQotds = quoteApiRepository.getQotds()
            // On failure or a null value the previous list is kept unchanged, not cleared.
            if (newQotds.isSuccess && newQotds.getOrNull() != null) {
                // The whole list is replaced, not merged; getOrNull is non-null here because of
                // the check above.
                _qotds.emit(newQotds.getOrNull()!!)
            }
            // Reset after either outcome, so loading ends even when the list stays unchanged.
            _loading.value = false
        }
    }
}
