/*
 * Runs process-wide setup when the Android process starts, and reacts later to configuration,
 * memory and network changes. onCreate does the work in order: it starts 7-Zip, collects and
 * prints device and build details, and passes a device fingerprint and install and current times
 * to two native bridges. It then creates three quiet notification channels, selects a theme,
 * configures the event bus, and registers activity, preference and WeChat hooks. Last, it attaches
 * a network callback whose onChange refreshes membership. oldConfig is first set in onCreate and
 * then compared on each configuration change, so the theme is refreshed only when the UI mode
 * changes.
 */
package com.mivavan.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Process
import android.view.WindowManager
import android.webkit.WebSettings
import com.mivavan.app.help.config.AppConfig
import appinfo.AppInfo
import logging.AppLogger
import appcontext.AppContextProvider
import com.github.liuyueyi.quick.transfer.ChineseUtils
import com.github.liuyueyi.quick.transfer.constants.TransType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.help.ActivityTracker
import com.mivavan.app.help.config.ThemeConfig
import com.mivavan.app.help.config.TtsConfig
import com.mivavan.app.utils.MembershipManager
import com.mivavan.app.utils.MembershipStorage
import com.mivavan.timeguardlib._Jni
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import contextutils.wrapBaseContext
import app.fingerprint.DeviceFingerprint
import kotlinx.coroutines.launch
import net.sf.sevenzipjbinding.SevenZip
import network.SummitButtonUpdate
import com.mivavan.app.help.coroutine.CoroutineTask
import java.net.Inet4Address
import java.net.NetworkInterface

class App : Application() {

    /**
     * Holds a copy of the last seen configuration. It is first assigned in onCreate, so reading it
     * in onConfigurationChanged before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var oldConfig: Configuration
    /**
     * Lazy, so SummitButtonUpdate is built on the first .value access in onCreate. Both uses there
     * read this one instance, so the registered callback and the onChange handler belong to the
     * same object.
     */
    private val networkCallbackHolder = lazy {
        SummitButtonUpdate(this)
    }

