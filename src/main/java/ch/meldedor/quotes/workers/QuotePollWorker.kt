/*
 * Background job that asks the API for quotes newer than one polling interval ago and notifies
 * about the first one found. It reads the interval from user preferences rather than from its work
 * parameters.
 */
package ch.meldedor.quotes.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ch.meldedor.quotes.repository.QuoteApiRepository
import ch.meldedor.quotes.repository.UserPreferenceRepository
import ch.meldedor.quotes.services.NotificationService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.first

@HiltWorker
class QuotePollWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val quoteApiRepository: QuoteApiRepository,
    private val notificationService: NotificationService,
    private val userPreferenceRepository: UserPreferenceRepository
): CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val poll_rate = userPreferenceRepository.pollingRate.first()
        // The look-back window equals the polling interval: with a rate of 15 and the time now
        // 12:00, quotes since 11:45 are requested.
        val last_check = Instant.now().minus(Duration.ofMinutes(poll_rate.toLong()))

        // A failed request is treated the same as an empty result.
        val quotes = quoteApiRepository.getNewQuotes(last_check).getOrNull() ?: listOf()

        if(quotes.isNotEmpty()) notificationService.showNewQuoteNotification(quotes[0])

        println("Worker did run, there are ${quotes.size} new quotes.")

        // Success is reported whether or not the fetch worked, so a failure never causes a
        // WorkManager retry.
        return Result.success()
    }
}
