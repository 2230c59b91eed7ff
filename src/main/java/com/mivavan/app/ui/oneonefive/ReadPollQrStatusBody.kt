/*
 * Reads the QR-status body as text; call once per response.
 */
package com.mivavan.app.ui.oneonefive

import okhttp3.Response

internal fun readPollQrStatusBody(resp: Response): String? = resp.body?.string()