    override fun attachBaseContext(base: Context) {
        // The wrapped context is passed to super, so all later context and resource lookups
        // through this Application go through the wrapper.
        super.attachBaseContext(base.wrapBaseContext())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // diff returns a bitmask of changed fields, and the mask keeps only the UI-mode bit. For
        // example, switching dark mode sets that bit and refreshes the theme, while a rotation
        // changes only orientation bits and is ignored.
        if (newConfig.diff(oldConfig) and ActivityInfo.CONFIG_UI_MODE != 0) {
            ThemeConfig.refreshUI(this)
        }
        // Stores a copy rather than newConfig itself, so the next diff compares against this
        // snapshot.
        oldConfig = Configuration(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        AppLogger.logCritical("[LIFECYCLE] App.onCreate() - Application process started, pid=${Process.myPid()}")
        try {
            // Any Exception here is swallowed, so a failed 7-Zip start does not stop the rest of
            // startup.
            SevenZip.initSevenZipFromPlatformJAR()
        } catch (e: Exception) {
            e.message
        }

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = wm.defaultDisplay
        val refreshRate = defaultDisplay.refreshRate

        val sTotalCodeSize = HashMap<String?, String?>()
        // All entries share one try block, so a Throwable at any step drops every later key. If
        // getDefaultUserAgent throws, for instance, versionName and versionCode are never added,
        // and only the earlier keys are printed.
        try {
            // 获取设备制造商
            sTotalCodeSize["MANUFACTURER"] = android.os.Build.MANUFACTURER
            // 获取手机品牌
            sTotalCodeSize["BRAND"] = android.os.Build.BRAND
            // 获取设备型号
            sTotalCodeSize["MODEL"] = android.os.Build.MODEL
            //System SDK版本(API).
            sTotalCodeSize["SDK_INT"] = android.os.Build.VERSION.SDK_INT.toString()
            //System 版本.
            sTotalCodeSize["RELEASE"] = android.os.Build.VERSION.RELEASE
            // webview内核UA
            sTotalCodeSize["WebViewUserAgent"] = WebSettings.getDefaultUserAgent(AppContextProvider.getContext())
            val appInfo = AppInfo.current()
            sTotalCodeSize["versionName"] = appInfo.versionName
            sTotalCodeSize["versionCode"] = appInfo.versionCode.toString()
        }catch (t:Throwable){}

        // HashMap iteration order is unspecified, so lines may print in any order.
        for (mutableEntry in sTotalCodeSize.entries) {
            val key = mutableEntry.key
            val value = mutableEntry.value
            println("$key : $value")
        }

        // The fingerprint goes to both bridges before the time pair. Any Throwable silently skips
        // the remaining calls; for example, if computeFingerprint fails, neither b call runs.
        try {
            val fp = DeviceFingerprint(this).computeFingerprint()
            _Jni.a(fp)
            com.mivavan.nativelib._Jni.a(fp)
            val pm = packageManager
            // The PackageInfoFlags overload exists only from API 33, so older releases use the
            // deprecated int-flags overload with the same result.
            val firstInstallTime = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0)).firstInstallTime
            } else {
                @Suppress("DEPRECATION")
                pm.getPackageInfo(packageName, 0).firstInstallTime
            }
            _Jni.b(this, System.currentTimeMillis(), firstInstallTime)
            // currentTimeMillis is read separately for each bridge, so the two calls can receive
            // values a few milliseconds apart. firstInstallTime is the same for both.
            com.mivavan.nativelib._Jni.b(System.currentTimeMillis(), firstInstallTime)
        }catch (t:Throwable){}

        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()

                if (!networkInterface.isLoopback && networkInterface.isUp) {
                    val addresses = networkInterface.inetAddresses
                    while (addresses.hasMoreElements()) {
                        val address = addresses.nextElement()
                        if (address is Inet4Address) {
                            networkInterface.name
                            address.hostAddress
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        // The first snapshot taken here is what the first onConfigurationChanged compares against.
        oldConfig = Configuration(resources.configuration)
        // Each channel is built with DEFAULT importance, then lowered to LOW with no lights,
        // vibration or sound before creation, so the channels are created as LOW.
        val downloadChannel = NotificationChannel(
            "channel_download",
            getString(R.string.action_download),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            enableLights(false)
            enableVibration(false)
            setSound(null, null)
            importance = NotificationManager.IMPORTANCE_LOW
        }
        val speakChannel = NotificationChannel(
            "channel_read_aloud",
            getString(R.string.read_aloud),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            enableLights(false)
            enableVibration(false)
            setSound(null, null)
            importance = NotificationManager.IMPORTANCE_LOW
        }
        val webServiceChannel = NotificationChannel(
            "channel_web",
            getString(R.string.web_service),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            enableLights(false)
            enableVibration(false)
            setSound(null, null)
            importance = NotificationManager.IMPORTANCE_LOW
        }
        (AppContextProvider.getContext().getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannels(listOf(downloadChannel, speakChannel, webServiceChannel))

        ThemeConfig.autoSelectTheme(this)
        // Observers keep receiving events even when their lifecycle is inactive, and
        // autoClear(false) keeps bus entries when their observers are gone.
        LiveEventBus.config().lifecycleObserverAlwaysActive(true).autoClear(false)
        registerActivityLifecycleCallbacks(ActivityTracker)
        // The object returned by c.I(this) gets TtsConfig as its shared-preference change
        // listener.
        com.bumptech.glide.c.I(this)
            .registerOnSharedPreferenceChangeListener(TtsConfig)
        // Preload the dictionary for the configured Chinese conversion direction
        CoroutineTask.async {
            // The Int returned by c.P decides what is preloaded: 1 preloads traditional to
            // simplified, 2 preloads simplified to traditional, and 0 or any other value preloads
            // nothing. The work runs in CoroutineTask.async, away from the onCreate path.
            when (com.bumptech.glide.c.P(AppContextProvider.getContext(), "chineseConverterType", 0)) {
                1 -> ChineseUtils.preLoad(true, TransType.TRADITIONAL_TO_SIMPLE)
                2 -> ChineseUtils.preLoad(true, TransType.SIMPLE_TO_TRADITIONAL)
            }
        }
        try {
            // The null check on the static field c.a creates and registers the WeChat API only
            // once per process.
            if (com.bumptech.glide.c.a == null) {
                val context = applicationContext
                val api = AppConfig.WX_APP_ID
                val iwxapi = WXAPIFactory.createWXAPI(context, api, true)
                com.bumptech.glide.c.a = iwxapi
                iwxapi?.registerApp(api)
            }
        }catch (o:Exception){
            o.message
        }

        // runCatching swallows failures here. If registerDefaultNetworkCallback throws, onChange
        // is never assigned.
        runCatching {
            // If callbackHolder.value is null, no callback is registered, but onChange is still
            // set.
            networkCallbackHolder.value.callbackHolder.value?.let {
                val connectivityManager = AppContextProvider.getContext().getSystemService(
                    CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                connectivityManager.registerDefaultNetworkCallback(it)
            }
            networkCallbackHolder.value.onChange = onChange@{
                val rawA = MembershipStorage.readUserId(applicationContext)
                // A null or empty user id ends the handler before any time check.
                if (rawA?.isEmpty() ?: true) return@onChange
                // The result of _Jni.c() is used only if it is positive. A throw, zero or a
                // negative value falls back to the wall clock.
                val nowA = try {
                    _Jni.c()
                } catch (throwable: Throwable) {
                    0L
                }.takeIf { it > 0 } ?: System.currentTimeMillis()
                // A lastAttemptTime of 0 means no earlier attempt. For example, with
                // last=1_000_000 and now=1_030_000 the difference is 30_000, which is inside the
                // minute, so the handler skips. If now is earlier than last, the difference is
                // negative and the refresh goes ahead.
                val lastAttemptTime = MembershipManager.lastAttemptTime
                // Skip when the previous attempt was less than a minute ago
                if (lastAttemptTime > 0L && (nowA - lastAttemptTime) in 0L until 60000L) {
                    return@onChange
                }
                // The time is stored before the launch, so a callback arriving while the refresh
                // is still running falls inside the one-minute window.
                MembershipManager.lastAttemptTime = nowA
                // The refresh runs on MembershipManager.scope, so the network callback returns
                // without waiting for it.
                MembershipManager.scope.launch { MembershipManager.refreshMembershipStatus(applicationContext, false) }
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Only logs here; nothing is released on this signal.
        AppLogger.logCritical("[MEMORY] App.onLowMemory() - 系统内存严重不足！")
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        val levelDesc =
            when (level) {
                TRIM_MEMORY_RUNNING_MODERATE -> "RUNNING_MODERATE"
                TRIM_MEMORY_RUNNING_LOW -> "RUNNING_LOW"
                TRIM_MEMORY_RUNNING_CRITICAL -> "RUNNING_CRITICAL"
                TRIM_MEMORY_UI_HIDDEN -> "UI_HIDDEN"
                TRIM_MEMORY_BACKGROUND -> "BACKGROUND"
                TRIM_MEMORY_MODERATE -> "MODERATE"
                TRIM_MEMORY_COMPLETE -> "COMPLETE"
                else -> "UNKNOWN($level)"
            }
        AppLogger.logCritical("[MEMORY] App.onTrimMemory() - level=$level ($levelDesc)")
    }
}
