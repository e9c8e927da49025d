/*
 * Implements the client registration event. newInstance wraps an acquired TypedEvent. The two
 * plain String setters add their value directly, and the four enum setters convert the constant to
 * its getValue() string before adding it, so every field of this event is logged through
 * addString. isSampled and log delegate to TypedEventBase, and each setter returns this for
 * chaining.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;
import com.facebook.analytics.structuredlogger.enums.PushServiceType;
import com.facebook.analytics.structuredlogger.enums.PushTokenAPIRequestType;
import com.facebook.analytics.structuredlogger.enums.PushTokenSubType;
import com.facebook.analytics.structuredlogger.enums.PushUniverse;

import javax.annotation.Nullable;

/** Each setter writes one snake_case key into the TypedEvent acquired at creation. */
final class ClientRegistrationInitiatedImpl<T> extends TypedEventBase implements ClientRegistrationInitiated {
    /**
     * Every instance uses this name when asking the logger for an event.
     */
    private static final String sEventName = "client_registration_initiated";

    private ClientRegistrationInitiatedImpl(TypedEvent event) {
        super(event);
    }

    /**
     * A fresh event per call. The config overload below passes config to acquireEvent as well.
     */
    static ClientRegistrationInitiatedImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new ClientRegistrationInitiatedImpl(event);
    }

    static <ConfigType> ClientRegistrationInitiatedImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new ClientRegistrationInitiatedImpl(event);
    }

    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    @Override
    public ClientRegistrationInitiatedImpl setRequestType(@Nullable PushTokenAPIRequestType value) {
        // The null check must come before getValue(), because calling it on a null enum would
        // throw a NullPointerException. setRequestType(null) adds request_type with a null value,
        // and a constant adds its getValue() string.
        addString("request_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientRegistrationInitiatedImpl setRequestId(@Nullable String value) {
        addString("request_id", value);
        return this;
    }

    @Override
    public ClientRegistrationInitiatedImpl setUniverse(@Nullable PushUniverse value) {
        // Same null-guarded conversion as above: a constant is logged by its getValue() string,
        // not by its Java name.
        addString("universe", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientRegistrationInitiatedImpl setServiceType(@Nullable PushServiceType value) {
        addString("service_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientRegistrationInitiatedImpl setRequestSource(@Nullable String value) {
        // request_source is a plain String rather than an enum, so any text passes through
        // unchanged.
        addString("request_source", value);
        return this;
    }

    @Override
    public ClientRegistrationInitiatedImpl setServiceSubType(@Nullable PushTokenSubType value) {
        // The fourth enum field uses the same guard, so a null subtype is forwarded as a null
        // String.
        addString("service_sub_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public void log() {
        super.log();
    }
}
