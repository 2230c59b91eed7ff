/*
 * Turns OkHttp's callback-based enqueue into a suspend call that resumes with the Response or
 * throws the IOException from onFailure.
 */
package com.mivavan.app.ui.oneonefive

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

internal suspend fun executeRequestAsync(request: Request): Response = suspendCancellableCoroutine { cont ->
    val call = OneOneFiveApi.client.newCall(request)
    // Cancelling the waiting coroutine also cancels the HTTP call, so it stops running.
    cont.invokeOnCancellation { call.cancel() }
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) { cont.resumeWithException(e) }
        override fun onResponse(call: Call, response: Response) { cont.resume(response) }
    })
}
