/*
 * Builds the certificate-verification analytics event for a Tigon request summary, and
 * cross-checks two copies of the same data: a legacy layer (a field map read through
 * getLayerInformation) and a newer property group (read through getPropertyGroupView). The
 * expected order is shouldLog to decide whether there is anything to log, then createEvent to get
 * a sampled event builder, then setCertificationVerificationEvent to fill it. The legacy layer
 * always decides whether logging happens, and it is the default source of field values. The
 * property group is the source only when the caller sets consumeFromGroup. Wherever both sources
 * are present, any disagreement between them is sent to TigonUnexpectedEventReporter or
 * TigonPropertyValidation. These reports never change what shouldLog returns or what values go
 * into the event.
 */
package com.facebook.tigon.analyticslog.common

import com.facebook.analytics.structuredlogger.base.Logger
import com.facebook.analytics.structuredlogger.events.CertVerification
import com.facebook.tigon.TigonCertificateVerificationInfo
import com.facebook.tigon.TigonSummary
import com.facebook.tigon.TigonSummaryLayers
import com.facebook.tigon.iface.TigonPropertyConstants
import com.facebook.tigon.iface.TigonPropertyContainer
import com.facebook.tigon.iface.validation.TigonPropertyValidation
import com.facebook.tigon.unexpectedeventreporter.TigonUnexpectedEventReporter
import kotlin.jvm.JvmStatic

object CertVerUtils {
  /**
   * Weight attached by createEvent to every event that passes sampling; events that fail sampling
   * never get a weight because they are never built.
   */
  const val CERT_DATA_SAMPLE_WEIGHT = 5000L

  /**
   * Passed as the source argument to reportMismatchesIfAny, so field-by-field mismatch reports can
   * be traced back to setCertificationVerificationEvent.
   */
  private const val SET_EVENT_SOURCE: String = "CertVerUtils.setCertificationVerificationEvent"
  /**
   * Written into the validation_source annotation of both kinds of divergence report that
   * shouldLog can send.
   */
  private const val SHOULD_LOG_SOURCE: String = "CertVerUtils.shouldLog"
  /**
   * Category shared by both shouldLog reports: the whole-group presence divergence and the
   * empty-versus-non-empty divergence. The divergence annotation tells the two apart.
   */
  private const val PRESENCE_MISMATCH_CATEGORY: String = "cert_verification_presence_mismatch"
  /**
   * Category for the per-field comparison in setCertificationVerificationEvent, kept separate from
   * the presence category so that whole-group and single-field disagreements can be counted apart.
   */
  private const val MIGRATION_MISMATCH_CATEGORY: String = "cert_verification_migration_mismatch"

