/*
 * Wraps a HostnameAwareX509TrustManager as an X509ExtendedTrustManager. A server chain that links
 * to an internally pinned key is accepted through
 * SandboxHostnameAwarePinningTrustManager.chainsToInternalPin. Any other chain goes to the
 * delegate, together with the peer host taken from the socket's handshake session or from the
 * SSLEngine. Client checks and accepted issuers pass straight to the delegate, and the socket or
 * engine is dropped.
 */
package com.facebook.netlite.sandbox.certificatepinning.internal;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.netlite.certificatepinning.HostnameAwareX509TrustManager;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.annotation.Nullable;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509ExtendedTrustManager;

/**
 * The sandbox trust rule of {@link SandboxHostnameAwarePinningTrustManager} in the extended form
 * (API 24+), which hands the connection's peer host to the wrapped manager.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class SandboxHostnameAwareExtendedPinningTrustManager extends X509ExtendedTrustManager {
  private final HostnameAwareX509TrustManager mDelegate;

  public SandboxHostnameAwareExtendedPinningTrustManager(HostnameAwareX509TrustManager delegate) {
    mDelegate = delegate;
  }

  /**
   * Every server check comes through here. The delegate runs platform validation and its own pins
   * only when the internal-pin test fails. The host name is used only in the delegate's pinning
   * failure message.
   */
  private void checkServer(X509Certificate[] chain, String authType, @Nullable String hostname)
      throws CertificateException {
    if (!SandboxHostnameAwarePinningTrustManager.chainsToInternalPin(chain)) {
      mDelegate.checkServerTrusted(chain, authType, hostname);
    }
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    checkServer(chain, authType, null);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket)
      throws CertificateException {
    // A socket that is not an SSLSocket, or one with no handshake session yet, gives a null host,
    // and a pinning failure then reads "host null".
    SSLSession session =
        socket instanceof SSLSocket ? ((SSLSocket) socket).getHandshakeSession() : null;
    checkServer(chain, authType, session != null ? session.getPeerHost() : null);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine)
      throws CertificateException {
    // The engine's peer host may be null when the engine was made without one; it is passed on as
    // is.
    checkServer(chain, authType, engine.getPeerHost());
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    mDelegate.checkClientTrusted(chain, authType);
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket)
      throws CertificateException {
    // The socket is not used; the delegate's plain client check only runs the platform trust
    // manager.
    mDelegate.checkClientTrusted(chain, authType);
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine)
      throws CertificateException {
    mDelegate.checkClientTrusted(chain, authType);
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return mDelegate.getAcceptedIssuers();
  }
}
