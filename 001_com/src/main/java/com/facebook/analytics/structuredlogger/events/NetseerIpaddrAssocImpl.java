/*
 * Builds the netseer_ipaddr_assoc event through a two-stage interface. setTargetHostnameV4 is the
 * only setter on NetseerIpaddrAssoc and returns the Loggable view, which carries the remaining
 * address setters and log. One class implements both stages, so each call writes a string key into
 * the same TypedEvent and returns this.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;

import javax.annotation.Nullable;

/** Each setter writes one snake_case key into the TypedEvent acquired at creation. */
final class NetseerIpaddrAssocImpl<T> extends TypedEventBase implements NetseerIpaddrAssoc, NetseerIpaddrAssoc.Loggable {
    /**
     * Event name passed to acquireEvent by both newInstance overloads.
     */
    private static final String sEventName = "netseer_ipaddr_assoc";

    private NetseerIpaddrAssocImpl(TypedEvent event) {
        super(event);
    }

    static NetseerIpaddrAssocImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new NetseerIpaddrAssocImpl(event);
    }

    static <ConfigType> NetseerIpaddrAssocImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new NetseerIpaddrAssocImpl(event);
    }

    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    /**
     * Returning this satisfies the Loggable return type because the class implements Loggable. A
     * caller holding a NetseerIpaddrAssoc from the factory therefore reaches log only by calling
     * this method first.
     */
    @Override
    public NetseerIpaddrAssocImpl setTargetHostnameV4(@Nullable String value) {
        addString("target_hostname_v4", value);
        return this;
    }

    @Override
    public NetseerIpaddrAssocImpl setTargetHostnameV6(@Nullable String value) {
        addString("target_hostname_v6", value);
        return this;
    }

    @Override
    public NetseerIpaddrAssocImpl setClientPublicIpv4(@Nullable String value) {
        addString("client_public_ipv4", value);
        return this;
    }

    @Override
    public NetseerIpaddrAssocImpl setServerIpv4(@Nullable String value) {
        addString("server_ipv4", value);
        return this;
    }

    @Override
    public NetseerIpaddrAssocImpl setClientPublicIpv6(@Nullable String value) {
        addString("client_public_ipv6", value);
        return this;
    }

    @Override
    public NetseerIpaddrAssocImpl setServerIpv6(@Nullable String value) {
        addString("server_ipv6", value);
        return this;
    }

    /**
     * Delegates to TypedEventBase to log the wrapped event.
     */
    @Override
    public void log() {
        super.log();
    }
}
