/*
 * Calls BackgroundWorkScheduler directly and reads back the one WorkInfo under each unique name
 * from the app's WorkManager, checking period, network constraint and first delay. Scheduling the
 * same job twice and still finding a single entry, with the new period, shows that a new schedule
 * replaces the old. The @After step cancels all work and waits for it, so each test starts with
 * none.
 */
package ch.meldedor.quotes.util

import androidx.test.core.app.ApplicationProvider
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import ch.meldedor.quotes.QuoteApp
import ch.meldedor.quotes.StubServerTest
import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * BackgroundWorkScheduler on the WorkManager that QuoteApp configures: one unique periodic work
 * per job, its period and first delay, and a new schedule replacing the old one.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkSchedulerTest : StubServerTest() {
    private val app = ApplicationProvider.getApplicationContext<QuoteApp>()

    /**
     * single() fails when the name holds no work or more than one entry.
     */
    private fun work(name: String): WorkInfo = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single()

    @After
    fun cancel() {
        WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    @Test
    fun quotePollingRunsEveryRateMinutesOnANetwork() {
        BackgroundWorkScheduler.scheduleQuotePolling(app, 30)
        assertEquals(TimeUnit.MINUTES.toMillis(30), work(BackgroundWorkScheduler.QUOTE_POLLING_WORK).periodicityInfo!!.repeatIntervalMillis)
        BackgroundWorkScheduler.scheduleQuotePolling(app, 60)
        val info = work(BackgroundWorkScheduler.QUOTE_POLLING_WORK)
        assertEquals(TimeUnit.MINUTES.toMillis(60), info.periodicityInfo!!.repeatIntervalMillis)
        // Polling waits for a connected network.
        assertEquals(NetworkType.CONNECTED, info.constraints.requiredNetworkType)
    }

    @Test
    fun qotdNotificationRunsDailyFromTheNextTimeOfDay() {
        // A time already past today comes tomorrow, a later one still today.
        for (hours in longArrayOf(-1, 1)) {
            val at = LocalDateTime.now().plusHours(hours)
            BackgroundWorkScheduler.scheduleQOTDNotification(app, at.hour, at.minute)
            val info = work(BackgroundWorkScheduler.QOTD_NOTIFICATION_WORK)
            // Worked case: at 14:20, hours -1 gives 13:20 tomorrow, about 23 h away, and hours 1
            // gives 15:20 today. As at carries its date, this also holds across midnight: at
            // 23:30, hours 1 gives 00:30 tomorrow.
            val next = at.truncatedTo(ChronoUnit.MINUTES).plusDays(if (hours < 0) 1 else 0)
            assertEquals(TimeUnit.DAYS.toMillis(1), info.periodicityInfo!!.repeatIntervalMillis)
            // The 5 s tolerance covers the time spent between scheduling and this check.
            assertTrue(Math.abs(info.initialDelayMillis - Duration.between(LocalDateTime.now(), next).toMillis()) < 5_000)
        }
    }
}
