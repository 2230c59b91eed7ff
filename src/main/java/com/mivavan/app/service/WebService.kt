/*
 * Keeps a web server alive in a foreground service. onCreate shows a starting notification and
 * watches the default network, and onStartCommand starts the server and calls WebServiceStarter
 * with 1. Each network gain or loss calls WebServiceStarter again. hostAddress and isRunning are
 * static so other screens can read them, and onDestroy stops the server and clears both.
 */
package com.mivavan.app.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.mivavan.app.R
import webserver.WebServer
import java.io.IOException

/**
 * Foreground service running the web server; its notification and the "webService" event carry
 * the address to open, refreshed whenever the network changes.
 */
class WebService : Service() {

    companion object {
        @JvmField
        var isRunning = false

        /** "http://ip:port" as shown to the user, or the "network unavailable" text. */
        @JvmField
        var hostAddress = ""

        private const val NOTIFICATION_ID = 112
    }

    @JvmField
    var notificationText: String = ""

    /**
     * Built on first use by WebServiceStarter with 0 and kept for the service's life, so repeated
     * start commands reuse the one server.
     */
    private val webServer: WebServer by lazy { WebServiceStarter(this, 0).invoke() as WebServer }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Network callbacks arrive off the main thread and are posted to the main looper before
        // they touch the service.
        override fun onAvailable(network: Network) {
            mainHandler.post { WebServiceStarter(this@WebService, 1).invoke() }
        }

        override fun onLost(network: Network) {
            mainHandler.post { WebServiceStarter(this@WebService, 1).invoke() }
        }
    }

    override fun onCreate() {
        super.onCreate()
        notificationText = getString(R.string.service_starting)
        updateNotification()
        getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // isAlive keeps repeated start commands from starting the same server twice; isRunning
            // is set only once start has not thrown.
            if (!webServer.isAlive) webServer.start()
            isRunning = true
            WebServiceStarter(this, 1).invoke()
        } catch (e: IOException) {
            Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching absorbs the exception that unregisterNetworkCallback throws for a callback
        // that isn't registered.
        runCatching { getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(networkCallback) }
        webServer.stop()
        isRunning = false
        hostAddress = ""
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /** Shows (and keeps in the foreground) the notification with [notificationText]. */
    fun updateNotification() {
        val notification: Notification = NotificationCompat.Builder(this, "channel_web")
            .setSmallIcon(R.drawable.ic_web_service_noti)
            .setOngoing(true)
            .setContentTitle(getString(R.string.web_service))
            .setContentText(notificationText)
            .build()
        // Calling startForeground again with the same id replaces the notification already shown.
        startForeground(NOTIFICATION_ID, notification)
    }
}
