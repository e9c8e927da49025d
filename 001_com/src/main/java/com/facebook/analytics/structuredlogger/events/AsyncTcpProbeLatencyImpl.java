/*
 * Implements the probe latency event. newInstance wraps a TypedEvent acquired under a fixed name.
 * The eight setters add String, Boolean or Long values under their snake_case keys and return
 * this, so calls chain on one event. isSampled and log pass straight through to TypedEventBase,
 * which holds the event shared by every setter of an instance.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;

import javax.annotation.Nullable;

/** Each setter writes one snake_case key into the TypedEvent acquired at creation. */
final class AsyncTcpProbeLatencyImpl<T> extends TypedEventBase implements AsyncTcpProbeLatency {
    /**
     * Every instance uses this name when asking the logger for an event.
     */
    private static final String sEventName = "async_tcp_probe_latency";

    private AsyncTcpProbeLatencyImpl(TypedEvent event) {
        super(event);
    }

    /**
     * One fresh event per call. The config overload below differs only by passing config to
     * acquireEvent.
     */
    static AsyncTcpProbeLatencyImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new AsyncTcpProbeLatencyImpl(event);
    }

    static <ConfigType> AsyncTcpProbeLatencyImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new AsyncTcpProbeLatencyImpl(event);
    }

    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    @Override
    public AsyncTcpProbeLatencyImpl setSampleRate(@Nullable Long value) {
        addLong("sample_rate", value);
        return this;
    }

    @Override
    public AsyncTcpProbeLatencyImpl setHostname(@Nullable String value) {
        addString("hostname", value);
        return this;
    }

    @Override
    public AsyncTcpProbeLatencyImpl setIsErr(@Nullable Boolean value) {
        addBoolean("is_err", value);
        return this;
    }

    @Override
    public AsyncTcpProbeLatencyImpl setSpsid(@Nullable String value) {
        addString("spsid", value);
        return this;
    }

    @Override
    public AsyncTcpProbeLatencyImpl setClientTimestamp(@Nullable Long value) {
        // The timestamp is added as the caller's Long with no conversion, so its unit is whatever
        // the caller supplies.
        addLong("client_timestamp", value);
        return this;
    }

    @Override
    public AsyncTcpProbeLatencyImpl setHostIpAddress(@Nullable String value) {
        addString("host_ip_address", value);
        return this;
    }

    @Override
    public AsyncTcpProbeLatencyImpl setErrMsg(@Nullable String value) {
        addString("err_msg", value);
        return this;
    }

    @Override
    public AsyncTcpProbeLatencyImpl setTtfb(@Nullable Long value) {
        // ttfb is also a plain Long passed straight through. For example, setTtfb(120L) adds 120
        // under ttfb with no scaling.
        addLong("ttfb", value);
        return this;
    }

    @Override
    public void log() {
        // Delegates to the base class, which logs whatever keys the setters added.
        super.log();
    }
}
