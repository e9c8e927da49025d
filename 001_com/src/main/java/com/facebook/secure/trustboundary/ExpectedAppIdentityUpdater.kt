package com.facebook.secure.trustboundary

/**
 * Interface to be implemented by invoking application to opt-in for dynamic fingerprints updates.
 */
interface ExpectedAppIdentityUpdater {

  /**
   * Called each time when app identity needs to be verified.
   *
   * @param appFingerprints fingerprints for app identity
   * @return fingerprints to be used for app identity check.
   */
  fun updateExpectedAppIdentities(appFingerprints: Set<ExpectedAppIdentity>): Set<ExpectedAppIdentity> {
    // Default passes the given fingerprints through unchanged, so apps that don't override keep
    // the original identity check.
    return appFingerprints
  }
}
