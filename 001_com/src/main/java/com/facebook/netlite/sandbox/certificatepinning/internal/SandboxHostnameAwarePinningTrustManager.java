/*
 * Wraps a HostnameAwareX509TrustManager so that a server chain whose signatures lead to a
 * certificate with an internally pinned key is accepted with no further checks. Every other server
 * chain goes to the delegate for platform validation and pinning. The extended variant in this
 * package shares chainsToInternalPin.
 */
package com.facebook.netlite.sandbox.certificatepinning.internal;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.netlite.certificatepinning.HostnameAwareX509TrustManager;
import com.facebook.netlite.certificatepinning.internal.CertificatePinningData;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.X509TrustManager;

/**
 * Also trusts sandbox servers: a chain signed up to the internal pin is accepted, every other chain
 * goes to the wrapped manager.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class SandboxHostnameAwarePinningTrustManager implements X509TrustManager {
  /**
   * Built once, when the class loads, in the same base64 SHA-256 key-hash form that isPinned
   * computes.
   */
  static final Set<String> INTERNAL_PINS =
      new HashSet<>(Arrays.asList(CertificatePinningData.FB_INTERNAL_CERT_SHA256_PINS));

  private final HostnameAwareX509TrustManager mDelegate;

  public SandboxHostnameAwarePinningTrustManager(HostnameAwareX509TrustManager delegate) {
    mDelegate = delegate;
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    mDelegate.checkClientTrusted(chain, authType);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    if (!chainsToInternalPin(chain)) {
      mDelegate.checkServerTrusted(chain, authType);
    }
  }

  /**
   * Walks from the first certificate and returns true at the first pinned one, as long as each
   * earlier certificate verified with the next one's key. Example: for [leaf, intermediate, root]
   * with only the root pinned, the leaf must verify with the intermediate's key and the
   * intermediate with the root's key. A failed signature, reaching the end unpinned, or an empty
   * chain gives false.
   */
  static boolean chainsToInternalPin(X509Certificate[] chain) throws CertificateException {
    for (int i = 0; i < chain.length; i++) {
      if (HostnameAwareX509TrustManager.isPinned(new X509Certificate[] {chain[i]}, INTERNAL_PINS)) {
        return true;
      }
      if (i + 1 >= chain.length) {
        return false;
      }
      try {
        chain[i].verify(chain[i + 1].getPublicKey());
      } catch (GeneralSecurityException e) {
        return false;
      }
    }
    return false;
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return mDelegate.getAcceptedIssuers();
  }
}
