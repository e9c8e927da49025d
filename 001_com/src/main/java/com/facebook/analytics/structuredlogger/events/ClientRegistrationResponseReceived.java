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
public interface ClientRegistrationResponseReceived extends SampleableEvent, StructuredEventLoggable<ClientRegistrationResponseReceived> {

    ClientRegistrationResponseReceived setRequestType(@Nullable PushTokenAPIRequestType value);

    ClientRegistrationResponseReceived setRequestId(@Nullable String value);

    ClientRegistrationResponseReceived setUniverse(@Nullable PushUniverse value);

    ClientRegistrationResponseReceived setServiceType(@Nullable PushServiceType value);

    ClientRegistrationResponseReceived setRequestSource(@Nullable String value);

    ClientRegistrationResponseReceived setServiceSubType(@Nullable PushTokenSubType value);

    ClientRegistrationResponseReceived setExceptionMessage(@Nullable String value);

    class Factory {
        public static ClientRegistrationResponseReceived create(Logger logger) {
            return ClientRegistrationResponseReceivedImpl.newInstance(logger);
        }

        public static <ConfigType> ClientRegistrationResponseReceived create(Logger<ConfigType> logger, ConfigType config) {
            return ClientRegistrationResponseReceivedImpl.newInstance(logger, config);
        }
    }
}
