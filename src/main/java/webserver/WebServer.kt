/*
 * The port is fixed when the constructor runs, through port() in the companion. serve maps each
 * request path to an asset under web and answers read failures with a plain-text 404.
 */
package webserver

import com.mivavan.app.service.WebService
import com.mivavan.app.web.utils.AssetsWeb
import fi.iki.elonen.NanoHTTPD
import java.io.IOException

/**
 * The web service's HTTP server: serves the pages under assets/web on the "webPort" port
 * (1122 when unset or outside 1024..65530).
 */
class WebServer(service: WebService) : NanoHTTPD(port(service)) {

    private val assetsWeb = AssetsWeb("web")

    override fun serve(session: IHTTPSession): Response {
        // A path ending in a slash gets index.html, e.g. /books/ becomes /books/index.html.
        val uri = session.uri.let { if (it.endsWith("/")) it + "index.html" else it }
        return try {
            assetsWeb.getResponse(uri)
        } catch (e: IOException) {
            newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found: ${session.uri}")
        } catch (e: StringIndexOutOfBoundsException) {
            // a path without an extension has no MIME type to serve it with
            newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found: ${session.uri}")
        }
    }

    private companion object {
        /**
         * Values outside the range fall back to 1122, e.g. 80 or 65535.
         */
        fun port(service: WebService): Int =
            com.bumptech.glide.c.P(service, "webPort", 1122).let { if (it > 65530 || it < 1024) 1122 else it }
    }
}
