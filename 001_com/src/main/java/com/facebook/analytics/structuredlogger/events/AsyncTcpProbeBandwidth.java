/*
 * Declares a typed, chainable event holding the fields of one TCP bandwidth probe: a bandwidth
 * value, its direction, the probe mode, timings, host details, peak-hour flags and error details.
 * Each of the seventeen setters returns the same event, so calls can be chained. Callers get an
 * instance from Factory, chain whichever optional setters they need, then log it through the
 * inherited contract.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;

import javax.annotation.Nullable;

/**
 * A structured analytics event. Every field is optional (e.g. it may be set or not set, independent of other fields).
 * Datatypes must match (e.g. if a string is listed here, only String may be used, not Long or Double).
 */
public interface AsyncTcpProbeBandwidth extends SampleableEvent, StructuredEventLoggable<AsyncTcpProbeBandwidth> {

    /**
     * The boxed type declared on each setter decides which typed add method the implementation
     * uses. For example, a Long goes to addLong and a Boolean to addBoolean, so changing a type
     * here changes how the field is logged.
     */
    AsyncTcpProbeBandwidth setSampleRate(@Nullable Long value);

    AsyncTcpProbeBandwidth setProbeMode(@Nullable Long value);

    AsyncTcpProbeBandwidth setRandomOrder(@Nullable Boolean value);

    AsyncTcpProbeBandwidth setBandwidthDirection(@Nullable Long value);

    AsyncTcpProbeBandwidth setIsErr(@Nullable Boolean value);

    AsyncTcpProbeBandwidth setBandwidth(@Nullable Long value);

    AsyncTcpProbeBandwidth setErrMsg(@Nullable String value);

    AsyncTcpProbeBandwidth setHostname(@Nullable String value);

    AsyncTcpProbeBandwidth setTimezone(@Nullable String value);

    AsyncTcpProbeBandwidth setIsPeakHourProbingEnabled(@Nullable Boolean value);

    AsyncTcpProbeBandwidth setIsProbeDuringPeakHour(@Nullable Boolean value);

    AsyncTcpProbeBandwidth setSpsid(@Nullable String value);

    AsyncTcpProbeBandwidth setHostIpAddress(@Nullable String value);

    AsyncTcpProbeBandwidth setConnectionTime(@Nullable Long value);

    AsyncTcpProbeBandwidth setTotalClientTime(@Nullable Long value);

    AsyncTcpProbeBandwidth setServerSideRtt(@Nullable Long value);

    AsyncTcpProbeBandwidth setErrPhase(@Nullable String value);

    /**
     * Factory is the only way to create an instance outside the package, because the
     * implementation class and its constructor are not public.
     */
    class Factory {
        public static AsyncTcpProbeBandwidth create(Logger logger) {
            return AsyncTcpProbeBandwidthImpl.newInstance(logger);
        }

        /**
         * The config type must match the logger's type parameter, so a config of the wrong type
         * fails to compile. The config is passed straight on to acquireEvent.
         */
        public static <ConfigType> AsyncTcpProbeBandwidth create(Logger<ConfigType> logger, ConfigType config) {
            return AsyncTcpProbeBandwidthImpl.newInstance(logger, config);
        }
    }
}
