/*
 * Declares the certificate verification event in two stages. The factory returns the base type,
 * whose only setter is setWeight. setWeight returns the Loggable stage, which holds thirty-four
 * optional setters and adds log. As a result, the compiler forces a weight to be set before any
 * other field can be set or the event logged.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A structured analytics event. Every field is optional (e.g. it may be set or not set, independent of other fields).
 * Datatypes must match (e.g. if a string is listed here, only String may be used, not Long or Double).
 */
public interface CertVerification extends SampleableEvent {
    CertVerification.Loggable setWeight(@Nonnull Long value);

    /**
     * Represents an event waiting to be logged. Adds a log() method to CertVerification
     */
    interface Loggable extends StructuredEventLoggable<CertVerification> {
        Loggable setVerifiedServerAddress(@Nullable String value);

        Loggable setVerifiedChain(@Nullable String value);

        Loggable setVerifiedHostname(@Nullable String value);

        Loggable setVerifiedSuccess(@Nullable String value);

        /**
         * Several time-like fields are Strings, while verified_time_merge and the pinning time pin
         * are Longs. The implementation chooses addString or addLong from these declared types.
         */
        Loggable setVerifiedTime(@Nullable String value);

        Loggable setVerifiedReason(@Nullable String value);

        Loggable setVerifiedError(@Nullable String value);

        Loggable setVerifiedProxyAddress(@Nullable String value);

        Loggable setVerifiedTimeMerge(@Nullable Long value);

        Loggable setVerifiedPinningSuccess(@Nullable String value);

        Loggable setVerifiedPinningExcludedFound(@Nullable String value);

        Loggable setVerifiedPinningHost(@Nullable String value);

        Loggable setVerifiedPinningRequiredFound(@Nullable String value);

        Loggable setVerifiedPinningUserHash(@Nullable String value);

        Loggable setVerifiedPinningTimePin(@Nullable Long value);

        Loggable setVerifiedPinningUserInstalledCount(@Nullable Long value);

        Loggable setVerifiedPinningUserInstalledFound(@Nullable String value);

        Loggable setVerifiedPinningRequiredHash(@Nullable String value);

        Loggable setVerifiedPinningReason(@Nullable String value);

        Loggable setVerifiedRevokeSuccess(@Nullable String value);

        Loggable setSignatureAlgorithmVerifiedCertSha1(@Nullable String value);

        Loggable setCipherName(@Nullable String value);

        Loggable setSslVersion(@Nullable Long value);

        Loggable setOpensslVersion(@Nullable Long value);

        Loggable setFailureVerifiedCertDepthInChain(@Nullable String value);

        Loggable setVerifiedChainFailureVerificationTime(@Nullable Long value);

        Loggable setVerifiedChainFailuresOverridden(@Nullable String value);

        Loggable setTimestampVerifiedCertNotAfterTime(@Nullable String value);

        Loggable setTimestampVerifiedCertNotBeforeTime(@Nullable String value);

        Loggable setTimestampVerifiedClientTimeOverride(@Nullable String value);

        Loggable setTimestampVerifiedTrustedTime(@Nullable String value);

        Loggable setVerifiedKeyLengthSuccess(@Nullable String value);

        Loggable setDeviceAutoTimeSetting(@Nullable Long value);

        Loggable setDeviceAutoTimeZoneSetting(@Nullable Long value);
    }

    /**
     * Returns the base stage, so callers must call setWeight before they can reach log.
     */
    class Factory {
        public static CertVerification create(Logger logger) {
            return CertVerificationImpl.newInstance(logger);
        }

        public static <ConfigType> CertVerification create(Logger<ConfigType> logger, ConfigType config) {
            return CertVerificationImpl.newInstance(logger, config);
        }
    }
}
