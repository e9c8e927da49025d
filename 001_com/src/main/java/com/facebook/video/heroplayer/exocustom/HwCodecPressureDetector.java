package com.facebook.video.heroplayer.exocustom;

import android.util.Log;

import com.facebook.infer.annotation.Nullsafe;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Detects HW video codec pressure by tracking how many HW video codecs are currently alive.
 *
 * <p>When the active HW video codec count reaches {@code maxHwCodecInstances - 1}, the device is
 * considered to be under pressure.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public final class HwCodecPressureDetector {

  private static final String TAG = "HwCodecPressureDetector";

  private static final AtomicInteger sActiveHwVideoCodecs = new AtomicInteger(0);

  private HwCodecPressureDetector() {}

  public static void onHwVideoCodecAcquired() {
    // The count is process-wide, so each acquire must be matched by exactly one release.
    int active = sActiveHwVideoCodecs.incrementAndGet();
    Log.d(TAG, "HW video codec acquired, active=" + active);
  }

  public static void onHwVideoCodecReleased() {
    int active = sActiveHwVideoCodecs.decrementAndGet();
    // The count goes below zero when releases outnumber acquires.
    if (active < 0) {
      // Guard against unbalanced release() callers; clamp at 0.
      while (true) {
        int current = sActiveHwVideoCodecs.get();
        // The loop stops if another thread already brought the count back to zero or above, so a
        // concurrent increment is never overwritten.
        if (current >= 0 || sActiveHwVideoCodecs.compareAndSet(current, 0)) {
          break;
        }
      }
      active = 0;
    }
    Log.d(TAG, "HW video codec released, active=" + active);
  }

  /**
   * Returns the number of currently-alive HW video codecs tracked by this detector.
   */
  public static int getActiveHwVideoCodecCount() {
    // This hides the brief negative value between the decrement and the reset.
    return Math.max(sActiveHwVideoCodecs.get(), 0);
  }

  /**
   * Whether the device is under HW codec pressure for the given cap.
   *
   * @param maxHwCodecInstances Device's HW codec instance cap.
   * @return true when the current active codec count is at {@code maxHwCodecInstances - 1} or
   *     higher.
   */
  public static boolean isUnderPressure(int maxHwCodecInstances) {
    // A cap of zero or less never reports pressure.
    if (maxHwCodecInstances <= 0) {
      return false;
    }
    int active = getActiveHwVideoCodecCount();
    // With a cap of 4, pressure starts at 3 active codecs, leaving one slot free.
    boolean pressure = active >= maxHwCodecInstances - 1;
    if (pressure) {
      Log.w(TAG, "HW codec pressure detected: active=" + active + " max=" + maxHwCodecInstances);
    }
    return pressure;
  }
}
