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
public interface ClientRegistrationRequestSent extends SampleableEvent, StructuredEventLoggable<ClientRegistrationRequestSent> {

    ClientRegistrationRequestSent setRequestType(@Nullable PushTokenAPIRequestType value);

    ClientRegistrationRequestSent setRequestId(@Nullable String value);

    ClientRegistrationRequestSent setUniverse(@Nullable PushUniverse value);

    ClientRegistrationRequestSent setServiceType(@Nullable PushServiceType value);

    ClientRegistrationRequestSent setRequestSource(@Nullable String value);

    ClientRegistrationRequestSent setServiceSubType(@Nullable PushTokenSubType value);

    class Factory {
        public static ClientRegistrationRequestSent create(Logger logger) {
            return ClientRegistrationRequestSentImpl.newInstance(logger);
        }

        public static <ConfigType> ClientRegistrationRequestSent create(Logger<ConfigType> logger, ConfigType config) {
            return ClientRegistrationRequestSentImpl.newInstance(logger, config);
        }
    }
}
