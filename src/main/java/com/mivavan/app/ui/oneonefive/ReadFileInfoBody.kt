/*
 * Reads the whole file-info body as text; the body is consumed.
 */
package com.mivavan.app.ui.oneonefive

import okhttp3.Response

internal fun readFileInfoBody(resp: Response): String? = resp.body?.string()
