/*
 * Drives the Settings tab through the Compose rule of UiTestBase and checks each change in two
 * places: the stored value in userPreferenceRepository and, for the two schedules, the unique work
 * that WorkManager holds under the scheduler's names. Each test seeds its preference, opens the
 * tab and waits for the seeded label before clicking, so the starting text is known. The work
 * checks rely on initWorkManager having run first, which @Before ensures for every test.
 */
package ch.meldedor.quotes.ui

import android.Manifest
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import ch.meldedor.quotes.BuildConfig
import ch.meldedor.quotes.util.BackgroundWorkScheduler
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.concurrent.CountDownLatch
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Settings (job 7): notification permission, polling rate and QOTD time (saved and their work
 * rescheduled), when quotes were last checked, version and commit. Preferences outlive a test in
 * this JVM, so each test first sets the values it starts from.
 */
class SettingsScreenTest : UiTestBase() {
    private val prefs get() = app.userPreferenceRepository

    /**
     * Blocks on the future and returns every WorkInfo under the unique name; the list is empty
     * until scheduling has happened, so tests poll it with eventually before calling single().
     */
    private fun work(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()

    /** WorkManager keeps the first test's app; each test gets one on its app's configuration. */
    @Before
    fun initWorkManager() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    @Test
    fun allowRequestsThePermissionAndTurnsToAllowedOnceGranted() {
        tab("Settings").performClick()
        compose.onNodeWithText("Allow").performClick()
        // Robolectric's shadow activity records the permissions last asked for, so the request is
        // checked without any system dialog.
        val requested = shadowOf(compose.activity).lastRequestedPermission.requestedPermissions
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in requested)
        // Granting through the shadow application does not redraw the screen by itself; switching
        // to Quotes and back shows Settings anew before the label is checked.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        tab("Quotes").performClick()
        tab("Settings").performClick()
        compose.onNodeWithText("Allowed").assertExists()
    }

    @Test
    fun pollingRateIsSavedAndThePollRescheduled() {
        runBlocking { prefs.setPollingRate(15) }
        tab("Settings").performClick()
        waitFor("15 min")
        // The first click opens the choice of rates at the current 15 min; the second picks 60.
        compose.onNodeWithText("15 min").performClick()
        compose.onNodeWithText("60 min").performClick()
        waitFor("60 min")
        eventually { work(BackgroundWorkScheduler.QUOTE_POLLING_WORK).isNotEmpty() }
        assertEquals(60, runBlocking { prefs.pollingRate.first() })
        val poll = work(BackgroundWorkScheduler.QUOTE_POLLING_WORK).single()
        assertEquals(WorkInfo.State.ENQUEUED, poll.state)
        // 60 minutes is 3,600,000 ms, which must equal the periodic work's repeat interval, so the
        // chosen rate reaches the schedule unchanged.
        assertEquals(Duration.ofMinutes(60).toMillis(), poll.periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun qotdTimeIsPickedSavedAndTheDailyWorkRescheduled() {
        runBlocking { prefs.setQotdNotificationTime(8, 0) }
        tab("Settings").performClick()
        waitFor("08:00")
        // Picking 11 hours and then Dismiss must leave the label at 08:00, which the next click
        // needs in order to find it.
        compose.onNodeWithText("08:00").performClick()
        compose.onNodeWithContentDescription("11 hours").performClick()
        compose.onNodeWithText("Dismiss").performClick()
        compose.onNodeWithText("08:00").performClick()
        compose.onNodeWithContentDescription("10 hours").performClick()
        compose.onNodeWithText("OK").performClick()
        waitFor("10:00")
        eventually { work(BackgroundWorkScheduler.QOTD_NOTIFICATION_WORK).isNotEmpty() }
        // The preference holds the time as an "HH:mm" string.
        assertEquals("10:00", runBlocking { prefs.qotdNotificationTime.first() })
        // The first run is due at the next 10:00.
        val now = LocalDateTime.now()
        // Worked case: at 09:30 the next 10:00 is today, 30 minutes away; at 10:30 it is
        // tomorrow's, 23 h 30 min away.
        val next = now.toLocalDate().atTime(LocalTime.of(10, 0)).let { if (it.isAfter(now)) it else it.plusDays(1) }
        val delay = work(BackgroundWorkScheduler.QOTD_NOTIFICATION_WORK).single().initialDelayMillis
        // The one-minute tolerance covers the time between the delay being computed at scheduling
        // and now being read here.
        assertTrue(abs(Duration.between(now, next).toMillis() - delay) < 60_000)
    }

    @Test
    fun lastQuoteCheckShowsNeverThenTheTimeOfTheLastVisit() {
        // Instant.EPOCH as the last check is what the screen shows as "Never".
        runBlocking { prefs.setLastQuoteCheck(Instant.EPOCH) }
        tab("Settings").performClick()
        waitFor("Never")
        compose.onNodeWithText(BuildConfig.VERSION_NAME).assertExists()
        compose.onNodeWithText(BuildConfig.GIT_COMMIT_HASH).assertExists()
        tab("Quotes").performClick()
        waitFor("Search quotes")
        // Busy IO threads let the bottom bar pop the Quotes entry before the last-seen write runs.
        val release = CountDownLatch(1)
        // Dispatchers.IO has 64 threads by default, more only on machines with over 64 cores, so
        // these launches hold them until release.countDown().
        repeat(64) { CoroutineScope(Dispatchers.IO).launch { release.await() } }
        tab("Settings").performClick()
        // Lets the switch to Settings finish while the held write still waits.
        compose.waitForIdle()
        release.countDown()
        // After release the write runs and Settings must show the visit relative to now.
        waitFor("0 minutes ago")
    }
}
