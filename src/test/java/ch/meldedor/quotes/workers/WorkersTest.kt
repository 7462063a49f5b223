/*
 * Runs each worker once through TestListenableWorkerBuilder with the app's worker factory, so the
 * workers get the app's own dependencies, then reads what was posted from Robolectric's shadow
 * NotificationManager. Quotes are created through the app's API repository and the polling rate is
 * set before the poll worker runs, since the rate decides which quotes count as new.
 */
package ch.meldedor.quotes.workers

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import ch.meldedor.quotes.QuoteApp
import ch.meldedor.quotes.StubServerTest
import ch.meldedor.quotes.di.AppModule
import ch.meldedor.quotes.models.CreateQuoteDTO
import ch.meldedor.quotes.services.NotificationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * QuotePollWorker and QOTDNotifyWorker, built by the app's HiltWorkerFactory, against the stub
 * server: what they notify, on which channel, and that nothing is posted without permission.
 */
@RunWith(RobolectricTestRunner::class)
class WorkersTest : StubServerTest() {
    private val app = ApplicationProvider.getApplicationContext<QuoteApp>()
    private val api = AppModule.provideQuoteApiRepository()

    /**
     * Runs doWork directly, blocking, and asserts success, so a failing worker fails the test here
     * rather than at the notification checks.
     */
    private inline fun <reified W : CoroutineWorker> work() = runBlocking {
        assertEquals(ListenableWorker.Result.success(),
            TestListenableWorkerBuilder<W>(app).setWorkerFactory(app.workerFactory).build().doWork())
    }

    private val manager = app.getSystemService(NotificationManager::class.java)!!

    /**
     * Lists the notifications currently posted, so manager.cancelAll() empties it between runs.
     */
    private fun notifications(): List<Notification> = shadowOf(manager).allNotifications

    private fun newQuote(text: String) = runBlocking {
        // getOrThrow makes a failed create fail the test at once instead of leaving nothing to
        // poll.
        api.createQuote(CreateQuoteDTO(text, "Worker Test", null)).getOrThrow()
    }

    @Test
    fun pollWorkerNotifiesOfAQuoteCreatedWithinThePollingRate() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val text = "Polled quote ${System.nanoTime()}"
        newQuote(text)
        // A 15-minute window covers the quote created just before.
        runBlocking { app.userPreferenceRepository.setPollingRate(15) }
        // The newest quote of the window is shown.
        work<QuotePollWorker>()
        // single() requires exactly one notification from the run.
        val n = notifications().single()
        assertEquals(NotificationService.NEW_QUOTE_CHANNEL_ID, n.channelId)
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains(text))

        // A window of 0 minutes ends now: older quotes, however recent, are not new.
        manager.cancelAll()
        try {
            runBlocking { app.userPreferenceRepository.setPollingRate(0) }
            work<QuotePollWorker>()
            // The same just-created quote must now give no notification.
            assertEquals(0, notifications().size)
        } finally { // the preference outlives the test in this JVM
            runBlocking { app.userPreferenceRepository.setPollingRate(15) }
        }
    }

    @Test
    fun qotdWorkerNotifiesOfTodaysQuote() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The stub's qotd list starts with today, so first() is today's quote.
        val today = runBlocking { api.getQotds().getOrThrow().first().quote }
        work<QOTDNotifyWorker>()
        val n = notifications().single()
        assertEquals(NotificationService.QOTD_CHANNEL_ID, n.channelId)
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains(today.text))
    }

    @Test
    fun workersPostNothingWithoutNotificationPermission() {
        // No permission is granted here, so both workers must still return success while posting
        // nothing, even with a fresh quote in the window and a quote of the day.
        newQuote("Unannounced quote ${System.nanoTime()}")
        runBlocking { app.userPreferenceRepository.setPollingRate(15) }
        work<QuotePollWorker>()
        work<QOTDNotifyWorker>()
        assertEquals(0, notifications().size)
    }
}
