package ch.meldedor.quotes.util

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import ch.meldedor.quotes.workers.QOTDNotifyWorker
import ch.meldedor.quotes.workers.QuotePollWorker
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

object BackgroundWorkScheduler {
    const val QUOTE_POLLING_WORK = "quote_polling"
    const val QOTD_NOTIFICATION_WORK = "qotd_notification"

    /**
     * Polls every minutes while a network is connected; a new schedule replaces the earlier one.
     */
    fun scheduleQuotePolling(context: Context, minutes: Int) {
        val request = PeriodicWorkRequestBuilder<QuotePollWorker>(minutes.toLong(), TimeUnit.MINUTES)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(QUOTE_POLLING_WORK, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
    }

    /**
     * Notifies daily, first at the next hour:minute; a new schedule replaces the earlier one.
     */
    fun scheduleQOTDNotification(context: Context, hour: Int, minute: Int) {
        val now = LocalDateTime.now()
        var next = now.toLocalDate().atTime(hour, minute)
        if (!next.isAfter(now)) {
            next = next.plusDays(1)
        }
        val request = PeriodicWorkRequestBuilder<QOTDNotifyWorker>(1, TimeUnit.DAYS)
            .setInitialDelay(Duration.between(now, next))
            .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(QOTD_NOTIFICATION_WORK, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
    }
}
