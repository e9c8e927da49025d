/*
 * Wraps one TypedEvent acquired from the given logger under a fixed event name; setCaller records
 * the caller on that event and returns the same object for chaining, and log passes the event to
 * the base class to be written.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;

import javax.annotation.Nullable;

/** Each setter writes one snake_case key into the TypedEvent acquired at creation. */
final class WifiScanOperationActiveScanTriggeredImpl<T> extends TypedEventBase implements WifiScanOperationActiveScanTriggered {
    /**
     * Both newInstance methods acquire under this name, so every instance is the same event kind
     * to the logger.
     */
    private static final String sEventName = "wifi_scan_operation_active_scan_triggered";

    private WifiScanOperationActiveScanTriggeredImpl(TypedEvent event) {
        super(event);
    }

    /**
     * With no config the logger picks one; Analytics2LoggerAdapter falls back to
     * EventConfig.DEFAULT.
     */
    static WifiScanOperationActiveScanTriggeredImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new WifiScanOperationActiveScanTriggeredImpl(event);
    }

    static <ConfigType> WifiScanOperationActiveScanTriggeredImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new WifiScanOperationActiveScanTriggeredImpl(event);
    }

    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    @Override
    public WifiScanOperationActiveScanTriggeredImpl setCaller(@Nullable String value) {
        addString("caller", value);
        return this;
    }

    @Override
    public void log() {
        super.log();
    }
}
