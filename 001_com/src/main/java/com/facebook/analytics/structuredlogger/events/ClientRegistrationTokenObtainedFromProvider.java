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
public interface ClientRegistrationTokenObtainedFromProvider extends SampleableEvent, StructuredEventLoggable<ClientRegistrationTokenObtainedFromProvider> {

    ClientRegistrationTokenObtainedFromProvider setRequestType(@Nullable PushTokenAPIRequestType value);

    ClientRegistrationTokenObtainedFromProvider setRequestId(@Nullable String value);

    ClientRegistrationTokenObtainedFromProvider setUniverse(@Nullable PushUniverse value);

    ClientRegistrationTokenObtainedFromProvider setServiceType(@Nullable PushServiceType value);

    ClientRegistrationTokenObtainedFromProvider setRequestSource(@Nullable String value);

    ClientRegistrationTokenObtainedFromProvider setServiceSubType(@Nullable PushTokenSubType value);

    class Factory {
        public static ClientRegistrationTokenObtainedFromProvider create(Logger logger) {
            return ClientRegistrationTokenObtainedFromProviderImpl.newInstance(logger);
        }

        public static <ConfigType> ClientRegistrationTokenObtainedFromProvider create(Logger<ConfigType> logger, ConfigType config) {
            return ClientRegistrationTokenObtainedFromProviderImpl.newInstance(logger, config);
        }
    }
}
