/*
 * Backs the MobileHttpMeasurement interface by writing each field into a TypedEvent held by
 * TypedEventBase. A newInstance overload asks the logger for an event under the fixed name, wraps
 * it, and returns the wrapper. Each setter then records one key through addLong or addString and
 * returns this, and log hands the accumulated event back through the base class. The event
 * obtained at creation is the only state the setters and log share, so every call between creation
 * and log lands on that same event.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;

import javax.annotation.Nullable;

/** Each setter writes one snake_case key into the TypedEvent acquired at creation. */
final class MobileHttpMeasurementImpl<T> extends TypedEventBase implements MobileHttpMeasurement {
    /**
     * Event name sent to acquireEvent by both newInstance overloads. Changing it changes which
     * event the logger is asked for, independent of the class or interface names.
     */
    private static final String sEventName = "mobile_http_measurement";

    /**
     * The constructor is private, so an instance exists only after a newInstance call has acquired
     * its event from a logger. The base class keeps that event for the setters and log.
     */
    private MobileHttpMeasurementImpl(TypedEvent event) {
        super(event);
    }

    /**
     * Used by Factory.create(Logger). The raw Logger type lets callers without a config type reach
     * the one-argument acquireEvent.
     */
    static MobileHttpMeasurementImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new MobileHttpMeasurementImpl(event);
    }

    /**
     * Config-aware variant used by the two-argument Factory.create. The config value goes to
     * acquireEvent together with the event name and is not stored in this class.
     */
    static <ConfigType> MobileHttpMeasurementImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new MobileHttpMeasurementImpl(event);
    }

    /**
     * Returns whatever TypedEventBase reports for the wrapped event; no sampling logic lives here.
     */
    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    /**
     * Setters return MobileHttpMeasurementImpl rather than the interface type, which is a
     * covariant override, so chaining works from either type. For example,
     * setWeight(10L).setRtt(40L) calls addLong for weight and then for rtt on the same event,
     * returning this each time.
     */
    @Override
    public MobileHttpMeasurementImpl setWeight(@Nullable Long value) {
        // The Long goes to addLong unchanged, null included; TypedEventBase decides what a null
        // does to the event.
        addLong("weight", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setRamSize(@Nullable Long value) {
        addLong("ram_size", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setStorageSize(@Nullable Long value) {
        addLong("storage_size", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setHardwareAddress(@Nullable String value) {
        // String fields go through addString instead of addLong. Keeping the parameter type and
        // the add method in step is what upholds the datatype rule in the interface's comment.
        addString("hardware_address", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setConnclsBandwidthBps(@Nullable Long value) {
        // The key spells conncls exactly as the method name does, but the key string, not the
        // method name, is what appears in the event. For example, setConnclsBandwidthBps(5000000L)
        // records conncls_bandwidth_bps as 5000000.
        addLong("conncls_bandwidth_bps", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setConnclsLatencyMs(@Nullable Long value) {
        addLong("conncls_latency_ms", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setRequestStatus(@Nullable String value) {
        addString("request_status", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setConnectionType(@Nullable String value) {
        addString("connection_type", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setConnectionSubtype(@Nullable String value) {
        addString("connection_subtype", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setRequestFriendlyName(@Nullable String value) {
        addString("request_friendly_name", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setTotalPackets(@Nullable Long value) {
        addLong("total_packets", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setTotalPacketsLost(@Nullable Long value) {
        addLong("total_packets_lost", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setServerTotalPackets(@Nullable Long value) {
        addLong("server_total_packets", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setServerTotalPacketsLost(@Nullable Long value) {
        addLong("server_total_packets_lost", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setUploadLatency(@Nullable Long value) {
        addLong("upload_latency", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setRequestHeaderSize(@Nullable Long value) {
        addLong("request_header_size", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setRequestHeaderCompressedSize(@Nullable Long value) {
        // Header size and compressed header size are separate keys set independently; nothing here
        // checks that one is smaller than the other.
        addLong("request_header_compressed_size", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setRequestBodySize(@Nullable Long value) {
        addLong("request_body_size", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setServerCluster(@Nullable String value) {
        addString("server_cluster", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setProtocol(@Nullable String value) {
        addString("protocol", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setResponseHeaderSize(@Nullable Long value) {
        addLong("response_header_size", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setResponseHeaderCompressedSize(@Nullable Long value) {
        addLong("response_header_compressed_size", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setResponseServerQuality(@Nullable String value) {
        addString("response_server_quality", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setUpstreamLatency(@Nullable Long value) {
        addLong("upstream_latency", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setHttpResponsePri(@Nullable String value) {
        addString("http_response_pri", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setH3PriorityChanges(@Nullable String value) {
        addString("h3_priority_changes", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setConnectionLifeSpan(@Nullable Long value) {
        addLong("connection_life_span", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setNewSession(@Nullable Long value) {
        addLong("new_session", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setCwnd(@Nullable Long value) {
        // cwnd and cwnd_bytes are distinct keys, and setting one does not set or convert the
        // other.
        addLong("cwnd", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setCwndBytes(@Nullable Long value) {
        addLong("cwnd_bytes", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setRto(@Nullable Long value) {
        addLong("rto", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setSendingMss(@Nullable Long value) {
        addLong("sending_mss", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setTotalRetx(@Nullable Long value) {
        addLong("total_retx", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setInflightPacketLoss(@Nullable Long value) {
        addLong("inflight_packet_loss", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setRtt(@Nullable Long value) {
        addLong("rtt", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setRttVariance(@Nullable Long value) {
        addLong("rtt_variance", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setMtu(@Nullable Long value) {
        addLong("mtu", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setRecvWindow(@Nullable Long value) {
        addLong("recv_window", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setUpstreamCapacity(@Nullable Long value) {
        addLong("upstream_capacity", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setHTTPRequestExchange(@Nullable Long value) {
        // As with setHTTPResponseBodyRead below, the upper-case HTTP in the method name becomes
        // lower-case http in the key.
        addLong("http_request_exchange", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setHTTPResponseBodyRead(@Nullable Long value) {
        addLong("http_response_body_read", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setTotalConnect(@Nullable Long value) {
        addLong("total_connect", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setResponseBodyCompressedSize(@Nullable Long value) {
        addLong("response_body_compressed_size", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setResponseBodySize(@Nullable Long value) {
        addLong("response_body_size", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setStatusCode(@Nullable Long value) {
        // The status code is stored as a Long through addLong, so a value such as 200 is passed as
        // 200L.
        addLong("status_code", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setTransportType(@Nullable String value) {
        addString("transport_type", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setProxyHost(@Nullable String value) {
        addString("proxy_host", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setContentType(@Nullable String value) {
        addString("content_type", value);
        return this;
    }

    @Override
    public MobileHttpMeasurementImpl setUri(@Nullable String value) {
        addString("uri", value);
        return this;
    }

    /**
     * Delegates to TypedEventBase to log the wrapped event. This class has passed it only the keys
     * written by setters called before this point.
     */
    @Override
    public void log() {
        super.log();
    }
}
