package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;

import javax.annotation.Nullable;

/**
 * A structured analytics event. Every field is optional (e.g. it may be set or not set, independent of other fields).
 * Datatypes must match (e.g. if a string is listed here, only String may be used, not Long or Double).
 */
public interface WifiScanOperationActiveScanTriggered extends SampleableEvent, StructuredEventLoggable<WifiScanOperationActiveScanTriggered> {

    WifiScanOperationActiveScanTriggered setCaller(@Nullable String value);

    class Factory {
        public static WifiScanOperationActiveScanTriggered create(Logger logger) {
            return WifiScanOperationActiveScanTriggeredImpl.newInstance(logger);
        }

        public static <ConfigType> WifiScanOperationActiveScanTriggered create(Logger<ConfigType> logger, ConfigType config) {
            return WifiScanOperationActiveScanTriggeredImpl.newInstance(logger, config);
        }
    }
}
