/*
 * Extends the pinning SSL context factory so that, when enableEvalGoogle is set, the first trust
 * manager is replaced by a sandbox wrapper around it. Every constructor funnels into the
 * two-boolean one.
 */
package com.facebook.netlite.sandbox.certificatepinning;

import android.os.Build;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.netlite.certificatepinning.FbPinningSSLContextFactory;
import com.facebook.netlite.certificatepinning.HostnameAwareX509TrustManager;
import com.facebook.netlite.sandbox.certificatepinning.internal.SandboxHostnameAwareExtendedPinningTrustManager;
import com.facebook.netlite.sandbox.certificatepinning.internal.SandboxHostnameAwarePinningTrustManager;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class FbPinningSSLContextFactoryWithSandbox extends FbPinningSSLContextFactory {

  /**
   * This constructor defaults wrapManager to true.
   */
  public FbPinningSSLContextFactoryWithSandbox(boolean enableEvalGoogle) {
    this(true, enableEvalGoogle);
  }

  public FbPinningSSLContextFactoryWithSandbox(
      long pinningExpirationMs, boolean enableEvalGoogle) {
    this(enableEvalGoogle);
  }

  public FbPinningSSLContextFactoryWithSandbox(
      boolean wrapManager, boolean enableEvalGoogle) {
    // The superclass must run first so that mTrustManagers is filled before enableSandbox reads
    // element 0.
    super(wrapManager);
    if (enableEvalGoogle) {
      enableSandbox(wrapManager);
    }
  }

  public FbPinningSSLContextFactoryWithSandbox(
      long pinningExpirationMs, boolean wrapManager, boolean enableEvalGoogle) {
    this(wrapManager, enableEvalGoogle);
  }

  private void enableSandbox(boolean wrapManager) {
    // The extended wrapper is chosen only when wrapManager is true and the API level is N or
    // higher; otherwise the basic wrapper is used. Either way, element 0 must be a
    // HostnameAwareX509TrustManager or the cast throws.
    mTrustManagers[0] =
        wrapManager && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            ? new SandboxHostnameAwareExtendedPinningTrustManager(
                (HostnameAwareX509TrustManager) mTrustManagers[0])
            : new SandboxHostnameAwarePinningTrustManager(
                (HostnameAwareX509TrustManager) mTrustManagers[0]);
  }
}
