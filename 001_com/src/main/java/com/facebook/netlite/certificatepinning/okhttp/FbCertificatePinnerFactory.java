/*
 * Builds an OkHttp CertificatePinner from the Facebook pins in CertificatePinningData, or returns
 * OkHttp's default pinner once the pins have expired.
 */
package com.facebook.netlite.certificatepinning.okhttp;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.netlite.certificatepinning.internal.CertificatePinningData;

import okhttp3.CertificatePinner;

/** OkHttp's form of the Facebook pins, for the Facebook hosts, until the pins expire. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class FbCertificatePinnerFactory {
  private static final String[] PINNED_HOSTS = {
    "facebook.com", "*.facebook.com", "*.facebook.net", "*.fbcdn.net"
  };

  private FbCertificatePinnerFactory() {}

  public static CertificatePinner create() {
    // The expiry is in seconds since the epoch, so the clock is divided by 1000 first; at or past
    // the expiry, no pins are enforced.
    if (System.currentTimeMillis() / 1000 >= CertificatePinningData.PINNING_EXPIRATION_UNIX_TIMESTAMP) {
      return CertificatePinner.DEFAULT;
    }
    CertificatePinner.Builder builder = new CertificatePinner.Builder();
    for (String host : PINNED_HOSTS) {
      for (String pin : CertificatePinningData.FB_CERT_SHA256_PINS) {
        // Each host gets every pin, so a chain matching any one pin passes; OkHttp reads the
        // "sha256/" prefix as the hash type.
        builder.add(host, "sha256/" + pin);
      }
    }
    return builder.build();
  }
}
