/*
 * Builds a client_unregistration_request_sent analytics event. A factory acquires the TypedEvent
 * for sEventName from the Logger, optionally passing a config, and wraps it. Chained setters then
 * write request fields as strings until log hands the event to TypedEventBase. This event has no
 * exception_message field.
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
final class ClientUnregistrationRequestSentImpl<T> extends TypedEventBase implements ClientUnregistrationRequestSent {
    /**
     * Event name used by both acquireEvent calls below.
     */
    private static final String sEventName = "client_unregistration_request_sent";

    /**
     * Private, so instances come only from the factories.
     */
    private ClientUnregistrationRequestSentImpl(TypedEvent event) {
        super(event);
    }

    static ClientUnregistrationRequestSentImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new ClientUnregistrationRequestSentImpl(event);
    }

    static <ConfigType> ClientUnregistrationRequestSentImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        // The config is passed unchanged; its type must match the Logger's ConfigType.
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new ClientUnregistrationRequestSentImpl(event);
    }

    @Override
    public boolean isSampled() {
        // Returns the base class's sampling result unchanged.
        return super.isSampled();
    }

    @Override
    public ClientUnregistrationRequestSentImpl setRequestType(@Nullable PushTokenAPIRequestType value) {
        // Example: setRequestType(null) writes a null request_type, while a non-null value writes
        // value.getValue().
        addString("request_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientUnregistrationRequestSentImpl setRequestId(@Nullable String value) {
        // Written directly, with no conversion or null check.
        addString("request_id", value);
        return this;
    }

    @Override
    public ClientUnregistrationRequestSentImpl setUniverse(@Nullable PushUniverse value) {
        addString("universe", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientUnregistrationRequestSentImpl setServiceType(@Nullable PushServiceType value) {
        // Guarded like request_type so a null PushServiceType never reaches getValue().
        addString("service_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientUnregistrationRequestSentImpl setRequestSource(@Nullable String value) {
        addString("request_source", value);
        return this;
    }

    @Override
    public ClientUnregistrationRequestSentImpl setServiceSubType(@Nullable PushTokenSubType value) {
        addString("service_sub_type", value == null ? null : value.getValue());
        // Returning this keeps the chain going toward log().
        return this;
    }

    @Override
    public void log() {
        // Pure delegation to TypedEventBase.
        super.log();
    }
}
