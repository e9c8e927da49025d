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
public interface ClientUnregistrationFailure extends SampleableEvent, StructuredEventLoggable<ClientUnregistrationFailure> {

    ClientUnregistrationFailure setRequestType(@Nullable PushTokenAPIRequestType value);

    ClientUnregistrationFailure setRequestId(@Nullable String value);

    ClientUnregistrationFailure setUniverse(@Nullable PushUniverse value);

    ClientUnregistrationFailure setServiceType(@Nullable PushServiceType value);

    ClientUnregistrationFailure setRequestSource(@Nullable String value);

    ClientUnregistrationFailure setServiceSubType(@Nullable PushTokenSubType value);

    ClientUnregistrationFailure setExceptionMessage(@Nullable String value);

    class Factory {
        public static ClientUnregistrationFailure create(Logger logger) {
            return ClientUnregistrationFailureImpl.newInstance(logger);
        }

        public static <ConfigType> ClientUnregistrationFailure create(Logger<ConfigType> logger, ConfigType config) {
            return ClientUnregistrationFailureImpl.newInstance(logger, config);
        }
    }
}
