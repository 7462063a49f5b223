/*
 * Background job that fetches the quotes of the day and shows a notification for the first one in
 * the returned list.
 */
package ch.meldedor.quotes.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ch.meldedor.quotes.repository.QuoteApiRepository
import ch.meldedor.quotes.services.NotificationService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class QOTDNotifyWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val quoteApiRepository: QuoteApiRepository,
    private val notificationService: NotificationService
): CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // A failed fetch gives null here, so no notification is shown for that run.
        quoteApiRepository.getQotds().getOrNull()?.let{
            notificationService.showQotdNotification(it.first().quote)
        }

        // Success is reported even when the fetch failed, so WorkManager does not retry this run.
        return Result.success()
    }
}
