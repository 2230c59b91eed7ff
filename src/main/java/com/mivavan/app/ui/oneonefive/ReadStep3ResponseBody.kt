/*
 * Reads the whole Step3 body as text; the body is consumed.
 */
package com.mivavan.app.ui.oneonefive

import okhttp3.Response

internal fun readStep3ResponseBody(resp: Response): String? = resp.body?.string()
