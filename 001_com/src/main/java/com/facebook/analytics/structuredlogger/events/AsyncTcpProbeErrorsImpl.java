/*
 * Implements the probe error event. newInstance wraps a TypedEvent acquired under a fixed name,
 * the two String setters add their keys to it and return this for chaining, and isSampled and log
 * delegate to TypedEventBase.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;

import javax.annotation.Nullable;

/** Each setter writes one snake_case key into the TypedEvent acquired at creation. */
final class AsyncTcpProbeErrorsImpl<T> extends TypedEventBase implements AsyncTcpProbeErrors {
    private static final String sEventName = "async_tcp_probe_errors";

    private AsyncTcpProbeErrorsImpl(TypedEvent event) {
        super(event);
    }

    /**
     * Each call acquires a new event from the logger, so separate errors are recorded on separate
     * instances.
     */
    static AsyncTcpProbeErrorsImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new AsyncTcpProbeErrorsImpl(event);
    }

    static <ConfigType> AsyncTcpProbeErrorsImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new AsyncTcpProbeErrorsImpl(event);
    }

    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    @Override
    public AsyncTcpProbeErrorsImpl setAction(@Nullable String value) {
        // A null action is forwarded unchanged to addString rather than being filtered out here.
        addString("action", value);
        return this;
    }

    @Override
    public AsyncTcpProbeErrorsImpl setExceptionMsg(@Nullable String value) {
        addString("exception_msg", value);
        return this;
    }

    @Override
    public void log() {
        super.log();
    }
}
