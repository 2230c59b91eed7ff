/*
 * Sends authenticated JSON POST requests and renews the access token when a response signals
 * expiry. post sends the payload synchronously with the stored access token. If a successful
 * response is judged expired, it calls refreshToken and repeats the request once. refreshToken
 * exchanges the stored refresh token for a new pair, saving it on success and clearing all stored
 * tokens on any failure.
 */
package com.mivavan.app.ui.ali

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@StabilityInferred(parameters = 0)
object AliApi {
    private val client = OkHttpClient()
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    fun post(
        ctx: Context,
        url: String,
        payload: JSONObject,
        retryOnExpire: Boolean = true
    ): JSONObject? {
        // Returns null without any network call when no access token is stored.
        val token = AliTokenManager.getAccessToken(ctx) ?: return null
        val body = payload.toString().toRequestBody(jsonType)
        val req = Request.Builder()
            .url(url)
            .post(body)
            .addHeader("Authorization", "Bearer $token")
            .build()

        client.newCall(req).execute().use { resp ->
            val text = resp.body?.string()
            // A missing or blank body gives null; a non-JSON body makes the JSONObject constructor
            // throw.
            val json = if (!text.isNullOrBlank()) JSONObject(text) else null

            // Error responses return their parsed body, or null, with no expiry check or retry.
            if (!resp.isSuccessful) return json

            if (AliTokenManager.isTokenExpiredByCode(json) && retryOnExpire) {
                // The nested call passes false, so at most one retry happens; if refresh fails,
                // the expired response is returned.
                if (refreshToken(ctx)) return post(ctx, url, payload, false)
            }
            return json
        }
    }

    fun refreshToken(ctx: Context): Boolean {
        val rt = AliTokenManager.getRefreshToken(ctx) ?: return false

        val payload = JSONObject().apply {
            put("client_id", "YOUR_CLIENT_ID")
            put("client_secret", "YOUR_CLIENT_SECRET")
            put("grant_type", "refresh_token")
            put("refresh_token", rt)
        }

        val body = payload.toString().toRequestBody(jsonType)
        val req = Request.Builder()
            .url("https://openapi.alipan.com/oauth/access_token")
            .post(body)
            .build()

        client.newCall(req).execute().use { resp ->
            val text = resp.body?.string()
            val json = if (!text.isNullOrBlank()) JSONObject(text) else null

            // An HTTP error or empty body discards all stored tokens, so later posts return null
            // until tokens are saved again.
            if (!resp.isSuccessful || json == null) {
                AliTokenManager.clearAll(ctx)
                return false
            }

            val newAccess = json.optString("access_token")
            val newRefresh = json.optString("refresh_token")
            val expiresIn = json.optLong("expires_in", 0L)

            // optString returns "" for absent keys, so both tokens must be present; a missing
            // expires_in is saved as 0.
            if (newAccess.isNotEmpty() && newRefresh.isNotEmpty()) {
                AliTokenManager.saveTokens(ctx, newAccess, newRefresh, expiresIn)
                return true
            }

            AliTokenManager.clearAll(ctx)
            return false
        }
    }
}
