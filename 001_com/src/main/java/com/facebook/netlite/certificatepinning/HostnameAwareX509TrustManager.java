package com.facebook.netlite.certificatepinning;

import android.util.Base64;

import com.facebook.infer.annotation.Nullsafe;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;
import javax.net.ssl.X509TrustManager;

/**
 * Validates a server's chain with the platform's trust manager, then requires one of its
 * certificates' public keys to match a pin (base64 SHA-256 of the SubjectPublicKeyInfo) until the
 * pins expire. The host name, where the caller knows it, names the host in a pinning failure.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class HostnameAwareX509TrustManager implements X509TrustManager {
  private final X509TrustManager mPlatformTrustManager;
  private final Set<String> mPins;
  private final long mPinningExpirationUnixTimestamp;

  /**
   * @param pins the accepted pins; none means the chain is only validated
   * @param pinningExpirationUnixTimestamp seconds since the epoch after which pins are not enforced
   */
  public HostnameAwareX509TrustManager(
      X509TrustManager platformTrustManager, String[] pins, long pinningExpirationUnixTimestamp) {
    mPlatformTrustManager = platformTrustManager;
    mPins = new HashSet<>(Arrays.asList(pins));
    mPinningExpirationUnixTimestamp = pinningExpirationUnixTimestamp;
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    mPlatformTrustManager.checkClientTrusted(chain, authType);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    checkServerTrusted(chain, authType, null);
  }

  public void checkServerTrusted(X509Certificate[] chain, String authType, @Nullable String hostname)
      throws CertificateException {
    mPlatformTrustManager.checkServerTrusted(chain, authType);
    if (!mPins.isEmpty()
        && System.currentTimeMillis() / 1000 < mPinningExpirationUnixTimestamp
        && !isPinned(chain, mPins)) {
      throw new CertificateException("Certificate pinning failure for host " + hostname);
    }
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return mPlatformTrustManager.getAcceptedIssuers();
  }

  /** True when a certificate of the chain has a public key whose pin is in {@code pins}. */
  public static boolean isPinned(X509Certificate[] chain, Set<String> pins)
      throws CertificateException {
    try {
      MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
      for (X509Certificate certificate : chain) {
        byte[] digest = sha256.digest(certificate.getPublicKey().getEncoded());
        if (pins.contains(Base64.encodeToString(digest, Base64.NO_WRAP))) {
          return true;
        }
      }
      return false;
    } catch (NoSuchAlgorithmException e) {
      throw new CertificateException(e);
    }
  }
}
