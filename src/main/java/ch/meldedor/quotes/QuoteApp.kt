/*
 * Starts quote syncing for the whole app: on creation it registers a callback that syncs whenever
 * the network connects, then syncs once at once if already online. Each sync runs on an app-wide
 * IO coroutine scope whose SupervisorJob keeps one failed sync from cancelling later ones, and
 * failures are logged. It also gives WorkManager a configuration that uses the injected Hilt
 * worker factory.
 */
package ch.meldedor.quotes

import android.app.Application
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import ch.meldedor.quotes.repository.QuoteSyncRepository
import ch.meldedor.quotes.repository.UserPreferenceRepository
import ch.meldedor.quotes.services.NotificationService
import ch.meldedor.quotes.util.NetworkConnectivityChecker
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp(Application::class)
class QuoteApp : Hilt_QuoteApp(), Configuration.Provider {
    
    @Inject
    lateinit var quoteSyncRepository: QuoteSyncRepository
    
    @Inject
    lateinit var userPreferenceRepository: UserPreferenceRepository
    
    @Inject
    lateinit var networkConnectivityChecker: NetworkConnectivityChecker
    
    @Inject
    lateinit var notificationService: NotificationService
    
    // Inject the HiltWorkerFactory used by WorkManager
    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    
    // Create exception handler to log coroutine exceptions
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("QuoteApp", "Error in application scope: ${throwable.message}", throwable)
    }
    
    // Create an application-scoped coroutine scope
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)
    
    override fun onCreate() {
        // Must run first: Hilt injects the lateinit fields inside this call, so touching them
        // earlier would throw.
        super.onCreate()
        
        // Set up a network connectivity listener to sync when the device goes online
        networkConnectivityChecker.onNetworkConnected {
            syncQuotes()
        }
        
        // Initial sync if user is online
        if (networkConnectivityChecker.isNetworkAvailable()) {
            syncQuotes()
        }
    }
    
    // Implement Configuration.Provider interface
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    
    /**
     * Returns at once without waiting; an exception from the repository is caught and logged
     * inside the coroutine, so it never reaches the scope or cancels sibling syncs.
     */
    private fun syncQuotes() {
        applicationScope.launch {
            try {
                quoteSyncRepository.syncQuotes()
            } catch (e: Exception) {
                Log.e("QuoteApp", "Failed to sync quotes: ${e.message}", e)
            }
        }
    }
}
