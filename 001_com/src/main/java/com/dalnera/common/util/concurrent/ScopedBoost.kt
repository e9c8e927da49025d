package com.dalnera.common.util.concurrent

import android.os.Process

import com.facebook.debug.log.BLog

import com.dalnera.common.tracer.IgSystrace

/**
 * Runs [block] with the current thread's priority raised to [boostedPriority], restoring the
 * original priority afterwards. If the requested priority would not raise the thread's priority,
 * [block] runs unchanged.
 *
 * @param boostedPriority the priority to use, or null to avoid boosting the priority.
 * @param block the operation to perform
 */
public fun <T> scopedBoost(boostedPriority: Int?, block: () -> T): T {
  // A null priority skips the priority lookup, the change and the trace section entirely.
  return if (boostedPriority == null) {
    block()
  } else {
    val originalThreadPriority: Int = Process.getThreadPriority(Process.myTid())
    // Android priorities run backwards: a lower number is a higher priority (-4 outranks 0). An
    // equal or larger value would leave the thread unchanged or slow it, so the block runs as is.
    if (boostedPriority >= originalThreadPriority) {
      BLog.d(
          "ScopedBoost",
          "Boosting thread priority" +
              " from " +
              originalThreadPriority +
              " to " +
              boostedPriority +
              " would deprioritize the thread; exiting.")
      block()
    } else {
      if (IgSystrace.isTracing()) {
        IgSystrace.beginSection(
            "ScopedPriorityChange from priority=" +
                originalThreadPriority +
                " to priority=" +
                boostedPriority)
      }
      try {
        Process.setThreadPriority(boostedPriority)
        // The inner finally restores the priority even when the block throws. The outer one closes
        // the trace section even when setting the priority throws.
        try {
          block()
        } finally {
          Process.setThreadPriority(originalThreadPriority)
        }
      } finally {
        if (IgSystrace.isTracing()) {
          IgSystrace.endSection()
        }
      }
    }
  }
}

/**
 * Runs [block] at the specified thread priority, whether that raises or lowers the thread's
 * current priority, and restores the original priority afterwards.
 *
 * @param priority the priority to use, or null to leave the priority unchanged.
 * @param block the operation to perform
 */
public fun <T> scopedPriorityChange(priority: Int?, block: () -> T): T {
  return if (priority == null) {
    block()
  } else {
    val originalThreadPriority = Process.getThreadPriority(Process.myTid())
    if (IgSystrace.isTracing()) {
      IgSystrace.beginSection(
          "ScopedPriorityChange from priority=$originalThreadPriority" +
              " to priority=$priority")
    }
    try {
      // Unlike scopedBoost, this applies any value, so it can also lower the thread's priority.
      Process.setThreadPriority(priority)
      try {
        block()
      } finally {
        Process.setThreadPriority(originalThreadPriority)
      }
    } finally {
      if (IgSystrace.isTracing()) {
        IgSystrace.endSection()
      }
    }
  }
}

/** Runs [block] at [targetPriority], then sets the thread priority to [startingPriority]. */
public fun <T> runAtPriority(startingPriority: Int, targetPriority: Int, block: () -> T): T {
  if (IgSystrace.isTracing()) {
    IgSystrace.beginSection(
        "ScopedPriorityChange from priority=" +
            startingPriority +
            " to priority=" +
            targetPriority)
  }
  try {
    // Afterwards the thread goes to startingPriority, not to the priority it had on entry, so the
    // caller must pass the value it wants restored.
    Process.setThreadPriority(targetPriority)
    try {
      return block()
    } finally {
      Process.setThreadPriority(startingPriority)
    }
  } finally {
    if (IgSystrace.isTracing()) {
      IgSystrace.endSection()
    }
  }
}
