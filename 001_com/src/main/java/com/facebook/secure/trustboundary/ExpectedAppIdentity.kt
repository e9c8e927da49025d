package com.facebook.secure.trustboundary

/** An app identity: the SHA-256 fingerprint of a signing certificate, as lowercase hex. */
data class ExpectedAppIdentity(val sha256Fingerprint: String)
