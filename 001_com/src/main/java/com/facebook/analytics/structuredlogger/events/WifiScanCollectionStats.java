package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;

import javax.annotation.Nullable;

/**
 * A structured analytics event. Every field is optional (e.g. it may be set or not set, independent of other fields).
 * Datatypes must match (e.g. if a string is listed here, only String may be used, not Long or Double).
 */
public interface WifiScanCollectionStats extends SampleableEvent, StructuredEventLoggable<WifiScanCollectionStats> {

    WifiScanCollectionStats setAgeSec(@Nullable Integer value);

    WifiScanCollectionStats setScanTimestampSec(@Nullable Integer value);

    WifiScanCollectionStats setWifiApCount(@Nullable Integer value);

    WifiScanCollectionStats setWifiApCountFiltered(@Nullable Integer value);

    WifiScanCollectionStats setAndroidApiLevel(@Nullable Integer value);

    class Factory {
        public static WifiScanCollectionStats create(Logger logger) {
            return WifiScanCollectionStatsImpl.newInstance(logger);
        }

        public static <ConfigType> WifiScanCollectionStats create(Logger<ConfigType> logger, ConfigType config) {
            return WifiScanCollectionStatsImpl.newInstance(logger, config);
        }
    }
}
