/*
 * Base of the file-job services. Each start command puts the service in the foreground with a 0%
 * progress notification and runs the subclass's doWork on the IO dispatcher in lifecycleScope, so
 * the job is cancelled when the service is destroyed. Subclasses report through updateProgress,
 * notifyOutcome and broadcastIntent, and end with stopSelf or stopWork.
 */
package com.mivavan.app.service.zipservice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mivavan.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What the archive services share: a foreground notification with the job's progress, a result
 * notification, and status broadcasts (LocalBroadcastManager) to the screens that started them.
 */
abstract class ArchiveWorkService(
    private val channelId: String,
    @StringRes private val channelName: Int,
    @StringRes private val ongoingTitle: Int,
    private val notificationId: Int,
) : LifecycleService() {

    override fun onCreate() {
        super.onCreate()
        // Creating a channel that already exists doesn't reset it, so every onCreate can make this
        // call.
        getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(channelId, getString(channelName), NotificationManager.IMPORTANCE_LOW)
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // The service enters the foreground before any branching, so even a null intent enters it,
        // and stopWork then leaves it again.
        startForeground(notificationId, buildProgressNotification(0))
        if (intent == null) {
            stopWork()
        } else {
            lifecycleScope.launch(Dispatchers.IO) { doWork(intent) }
        }
        // START_NOT_STICKY keeps the system from recreating the service after it is killed while
        // no start is pending.
        return START_NOT_STICKY
    }

    /** Runs the job the start [intent] asks for, off the main thread. */
    protected abstract suspend fun doWork(intent: Intent)

    /**
     * The progress is clamped to 0-100, so 150 shows a full bar and -5 an empty one.
     */
    fun buildProgressNotification(progress: Int): Notification =
        NotificationCompat.Builder(this, channelId)
            .setContentTitle(getString(ongoingTitle))
            .setSmallIcon(R.drawable.ic_book)
            .setOngoing(true)
            .setProgress(100, progress.coerceIn(0, 100), false)
            .build()

    fun updateProgress(progress: Int) {
        getSystemService(NotificationManager::class.java).notify(notificationId, buildProgressNotification(progress))
    }

    /** Leaves the foreground and shows the job's outcome. */
    protected fun notifyOutcome(title: String, text: String? = null) {
        stopForeground(STOP_FOREGROUND_REMOVE)
        // The outcome uses notificationId + 100, for example 110 for id 10, so removing the
        // foreground notification doesn't take the outcome with it.
        getSystemService(NotificationManager::class.java).notify(
            notificationId + 100,
            NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_book)
                .setAutoCancel(true)
                .build()
        )
    }

    fun broadcastIntent(intent: Intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    fun stopWork() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }
}
