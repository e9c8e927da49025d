package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;

import javax.annotation.Nullable;

/**
 * A structured analytics event. Every field is optional (e.g. it may be set or not set, independent of other fields).
 * Datatypes must match (e.g. if a string is listed here, only String may be used, not Long or Double).
 */
public interface NetseerIpaddrAssoc extends SampleableEvent {
    NetseerIpaddrAssoc.Loggable setTargetHostnameV4(@Nullable String value);

    /**
     * Represents an event waiting to be logged. Adds a log() method to NetseerIpaddrAssoc
     */
    interface Loggable extends StructuredEventLoggable<NetseerIpaddrAssoc> {
        Loggable setTargetHostnameV6(@Nullable String value);

        Loggable setClientPublicIpv4(@Nullable String value);

        Loggable setServerIpv4(@Nullable String value);

        Loggable setClientPublicIpv6(@Nullable String value);

        Loggable setServerIpv6(@Nullable String value);
    }

    class Factory {
        public static NetseerIpaddrAssoc create(Logger logger) {
            return NetseerIpaddrAssocImpl.newInstance(logger);
        }

        public static <ConfigType> NetseerIpaddrAssoc create(Logger<ConfigType> logger, ConfigType config) {
            return NetseerIpaddrAssocImpl.newInstance(logger, config);
        }
    }
}
