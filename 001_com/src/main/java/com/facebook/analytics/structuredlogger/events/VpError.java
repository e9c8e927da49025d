package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;

import javax.annotation.Nullable;

/**
 * A structured analytics event. Every field is optional (e.g. it may be set or not set, independent of other fields).
 * Datatypes must match (e.g. if a string is listed here, only String may be used, not Long or Double).
 */
public interface VpError extends SampleableEvent, StructuredEventLoggable<VpError> {

    VpError setEvent(@Nullable String value);

    VpError setEventCategory(@Nullable String value);

    VpError setFbFamilyDeviceId(@Nullable String value);

    VpError setIsRelease(@Nullable Boolean value);

    VpError setLoggedInAccounts(@Nullable String value);

    VpError setScreenName(@Nullable String value);

    VpError setVpExtra(@Nullable String value);

    VpError setVpFbidDeviceEnt(@Nullable Long value);

    VpError setVpFbidUserEnt(@Nullable Long value);

    VpError setInstallationId(@Nullable String value);

    /**
     * The config, when given, must match the logger's type parameter.
     */
    class Factory {
        public static VpError create(Logger logger) {
            return VpErrorImpl.newInstance(logger);
        }

        public static <ConfigType> VpError create(Logger<ConfigType> logger, ConfigType config) {
            return VpErrorImpl.newInstance(logger, config);
        }
    }
}
