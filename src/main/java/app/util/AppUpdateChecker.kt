/*
 * Checks for an app update by pulling text out of HTML with regular expressions rather than an
 * HTML parser. fetchLatestVersion makes a blocking GET and hands a 200 body to parseVersionInfo.
 * That method reads the version, download link and force flag from attributes and calls
 * parseChangelog for the entries; callers can then order version strings with compareVersions. The
 * object keeps no state between calls. Failures are logged through AppLogger and become null or a
 * shorter list.
 */
package app.util

import android.text.TextUtils
import android.util.Log
import com.mivavan.app.help.VersionInfo
import com.mivavan.app.help.config.TtsConfig
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min
import logging.AppLogger

/** The app's update check: fetches the release page and reads the latest version from it. */
object AppUpdateChecker {
    @JvmStatic
    fun parseChangelog(s: String): MutableList<String> {
        val logs = mutableListOf<String>()
        try {
            // The changelog is the text from the '<' closing the first ">vX.Y<" tag up to the
            // next such tag, or to the end of s.
            val versionStartPattern = Pattern.compile(">v[\\d.]+<")
            val versionMatcher = versionStartPattern.matcher(s)
            val firstVersionStart: Int
            var currentVersionEnd: Int
            // With no ">vX.Y<" tag at all, nothing is parsed and an empty list is returned.
            if (versionMatcher.find()) {
                firstVersionStart = versionMatcher.end() - 1
                if (versionMatcher.find()) {
                    currentVersionEnd = versionMatcher.start()
                } else {
                    currentVersionEnd = s.length
                }
                // E.g. a page with ">v2.3<" followed by ">v2.2<" yields only the text between
                // them, so entries of older releases are not read.
                val versionContentForMatch = s.substring(firstVersionStart, currentVersionEnd)
                // Entries come from spans whose class contains leading-relaxed; the looser
                // pattern below runs only when none match. Both passes skip entries starting
                // with "粤ICP".
                val changelogPattern = Pattern.compile("<span[^>]*class=\"[^\"]*leading-relaxed[^\"]*\"[^>]*>([^<]+)</span>")
                var changelogMatch = changelogPattern.matcher(versionContentForMatch)
                while (changelogMatch.find()) {
                    val log = changelogMatch.group(1)?.trim()
                    // Trimming can leave a whitespace-only entry empty, and isEmpty drops it;
                    // isEmpty also covers null, so the !! that follows cannot throw.
                    if (!TextUtils.isEmpty(log) && !log!!.startsWith("粤ICP")) {
                        logs.add(log)
                    }
                }
                if (logs.isEmpty()) {
                    // The fallback accepts any element, not just a span, with leading-relaxed
                    // before its '>', e.g. <li class="leading-relaxed">Fixed crash</li>.
                    val listItemPattern = Pattern.compile("leading-relaxed[^>]*>([^<]+)<")
                    changelogMatch = listItemPattern.matcher(versionContentForMatch)
                    while (changelogMatch.find()) {
                        val log = changelogMatch.group(1)?.trim()
                        if (!TextUtils.isEmpty(log) && !log!!.startsWith("粤ICP")) {
                            logs.add(log)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val message = "AppUpdateChecker: \u89E3\u6790\u66F4\u65B0\u65E5\u5FD7\u5931\u8D25: ${e.message}"
            AppLogger.log(message, e, Log.INFO)
        }

        // At most the first 10 entries are returned, as a subList view of logs. On a parse
        // exception the entries collected so far are still returned.
        return min(10, logs.size).let { logs.subList(0, it) }
    }

    @JvmStatic
    fun parseVersionInfo(s: String): VersionInfo? {
        try {
            val versionPattern = Pattern.compile("data-latest-version=\"([^\"]+)\"")
            val versionMatcher = versionPattern.matcher(s)
            // Without a data-latest-version attribute, or on any exception, the result is
            // null.
            if (versionMatcher.find()) {
                val version = versionMatcher.group(1) ?: return null
                // A trailing '*' forces the update and is removed: "2.3.1*" becomes version
                // "2.3.1" with force true.
                val endsWithStar = version.endsWith("*")
                // A bare "*" gives an empty version string with force set.
                val pureVersion = if (endsWithStar) version.removeSuffix("*") else version
                var downloadUrl = ""
                // Only the first <a> whose id="download-btn" comes before its href matches; an
                // href placed before the id is not found.
                val urlPattern = Pattern.compile("<a[^>]*id=\"download-btn\"[^>]*href=\"([^\"]+)\"")
                val urlMatcher = urlPattern.matcher(s)
                if (urlMatcher.find()) {
                    // downloadUrl stays empty when no download-btn link is found.
                    downloadUrl = urlMatcher.group(1) ?: ""
                }
                // Only the first data-force-update is read. Any value but a case-insensitive
                // "true", e.g. "yes" or "1", leaves it false, and an empty attribute does not
                // match at all.
                val forcePattern = Pattern.compile("data-force-update=\"([^\"]+)\"")
                val forceMatcher = forcePattern.matcher(s)
                var isForceUpdate = false
                if (forceMatcher.find()) {
                    val forceValue = forceMatcher.group(1)
                    isForceUpdate = forceValue.equals("true", ignoreCase = true)
                }
                if (endsWithStar || isForceUpdate) {
                    isForceUpdate = true
                }
                // parseChangelog catches its own errors, so a broken changelog still yields a
                // VersionInfo, with fewer entries or none.
                val changelogs = parseChangelog(s)
                val builder = StringBuilder("AppUpdateChecker: \u89E3\u6790\u7248\u672C\u4FE1\u606F\u6210\u529F - \u7248\u672C: ")
                builder.append(pureVersion)
                builder.append(", \u5F3A\u5236\u66F4\u65B0: ")
                builder.append(isForceUpdate)
                builder.append(", \u66F4\u65B0\u65E5\u5FD7\u6761\u6570: ")
                builder.append(changelogs.size)
                AppLogger.log(builder.toString(), null, Log.ERROR)
                return VersionInfo(pureVersion, downloadUrl, isForceUpdate, changelogs)
            }
            return null
        } catch (e: Exception) {
            AppLogger.log("AppUpdateChecker: \u89E3\u6790\u7248\u672C\u4FE1\u606F\u5931\u8D25: ${e.message}", e, Log.INFO)
        }
        return null
    }

    @JvmStatic
    fun compareVersions(version1: String, version2: String): Int {
        // Parts that are not plain integers are dropped rather than counted as 0, which shifts
        // later parts: "1.x.2" compares as "1.2", and "2.3.1-beta" as "2.3".
        val arr1 = version1.split(".").mapNotNull { it.toIntOrNull() }
        val arr2 = version2.split(".").mapNotNull { it.toIntOrNull() }

        // Missing parts count as 0, so "1.0" equals "1". Parts compare as numbers, so "1.10"
        // is above "1.9".
        val maxLength = max(arr1.size, arr2.size)
        for (i in 0 until maxLength) {
            val value1 = arr1.getOrElse(i) { 0 }
            val value2 = arr2.getOrElse(i) { 0 }

            // Only the sign of the result carries meaning; its value is the first differing part's
            // difference, e.g. ("1.10", "1.9") gives 1 and ("3", "1") gives 2.
            if (value1 != value2) {
                return value1 - value2
            }
        }

        return 0
    }

    @JvmStatic
    fun fetchLatestVersion(): VersionInfo? {
        // Only an HTTP 200 body is parsed; other status codes and exceptions are logged and
        // give null. Connect and read timeouts are 10 s each.
        try {
            // The system property backend.url, when set, replaces the scheme and host (a stand-in's address).
            val connection = URL(System.getProperty("backend.url", "https://updates.example") + "/android").openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.setRequestProperty("User-Agent", TtsConfig.userAgent)
            // Reading responseCode sends the request and blocks. On Android's main thread it
            // throws NetworkOnMainThreadException, which the catch turns into null.
            val responseCode = connection.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // use closes the reader, and readText loads the whole page into one String before
                // parsing.
                val response = connection.inputStream.bufferedReader().use { it.readText() }
                connection.disconnect()
                return parseVersionInfo(response)
            } else {
                AppLogger.log("AppUpdateChecker: \u83B7\u53D6\u7248\u672C\u4FE1\u606F\u5931\u8D25\uFF0CHTTP\u72B6\u6001\u7801: $responseCode", null, Log.ERROR)
            }
        } catch (e: Exception) {
            val message = "AppUpdateChecker: \u83B7\u53D6\u7248\u672C\u4FE1\u606F\u7F51\u7EDC\u8BF7\u6C42\u5931\u8D25: ${e.message}"
            AppLogger.log(message, e, Log.INFO)
        }
        return null
    }
}