  /**
   * Returns true only when the legacy layer exists and its map has at least one entry; the
   * property group never affects the result. Example: layer present with two entries and group
   * absent gives a presence divergence report and returns true. Layer absent and group non-empty
   * reports presence and returns false. Both absent reports nothing and returns false. Callers can
   * rely on a true result to mean that setCertificationVerificationEvent's checkNotNull on the
   * layer will pass.
   */
  @JvmStatic
  fun shouldLog(summary: TigonSummary): Boolean {
    // Null when the summary carries no cert-verification layer; every later use of the layer is
    // guarded by legacyPresent.
    val layerInfo: TigonCertificateVerificationInfo? =
        summary.getLayerInformation(TigonSummaryLayers.CERT_VERIFICATION)
    val legacyPresent = layerInfo != null
    // The && short-circuits, so certificateVerification() is only called when layerInfo is
    // non-null; an absent layer counts as not empty (false) rather than as empty.
    val legacyEmpty = legacyPresent && layerInfo!!.certificateVerification().isEmpty()

    // Fetched only so it can be compared with the legacy layer below; it has no effect on the
    // return value.
    val pgView = summary.getPropertyGroupView(TigonPropertyConstants.CERT_VERIFICATION)
    val fieldsPresent = pgView != null
    // Same rule as legacyEmpty: an absent group gives fieldsEmpty = false, so presence and
    // emptiness are judged separately.
    val fieldsEmpty = fieldsPresent && pgView!!.isEmpty

    // Any Throwable from building, annotating or sending the report is caught here, so reporting
    // can never stop the method from returning.
    try {
      // First case: exactly one source exists. Example: layer present, group null gives
      // layer_present "true" and group_present "false".
      if (legacyPresent != fieldsPresent) {
        // Both branches use the same builder arguments; only the annotations differ.
        val event =
            TigonUnexpectedEventReporter.getEventBuilder(946674840, PRESENCE_MISMATCH_CATEGORY)
        event.annotate("divergence", "presence")
        event.annotate("layer_present", legacyPresent.toString())
        event.annotate("group_present", fieldsPresent.toString())
        event.annotate("validation_source", SHOULD_LOG_SOURCE)
        event.report()
      } else if (legacyPresent && legacyEmpty != fieldsEmpty) {
        val event =
            TigonUnexpectedEventReporter.getEventBuilder(946674840, PRESENCE_MISMATCH_CATEGORY)
        event.annotate("divergence", "empty")
        event.annotate("layer_empty", legacyEmpty.toString())
        event.annotate("group_empty", fieldsEmpty.toString())
        event.annotate("validation_source", SHOULD_LOG_SOURCE)
        event.report()
      }
    } catch (e: Throwable) {
      // Reporter failures are ignored; the result depends only on the legacy layer.
    }

    // Computed outside the try, from values fixed before any reporting, so a swallowed reporter
    // failure cannot change it.
    return legacyPresent && !legacyEmpty
  }

  /**
   * Returns null when the event is not sampled, so callers must skip the fill step on null. A
   * sampled event comes back with CERT_DATA_SAMPLE_WEIGHT already set.
   */
  @JvmStatic
  fun createEvent(logger: Logger<*>?): CertVerification.Loggable? {
    val verification = CertVerification.Factory.create(logger)
    // The sampling decision belongs to the factory-created object; this method only honours it and
    // never overrides it.
    if (!verification.isSampled()) {
      return null
    }
    // The weight is set only on the sampled path, and the value setWeight returns is what the
    // caller receives.
    return verification.setWeight(CERT_DATA_SAMPLE_WEIGHT)
  }

