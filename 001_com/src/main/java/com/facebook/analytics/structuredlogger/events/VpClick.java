package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;

import javax.annotation.Nullable;

/**
 * A structured analytics event. Every field is optional (e.g. it may be set or not set, independent of other fields).
 * Datatypes must match (e.g. if a string is listed here, only String may be used, not Long or Double).
 */
public interface VpClick extends SampleableEvent, StructuredEventLoggable<VpClick> {

    /**
     * Unlike MobileHttpFlow, this event is itself loggable and needs no weight step. Setters
     * return VpClick and chain straight to log().
     */
    VpClick setEvent(@Nullable String value);

    VpClick setEventCategory(@Nullable String value);

    VpClick setFbFamilyDeviceId(@Nullable String value);

    VpClick setIsRelease(@Nullable Boolean value);

    VpClick setLoggedInAccounts(@Nullable String value);

    VpClick setScreenName(@Nullable String value);

    VpClick setVpExtra(@Nullable String value);

    /**
     * Both enterprise IDs are Long, not String.
     */
    VpClick setVpFbidDeviceEnt(@Nullable Long value);

    VpClick setVpFbidUserEnt(@Nullable Long value);

    VpClick setInstallationId(@Nullable String value);

    /**
     * Pass config only through the typed overload, where its type must match the logger's.
     */
    class Factory {
        public static VpClick create(Logger logger) {
            return VpClickImpl.newInstance(logger);
        }

        public static <ConfigType> VpClick create(Logger<ConfigType> logger, ConfigType config) {
            return VpClickImpl.newInstance(logger, config);
        }
    }
}
