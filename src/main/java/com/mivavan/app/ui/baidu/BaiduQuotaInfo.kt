/*
 * Holds the quota reply fields by their serialized names and derives display values from them:
 * formatted sizes, a clamped usage percentage, and a status line in which soon-expiring space
 * outranks a nearly full disk.
 */
package com.mivavan.app.ui.baidu

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Reply of the netdisk quota API (/api/quota): sizes in bytes.
 */
data class BaiduQuotaInfo(
    @SerializedName("total")
    val total: Long = 0L,
    @SerializedName("used")
    val used: Long = 0L,
    @SerializedName("free")
    val free: Long = 0L,
    // true when part of the space expires within seven days
    @SerializedName("expire")
    val expire: Boolean = false,
    @SerializedName("errno")
    val errno: Int = 0,
    @SerializedName("errmsg")
    val errmsg: String = "",
) {
    val isSuccess: Boolean get() = errno == 0

    val totalFormatted: String get() = formatSize(total)
    val usedFormatted: String get() = formatSize(used)
    val freeFormatted: String get() = formatSize(free)

    /** Used share of the total, 0..100; 0 when the total is unknown. */
    val usagePercentage: Int get() = if (total > 0) (used * 100 / total).toInt().coerceIn(0, 100) else 0

    fun getStatusDescription(): String = when {
        // Expiry wins over usage: an expiring quota at 95% still shows the expiry text.
        expire -> "部分容量即将到期"
        usagePercentage >= 90 -> "容量即将用完"
        else -> "容量充足"
    }

    private fun formatSize(bytes: Long): String {
        // Zero and negative sizes give "0B", without the space used below.
        if (bytes <= 0) return "0B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        var unit = 0
        // Divides by 1024 up to TB: 1536 gives "1.50 KB" and 500 gives "500 B". Locale.US keeps
        // the decimal point a dot.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "$bytes B" else String.format(Locale.US, "%.2f %s", value, units[unit])
    }
}
