/*
 * Keeps three user settings in one Preferences DataStore tied to the application context, and
 * exposes each one as a Flow that falls back to a default when its key is unset. Each flow emits
 * again whenever the stored preferences change. Writes are suspend functions that each change one
 * key inside a DataStore edit transaction. The notification time is stored as a zero-padded
 * "HH:mm" string.
 */
package ch.meldedor.quotes.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserPreferenceRepository @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * These key names are what is written on disk, so renaming one stops previously saved values
     * from being read.
     */
    private object PreferencesKeys {
        val POLLING_RATE = intPreferencesKey("polling_rate")
        val LAST_QUOTE_CHECK = longPreferencesKey("last_quote_check")
        val QOTD_NOTIFICATION_TIME = stringPreferencesKey("qotd_notification_time")
    }

    companion object {
        private const val SETTINGS_PREFERENCES_NAME = "settings_preferences"
        private const val DEFAULT_POLLING_RATE = 15
        private const val DEFAULT_QOTD_NOTIFICATION_TIME = "08:00"

        // Single shared DataStore for all instances
        private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = SETTINGS_PREFERENCES_NAME)
    }

    val pollingRate: Flow<Int> = context.settingsDataStore.data.map {
        it[PreferencesKeys.POLLING_RATE] ?:  DEFAULT_POLLING_RATE
    }

    /**
     * An unset value becomes Instant.EPOCH, which makes a state with no recorded check look older
     * than any real check.
     */
    val lastQuoteCheck: Flow<Instant> = context.settingsDataStore.data.map {
        Instant.ofEpochMilli(it[PreferencesKeys.LAST_QUOTE_CHECK] ?: 0L)
    }

    val qotdNotificationTime: Flow<String> = context.settingsDataStore.data.map {
        it[PreferencesKeys.QOTD_NOTIFICATION_TIME] ?: DEFAULT_QOTD_NOTIFICATION_TIME
    }

    /**
     * The given Int is stored as is and read back through pollingRate.
     */
    suspend fun setPollingRate(rate: Int) {
        context.settingsDataStore.edit {
            it[PreferencesKeys.POLLING_RATE] = rate
        }
    }

    suspend fun setLastQuoteCheck(time: Instant) {
        context.settingsDataStore.edit {
            it[PreferencesKeys.LAST_QUOTE_CHECK] = time.toEpochMilli()
        }
    }

    suspend fun setQotdNotificationTime(hour: Int, minute: Int) {
        context.settingsDataStore.edit { preferences ->
            val formattedTime = String.format(Locale.GERMAN, "%02d:%02d", hour, minute)
            // For example, hour 8 and minute 5 give "08:05", the same shape as the default; the
            // fixed locale keeps the output from depending on the device locale.
            preferences[PreferencesKeys.QOTD_NOTIFICATION_TIME] = formattedTime
        }
    }
}
