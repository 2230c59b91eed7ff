/*
 * Decides membership prompts, refreshes the native VIP config and membership status, and publishes
 * the combined user state as one conflated LiveData value. Prompt evaluation and non-forced status
 * refreshes share one gate: a risk value from TimeGuard and a millisecond clock from the timeguard
 * native library, where a risk of 2 or more or a missing clock clears the membership cache. Status
 * and user refreshes read the token from MembershipStorage, call SummitApiUtil, save or keep the
 * cache, log out on code 1002, and otherwise end by calling publishState. Native config requests
 * go through a mutex so that concurrent callers share one Deferred instead of issuing duplicate
 * calls.
 */
package com.mivavan.app.utils

import android.content.Context

import androidx.preference.PreferenceManager

import com.mivavan.nativelib._Jni

import java.time.OffsetDateTime

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import logging.AppLogger
import timeguard.TimeGuard

/**
 * Membership/User state manager:
 * - Source of truth: MembershipStorage (token, cached user, cached status)
 * - LiveData: ConflateLiveData, only the latest state is kept
 */
object MembershipManager {
    private const val TAG = "vip_membership"
    private const val TAG_NATIVE = "vip_native_config"

    /**
     * Forced native config refreshes are refused when the last recorded success is less than
     * 30,000 ms old.
     */
    private const val MIN_REQ_INTERVAL_MS: Long = 30_000L

    /**
     * A risk value at or above this forces cache clearing in refreshMembershipStatus;
     * evaluateMembershipPrompt compares against the same literal 2.
     */
    private const val MEMBERSHIP_VERIFY_THRESHOLD = 2
    /**
     * 72 × 3,600,000 = 259,200,000 ms; a cached membership that ended longer ago than this is
     * discarded.
     */
    private const val MAX_EXPIRED_AFTER_MS = 72 * 60 * 60 * 1000L
    /**
     * Also 259,200,000 ms; an active membership with this much time or less remaining gets a renew
     * prompt.
     */
    private const val RENEW_THRESHOLD_MS = 72 * 60 * 60 * 1000L

    // Global state for UI observation (conflated: only keeps the latest)
    val stateLiveData: ConflateLiveData<UserState> = ConflateLiveData()

    // Single in-flight native config request
    val scope = CoroutineScope(Job() + Dispatchers.IO)
    /**
     * Guards reads and writes of inflightJob so that checking for a running request and starting
     * one happen as one step.
     */
    private val mutex = Mutex()
    /**
     * The currently running native config request, shared by every caller that arrives while it is
     * still active.
     */
    private var inflightJob: Deferred<NativeConfigResult>? = null

    var lastAttemptTime: Long = 0L

    /**
     * Compared only in forced refreshes; it stays at 0 until something sets it, and the throttle
     * is skipped while it is 0.
     */
    private var lastSuccessTime: Long = 0L

