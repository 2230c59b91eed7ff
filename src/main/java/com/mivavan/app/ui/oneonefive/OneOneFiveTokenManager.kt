/*
 * Keeps 115 login tokens in an EncryptedSharedPreferences file. Tokens pass through _Jni.o before
 * they are written. On reading, _Jni.m is called and the stored string is handed to _Jni.p.
 */
package com.mivavan.app.ui.oneonefive

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.mivavan.nativelib._Jni

import javax.crypto.AEADBadTagException

import kotlin.random.Random

object OneOneFiveTokenManager {
    private const val FILE_NAME = "com.summitreader.115"
    private const val KEY_ACCESS = "accessToken"
    private const val KEY_REFRESH = "refreshToken"
    private const val KEY_EXPIRE_AT = "expireAt"

    /**
     * Builds the preferences on every call. If decryption fails with AEADBadTagException, it
     * clears the plain file of the same name and builds again, so stored tokens are lost and the
     * getters return null.
     */
    private fun prefs(ctx: Context): SharedPreferences {
        return try {
            val masterKey = MasterKey.Builder(ctx)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            EncryptedSharedPreferences.create(
                ctx,
                FILE_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: AEADBadTagException) {
            // 旧密钥损坏：清空文件，重新创建
            ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply()

            val masterKey = MasterKey.Builder(ctx)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            EncryptedSharedPreferences.create(
                ctx,
                FILE_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }

    fun clearAll(ctx: Context) {
        prefs(ctx).edit().clear().apply()
    }

    fun getAccessToken(ctx: Context): String? {
        // Returns null without calling _Jni when no value is stored.
        val enc = prefs(ctx).getString(KEY_ACCESS, null) ?: return null
        _Jni.m()
        return _Jni.p(enc, Random.nextInt())
    }

    fun getRefreshToken(ctx: Context): String? {
        val enc = prefs(ctx).getString(KEY_REFRESH, null) ?: return null
        _Jni.m()
        return _Jni.p(enc, Random.nextInt())
    }

    /**
     * A null or empty refresh token leaves any earlier refresh value in place. Expiry is stored as
     * absolute epoch seconds: expiresInSec 7200 at 1000 gives 8200. A null expiresInSec gives 0,
     * which is not written.
     */
    fun saveTokens(ctx: Context, access: String, refresh: String?, expiresInSec: Long?) {
        val encAccess = _Jni.o(access)
        val encRefresh = refresh?.takeIf { it.isNotEmpty() }?.let { _Jni.o(it) }
        val expireAt = expiresInSec?.let { System.currentTimeMillis() / 1000 + it } ?: 0L
        prefs(ctx).edit().apply {
            putString(KEY_ACCESS, encAccess)
            if (!encRefresh.isNullOrEmpty()) putString(KEY_REFRESH, encRefresh)
            if (expireAt > 0) putLong(KEY_EXPIRE_AT, expireAt)
        }.apply()
    }
}
