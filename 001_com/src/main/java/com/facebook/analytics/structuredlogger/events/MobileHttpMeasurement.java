/*
 * Declares the typed setters of a mobile HTTP measurement event and a factory that builds it. A
 * caller gets an instance from Factory.create, calls any subset of setters in any order while
 * chaining on the returned event, and finishes with log from StructuredEventLoggable; isSampled
 * comes from SampleableEvent. Numeric fields take Long and text fields take String. Every
 * parameter is marked nullable, so a field can be passed as null rather than given a placeholder
 * value.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;

import javax.annotation.Nullable;

/**
 * A structured analytics event. Every field is optional (e.g. it may be set or not set, independent of other fields).
 * Datatypes must match (e.g. if a string is listed here, only String may be used, not Long or Double).
 */
public interface MobileHttpMeasurement extends SampleableEvent, StructuredEventLoggable<MobileHttpMeasurement> {

    /**
     * Each setter matches one snake_case key written by MobileHttpMeasurementImpl. Long setters go
     * through addLong and String setters go through addString, so changing a parameter type here
     * also means changing the matching call in the implementation.
     */
    MobileHttpMeasurement setWeight(@Nullable Long value);

    MobileHttpMeasurement setRamSize(@Nullable Long value);

    MobileHttpMeasurement setStorageSize(@Nullable Long value);

    MobileHttpMeasurement setHardwareAddress(@Nullable String value);

    MobileHttpMeasurement setConnclsBandwidthBps(@Nullable Long value);

    MobileHttpMeasurement setConnclsLatencyMs(@Nullable Long value);

    MobileHttpMeasurement setRequestStatus(@Nullable String value);

    MobileHttpMeasurement setConnectionType(@Nullable String value);

    MobileHttpMeasurement setConnectionSubtype(@Nullable String value);

    MobileHttpMeasurement setRequestFriendlyName(@Nullable String value);

    MobileHttpMeasurement setTotalPackets(@Nullable Long value);

    MobileHttpMeasurement setTotalPacketsLost(@Nullable Long value);

    MobileHttpMeasurement setServerTotalPackets(@Nullable Long value);

    MobileHttpMeasurement setServerTotalPacketsLost(@Nullable Long value);

    MobileHttpMeasurement setUploadLatency(@Nullable Long value);

    MobileHttpMeasurement setRequestHeaderSize(@Nullable Long value);

    MobileHttpMeasurement setRequestHeaderCompressedSize(@Nullable Long value);

    MobileHttpMeasurement setRequestBodySize(@Nullable Long value);

    MobileHttpMeasurement setServerCluster(@Nullable String value);

    MobileHttpMeasurement setProtocol(@Nullable String value);

    MobileHttpMeasurement setResponseHeaderSize(@Nullable Long value);

    MobileHttpMeasurement setResponseHeaderCompressedSize(@Nullable Long value);

    MobileHttpMeasurement setResponseServerQuality(@Nullable String value);

    MobileHttpMeasurement setUpstreamLatency(@Nullable Long value);

    MobileHttpMeasurement setHttpResponsePri(@Nullable String value);

    MobileHttpMeasurement setH3PriorityChanges(@Nullable String value);

    MobileHttpMeasurement setConnectionLifeSpan(@Nullable Long value);

    MobileHttpMeasurement setNewSession(@Nullable Long value);

    MobileHttpMeasurement setCwnd(@Nullable Long value);

    MobileHttpMeasurement setCwndBytes(@Nullable Long value);

    MobileHttpMeasurement setRto(@Nullable Long value);

    MobileHttpMeasurement setSendingMss(@Nullable Long value);

    MobileHttpMeasurement setTotalRetx(@Nullable Long value);

    MobileHttpMeasurement setInflightPacketLoss(@Nullable Long value);

    MobileHttpMeasurement setRtt(@Nullable Long value);

    MobileHttpMeasurement setRttVariance(@Nullable Long value);

    MobileHttpMeasurement setMtu(@Nullable Long value);

    MobileHttpMeasurement setRecvWindow(@Nullable Long value);

    MobileHttpMeasurement setUpstreamCapacity(@Nullable Long value);

    /**
     * The method name uses upper-case HTTP, but the key it writes is the lower-case
     * http_request_exchange, so renaming the method leaves the logged field unchanged.
     */
    MobileHttpMeasurement setHTTPRequestExchange(@Nullable Long value);

    MobileHttpMeasurement setHTTPResponseBodyRead(@Nullable Long value);

    MobileHttpMeasurement setTotalConnect(@Nullable Long value);

    MobileHttpMeasurement setResponseBodyCompressedSize(@Nullable Long value);

    MobileHttpMeasurement setResponseBodySize(@Nullable Long value);

    MobileHttpMeasurement setStatusCode(@Nullable Long value);

    MobileHttpMeasurement setTransportType(@Nullable String value);

    MobileHttpMeasurement setProxyHost(@Nullable String value);

    MobileHttpMeasurement setContentType(@Nullable String value);

    MobileHttpMeasurement setUri(@Nullable String value);

    /**
     * MobileHttpMeasurementImpl is package-private and has a private constructor, so these static
     * methods are how code outside the package gets an event.
     */
    class Factory {
        /**
         * Passes the raw Logger through, and the implementation asks it for the event under the
         * name mobile_http_measurement with no config.
         */
        public static MobileHttpMeasurement create(Logger logger) {
            return MobileHttpMeasurementImpl.newInstance(logger);
        }

        /**
         * ConfigType binds the config argument to the logger's type parameter, so a config of the
         * wrong type is rejected at compile time before it reaches acquireEvent.
         */
        public static <ConfigType> MobileHttpMeasurement create(Logger<ConfigType> logger, ConfigType config) {
            return MobileHttpMeasurementImpl.newInstance(logger, config);
        }
    }
}
