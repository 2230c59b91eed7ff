/*
 * Reads the whole device-code body as text, or null without body.
 */
package com.mivavan.app.ui.oneonefive

import okhttp3.Response

internal fun readExchangeDeviceCodeBody(resp: Response): String? = resp.body?.string()
