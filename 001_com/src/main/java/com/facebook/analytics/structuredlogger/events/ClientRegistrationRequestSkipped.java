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
public interface ClientRegistrationRequestSkipped extends SampleableEvent, StructuredEventLoggable<ClientRegistrationRequestSkipped> {

    ClientRegistrationRequestSkipped setRequestType(@Nullable PushTokenAPIRequestType value);

    ClientRegistrationRequestSkipped setRequestId(@Nullable String value);

    ClientRegistrationRequestSkipped setUniverse(@Nullable PushUniverse value);

    ClientRegistrationRequestSkipped setServiceType(@Nullable PushServiceType value);

    ClientRegistrationRequestSkipped setRequestSource(@Nullable String value);

    ClientRegistrationRequestSkipped setServiceSubType(@Nullable PushTokenSubType value);

    ClientRegistrationRequestSkipped setExceptionMessage(@Nullable String value);

    class Factory {
        public static ClientRegistrationRequestSkipped create(Logger logger) {
            return ClientRegistrationRequestSkippedImpl.newInstance(logger);
        }

        public static <ConfigType> ClientRegistrationRequestSkipped create(Logger<ConfigType> logger, ConfigType config) {
            return ClientRegistrationRequestSkippedImpl.newInstance(logger, config);
        }
    }
}
