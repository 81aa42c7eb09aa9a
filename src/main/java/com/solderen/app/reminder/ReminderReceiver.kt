/*
 * Receives the alarm broadcasts and posts a high-importance notification built from the title and
 * text extras, with the id extra as the notification id.
 */
package com.solderen.app.reminder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solderen.app.MainActivity
import com.solderen.app.R

/** Shows the reminder that AlarmScheduler set, on the "Pengingat" channel; a tap opens the app. */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists leaves it unchanged, so repeating this on every
        // broadcast keeps a single channel.
        manager.createNotificationChannel(NotificationChannel("pengingat", "Pengingat", NotificationManager.IMPORTANCE_HIGH))
        val open = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        // Because the request code is the notification id, a later reminder for the same
        // medication or appointment replaces the earlier one instead of stacking. A missing extra
        // gives 0.
        manager.notify(intent.getIntExtra("id", 0), Notification.Builder(context, "pengingat")
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(intent.getStringExtra("title"))
            .setContentText(intent.getStringExtra("text"))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build())
    }
}
