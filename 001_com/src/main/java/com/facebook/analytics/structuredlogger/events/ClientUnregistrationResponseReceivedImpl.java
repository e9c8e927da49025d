/*
 * Builds one structured analytics event named client_unregistration_response_received. A static
 * newInstance asks a Logger for a TypedEvent under that name, with or without a config object, and
 * wraps it. Callers chain setters, each writing one string field into the event held by
 * TypedEventBase, then call log(). The four enum-typed setters store the enum's getValue() string
 * rather than the enum itself, and a null argument stays null.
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
final class ClientUnregistrationResponseReceivedImpl<T> extends TypedEventBase implements ClientUnregistrationResponseReceived {
    /**
     * The single event name used by both newInstance overloads; changing it changes the name every
     * instance is acquired under.
     */
    private static final String sEventName = "client_unregistration_response_received";

    private ClientUnregistrationResponseReceivedImpl(TypedEvent event) {
        super(event);
    }

    static ClientUnregistrationResponseReceivedImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new ClientUnregistrationResponseReceivedImpl(event);
    }

    /**
     * Works like the one-argument factory except that the config is forwarded to acquireEvent;
     * ConfigType ties the config's type to the Logger's type parameter.
     */
    static <ConfigType> ClientUnregistrationResponseReceivedImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new ClientUnregistrationResponseReceivedImpl(event);
    }

    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    @Override
    public ClientUnregistrationResponseReceivedImpl setRequestType(@Nullable PushTokenAPIRequestType value) {
        // The null check must come before getValue(), which would throw on a null enum; a null
        // argument therefore records a null string under request_type.
        addString("request_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientUnregistrationResponseReceivedImpl setRequestId(@Nullable String value) {
        addString("request_id", value);
        return this;
    }

    @Override
    public ClientUnregistrationResponseReceivedImpl setUniverse(@Nullable PushUniverse value) {
        addString("universe", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientUnregistrationResponseReceivedImpl setServiceType(@Nullable PushServiceType value) {
        addString("service_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientUnregistrationResponseReceivedImpl setRequestSource(@Nullable String value) {
        addString("request_source", value);
        return this;
    }

    @Override
    public ClientUnregistrationResponseReceivedImpl setServiceSubType(@Nullable PushTokenSubType value) {
        addString("service_sub_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public void log() {
        super.log();
    }
}
