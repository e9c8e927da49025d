/*
 * Describes a client_registration_response_received analytics event. Creation runs through one of
 * two newInstance overloads that take a TypedEvent from the Logger and wrap it. Each setter then
 * converts its argument to a string and stores it under a fixed key, returning the same object so
 * calls chain up to log. The exception_message field lets the event carry an error text alongside
 * the request fields.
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
final class ClientRegistrationResponseReceivedImpl<T> extends TypedEventBase implements ClientRegistrationResponseReceived {
    /**
     * Passed to acquireEvent by both factories, tying every instance to this event name.
     */
    private static final String sEventName = "client_registration_response_received";

    private ClientRegistrationResponseReceivedImpl(TypedEvent event) {
        super(event);
    }

    static ClientRegistrationResponseReceivedImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new ClientRegistrationResponseReceivedImpl(event);
    }

    /**
     * Generic on ConfigType, so the config argument must match the type the given Logger expects.
     */
    static <ConfigType> ClientRegistrationResponseReceivedImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new ClientRegistrationResponseReceivedImpl(event);
    }

    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    @Override
    public ClientRegistrationResponseReceivedImpl setRequestType(@Nullable PushTokenAPIRequestType value) {
        // Example: a non-null PushTokenAPIRequestType is stored as value.getValue(); null is
        // stored as null with no call made on it.
        addString("request_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientRegistrationResponseReceivedImpl setRequestId(@Nullable String value) {
        addString("request_id", value);
        return this;
    }

    @Override
    public ClientRegistrationResponseReceivedImpl setUniverse(@Nullable PushUniverse value) {
        // Same null guard as request_type, here for PushUniverse.
        addString("universe", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientRegistrationResponseReceivedImpl setServiceType(@Nullable PushServiceType value) {
        addString("service_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientRegistrationResponseReceivedImpl setRequestSource(@Nullable String value) {
        addString("request_source", value);
        return this;
    }

    @Override
    public ClientRegistrationResponseReceivedImpl setServiceSubType(@Nullable PushTokenSubType value) {
        addString("service_sub_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientRegistrationResponseReceivedImpl setExceptionMessage(@Nullable String value) {
        // Stored verbatim; a null message passes through to addString unchanged.
        addString("exception_message", value);
        return this;
    }

    @Override
    public void log() {
        // No extra work before handing off to TypedEventBase.
        super.log();
    }
}
