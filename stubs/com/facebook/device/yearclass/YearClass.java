// Stand-in for the year-class library (com.facebook.device.yearclass): the year in which a phone
// of this device's class was high-end, estimated from its memory and its processor cores. Each
// gives a year; their mean, rounded down, is the estimate, worked out once per process.
package com.facebook.device.yearclass;

import android.app.ActivityManager;
import android.content.Context;

public class YearClass {
  private static final long MB = 1024L * 1024L;
  private static final long[] RAM_LIMITS_MB = {768, 1024, 1536, 2048, 3072, 5120, 7168};
  private static final long[] CORE_LIMITS = {1, 2, 4, 6, 8};
  private static final int FIRST_YEAR = 2009;

  private static volatile int sYearClass;

  public static int get(Context context) {
    if (sYearClass == 0) {
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
      int ramYear = FIRST_YEAR + step(memoryInfo.totalMem / MB, RAM_LIMITS_MB);
      int coreYear =
          FIRST_YEAR + 2 * step(Runtime.getRuntime().availableProcessors(), CORE_LIMITS);
      sYearClass = (ramYear + coreYear) / 2;
    }
    return sYearClass;
  }

  /** How many limits the value is above. */
  private static int step(long value, long[] limits) {
    int step = 0;
    while (step < limits.length && value > limits[step]) {
      step++;
    }
    return step;
  }
}
