package com.facebook.netlite.certificatepinning;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.netlite.certificatepinning.internal.CertificatePinningData;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Makes TLS contexts whose trust manager pins Facebook's certificates. The first trust manager is
 * always a {@link HostnameAwareX509TrustManager}, which subclasses may wrap.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class FbPinningSSLContextFactory {
  protected final TrustManager[] mTrustManagers;

  /**
   * @param wrapManager wrap the platform's trust manager with the pins; without it the chain is only
   *     validated
   */
  public FbPinningSSLContextFactory(boolean wrapManager) {
    mTrustManagers =
        new TrustManager[] {
          new HostnameAwareX509TrustManager(
              platformTrustManager(),
              wrapManager ? CertificatePinningData.FB_CERT_SHA256_PINS : new String[0],
              CertificatePinningData.PINNING_EXPIRATION_UNIX_TIMESTAMP)
        };
  }

  public SSLContext createSSLContext() throws GeneralSecurityException {
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(null, mTrustManagers, null);
    return context;
  }

  private static X509TrustManager platformTrustManager() {
    try {
      TrustManagerFactory factory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      factory.init((KeyStore) null);
      for (TrustManager trustManager : factory.getTrustManagers()) {
        if (trustManager instanceof X509TrustManager) {
          return (X509TrustManager) trustManager;
        }
      }
      throw new IllegalStateException("No X509TrustManager on this platform");
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }
}
