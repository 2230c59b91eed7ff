/*
 * Reads the whole delete-files body as text, or null without body.
 */
package com.mivavan.app.ui.oneonefive

import okhttp3.Response

internal fun readDeleteFilesBody(resp: Response): String? = resp.body?.string()
