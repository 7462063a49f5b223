/*
 * Gives the settings screen the stored preference flows and, when a setting changes, saves the new
 * value and then reschedules the matching background work. Both update methods launch in
 * viewModelScope, so saving comes before scheduling, and unfinished updates are cancelled when the
 * view model is cleared.
 */
package ch.meldedor.quotes.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.meldedor.quotes.repository.UserPreferenceRepository
import ch.meldedor.quotes.util.BackgroundWorkScheduler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val context: Application,
    private val userPreferenceRepository: UserPreferenceRepository
) : ViewModel() {
    val pollingRate = userPreferenceRepository.pollingRate
    /**
     * Wraps the raw timestamp so the screen receives ready-made text, either Never or a relative
     * span.
     */
    val lastQuoteCheck: Flow<String> = LastQuoteCheckFlow(userPreferenceRepository.lastQuoteCheck)
    val qotdNotificationTime = userPreferenceRepository.qotdNotificationTime

    fun updatePollingRate(newRate: Int){
        viewModelScope.launch {
            // Saved before scheduling because QuotePollWorker reads the rate back from preferences
            // to size its look-back window.
            userPreferenceRepository.setPollingRate(newRate)

            BackgroundWorkScheduler.scheduleQuotePolling(context, newRate)
        }
    }

    fun updateQotdNotificationTime(hour: Int, minute: Int){
        viewModelScope.launch {
            userPreferenceRepository.setQotdNotificationTime(hour, minute)

            BackgroundWorkScheduler.scheduleQOTDNotification(context, hour, minute)
        }
    }
}
