/*
 * Posts quote notifications that the caller can inject. Both public methods funnel into show with
 * their own channel, title and fixed id. show checks the permission, makes sure the channel
 * exists, builds a notification whose tap opens MainActivity, and posts it.
 */
package ch.meldedor.quotes.services

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import ch.meldedor.quotes.MainActivity
import ch.meldedor.quotes.R
import ch.meldedor.quotes.models.Quote
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class NotificationService @Inject constructor(@ApplicationContext private val context: Context) {

    companion object {
        const val QOTD_CHANNEL_ID = "qotd"
        const val NEW_QUOTE_CHANNEL_ID = "new_quotes"
        /**
         * A fixed id per kind means notify replaces the earlier notification of that kind, so at
         * most one quote-of-the-day and one new-quote notification are shown.
         */
        private const val QOTD_NOTIFICATION_ID = 1
        private const val NEW_QUOTE_NOTIFICATION_ID = 2
    }

    fun showQotdNotification(quote: Quote) {
        show(QOTD_CHANNEL_ID, "Quote of the Day", QOTD_NOTIFICATION_ID, quote)
    }

    fun showNewQuoteNotification(quote: Quote) {
        show(NEW_QUOTE_CHANNEL_ID, "New Quote", NEW_QUOTE_NOTIFICATION_ID, quote)
    }

    /**
     * Posts nothing while POST_NOTIFICATIONS is not granted (API 33 and up); a tap opens the app.
     */
    private fun show(channelId: String, title: String, notificationId: Int, quote: Quote) {
        // Below API 33 no runtime check is made. Without the permission the method returns
        // silently, and no channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val manager = NotificationManagerCompat.from(context)
        // Called before every post so the channel exists first. Re-creating an existing channel is
        // allowed, and the title becomes the channel's visible name.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(title).build()
        )
        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TOP reuses a
        // running MainActivity and drops activities above it.
        val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // For the text Hi and the quotee Ann this gives "Hi" – Ann, with the quote marks.
        val text = "\"${quote.text}\" – ${quote.quotee}"
        // Both kinds use request code 0 and the same intent, so they share one PendingIntent.
        // BigTextStyle shows the full text when the notification is expanded.
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
            .build()
        manager.notify(notificationId, notification)
    }
}
