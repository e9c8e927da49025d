package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;

import javax.annotation.Nullable;

/**
 * A structured analytics event. Every field is optional (e.g. it may be set or not set, independent of other fields).
 * Datatypes must match (e.g. if a string is listed here, only String may be used, not Long or Double).
 */
public interface VpGeneral extends SampleableEvent, StructuredEventLoggable<VpGeneral> {

    /**
     * This has the same fields and types as VpClick and VpError. Setters chain and end with log(),
     * with no weight step.
     */
    VpGeneral setEvent(@Nullable String value);

    VpGeneral setEventCategory(@Nullable String value);

    VpGeneral setFbFamilyDeviceId(@Nullable String value);

    VpGeneral setIsRelease(@Nullable Boolean value);

    VpGeneral setLoggedInAccounts(@Nullable String value);

    VpGeneral setScreenName(@Nullable String value);

    VpGeneral setVpExtra(@Nullable String value);

    /**
     * Both enterprise IDs are Long, not String.
     */
    VpGeneral setVpFbidDeviceEnt(@Nullable Long value);

    VpGeneral setVpFbidUserEnt(@Nullable Long value);

    VpGeneral setInstallationId(@Nullable String value);

    /**
     * Both overloads delegate to VpGeneralImpl. The config, when given, must match the logger's
     * type parameter.
     */
    class Factory {
        public static VpGeneral create(Logger logger) {
            return VpGeneralImpl.newInstance(logger);
        }

        public static <ConfigType> VpGeneral create(Logger<ConfigType> logger, ConfigType config) {
            return VpGeneralImpl.newInstance(logger, config);
        }
    }
}
