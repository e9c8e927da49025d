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
public interface ClientUnregistrationRequestSent extends SampleableEvent, StructuredEventLoggable<ClientUnregistrationRequestSent> {

    ClientUnregistrationRequestSent setRequestType(@Nullable PushTokenAPIRequestType value);

    ClientUnregistrationRequestSent setRequestId(@Nullable String value);

    ClientUnregistrationRequestSent setUniverse(@Nullable PushUniverse value);

    ClientUnregistrationRequestSent setServiceType(@Nullable PushServiceType value);

    ClientUnregistrationRequestSent setRequestSource(@Nullable String value);

    ClientUnregistrationRequestSent setServiceSubType(@Nullable PushTokenSubType value);

    class Factory {
        public static ClientUnregistrationRequestSent create(Logger logger) {
            return ClientUnregistrationRequestSentImpl.newInstance(logger);
        }

        public static <ConfigType> ClientUnregistrationRequestSent create(Logger<ConfigType> logger, ConfigType config) {
            return ClientUnregistrationRequestSentImpl.newInstance(logger, config);
        }
    }
}
