/*
 * Records the wifi_scan_collection_stats event, whose setters take Integer but store every value
 * through addLong. Each newInstance overload acquires the event from a logger, each setter widens
 * its value and returns this for chaining, and log hands the event to TypedEventBase.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;

import javax.annotation.Nullable;

/** Each setter writes one snake_case key into the TypedEvent acquired at creation. */
final class WifiScanCollectionStatsImpl<T> extends TypedEventBase implements WifiScanCollectionStats {
    /**
     * Passed to acquireEvent by both newInstance overloads.
     */
    private static final String sEventName = "wifi_scan_collection_stats";

    private WifiScanCollectionStatsImpl(TypedEvent event) {
        super(event);
    }

    static WifiScanCollectionStatsImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new WifiScanCollectionStatsImpl(event);
    }

    static <ConfigType> WifiScanCollectionStatsImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new WifiScanCollectionStatsImpl(event);
    }

    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    @Override
    public WifiScanCollectionStatsImpl setAgeSec(@Nullable Integer value) {
        // The ternary keeps null as null, since calling longValue on a null Integer would throw
        // NullPointerException. For a non-null value, widening int to long cannot overflow, so
        // setAgeSec(30) records age_sec as 30L.
        addLong("age_sec", value == null ? null : value.longValue());
        return this;
    }

    @Override
    public WifiScanCollectionStatsImpl setScanTimestampSec(@Nullable Integer value) {
        addLong("scan_timestamp_sec", value == null ? null : value.longValue());
        return this;
    }

    @Override
    public WifiScanCollectionStatsImpl setWifiApCount(@Nullable Integer value) {
        // Uses the same null-preserving widening; setWifiApCount(12) records wifi_ap_count as 12L.
        addLong("wifi_ap_count", value == null ? null : value.longValue());
        return this;
    }

    @Override
    public WifiScanCollectionStatsImpl setWifiApCountFiltered(@Nullable Integer value) {
        addLong("wifi_ap_count_filtered", value == null ? null : value.longValue());
        return this;
    }

    @Override
    public WifiScanCollectionStatsImpl setAndroidApiLevel(@Nullable Integer value) {
        addLong("android_api_level", value == null ? null : value.longValue());
        return this;
    }

    /**
     * Delegates to TypedEventBase to log the wrapped event.
     */
    @Override
    public void log() {
        super.log();
    }
}
