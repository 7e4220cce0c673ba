package app.sync

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.sync2.Notice
import org.lordalix.mobile_app.R

/**
 * Posts each new notice as a notification on the channel "avisos"; its tap opens the app at its
 * notices. Nothing is posted while the user has notifications off.
 */
class NoticeNotifier(private val context: Context) : (List<Notice>) -> Unit {
    override fun invoke(notices: List<Notice>) {
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return
        val open = Intent().setClassName(context, "org.lordalix.mobile_app.ui.MainActivity")
            .putExtra("route", "notices")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val tap = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        for (notice in notices) {
            val notification = NotificationCompat.Builder(context, "avisos")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notice.title)
                .setContentText(notice.text)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build()
            manager.notify(notice.id.hashCode(), notification)
        }
    }
}
