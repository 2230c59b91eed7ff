/*
 * The callback is built only on first access to callbackHolder's value. onChange is read at each
 * onAvailable, so it can be set or replaced after registration, and while it is null nothing runs.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Watches the default network for the application: [callbackHolder] holds the callback to
 * register, and [onChange] runs each time a network becomes available.
 */
class SummitButtonUpdate(context: Context) {

    var onChange: (() -> Unit)? = null

    val callbackHolder: Lazy<ConnectivityManager.NetworkCallback?> = lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                onChange?.invoke()
            }
        }
    }
}
