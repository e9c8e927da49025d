/*
 * Logs a client_unregistration_failure analytics event. Each instance wraps one TypedEvent that a
 * newInstance overload acquires from the Logger. Setters record request details and an exception
 * message as strings, each returning this so the chain can end in log, which defers to
 * TypedEventBase.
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
final class ClientUnregistrationFailureImpl<T> extends TypedEventBase implements ClientUnregistrationFailure {
    /**
     * The single name under which both factories acquire this event.
     */
    private static final String sEventName = "client_unregistration_failure";

    /**
     * Private constructor: the factories are the only path in, and each supplies the event it just
     * acquired.
     */
    private ClientUnregistrationFailureImpl(TypedEvent event) {
        super(event);
    }

    /**
     * No-config factory; the sibling overload forwards a ConfigType value as well.
     */
    static ClientUnregistrationFailureImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new ClientUnregistrationFailureImpl(event);
    }

    static <ConfigType> ClientUnregistrationFailureImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new ClientUnregistrationFailureImpl(event);
    }

    /**
     * Exposes the base class's sampling result through the event interface without changing it.
     */
    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    @Override
    public ClientUnregistrationFailureImpl setRequestType(@Nullable PushTokenAPIRequestType value) {
        addString("request_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientUnregistrationFailureImpl setRequestId(@Nullable String value) {
        addString("request_id", value);
        return this;
    }

    @Override
    public ClientUnregistrationFailureImpl setUniverse(@Nullable PushUniverse value) {
        addString("universe", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientUnregistrationFailureImpl setServiceType(@Nullable PushServiceType value) {
        // Enums reach the event only as their getValue() strings; a null PushServiceType is kept
        // as null instead of being dereferenced.
        addString("service_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientUnregistrationFailureImpl setRequestSource(@Nullable String value) {
        addString("request_source", value);
        return this;
    }

    @Override
    public ClientUnregistrationFailureImpl setServiceSubType(@Nullable PushTokenSubType value) {
        addString("service_sub_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientUnregistrationFailureImpl setExceptionMessage(@Nullable String value) {
        // Carries the failure text; null is passed on as is.
        addString("exception_message", value);
        return this;
    }

    @Override
    public void log() {
        // Delegates to TypedEventBase with nothing added.
        super.log();
    }
}
