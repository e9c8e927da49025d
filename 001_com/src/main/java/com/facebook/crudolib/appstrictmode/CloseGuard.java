package com.facebook.crudolib.appstrictmode;

import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/**
 * Reports a resource that was acquired and never released. The owner keeps the guard from {@link
 * #open} and passes it to {@link #close} on release; a guard that is collected while still open
 * logs where it was opened and which call would have closed it.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public final class CloseGuard {
  private static final String TAG = "CloseGuard";

  private String mCloser = "";
  @Nullable private Throwable mOpenSite;

  private CloseGuard() {}

  /** Opens the given guard again, or a new one when it is null. */
  public static CloseGuard open(@Nullable CloseGuard guard, String closer) {
    CloseGuard opened = guard != null ? guard : new CloseGuard();
    opened.mCloser = closer;
    opened.mOpenSite = new Throwable("Explicit termination method '" + closer + "' not called");
    return opened;
  }

  public static void close(@Nullable CloseGuard guard) {
    if (guard != null) {
      guard.mOpenSite = null;
    }
  }

  public boolean isOpen() {
    return mOpenSite != null;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() throws Throwable {
    try {
      Throwable openSite = mOpenSite;
      if (openSite != null) {
        BLog.w(TAG, openSite, "A resource was acquired and never released; call %s", mCloser);
      }
    } finally {
      super.finalize();
    }
  }
}
