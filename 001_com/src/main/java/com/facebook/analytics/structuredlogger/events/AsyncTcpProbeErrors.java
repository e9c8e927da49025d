package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;

import javax.annotation.Nullable;

/**
 * A structured analytics event. Every field is optional (e.g. it may be set or not set, independent of other fields).
 * Datatypes must match (e.g. if a string is listed here, only String may be used, not Long or Double).
 */
public interface AsyncTcpProbeErrors extends SampleableEvent, StructuredEventLoggable<AsyncTcpProbeErrors> {

    AsyncTcpProbeErrors setAction(@Nullable String value);

    AsyncTcpProbeErrors setExceptionMsg(@Nullable String value);

    class Factory {
        public static AsyncTcpProbeErrors create(Logger logger) {
            return AsyncTcpProbeErrorsImpl.newInstance(logger);
        }

        public static <ConfigType> AsyncTcpProbeErrors create(Logger<ConfigType> logger, ConfigType config) {
            return AsyncTcpProbeErrorsImpl.newInstance(logger, config);
        }
    }
}