    /**
     * Evaluate membership prompt behavior without any network request.
     * Uses cached status + trusted time to decide:
     * - Renew when the membership is active and at most 72h are left
     * - VerifyOnline when expired > 72h OR high risk OR no trusted time
     * - null otherwise
     */
    fun evaluateMembershipPrompt(ctx: Context): MembershipPrompt? {
        // If the risk check throws, 2 is used, which takes the VerifyOnline path below.
        val risk = runCatching { TimeGuard.checkRisk("vip_membership_time").riskBits }.getOrDefault(2)
        val nowTrusted = runCatching { com.mivavan.timeguardlib._Jni.c() }.getOrDefault(0L)
        AppLogger.log(
            "$TAG: evaluateMembershipPrompt risk=$risk nowTrusted=$nowTrusted"
        )

        // This check runs before the cache is read, so high risk or a clock value of 0 or less
        // clears the cache even when it held a valid membership.
        if (risk >= 2 || nowTrusted <= 0L) {
            AppLogger.log("$TAG: evaluateMembershipPrompt -> VerifyOnline reason=high_risk_or_no_trusted_time")
            MembershipStorage.clearMembershipCache(ctx)
            return VerifyOnlinePrompt
        }

        // With no cached status, or an end time that is missing or unparsable, no prompt is shown.
        val cached = MembershipStorage.getCachedStatus(ctx) ?: return null
        val endMs = parseMembershipEndMs(cached.membership?.endTime)
        if (endMs <= 0L) return null

        // Positive means the membership has already ended. For example, a clock value 73 h after
        // endMs gives 262,800,000 ms, which exceeds 259,200,000, so the cache is cleared.
        val justExpiredMs = nowTrusted - endMs
        AppLogger.log(
            "$TAG: evaluateMembershipPrompt cachedStatus=${cached.status} endMs=$endMs expiredMs=$justExpiredMs"
        )
        if (justExpiredMs > MAX_EXPIRED_AFTER_MS) {
            AppLogger.log("$TAG: evaluateMembershipPrompt -> VerifyOnline reason=expired_over_72h")
            MembershipStorage.clearMembershipCache(ctx)
            return VerifyOnlinePrompt
        }

        // For example, 48 h left gives 172,800,000 ms, which is within the threshold, so an active
        // status gets RenewPrompt. A membership that ended 0–72 h ago has timeLeftMs ≤ 0 and falls
        // through to null.
        val timeLeftMs = endMs - nowTrusted
        if (
            cached.status == "active" &&
            timeLeftMs > 0L &&
            timeLeftMs <= RENEW_THRESHOLD_MS
        ) {
            AppLogger.log("$TAG: evaluateMembershipPrompt -> Renew timeLeftMs=$timeLeftMs")
            return RenewPrompt(cached.membership?.endTime)
        }

        return null
    }

    /**
     * Refreshes the native VIP config when a token exists.
     *
     * @param force Bypass the 12h cache TTL.
     */
    suspend fun refreshNativeConfig(context: Context, force: Boolean, caller: String? = null): NativeConfigResult {
        // Uses the application context so that the context captured by the async block below is
        // not tied to a short-lived caller.
        val ctx = context.applicationContext
        val token = MembershipStorage.getToken(ctx)
        if (token == null) return NativeConfigResult.NO_TOKEN

        // Falls back to the wall clock when the native call throws or returns 0 or less.
        val now = runCatching { com.mivavan.timeguardlib._Jni.c() }
            .getOrDefault(0L)
            .takeIf { it > 0L }
            ?: System.currentTimeMillis()

        // Forced refreshes are throttled right after a recent success.
        if (force) {
            val sinceLastSuccess = now - lastSuccessTime
            // The lower bound 0 means a clock that reads earlier than lastSuccessTime does not
            // throttle.
            if (lastSuccessTime > 0L && sinceLastSuccess in 0 until MIN_REQ_INTERVAL_MS) {
                AppLogger.log(
                    "$TAG_NATIVE: skip(force) reason=throttled_recent_success sinceLast=${sinceLastSuccess}ms caller=${caller.orEmpty()}"
                )
                return NativeConfigResult.THROTTLED
            }
        }

        val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
        // If not forced, only refresh after at least 12H has passed since last cache write.
        if (!force) {
            val cacheTs = prefs.getLong("vipConfigCacheTimestamp", 0L)
            // The cache counts as fresh only if written within 12 h (43,200,000 ms) and not in the
            // future. A timestamp later than now fails the check and forces a refresh.
            val fresh = cacheTs > 0L && now >= cacheTs && (now - cacheTs) <= 12 * 60 * 60 * 1000L
            if (fresh) return NativeConfigResult.SKIPPED_TTL
        }

        // To reliably await the in-flight request, share the Deferred by starting the request
        // inside a mutex-protected block and capturing a reference to the created job.

        // Inline access to the created localJob so we can await it outside the mutex
        lateinit var localJob: Deferred<NativeConfigResult>

        mutex.withLock {
            val existing = inflightJob
            // A finished or cancelled job is replaced, so a new request starts only when no active
            // one exists.
            if (existing == null || !existing.isActive) {
                localJob = scope.async {
                    // Runs on the IO scope, not in the caller's coroutine, so cancelling one
                    // awaiting caller does not cancel the shared request.
                    val resp = SummitApiUtil.getNativeConfig()
                    if (resp.code == 0 && resp.data != null) {
                        // Writes the config into the default preferences, using now as the
                        // timestamp that the 12 h freshness check reads.
                        SummitApiUtil.VipResponse.copy(prefs, resp.data, now)
                        AppLogger.log(
                            ("$TAG_NATIVE: save(cache) success code=0 caller=${caller.orEmpty()} " +
                                    "updatedAtMs=${resp.data.updatedAtMs} expireAtMs=${resp.data.expireAtMs} " +
                                    "keys=adopEnabled,ipTapEnabled,safetyEnabled")
                        )
                        NativeConfigResult.UPDATED
                    } else {
                        // On any non-zero code, or when data is null, every entry in the default
                        // shared preferences is removed, including vipConfigCacheTimestamp, so the
                        // next non-forced call refreshes again.
                        prefs.edit().apply {
                            clear()
                            apply()
                        }
                        AppLogger.log(
                            "$TAG_NATIVE: clear(cache) reason=code_not_zero code=${resp.code} caller=${caller.orEmpty()}"
                        )
                        NativeConfigResult.CLEARED
                    }
                }
                inflightJob = localJob
            } else {
                // Reuse existing job
                localJob = existing
                // A forced call that joins an existing request gets that request's result rather
                // than starting a new one.
                if (force) {
                    AppLogger.log("$TAG_NATIVE: skip(force) reason=inflight caller=${caller.orEmpty()}")
                }
            }
        }

        // Await the job outside the mutex to avoid holding the lock while waiting.
        try {
            return localJob.await()
        } finally {
            // Clear inflightJob after completion while guarded by the mutex
            mutex.withLock {
                // Whichever awaiting caller finishes first clears the slot. The isCompleted check
                // keeps a newer job, started after this one, from being removed.
                if (inflightJob?.isCompleted == true) inflightJob = null
            }
        }
    }

