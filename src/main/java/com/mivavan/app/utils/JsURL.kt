package com.mivavan.app.utils

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import java.net.URL
import java.net.URLDecoder
import java.util.HashMap

@Keep @StabilityInferred(parameters = 0)
class JsURL(url: String, baseUrl: String? = null) {

    /** 所在服务器地址 */
    val host: String

    /** http://ip:port */
    val origin: String

    /** url中的路径 */
    val pathname: String

    /** url中的参数映射表 */
    val searchParams: Map<String, String>?

    init {
        val urlClz = if (baseUrl.isNullOrEmpty()) URL(url) else URL(URL(baseUrl), url)
        host = urlClz.host
        origin = if (urlClz.port > 0) "${urlClz.protocol}://${host}:${urlClz.port}" else "${urlClz.protocol}://$host"
        pathname = urlClz.path

        // Null when there is no query. Values are decoded as UTF-8 but keys are not. A repeated
        // key keeps its last value: "a=1&a=2" gives a=2; a key without "=" maps to "".
        searchParams = urlClz.query?.run {
            split("&").map {
                it.split("=", limit = 2).run {
                    get(0) to URLDecoder.decode(getOrElse(1) { "" }, "utf-8")
                }
            }.toMap(HashMap())
        }
    }
}
