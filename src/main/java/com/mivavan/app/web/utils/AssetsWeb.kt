/*
 * Serves files from the app's assets folder as NanoHTTPD responses. The constructor fixes a root
 * folder, and getResponse prefixes each request path with it, opens the asset and returns it as a
 * chunked response whose MIME type comes from the file extension.
 */
package com.mivavan.app.web.utils

import android.content.res.AssetManager
import android.text.TextUtils
import appcontext.AppContextProvider
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.IOException
import java.io.InputStream

class AssetsWeb {
    private val assetManager: AssetManager
    private var rootPath = "web"

    constructor(rootPath: String) {
        this.assetManager = AppContextProvider.getContext().assets
        if (!TextUtils.isEmpty(rootPath)) {
            this.rootPath = rootPath
        }
    }

    private fun getMimeType(path: String): String {
        // The suffix keeps its dot and uses only the last one, so "web/a.min.js" gives ".js".
        val suffix = path.substring(path.lastIndexOf("."))
        if (suffix.equals(".html", ignoreCase = true) || suffix.equals(".htm", ignoreCase = true)) {
            return "text/html"
        }
        if (suffix.equals(".js", ignoreCase = true)) {
            return "text/javascript"
        }
        if (suffix.equals(".css", ignoreCase = true)) {
            return "text/css"
        }
        if (suffix.equals(".ico", ignoreCase = true)) {
            return "image/x-icon"
        }
        if (suffix.equals(".jpg", ignoreCase = true)) {
            return "image/jpg"
        }
        // Any suffix not matched above is served as HTML.
        return "text/html"
    }

    @Throws(IOException::class)
    fun getResponse(path: String): NanoHTTPD.Response {
        // With the default root, "/index.html" becomes "web/index.html".
        var path = rootPath + path
        // collapse repeated slashes into a single separator
        path = path.replace("/+".toRegex(), File.separator)
        // A missing asset makes open throw an IOException out of this method; the stream is handed
        // to the response and not closed here.
        val `is`: InputStream =
            assetManager.open(path)
        return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, getMimeType(path), `is`)
    }
}
