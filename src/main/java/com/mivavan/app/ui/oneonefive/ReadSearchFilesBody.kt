/*
 * Reads the whole search body as text, or null without body.
 */
package com.mivavan.app.ui.oneonefive

import okhttp3.Response

internal fun readSearchFilesBody(resp: Response): String? = resp.body?.string()
