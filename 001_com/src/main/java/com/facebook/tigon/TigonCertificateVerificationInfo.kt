package com.facebook.tigon

/** The certificate check of a request's connection, by TigonLoggingFields' keys. */
class TigonCertificateVerificationInfo(private val certificateVerification: Map<String, String>) {
  fun certificateVerification(): Map<String, String> = certificateVerification
}
