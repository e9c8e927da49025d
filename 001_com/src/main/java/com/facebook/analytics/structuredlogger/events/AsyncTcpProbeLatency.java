package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;

import javax.annotation.Nullable;

/**
 * A structured analytics event. Every field is optional (e.g. it may be set or not set, independent of other fields).
 * Datatypes must match (e.g. if a string is listed here, only String may be used, not Long or Double).
 */
public interface AsyncTcpProbeLatency extends SampleableEvent, StructuredEventLoggable<AsyncTcpProbeLatency> {

    AsyncTcpProbeLatency setSampleRate(@Nullable Long value);

    AsyncTcpProbeLatency setHostname(@Nullable String value);

    AsyncTcpProbeLatency setIsErr(@Nullable Boolean value);

    AsyncTcpProbeLatency setSpsid(@Nullable String value);

    AsyncTcpProbeLatency setClientTimestamp(@Nullable Long value);

    AsyncTcpProbeLatency setHostIpAddress(@Nullable String value);

    AsyncTcpProbeLatency setErrMsg(@Nullable String value);

    AsyncTcpProbeLatency setTtfb(@Nullable Long value);

    class Factory {
        public static AsyncTcpProbeLatency create(Logger logger) {
            return AsyncTcpProbeLatencyImpl.newInstance(logger);
        }

        public static <ConfigType> AsyncTcpProbeLatency create(Logger<ConfigType> logger, ConfigType config) {
            return AsyncTcpProbeLatencyImpl.newInstance(logger, config);
        }
    }
}
