/*
 * Starts WebService with 23457 given under the webPort key and checks three things: the service
 * runs, its notification text equals the host address it publishes, and an unknown page gets HTTP
 * 404. The finally block destroys the service even when an assertion fails.
 */
package com.mivavan.app.service

import appcontext.AppContextProvider
import com.bumptech.glide.c
import com.mivavan.app.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebServiceTest {

    @Test
    fun servesOnTheConfiguredPortAndShowsTheAddress() {
        val context = AppContextProvider.getContext()
        c.e0(context, "webPort", 23457)
        val controller = Robolectric.buildService(WebService::class.java).create().startCommand(0, 1)
        try {
            assertTrue(WebService.isRunning)
            val service = controller.get()
            assertEquals(service.notificationText, WebService.hostAddress)
            val unavailable = context.getString(R.string.network_connection_unavailable)
            // The address is either the no-network text or an address ending in the chosen port,
            // depending on whether a network connection is found; the address itself is the
            // failure message.
            assertTrue(WebService.hostAddress, WebService.hostAddress == unavailable || WebService.hostAddress.endsWith(":23457"))
            // no page under assets/web has this name
            val connection = URL("http://127.0.0.1:23457/missing.html").openConnection() as HttpURLConnection
            assertEquals(404, connection.responseCode)
        } finally {
            controller.destroy()
        }
        // Destroying the service clears isRunning.
        assertTrue(!WebService.isRunning)
    }
}