    /**
     * Makes up to four attempts, waiting 0, 1, 2 and 4 s before them (7 s at most), and stops
     * early when the _Jni.n check passes. Exceptions from either refresh are swallowed so that
     * later attempts still run.
     */
    suspend fun retryRefreshWithBackoff(context: Context): Boolean {
        val ctx = context.applicationContext

        val delays = listOf(0L, 1000L, 2000L, 4000L)
        for (d in delays) {
            if (d > 0) delay(d)

            try {
                refreshMembershipStatus(ctx, force = true)
            } catch (e: Exception) {
                // ignored; the next attempt retries
            }
            try {
                refreshNativeConfig(ctx, force = true, caller = "purchase_confirmed")
            } catch (e: Exception) {
                // ignored; the next attempt retries
            }

            // State is published before returning true; when every attempt fails, state is
            // published once after the loop.
            if (_Jni.n(Random.nextInt())) {
                publishState(ctx)
                return true
            }
        }

        publishState(ctx)
        return _Jni.n(Random.nextInt())
    }

    /**
     * A forced call skips every time and cache check and always queries the server.
     */
    suspend fun refreshMembershipStatus(context: Context, force: Boolean) {
        val ctx = context

        val token = MembershipStorage.getToken(ctx) ?: run {
            publishState(ctx)
            return
        }

        // The native config is refreshed first, before any risk or expiry decision, using the same
        // force flag.
        refreshNativeConfig(ctx, force = force, caller = "refresh_membership")

        AppLogger.log("$TAG: refreshMembershipStatus force=$force")

        if (!force) {
            val risk = runCatching { TimeGuard.checkRisk("vip_membership_time").riskBits }.getOrDefault(2)
            val nowTrusted = runCatching { com.mivavan.timeguardlib._Jni.c() }.getOrDefault(0L)
            AppLogger.log("$TAG: refreshMembershipStatus risk=$risk nowTrusted=$nowTrusted")

            // Mirrors the gate in evaluateMembershipPrompt: the cache is cleared and published
            // without a network call.
            if (risk >= MEMBERSHIP_VERIFY_THRESHOLD || nowTrusted <= 0L) {
                AppLogger.log("$TAG: refreshMembershipStatus -> clear(cache) reason=high_risk_or_no_trusted_time")
                MembershipStorage.clearMembershipCache(ctx)
                publishState(ctx)
                return
            }

            val cached = MembershipStorage.getCachedStatus(ctx)
            val endMs = parseMembershipEndMs(cached?.membership?.endTime)
            // When no usable end time exists, the code goes straight to the network query.
            if (endMs > 0L) {
                val expiredMs = nowTrusted - endMs
                AppLogger.log("$TAG: refreshMembershipStatus cachedEndMs=$endMs expiredMs=$expiredMs")
                if (expiredMs > MAX_EXPIRED_AFTER_MS) {
                    AppLogger.log("$TAG: refreshMembershipStatus -> clear(cache) reason=expired_over_72h")
                    MembershipStorage.clearMembershipCache(ctx)
                    publishState(ctx)
                    return
                }

                val timeLeftMs = endMs - nowTrusted
                AppLogger.log("$TAG: refreshMembershipStatus timeLeftMs=$timeLeftMs")
                // Only memberships with more than 24 h (86,400,000 ms) left skip the query. Expiry
                // within 24 h, or an end up to 72 h ago, triggers a refresh.
                if (timeLeftMs > 24 * 60 * 60 * 1000L) {
                    AppLogger.log("$TAG: refreshMembershipStatus -> skip(refresh) reason=time_left_over_24h")
                    publishState(ctx)
                    return
                }
            }
        }

        // Code 0 with data saves the status; code 1002 logs out, which publishes the state; any
        // other result keeps the old cache.
        val resp = withContext(Dispatchers.IO) { SummitApiUtil.getMembershipStatus(token) }
        if (resp.code == 0 && resp.data != null) {
            AppLogger.log("$TAG: refreshMembershipStatus -> save(cache) code=0")
            MembershipStorage.saveStatus(ctx, resp.data)
        } else if (resp.code == 1002) {
            AppLogger.log("$TAG: refreshMembershipStatus -> logout reason=token_invalid")
            logout(ctx)
            return
        } else {
            AppLogger.log("$TAG: refreshMembershipStatus -> keep(cache) code=${resp.code}")
        }

        publishState(ctx)
    }

