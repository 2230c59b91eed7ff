/*
 * Fetches one order by token and order number on the IO dispatcher, returning the API response as
 * is.
 */
package com.mivavan.app.ui.my

import com.mivavan.app.utils.SummitApiUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object OrderFetcher {
    suspend fun fetch(token: String, orderNo: String) = withContext(Dispatchers.IO) {
        SummitApiUtil.getOrder(token, orderNo)
    }
}
