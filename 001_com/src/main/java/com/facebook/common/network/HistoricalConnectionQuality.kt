/*
 * Remembers, for each connection name, the last known bandwidth quality and latency quality in
 * shared preferences. It also keeps the latest raw bandwidth and RTT numbers there. Reads go
 * through two in-memory concurrent maps that cache each name's quality after its first preference
 * lookup, so later reads skip storage. updateQualityHistory logs the values, then hands each one
 * to a writer. A writer stores a non-negative raw number, and persists a quality only when it is
 * known and differs from the cached one. The maps and preferences are shared by every caller of
 * this application-scoped object.
 */
package com.facebook.common.network

import android.app.Application
import com.facebook.common.networkbasic.ConnectionQuality
import com.facebook.debug.log.BLog
import com.facebook.inject.ScopedOn
import com.facebook.kinject.ApplicationScope
import com.facebook.prefs.shared.FbSharedPreferences
import com.facebook.prefs.shared.PrefKey
import com.facebook.prefs.shared.SharedPrefKeys
import com.facebook.ultralight.Inject
import com.facebook.ultralight.`UL$id`
import com.google.common.collect.Maps
import java.util.concurrent.ConcurrentMap

@ScopedOn(Application::class)
class HistoricalConnectionQuality {
    @Inject constructor()

    private val fbSharedPreferences: FbSharedPreferences by
        ApplicationScope.get(`UL$id`._UL__ULSEP_com_facebook_prefs_shared_FbSharedPreferences_ULSEP_BINDING_ID)
    private val quality: ConcurrentMap<String, ConnectionQuality> = Maps.newConcurrentMap()
    private val latencyQuality: ConcurrentMap<String, ConnectionQuality> = Maps.newConcurrentMap()

    /**
     * Returns -1.0 until a bandwidth has been written, because the writer saves only values >= 0.
     */
    fun getHistoricalBandwidth(): Double =
        fbSharedPreferences.getDouble(BANDWIDTH as PrefKey, -1.0)

    fun getHistoricalRtt(): Double =
        fbSharedPreferences.getDouble(RTT as PrefKey, -1.0)

    /**
     * Checks the cache first. On a miss, it parses the stored enum name and caches the result. An
     * absent or no-longer-valid name is cached as UNKNOWN, so preferences are read at most once
     * per name.
     */
    fun getHistoricalBandwidthQuality(connectionName: String): ConnectionQuality {
        if (quality.containsKey(connectionName)) {
            return quality[connectionName]!!
        }

        val string = fbSharedPreferences.getString(
            (HISTORY.extend(connectionName) as PrefKey)
        ) ?: ""
        var q = ConnectionQuality.UNKNOWN

        if (!string.isNullOrEmpty()) {
            try {
                q = ConnectionQuality.valueOf(string)
            } catch (e: IllegalArgumentException) {
                // Ignore cached value that is no longer valid.
            }
        }
        quality[connectionName] = q
        return q
    }

    fun getHistoricalLatencyQuality(connectionName: String): ConnectionQuality {
        // Same lookup as the bandwidth path, but keyed under LATENCY_HISTORY with its own map.
        latencyQuality[connectionName]?.let { return it }

        val string = fbSharedPreferences.getString(
            (LATENCY_HISTORY.extend(connectionName) as PrefKey)
        ) ?: ""
        var q = ConnectionQuality.UNKNOWN

        if (!string.isNullOrEmpty()) {
            try {
                q = ConnectionQuality.valueOf(string)
            } catch (e: IllegalArgumentException) {
                // Ignore cached value that is no longer valid.
            }
        }
        latencyQuality[connectionName] = q
        return q
    }

    fun updateQualityHistory(
        connectionName: String,
        bandwidthQuality: ConnectionQuality,
        latencyQuality: ConnectionQuality,
        isCurrentlyConnected: Boolean,
        isUserInApp: Boolean,
        bandwidth: Double,
        rtt: Double
    ) {
        BLog.d(
            TAG,
            "Update: connection %s, bandwidth %s, latency %s, connected %b, background %b",
            connectionName,
            bandwidthQuality.toString(),
            latencyQuality.toString(),
            isCurrentlyConnected,
            !isUserInApp
        )

        writeBandwidthQuality(connectionName, bandwidthQuality, bandwidth)
        writeLatencyQuality(connectionName, latencyQuality, rtt)
    }

    private fun writeLatencyQuality(
        connectionName: String,
        quality: ConnectionQuality,
        rtt: Double
    ) {
        // A negative rtt such as -1.0 is not stored, so the previously saved RTT stays.
        if (rtt >= 0) {
            fbSharedPreferences.edit().putDouble(RTT as PrefKey, rtt).commit()
        }

        // UNKNOWN never overwrites history, and an unchanged quality skips the preference write.
        // The cache is updated before the commit, so readers see the new value at once.
        if (quality !== ConnectionQuality.UNKNOWN && quality != latencyQuality[connectionName]) {
            latencyQuality[connectionName] = quality
            fbSharedPreferences
                .edit()
                .putString((LATENCY_HISTORY.extend(connectionName) as PrefKey), quality.name)
                .commit()
        }
    }

    private fun writeBandwidthQuality(
        connectionName: String,
        quality: ConnectionQuality,
        bandwidth: Double
    ) {
        if (bandwidth >= 0) {
            fbSharedPreferences.edit().putDouble(BANDWIDTH as PrefKey, bandwidth).commit()
        }

        // Same rule as the latency writer: only a known quality that differs from the cached one
        // is cached and persisted.
        if (!quality.equals(ConnectionQuality.UNKNOWN) && !quality.equals(this.quality[connectionName])) {
            this.quality[connectionName] = quality
            fbSharedPreferences
                .edit()
                .putString((HISTORY.extend(connectionName) as PrefKey), quality.toString())
                .commit()
        }
    }

    companion object {
        private val PREF_KEY_CONNECTION_MANAGER = SharedPrefKeys.SETTINGS_PREFIX.extend("connection_manager/")
        /**
         * Per-connection keys extend HISTORY or LATENCY_HISTORY with the connection name, for
         * example history/ plus the name.
         */
        @JvmField val HISTORY = PREF_KEY_CONNECTION_MANAGER.extend("history/")
        @JvmField val LATENCY_HISTORY = PREF_KEY_CONNECTION_MANAGER.extend("latency_history/")
        @JvmField val BANDWIDTH = PREF_KEY_CONNECTION_MANAGER.extend("bandwidth")
        @JvmField val RTT = PREF_KEY_CONNECTION_MANAGER.extend("rtt")

        private val TAG = HistoricalConnectionQuality::class.java.simpleName
    }
}