    suspend fun refreshUserInfo(context: Context) {
        val ctx = context
        val token = MembershipStorage.getToken(ctx) ?: run {
            publishState(ctx)
            return
        }

        // Uses the same response rules as the status refresh, except that other failure codes keep
        // the stored user without logging.
        val resp = withContext(Dispatchers.IO) { SummitApiUtil.getCurrentUser(token) }
        if (resp.code == 0 && resp.data != null) {
            MembershipStorage.saveUser(ctx, resp.data)
        } else if (resp.code == 1002) {
            logout(ctx)
            return
        }

        publishState(ctx)
    }

    fun logout(ctx: Context) {
        // Clears every key in MembershipStorage's preferences, not only the token, then publishes
        // the resulting empty state.
        MembershipStorage.prefs(ctx).edit().clear().apply()
        publishState(ctx)
    }

    fun publishState(context: Context) {
        val ctx = context
        val token = MembershipStorage.getToken(ctx)

        // The user is read straight from the stored JSON; JSON that cannot be parsed yields a null
        // user instead of an error.
        val userJson = MembershipStorage.prefs(ctx).getString("user_json", null)
        val user = userJson?.let {
            try {
                MembershipStorage.gson.fromJson(it, SummitApiUtil.User::class.java)
            } catch (e: Exception) {
                null
            }
        }
        val status = MembershipStorage.getCachedStatus(ctx)
        // Logged-in status depends only on whether a token exists, not on whether user or status
        // data is present.
        val isLoggedIn = token != null
        // Membership check done in native code
        val isVip = _Jni.n(Random.nextInt())

        // postValue allows calls from IO threads; ConflateLiveData keeps only the latest of rapid
        // successive posts.
        stateLiveData.postValue(
            UserState(
                token = token,
                user = user,
                status = status,
                isLoggedIn = isLoggedIn,
                isVip
            )
        )
    }

    private fun parseMembershipEndMs(endTime: String?): Long {
        if (endTime == null) return 0L
        return try {
            // The text must carry a UTC offset; a string without one throws and yields 0, which
            // callers treat as having no end time.
            OffsetDateTime.parse(endTime).toInstant().toEpochMilli()
        } catch (e: Exception) {
            0L
        }
    }
}
