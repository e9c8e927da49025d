package com.facebook.pushlite

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.DateUtils

import androidx.collection.SimpleArrayMap

import com.facebook.common.jobscheduler.compat.JobRequest
import com.facebook.common.jobscheduler.compat.JobSchedulerCompat
import com.facebook.common.time.SystemClock
import com.facebook.debug.log.BLog
import com.facebook.pushlite.common.PushTokenProvider

import java.io.IOException

import javax.annotation.concurrent.ThreadSafe

/**
 * This class manages push tokens from all registered push tokens providers through [TokenStoreUtil]. It keeps track of push token status.
 *
 *
 * This class is thread safe.
 * @see TokenStoreUtil
 */
@ThreadSafe
class PushTokenManager constructor(
    private val context: Context,
    private val tokenProviders: SimpleArrayMap<String, PushTokenProvider>,
    val refresherConfig: RefresherConfig,
) {

    /**
     * Resolved on first use instead of in the constructor; NONE mode adds no lock of its own.
     */
    private val tokenStoreUtil: TokenStoreUtil by lazy(LazyThreadSafetyMode.NONE) { PushManager.get().tokenStoreUtil }

    /**
     * Builds a new list on every read, in the map's index order.
     */
    val tokenProviderNamesForDebug: ArrayList<String>
        get() = simpleArrayMapKeys(tokenProviders)

    /**
     * Updates registration with all token providers if they do not have token or tokens have expired.
     */
    @Synchronized
    fun checkAndUpdateAllTokens(): Boolean {
        return if (anyProviderNeedsRefresh()) {
            BLog.i(TAG, "Scheduling refresh for one or more token providers")
            scheduleAndStartRefresh()
            true
        } else {
            BLog.i(TAG, "Push tokens are all up to date")
            false
        }
    }

    /**
     * Updates registration with all token providers if they do not have token or tokens have expired.
     * Uses coroutines for async execution.
     */
    suspend fun checkAndUpdateAllTokensAsync(): Boolean {
        // Only the check runs under the monitor. The suspending job runs after the lock is
        // released, since a suspension point cannot sit inside a synchronized block.
        val shouldRunAsyncJob = synchronized(this) {
            anyProviderNeedsRefresh()
        }
        if (shouldRunAsyncJob) {
            PushTokenRefresherJobLogic().runAsync()
        }
        return shouldRunAsyncJob
    }

    /**
     * A provider in the store that this manager doesn't know returns true at once, skipping the
     * per-provider expiry below.
     */
    private fun anyProviderNeedsRefresh(): Boolean {
        for (tokenProvider in tokenStoreUtil.registeredProviders) {
            if (!tokenProviders.containsKey(tokenProvider)) {
                return true
            }
        }
        var shouldRunJob = false
        val size = tokenProviders.size()
        // No early exit: every enabled provider must get its expiry step, even after one already
        // needs a refresh.
        for (i in 0 until size) {
            val name = tokenProviders.keyAt(i)
            if (tokenStoreUtil.isEnabled(name)) {
                val hadValidToken = tokenStoreUtil.hasValidToken(name)
                val hasValidTokenNow = tokenProviders.valueAt(i).isAvailable
                // The store says the token is valid but the provider has none now. Expiring the
                // refresh time makes the TTL check below report it.
                if (hadValidToken && !hasValidTokenNow) {
                    tokenStoreUtil.expireLastTokenRefresh(name)
                }
                val shouldRefresh = tokenStoreUtil.isLastRefreshTimePastTimeToLive(name)
                shouldRunJob = shouldRunJob or shouldRefresh
            }
        }
        return shouldRunJob
    }

    /**
     * Built once. Encryption is off when there is no config or its status is 0.
     */
    val refresher: PushTokenRefresher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val encryptionConfig = refresherConfig.encryptionConfig
        val encryptor = if (encryptionConfig == null || encryptionConfig.encryptionStatus == 0) {
            null
        } else {
            TokenEncryptor(
                tokenStoreUtil,
                SystemClock.get(),
                encryptionConfig.encryptionStatus,
                encryptionConfig.encryptionKeyNumber,
                encryptionConfig.encryptionTTLDays
            )
        }
        PushTokenRefresher(
            tokenStoreUtil,
            tokenProviders,
            refresherConfig.senders(),
            refresherConfig.isAsyncRegister,
            encryptor,
            refresherConfig.tokenRefreshListener
        )
    }

    /**
     * Unregisters all tokens by forgetting them and sending the unregistration request
     * directly to the token senders.
     */
    @Synchronized
    fun unregisterAllTokens() {
        // Read the lazy value once for the whole loop.
        val refresher = refresher
        for (name in refresher.getAllTokenProviders()) {
            // no point handling the error if we can't find the provider.
            tokenProviders[name]?.forgetToken()
            // An IOException is logged per provider so the remaining providers are still
            // unregistered; other exceptions propagate.
            try {
                refresher.unregisterToken(name)
            } catch (e: IOException) {
                BLog.e(TAG, e, "Failed to unregister %s token with token sender", name)
            }
        }
    }

    /**
     * Notifies that a new token is available for the token provider with the given name. This function causes a
     * token refresh in the background.
     * @param tokenProvider name of the token provider that has a new token
     */
    @Synchronized
    fun onNewTokenAvailable(tokenProvider: String) {
        // Disabled providers are ignored and no refresh is scheduled.
        if (tokenStoreUtil.isEnabled(tokenProvider)) {
            // Clear last refresh time to force a refresh.
            tokenStoreUtil.expireLastTokenRefresh(tokenProvider)
            scheduleAndStartRefresh()
        }
    }

    /**
     * Notifies that new tokens are available for the token providers with the given names. This function causes a
     * token refresh in the background.
     *
     * @param tokenProviders names of the token providers that have new tokens
     */
    suspend fun onNewTokenAvailableAsync(tokenProviders: Set<String>) {
        // The parameter shadows the field: names here come from the given set. Returns true if any
        // of them is enabled.
        val shouldRunAsyncJob = synchronized(this) {
            var shouldRunJob = false
            for (name in tokenProviders) {
                if (tokenStoreUtil.isEnabled(name)) {
                    // Clear last refresh time to force a refresh.
                    tokenStoreUtil.expireLastTokenRefresh(name)
                    shouldRunJob = true
                }
            }
            shouldRunJob
        }
        if (shouldRunAsyncJob) {
            PushTokenRefresherJobLogic().runAsync()
        }
    }

    private fun scheduleAndStartRefresh() {
        refresher.unpauseAllTokenRegistration()
        // JobScheduler is always used on M and later. Below M it is used unless the config turns
        // it off. Otherwise, or with no scheduler, the fallback service is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ||
            !refresherConfig.shouldTurnOffJobSchedulerForPreMarshmallow()
        ) {
            val jobSchedulerCompat = getJobSchedulerCompat()
            if (jobSchedulerCompat != null) {
                // Same job id each time, no minimum delay, soft deadline of one minute.
                val jobRequest = JobRequest.Builder(com.facebook.R.id.jobscheduler_pushlist_refresh_token_job)
                    .setRequiredNetwork(1)
                    .setMinimumLatencyMs(0)
                    .setSoftMaximumLatencyMs(DateUtils.MINUTE_IN_MILLIS)
                    .setUpdateCurrent(true)
                    .build()
                jobSchedulerCompat.scheduleJob(jobRequest)
                // Return so the fallback service is not started as well.
                return
            }
        }
        context.startService(Intent(context, PushLiteFallbackJobService::class.java))
    }

    /**
     * Kept apart from the null check so a null scheduler is cached and the config is asked only
     * once.
     */
    private var jobSchedulerCompatChecked = false

    private var _jobSchedulerCompat: JobSchedulerCompat<*>? = null

    @Synchronized
    private fun getJobSchedulerCompat(): JobSchedulerCompat<*>? {
        if (!jobSchedulerCompatChecked) {
            jobSchedulerCompatChecked = true
            _jobSchedulerCompat = refresherConfig.jobSchedulerCompat()
        }
        return _jobSchedulerCompat
    }

    companion object {
        private const val TAG = "PushTokenManager"

        private fun <K> simpleArrayMapKeys(map: SimpleArrayMap<K, *>): ArrayList<K> {
            val size = map.size()
            val keys: ArrayList<K> = ArrayList(size)
            for (i in 0 until size) {
                keys.add(map.keyAt(i))
            }
            return keys
        }
    }
}
