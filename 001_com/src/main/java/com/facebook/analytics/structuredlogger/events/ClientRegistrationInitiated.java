package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;
import com.facebook.analytics.structuredlogger.enums.PushServiceType;
import com.facebook.analytics.structuredlogger.enums.PushTokenAPIRequestType;
import com.facebook.analytics.structuredlogger.enums.PushTokenSubType;
import com.facebook.analytics.structuredlogger.enums.PushUniverse;

import javax.annotation.Nullable;

/**
 * A structured analytics event. Every field is optional (e.g. it may be set or not set, independent of other fields).
 * Datatypes must match (e.g. if a string is listed here, only String may be used, not Long or Double).
 */
public interface ClientRegistrationInitiated extends SampleableEvent, StructuredEventLoggable<ClientRegistrationInitiated> {

    ClientRegistrationInitiated setRequestType(@Nullable PushTokenAPIRequestType value);

    ClientRegistrationInitiated setRequestId(@Nullable String value);

    ClientRegistrationInitiated setUniverse(@Nullable PushUniverse value);

    ClientRegistrationInitiated setServiceType(@Nullable PushServiceType value);

    ClientRegistrationInitiated setRequestSource(@Nullable String value);

    ClientRegistrationInitiated setServiceSubType(@Nullable PushTokenSubType value);

    class Factory {
        public static ClientRegistrationInitiated create(Logger logger) {
            return ClientRegistrationInitiatedImpl.newInstance(logger);
        }

        public static <ConfigType> ClientRegistrationInitiated create(Logger<ConfigType> logger, ConfigType config) {
            return ClientRegistrationInitiatedImpl.newInstance(logger, config);
        }
    }
}