  /**
   * Fills eventBuilder with every certificate-verification field, then, if both sources have data,
   * compares the two sources field by field. The legacy layer must exist, which shouldLog
   * returning true guarantees. Values come from the property group only when consumeFromGroup is
   * true and the group exists; otherwise they come from the legacy map. The comparison always sets
   * legacy values against group values, whichever source was written to the event.
   */
  @JvmStatic
  fun setCertificationVerificationEvent(
      eventBuilder: CertVerification.Loggable,
      tigonSummary: TigonSummary,
      consumeFromGroup: Boolean
  ) {
    // Throws IllegalStateException when the layer is missing. Calling this without a true
    // shouldLog result can therefore crash the logging path instead of logging nothing.
    val layerInfo =
        checkNotNull(tigonSummary.getLayerInformation(TigonSummaryLayers.CERT_VERIFICATION))
    // Legacy field map keyed by TigonLoggingFields names; lookups on it yield null for absent
    // keys.
    val cv = layerInfo.certificateVerification()
    // May be null. A null group forces the legacy branch even when consumeFromGroup is true, and
    // it also disables the comparison.
    val pgView = tigonSummary.getPropertyGroupView(TigonPropertyConstants.CERT_VERIFICATION)

    // Computed up front so the comparison runs only when both sides have data. An empty group
    // paired with a full legacy map would otherwise count every field as a mismatch. Note that
    // when consumeFromGroup is true and the group exists but is empty, the event is still filled
    // from that group, so every field is null, while this flag is false and no comparison runs.
    val hasBothNonEmpty = pgView != null && !cv.isEmpty() && !pgView.isEmpty

    // All legacy values are read unconditionally, even when the group will be consumed, because
    // the comparison block needs them in both cases.
    val legacyVerifiedServerAddress =
        cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_SERVER_ADDRESS]
    val legacyVerifiedChain = cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_CHAIN]
    val legacyVerifiedHostname =
        cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_HOSTNAME]
    val legacyVerifiedSuccess = cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_SUCCESS]
    val legacyVerifiedTime = cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_TIME]
    val legacyVerifiedReason = cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_REASON]
    val legacyVerifiedError = cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_ERROR]
    val legacyVerifiedProxyAddress =
        cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_PROXY_ADDRESS]
    // Numeric fields go through CommonUtils.getLongFieldValue to get a Long?, matching the
    // Long-typed setters; text fields are taken straight from the map.
    val legacyVerifiedTimeMerge =
        CommonUtils.getLongFieldValue(
            cv, TigonLoggingFields.TigonCertVerificationFields.VERIFIED_TIME_MERGE)
    val legacyVerifiedPinningSuccess =
        cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_PINNING_SUCCESS]
    val legacyVerifiedPinningExcludedFound =
        cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_PINNING_EXCLUDED_FOUND]
    val legacyVerifiedPinningHost =
        cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_PINNING_HOST]
    val legacyVerifiedPinningRequiredFound =
        cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_PINNING_REQUIRED_FOUND]
    val legacyVerifiedPinningUserHash =
        cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_PINNING_USER_HASH]
    val legacyVerifiedPinningTimePin =
        CommonUtils.getLongFieldValue(
            cv, TigonLoggingFields.TigonCertVerificationFields.VERIFIED_PINNING_TIME_PIN)
    val legacyVerifiedPinningUserInstalledCount =
        CommonUtils.getLongFieldValue(
            cv, TigonLoggingFields.TigonCertVerificationFields.VERIFIED_PINNING_USER_INSTALLED_COUNT)
    val legacyVerifiedPinningUserInstalledFound =
        cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_PINNING_USER_INSTALLED_FOUND]
    val legacyVerifiedPinningRequiredHash =
        cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_PINNING_REQUIRED_HASH]
    val legacyVerifiedPinningReason =
        cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_PINNING_REASON]
    val legacyVerifiedRevokeSuccess =
        cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_REVOKE_SUCCESS]
    val legacySignatureAlgVerifiedSha1 =
        cv[TigonLoggingFields.TigonCertVerificationFields.SIGNATURE_ALGORITHM_VERIFIED_CERT_SHA1]
    // Cipher name and both version numbers are looked up under TlsSetupFields keys, but still in
    // this same cert-verification map cv, not in a separate TLS layer.
    val legacyCipherName = cv[TigonLoggingFields.TlsSetupFields.CIPHER_NAME]
    // Kept as Long? so it can be compared with the group's SSL_VERSION value, which is cast to
    // Long below.
    val legacySslVersion =
        CommonUtils.getLongFieldValue(cv, TigonLoggingFields.TlsSetupFields.SSL_VERSION)
    val legacyOpensslVersion =
        CommonUtils.getLongFieldValue(cv, TigonLoggingFields.TlsSetupFields.OPENSSL_VERSION)
    val legacyFailureVerifiedCertDepthInChain =
        cv[TigonLoggingFields.TigonCertVerificationFields.FAILURE_VERIFIED_CERT_DEPTH_IN_CHAIN]
    val legacyVerifiedChainFailureVerificationTime =
        CommonUtils.getLongFieldValue(
            cv, TigonLoggingFields.TigonCertVerificationFields.VERIFIED_CHAIN_FAILURE_VERIFICATION_TIME)
    val legacyVerifiedChainFailuresOverridden =
        cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_CHAIN_FAILURES_OVERRIDDEN]
    val legacyTimestampNotAfter =
        cv[TigonLoggingFields.TigonCertVerificationFields.TIMESTAMP_VERIFIED_CERT_NOT_AFTER_TIME]
    val legacyTimestampNotBefore =
        cv[TigonLoggingFields.TigonCertVerificationFields.TIMESTAMP_VERIFIED_CERT_NOT_BEFORE_TIME]
    val legacyTimestampClientOverride =
        cv[TigonLoggingFields.TigonCertVerificationFields.TIMESTAMP_VERIFIED_CLIENT_TIME_OVERRIDE]
    val legacyTimestampTrusted =
        cv[TigonLoggingFields.TigonCertVerificationFields.TIMESTAMP_VERIFIED_TRUSTED_TIME]
    val legacyVerifiedKeyLengthSuccess =
        cv[TigonLoggingFields.TigonCertVerificationFields.VERIFIED_KEY_LENGTH_SUCCESS]

    // Read from the property group when consumeFromGroup is set, otherwise from the legacy layer
    val verifiedServerAddress: String?
    val verifiedChain: String?
    val verifiedHostname: String?
    val verifiedSuccess: String?
    val verifiedTime: String?
    val verifiedReason: String?
    val verifiedError: String?
    val verifiedProxyAddress: String?
    val verifiedTimeMerge: Long?
    val verifiedPinningSuccess: String?
    val verifiedPinningExcludedFound: String?
    val verifiedPinningHost: String?
    val verifiedPinningRequiredFound: String?
    val verifiedPinningUserHash: String?
    val verifiedPinningTimePin: Long?
    val verifiedPinningUserInstalledCount: Long?
    val verifiedPinningUserInstalledFound: String?
    val verifiedPinningRequiredHash: String?
    val verifiedPinningReason: String?
    val verifiedRevokeSuccess: String?
    val signatureAlgorithmVerifiedCertSha1: String?
    val cipherName: String?
    val sslVersion: Long?
    val opensslVersion: Long?
    val failureVerifiedCertDepthInChain: String?
    val verifiedChainFailureVerificationTime: Long?
    val verifiedChainFailuresOverridden: String?
    val timestampVerifiedCertNotAfterTime: String?
    val timestampVerifiedCertNotBeforeTime: String?
    val timestampVerifiedClientTimeOverride: String?
    val timestampVerifiedTrustedTime: String?
    val verifiedKeyLengthSuccess: String?

    if (consumeFromGroup && pgView != null) {
      // Each group read follows one pattern: look up the property by its constant's value in
      // propertiesInternal(), take its value, then use as?. A missing key and a value of the wrong
      // type both become null, with no exception. Every chosen value is a val that must be
      // assigned in both branches, so a new field needs a declaration, an assignment here, an
      // assignment in the else branch, a setter and a comparison entry.
      verifiedServerAddress =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_SERVER_ADDRESS.value]
              ?.value
              as? String
      verifiedChain =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_CHAIN.value]
              ?.value
              as? String
      verifiedHostname =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_HOSTNAME.value]
              ?.value
              as? String
      verifiedSuccess =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_SUCCESS.value]
              ?.value
              as? String
      verifiedTime =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_TIME.value]
              ?.value
              as? String
      verifiedReason =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_REASON.value]
              ?.value
              as? String
      verifiedError =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_ERROR.value]
              ?.value
              as? String
      verifiedProxyAddress =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PROXY_ADDRESS.value]
              ?.value
              as? String
      // as? Long needs a boxed Long. If the group stored this value as an Int, the cast would give
      // null here rather than convert it.
      verifiedTimeMerge =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_TIME_MERGE.value]
              ?.value
              as? Long
      verifiedPinningSuccess =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_SUCCESS.value]
              ?.value
              as? String
      verifiedPinningExcludedFound =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_EXCLUDED_FOUND.value]
              ?.value
              as? String
      verifiedPinningHost =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_HOST.value]
              ?.value
              as? String
      verifiedPinningRequiredFound =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_REQUIRED_FOUND.value]
              ?.value
              as? String
      verifiedPinningUserHash =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_USER_HASH.value]
              ?.value
              as? String
      verifiedPinningTimePin =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_TIME_PIN.value]
              ?.value
              as? Long
      // Like the other numeric fields, a count stored in the group as any type other than Long
      // reaches the event as null.
      verifiedPinningUserInstalledCount =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_USER_INSTALLED_COUNT.value]
              ?.value
              as? Long
      verifiedPinningUserInstalledFound =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_USER_INSTALLED_FOUND.value]
              ?.value
              as? String
      verifiedPinningRequiredHash =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_REQUIRED_HASH.value]
              ?.value
              as? String
      verifiedPinningReason =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_REASON.value]
              ?.value
              as? String
      verifiedRevokeSuccess =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_REVOKE_SUCCESS.value]
              ?.value
              as? String
      signatureAlgorithmVerifiedCertSha1 =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.SIGNATURE_ALGORITHM_VERIFIED_CERT_SHA1.value]
              ?.value
              as? String
      // The group keeps the cipher name under CertVerification constants, while the legacy value
      // came from a TlsSetupFields key, so the two key sets do not mirror each other.
      cipherName =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.CIPHER_NAME.value]
              ?.value
              as? String
      sslVersion =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.SSL_VERSION.value]
              ?.value
              as? Long
      // The group key is OPENSSL_LIB_VERSION while the legacy key is
      // TlsSetupFields.OPENSSL_VERSION; both feed the same opensslVersion field.
      opensslVersion =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.OPENSSL_LIB_VERSION.value]
              ?.value
              as? Long
      failureVerifiedCertDepthInChain =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.FAILURE_VERIFIED_CERT_DEPTH_IN_CHAIN.value]
              ?.value
              as? String
      verifiedChainFailureVerificationTime =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_CHAIN_FAILURE_VERIFICATION_TIME.value]
              ?.value
              as? Long
      verifiedChainFailuresOverridden =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_CHAIN_FAILURES_OVERRIDDEN.value]
              ?.value
              as? String
      timestampVerifiedCertNotAfterTime =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.TIMESTAMP_VERIFIED_CERT_NOT_AFTER_TIME.value]
              ?.value
              as? String
      timestampVerifiedCertNotBeforeTime =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.TIMESTAMP_VERIFIED_CERT_NOT_BEFORE_TIME.value]
              ?.value
              as? String
      timestampVerifiedClientTimeOverride =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.TIMESTAMP_VERIFIED_CLIENT_TIME_OVERRIDE.value]
              ?.value
              as? String
      // Timestamp fields are read as String on both sides, so the event gets the stored text and
      // this code does no time parsing.
      timestampVerifiedTrustedTime =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.TIMESTAMP_VERIFIED_TRUSTED_TIME.value]
              ?.value
              as? String
      verifiedKeyLengthSuccess =
          pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_KEY_LENGTH_SUCCESS.value]
              ?.value
              as? String
    } else {
      // Taken when consumeFromGroup is false or pgView is null; values pass through unchanged from
      // the legacy reads above.
      verifiedServerAddress = legacyVerifiedServerAddress
      verifiedChain = legacyVerifiedChain
      verifiedHostname = legacyVerifiedHostname
      verifiedSuccess = legacyVerifiedSuccess
      verifiedTime = legacyVerifiedTime
      verifiedReason = legacyVerifiedReason
      verifiedError = legacyVerifiedError
      verifiedProxyAddress = legacyVerifiedProxyAddress
      verifiedTimeMerge = legacyVerifiedTimeMerge
      verifiedPinningSuccess = legacyVerifiedPinningSuccess
      verifiedPinningExcludedFound = legacyVerifiedPinningExcludedFound
      verifiedPinningHost = legacyVerifiedPinningHost
      verifiedPinningRequiredFound = legacyVerifiedPinningRequiredFound
      verifiedPinningUserHash = legacyVerifiedPinningUserHash
      verifiedPinningTimePin = legacyVerifiedPinningTimePin
      verifiedPinningUserInstalledCount = legacyVerifiedPinningUserInstalledCount
      verifiedPinningUserInstalledFound = legacyVerifiedPinningUserInstalledFound
      verifiedPinningRequiredHash = legacyVerifiedPinningRequiredHash
      verifiedPinningReason = legacyVerifiedPinningReason
      verifiedRevokeSuccess = legacyVerifiedRevokeSuccess
      signatureAlgorithmVerifiedCertSha1 = legacySignatureAlgVerifiedSha1
      cipherName = legacyCipherName
      sslVersion = legacySslVersion
      opensslVersion = legacyOpensslVersion
      failureVerifiedCertDepthInChain = legacyFailureVerifiedCertDepthInChain
      verifiedChainFailureVerificationTime = legacyVerifiedChainFailureVerificationTime
      verifiedChainFailuresOverridden = legacyVerifiedChainFailuresOverridden
      timestampVerifiedCertNotAfterTime = legacyTimestampNotAfter
      timestampVerifiedCertNotBeforeTime = legacyTimestampNotBefore
      timestampVerifiedClientTimeOverride = legacyTimestampClientOverride
      timestampVerifiedTrustedTime = legacyTimestampTrusted
      verifiedKeyLengthSuccess = legacyVerifiedKeyLengthSuccess
    }

    // Every chosen value is passed, null ones included. The value the chain returns is not kept,
    // so the caller sees the fields only through the eventBuilder it passed in.
    eventBuilder
        .setVerifiedServerAddress(verifiedServerAddress)
        .setVerifiedChain(verifiedChain)
        .setVerifiedHostname(verifiedHostname)
        .setVerifiedSuccess(verifiedSuccess)
        .setVerifiedTime(verifiedTime)
        .setVerifiedReason(verifiedReason)
        .setVerifiedError(verifiedError)
        .setVerifiedProxyAddress(verifiedProxyAddress)
        .setVerifiedTimeMerge(verifiedTimeMerge)
        .setVerifiedPinningSuccess(verifiedPinningSuccess)
        .setVerifiedPinningExcludedFound(verifiedPinningExcludedFound)
        .setVerifiedPinningHost(verifiedPinningHost)
        .setVerifiedPinningRequiredFound(verifiedPinningRequiredFound)
        .setVerifiedPinningUserHash(verifiedPinningUserHash)
        .setVerifiedPinningTimePin(verifiedPinningTimePin)
        .setVerifiedPinningUserInstalledCount(verifiedPinningUserInstalledCount)
        .setVerifiedPinningUserInstalledFound(verifiedPinningUserInstalledFound)
        .setVerifiedPinningRequiredHash(verifiedPinningRequiredHash)
        .setVerifiedPinningReason(verifiedPinningReason)
        .setVerifiedRevokeSuccess(verifiedRevokeSuccess)
        .setSignatureAlgorithmVerifiedCertSha1(signatureAlgorithmVerifiedCertSha1)
        .setCipherName(cipherName)
        .setSslVersion(sslVersion)
        .setOpensslVersion(opensslVersion)
        .setFailureVerifiedCertDepthInChain(failureVerifiedCertDepthInChain)
        .setVerifiedChainFailureVerificationTime(verifiedChainFailureVerificationTime)
        .setVerifiedChainFailuresOverridden(verifiedChainFailuresOverridden)
        .setTimestampVerifiedCertNotAfterTime(timestampVerifiedCertNotAfterTime)
        .setTimestampVerifiedCertNotBeforeTime(timestampVerifiedCertNotBeforeTime)
        .setTimestampVerifiedClientTimeOverride(timestampVerifiedClientTimeOverride)
        .setTimestampVerifiedTrustedTime(timestampVerifiedTrustedTime)
        .setVerifiedKeyLengthSuccess(verifiedKeyLengthSuccess)

    // Compare each legacy field with the group value and report mismatches when both are
    // non-empty.
    if (hasBothNonEmpty) {
      // hasBothNonEmpty already implies a non-null group, but the compiler cannot see through that
      // Boolean; this call smart-casts pgView to non-null for the reads below.
      checkNotNull(pgView)
      // Single map shared by every comparison call, so annotations for all fields end up in one
      // report.
      val annotations = mutableMapOf<String, String>()
      // Sums the results of the compareAndAnnotate calls, for example 1 + 0 + 1 gives 2. Group
      // values are read again here instead of reusing the chosen variables, because those hold
      // legacy values when the legacy branch was taken. The string labels are the names each call
      // receives, one per field.
      val mismatchCount =
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedServerAddress", legacyVerifiedServerAddress,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_SERVER_ADDRESS.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedChain", legacyVerifiedChain,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_CHAIN.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedHostname", legacyVerifiedHostname,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_HOSTNAME.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedSuccess", legacyVerifiedSuccess,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_SUCCESS.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedTime", legacyVerifiedTime,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_TIME.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedReason", legacyVerifiedReason,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_REASON.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedError", legacyVerifiedError,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_ERROR.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedProxyAddress", legacyVerifiedProxyAddress,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PROXY_ADDRESS.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedTimeMerge", legacyVerifiedTimeMerge,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_TIME_MERGE.value]
                  ?.value
                  as? Long, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedPinningSuccess", legacyVerifiedPinningSuccess,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_SUCCESS.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedPinningExcludedFound", legacyVerifiedPinningExcludedFound,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_EXCLUDED_FOUND.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedPinningHost", legacyVerifiedPinningHost,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_HOST.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedPinningRequiredFound", legacyVerifiedPinningRequiredFound,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_REQUIRED_FOUND.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedPinningUserHash", legacyVerifiedPinningUserHash,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_USER_HASH.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedPinningTimePin", legacyVerifiedPinningTimePin,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_TIME_PIN.value]
                  ?.value
                  as? Long, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedPinningUserInstalledCount", legacyVerifiedPinningUserInstalledCount,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_USER_INSTALLED_COUNT.value]
                  ?.value
                  as? Long, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedPinningUserInstalledFound", legacyVerifiedPinningUserInstalledFound,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_USER_INSTALLED_FOUND.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedPinningRequiredHash", legacyVerifiedPinningRequiredHash,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_REQUIRED_HASH.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedPinningReason", legacyVerifiedPinningReason,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_PINNING_REASON.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedRevokeSuccess", legacyVerifiedRevokeSuccess,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_REVOKE_SUCCESS.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "signatureAlgorithmVerifiedCertSha1", legacySignatureAlgVerifiedSha1,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.SIGNATURE_ALGORITHM_VERIFIED_CERT_SHA1.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "cipherName", legacyCipherName,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.CIPHER_NAME.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "sslVersion", legacySslVersion,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.SSL_VERSION.value]
                  ?.value
                  as? Long, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "opensslVersion", legacyOpensslVersion,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.OPENSSL_LIB_VERSION.value]
                  ?.value
                  as? Long, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "failureVerifiedCertDepthInChain", legacyFailureVerifiedCertDepthInChain,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.FAILURE_VERIFIED_CERT_DEPTH_IN_CHAIN.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedChainFailureVerificationTime", legacyVerifiedChainFailureVerificationTime,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_CHAIN_FAILURE_VERIFICATION_TIME.value]
                  ?.value
                  as? Long, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedChainFailuresOverridden", legacyVerifiedChainFailuresOverridden,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_CHAIN_FAILURES_OVERRIDDEN.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "timestampVerifiedCertNotAfterTime", legacyTimestampNotAfter,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.TIMESTAMP_VERIFIED_CERT_NOT_AFTER_TIME.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "timestampVerifiedCertNotBeforeTime", legacyTimestampNotBefore,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.TIMESTAMP_VERIFIED_CERT_NOT_BEFORE_TIME.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "timestampVerifiedClientTimeOverride", legacyTimestampClientOverride,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.TIMESTAMP_VERIFIED_CLIENT_TIME_OVERRIDE.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "timestampVerifiedTrustedTime", legacyTimestampTrusted,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.TIMESTAMP_VERIFIED_TRUSTED_TIME.value]
                  ?.value
                  as? String, annotations) +
          TigonPropertyValidation.compareAndAnnotate(
              "verifiedKeyLengthSuccess", legacyVerifiedKeyLengthSuccess,
              pgView.group.propertiesInternal()[TigonPropertyConstants.CertVerification.VERIFIED_KEY_LENGTH_SUCCESS.value]
                  ?.value
                  as? String, annotations)
      // Given the category, the collected annotations, the summed count and this method's source;
      // whether a zero count sends anything is decided inside reportMismatchesIfAny.
      TigonPropertyValidation.reportMismatchesIfAny(
          MIGRATION_MISMATCH_CATEGORY, annotations, mismatchCount, SET_EVENT_SOURCE)
    }
  }
}
