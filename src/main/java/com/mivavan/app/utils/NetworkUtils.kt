/*
 * Finds the device's local IPv4 address by scanning its network interfaces.
 */
package com.mivavan.app.utils

import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

object NetworkUtils {

    /** The first IPv4 address of an interface that is up and not loopback, or null. */
    @JvmStatic
    fun getLocalIPAddress(): InetAddress? = runCatching {
        // A null enumeration counts as no interfaces; an exception thrown during the scan gives
        // null through runCatching.
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
    }.getOrNull()
}
