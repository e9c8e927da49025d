/*
 * Implements both stages of the certificate verification event in one final class. newInstance
 * wraps a TypedEvent acquired under a fixed name. setWeight and every Loggable setter each add one
 * key to that event and return this. isSampled and log delegate to TypedEventBase. Because one
 * object implements both CertVerification and CertVerification.Loggable, moving to the Loggable
 * stage through setWeight creates no new object; it only changes the static type the caller holds.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/** Each setter writes one snake_case key into the TypedEvent acquired at creation. */
final class CertVerificationImpl<T> extends TypedEventBase implements CertVerification, CertVerification.Loggable {
    /**
     * Every instance uses this name when asking the logger for an event.
     */
    private static final String sEventName = "cert_verification";

    /**
     * Private, so every instance comes from newInstance with an acquired event already wrapped.
     */
    private CertVerificationImpl(TypedEvent event) {
        super(event);
    }

    /**
     * Backs the one-argument Factory.create. Each call acquires a new event, so two verifications
     * never share fields.
     */
    static CertVerificationImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new CertVerificationImpl(event);
    }

    /**
     * Same as above, but also passes the caller's config to acquireEvent. The generic parameter
     * ties config to the logger's type.
     */
    static <ConfigType> CertVerificationImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new CertVerificationImpl(event);
    }

    /**
     * Delegates unchanged to the base class.
     */
    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    /**
     * The Impl return type satisfies the interface's Loggable return because this class implements
     * Loggable, which is how the chain moves to the second stage. The weight is added as a Long
     * under the key weight.
     */
    @Override
    public CertVerificationImpl setWeight(@Nonnull Long value) {
        addLong("weight", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedServerAddress(@Nullable String value) {
        // Every Loggable setter below has the same shape. The camelCase method name maps to a
        // snake_case key, Strings go to addString and Longs to addLong, and the value, including
        // null, is passed through unchanged.
        addString("verified_server_address", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedChain(@Nullable String value) {
        addString("verified_chain", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedHostname(@Nullable String value) {
        addString("verified_hostname", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedSuccess(@Nullable String value) {
        addString("verified_success", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedTime(@Nullable String value) {
        addString("verified_time", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedReason(@Nullable String value) {
        addString("verified_reason", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedError(@Nullable String value) {
        addString("verified_error", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedProxyAddress(@Nullable String value) {
        addString("verified_proxy_address", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedTimeMerge(@Nullable Long value) {
        // verified_time_merge is logged as a Long, whereas verified_time above is a String. The
        // two are separate keys, and neither is computed from the other here.
        addLong("verified_time_merge", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedPinningSuccess(@Nullable String value) {
        addString("verified_pinning_success", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedPinningExcludedFound(@Nullable String value) {
        addString("verified_pinning_excluded_found", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedPinningHost(@Nullable String value) {
        addString("verified_pinning_host", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedPinningRequiredFound(@Nullable String value) {
        addString("verified_pinning_required_found", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedPinningUserHash(@Nullable String value) {
        addString("verified_pinning_user_hash", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedPinningTimePin(@Nullable Long value) {
        // A Long, unlike the String pinning fields around it, so the value goes to addLong.
        addLong("verified_pinning_time_pin", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedPinningUserInstalledCount(@Nullable Long value) {
        // The count is added as the caller gives it. For example,
        // setVerifiedPinningUserInstalledCount(0L) still adds the key, with value 0.
        addLong("verified_pinning_user_installed_count", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedPinningUserInstalledFound(@Nullable String value) {
        addString("verified_pinning_user_installed_found", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedPinningRequiredHash(@Nullable String value) {
        addString("verified_pinning_required_hash", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedPinningReason(@Nullable String value) {
        addString("verified_pinning_reason", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedRevokeSuccess(@Nullable String value) {
        addString("verified_revoke_success", value);
        return this;
    }

    @Override
    public CertVerificationImpl setSignatureAlgorithmVerifiedCertSha1(@Nullable String value) {
        // The key follows the method name word by word. When adding a field, keep this pattern,
        // because the key string, not the method name, is what goes into the event.
        addString("signature_algorithm_verified_cert_sha1", value);
        return this;
    }

    @Override
    public CertVerificationImpl setCipherName(@Nullable String value) {
        addString("cipher_name", value);
        return this;
    }

    @Override
    public CertVerificationImpl setSslVersion(@Nullable Long value) {
        // ssl_version and openssl_version below are both raw Longs with no formatting or decoding
        // here.
        addLong("ssl_version", value);
        return this;
    }

    @Override
    public CertVerificationImpl setOpensslVersion(@Nullable Long value) {
        addLong("openssl_version", value);
        return this;
    }

    @Override
    public CertVerificationImpl setFailureVerifiedCertDepthInChain(@Nullable String value) {
        addString("failure_verified_cert_depth_in_chain", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedChainFailureVerificationTime(@Nullable Long value) {
        // A Long, while the neighbouring chain fields are Strings.
        addLong("verified_chain_failure_verification_time", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedChainFailuresOverridden(@Nullable String value) {
        addString("verified_chain_failures_overridden", value);
        return this;
    }

    @Override
    public CertVerificationImpl setTimestampVerifiedCertNotAfterTime(@Nullable String value) {
        // The timestamp fields are Strings, so whatever format the caller builds is logged
        // unchanged.
        addString("timestamp_verified_cert_not_after_time", value);
        return this;
    }

    @Override
    public CertVerificationImpl setTimestampVerifiedCertNotBeforeTime(@Nullable String value) {
        addString("timestamp_verified_cert_not_before_time", value);
        return this;
    }

    @Override
    public CertVerificationImpl setTimestampVerifiedClientTimeOverride(@Nullable String value) {
        addString("timestamp_verified_client_time_override", value);
        return this;
    }

    @Override
    public CertVerificationImpl setTimestampVerifiedTrustedTime(@Nullable String value) {
        addString("timestamp_verified_trusted_time", value);
        return this;
    }

    @Override
    public CertVerificationImpl setVerifiedKeyLengthSuccess(@Nullable String value) {
        addString("verified_key_length_success", value);
        return this;
    }

    @Override
    public CertVerificationImpl setDeviceAutoTimeSetting(@Nullable Long value) {
        // Both device auto-time fields are Longs passed straight through to addLong.
        addLong("device_auto_time_setting", value);
        return this;
    }

    @Override
    public CertVerificationImpl setDeviceAutoTimeZoneSetting(@Nullable Long value) {
        addLong("device_auto_time_zone_setting", value);
        return this;
    }

    @Override
    public void log() {
        // Delegates to the base class. Only keys added by earlier setter calls are part of what it
        // logs.
        super.log();
    }
}
