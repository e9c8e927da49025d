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
public interface ClientUnregistrationResponseReceived extends SampleableEvent, StructuredEventLoggable<ClientUnregistrationResponseReceived> {

    ClientUnregistrationResponseReceived setRequestType(@Nullable PushTokenAPIRequestType value);

    ClientUnregistrationResponseReceived setRequestId(@Nullable String value);

    ClientUnregistrationResponseReceived setUniverse(@Nullable PushUniverse value);

    ClientUnregistrationResponseReceived setServiceType(@Nullable PushServiceType value);

    ClientUnregistrationResponseReceived setRequestSource(@Nullable String value);

    ClientUnregistrationResponseReceived setServiceSubType(@Nullable PushTokenSubType value);

    class Factory {
        public static ClientUnregistrationResponseReceived create(Logger logger) {
            return ClientUnregistrationResponseReceivedImpl.newInstance(logger);
        }

        public static <ConfigType> ClientUnregistrationResponseReceived create(Logger<ConfigType> logger, ConfigType config) {
            return ClientUnregistrationResponseReceivedImpl.newInstance(logger, config);
        }
    }
}
