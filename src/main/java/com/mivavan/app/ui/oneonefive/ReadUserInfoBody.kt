/*
 * Reads the whole user-info body as text, or null without body.
 */
package com.mivavan.app.ui.oneonefive

import okhttp3.Response

internal fun readUserInfoBody(resp: Response): String? = resp.body?.string()
