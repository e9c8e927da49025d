package com.facebook.secure.trustedapp;

/** The trusted apps that the secure launchers and caller checks use. */
public final class TrustedAppHelper {

  private TrustedAppHelper() {}

  /**
   * The app family: this program knows no list of the family's certificates, so the family is
   * every app signed with the certificates that this app is signed with.
   */
  public static TrustedApp createAllFacebookTrustedApp() {
    return new TrustedApp(null);
  }
}
