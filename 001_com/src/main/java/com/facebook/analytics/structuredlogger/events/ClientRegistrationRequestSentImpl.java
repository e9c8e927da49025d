/*
 * Builds one client_registration_request_sent analytics event. A factory asks the Logger for a
 * TypedEvent under that name and wraps it, and the caller then chains setters that record request
 * fields before calling log, which passes straight to TypedEventBase. Every field goes through
 * addString, so enum arguments are reduced to their getValue() strings first.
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
final class ClientRegistrationRequestSentImpl<T> extends TypedEventBase implements ClientRegistrationRequestSent {
    /**
     * Event name that both factories pass to acquireEvent.
     */
    private static final String sEventName = "client_registration_request_sent";

    /**
     * Private, so instances come only from newInstance, which always wraps an event acquired under
     * sEventName.
     */
    private ClientRegistrationRequestSentImpl(TypedEvent event) {
        super(event);
    }

    static ClientRegistrationRequestSentImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new ClientRegistrationRequestSentImpl(event);
    }

    /**
     * Like the one-argument factory, but also forwards a config whose type is fixed by the
     * Logger's ConfigType parameter.
     */
    static <ConfigType> ClientRegistrationRequestSentImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new ClientRegistrationRequestSentImpl(event);
    }

    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    @Override
    public ClientRegistrationRequestSentImpl setRequestType(@Nullable PushTokenAPIRequestType value) {
        // A null enum stays null rather than having getValue() called on it, which would throw;
        // universe, service type and sub type use the same guard.
        addString("request_type", value == null ? null : value.getValue());
        // Returning this allows chains such as setRequestId(id).setUniverse(u).log().
        return this;
    }

    @Override
    public ClientRegistrationRequestSentImpl setRequestId(@Nullable String value) {
        addString("request_id", value);
        return this;
    }

    @Override
    public ClientRegistrationRequestSentImpl setUniverse(@Nullable PushUniverse value) {
        addString("universe", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientRegistrationRequestSentImpl setServiceType(@Nullable PushServiceType value) {
        addString("service_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public ClientRegistrationRequestSentImpl setRequestSource(@Nullable String value) {
        addString("request_source", value);
        return this;
    }

    @Override
    public ClientRegistrationRequestSentImpl setServiceSubType(@Nullable PushTokenSubType value) {
        addString("service_sub_type", value == null ? null : value.getValue());
        return this;
    }

    @Override
    public void log() {
        super.log();
    }
}
