/*
 * Builds a PayRequest from a pay-parameter map by reading seven fixed keys as strings. A missing
 * or null key stops with IllegalArgumentException that names the key.
 */
package com.bumptech.glide

import com.mivavan.app.help.PayRequest

/**
 * The app's pay-parameter reader, under the name the decompiled callers use (no Glide release has
 * this class).
 */
@Suppress("ClassName")
object d {
    /** WeChat Pay's app parameters (appid, partnerid, prepayid, package, noncestr, timestamp, sign) of an order. */
    @JvmStatic
    fun r(params: Map<String, Any>): PayRequest {
        // A Double is truncated to a whole number, so 1.7E9 becomes "1700000000" instead of
        // "1.7E9"; any other value uses toString.
        fun value(key: String): String = params[key]?.let { if (it is Double) it.toLong().toString() else it.toString() }
            ?: throw IllegalArgumentException("pay_params lacks $key")
        return PayRequest(value("appid"), value("partnerid"), value("prepayid"), value("package"),
            value("noncestr"), value("timestamp"), value("sign"))
    }
}
