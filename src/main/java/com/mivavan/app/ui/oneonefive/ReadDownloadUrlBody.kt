/*
 * Reads the whole download-URL body as text; body consumed, read once.
 */
package com.mivavan.app.ui.oneonefive

import okhttp3.Response

internal fun readDownloadUrlBody(resp: Response): String? = resp.body?.string()
