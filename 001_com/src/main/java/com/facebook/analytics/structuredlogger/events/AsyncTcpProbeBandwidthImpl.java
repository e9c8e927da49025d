/*
 * Implements the bandwidth probe event on top of TypedEventBase. newInstance acquires a TypedEvent
 * from the logger under one fixed name and wraps it. Every setter forwards its boxed value to the
 * matching typed add method of the base class and returns this. isSampled and log pass straight
 * through to the base. The only state is the event held by the base, so all setters called on one
 * instance fill that same event before log is called.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;

import javax.annotation.Nullable;

/** Each setter writes one snake_case key into the TypedEvent acquired at creation. */
final class AsyncTcpProbeBandwidthImpl<T> extends TypedEventBase implements AsyncTcpProbeBandwidth {
    /**
     * Every instance uses this same name when asking the logger for an event, so renaming it
     * changes which event gets acquired.
     */
    private static final String sEventName = "async_tcp_probe_bandwidth";

    /**
     * Private, so an instance can only come from newInstance and always wraps an event that was
     * already acquired.
     */
    private AsyncTcpProbeBandwidthImpl(TypedEvent event) {
        super(event);
    }

    /**
     * Backs the one-argument Factory.create. Each call acquires a fresh event, so two instances
     * never share field values.
     */
    static AsyncTcpProbeBandwidthImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new AsyncTcpProbeBandwidthImpl(event);
    }

    /**
     * Backs the config overload of Factory.create, passing config along with the event name.
     */
    static <ConfigType> AsyncTcpProbeBandwidthImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new AsyncTcpProbeBandwidthImpl(event);
    }

    /**
     * Delegates unchanged to the base class.
     */
    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setSampleRate(@Nullable Long value) {
        // Longs go to addLong, Booleans to addBoolean and Strings to addString. A null value is
        // forwarded as is, and what happens to it is left to TypedEventBase.
        addLong("sample_rate", value);
        // Returning this with the covariant Impl type keeps a chain such as
        // setSampleRate(1L).setHostname(h).setIsErr(false) on one event.
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setProbeMode(@Nullable Long value) {
        addLong("probe_mode", value);
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setRandomOrder(@Nullable Boolean value) {
        addBoolean("random_order", value);
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setBandwidthDirection(@Nullable Long value) {
        addLong("bandwidth_direction", value);
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setIsErr(@Nullable Boolean value) {
        addBoolean("is_err", value);
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setBandwidth(@Nullable Long value) {
        addLong("bandwidth", value);
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setErrMsg(@Nullable String value) {
        addString("err_msg", value);
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setHostname(@Nullable String value) {
        addString("hostname", value);
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setTimezone(@Nullable String value) {
        addString("timezone", value);
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setIsPeakHourProbingEnabled(@Nullable Boolean value) {
        addBoolean("is_peak_hour_probing_enabled", value);
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setIsProbeDuringPeakHour(@Nullable Boolean value) {
        addBoolean("is_probe_during_peak_hour", value);
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setSpsid(@Nullable String value) {
        addString("spsid", value);
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setHostIpAddress(@Nullable String value) {
        addString("host_ip_address", value);
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setConnectionTime(@Nullable Long value) {
        addLong("connection_time", value);
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setTotalClientTime(@Nullable Long value) {
        addLong("total_client_time", value);
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setServerSideRtt(@Nullable Long value) {
        addLong("server_side_rtt", value);
        return this;
    }

    @Override
    public AsyncTcpProbeBandwidthImpl setErrPhase(@Nullable String value) {
        addString("err_phase", value);
        return this;
    }

    /**
     * Hands the filled event to the base class for logging. Setters called before this are what
     * get logged.
     */
    @Override
    public void log() {
        super.log();
    }
}
