/*
 * Reads the whole file-list body as text, or null without body.
 */
package com.mivavan.app.ui.oneonefive

import okhttp3.Response

internal fun readFileListBody(resp: Response): String? = resp.body?.string()
