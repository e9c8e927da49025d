package com.facebook.errorreporting.appexitinfo;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The class represents application exit info (e.g. exit reason, exit description), read from an
 * {@link android.app.ApplicationExitInfo} object.
 */
@RequiresApi(30)
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class AppExitInfo {
  private static final String TAG = "AppExitInfo";
  private final int mPid;
  private final @Nullable String mDescription;
  private final int mReason;
  private final int mStatus;
  private final int mImportance;
  private final long mTimestamp;
  private final boolean mLmkReportSupported;
  private final long mPss;
  private final long mRss;
  private @Nullable String mTrace = null;
  private final @Nullable String mSubReason;
  private final @Nullable String mProcessStateSummary;

  /**
   * Mapped to 0 before querying ActivityManager, where a pid of 0 means records of any process are
   * returned.
   */
  public static final int DO_NOT_MATCH_PID = -1;

  private AppExitInfo(
      ApplicationExitInfo exitInfo,
      boolean lmkReportSupported,
      boolean shouldIncludeAppExitTrace) {
    mPid = exitInfo.getPid();
    mDescription = exitInfo.getDescription();
    mReason = exitInfo.getReason();
    mStatus = exitInfo.getStatus();
    mImportance = exitInfo.getImportance();
    mTimestamp = exitInfo.getTimestamp();
    mLmkReportSupported = lmkReportSupported;
    mPss = exitInfo.getPss();
    mRss = exitInfo.getRss();
    mSubReason = extractSubReason(exitInfo);
    mProcessStateSummary = decodeProcessStateSummary(exitInfo.getProcessStateSummary());

    if (shouldIncludeAppExitTrace) {
      final ByteArrayOutputStream baos = readExitInfoTrace(exitInfo);
      // An absent, empty or unreadable trace leaves mTrace null.
      if (baos == null || baos.size() == 0) {
        // Do nothing
      } else if (mReason == ApplicationExitInfo.REASON_CRASH_NATIVE) {
        // For native crashes the trace may be binary, so it is encoded to a Base64
        // representation instead of being decoded as text.
        this.mTrace = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
      } else {
        try {
          // UTF-8 is always available, so the catch only keeps mTrace null if decoding still
          // fails.
          this.mTrace = baos.toString(StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
          BLog.e(TAG, "Error encoding trace", e);
        }
      }
    }
  }

  /**
   * Returns null only when the system has no trace stream. A read failure returns whatever bytes
   * were copied before it, possibly none.
   */
  private static @Nullable ByteArrayOutputStream readExitInfoTrace(ApplicationExitInfo exitInfo) {
    ByteArrayOutputStream baos = null;
    try (InputStream is = exitInfo.getTraceInputStream()) {
      if (is != null) {
        // Starts at 128 KiB to limit regrowth and reads in 16 KiB chunks.
        baos = new ByteArrayOutputStream(128 * 1024);
        byte[] buf = new byte[16 * 1024];
        int read;
        // Stops at end of stream, when read returns -1.
        do {
          read = is.read(buf);
          if (read > 0) {
            baos.write(buf, 0, read);
          }
        } while (read > 0);
      }
    } catch (Throwable exc) {
      // Throwable is caught so a failed trace read never prevents building the exit info.
      BLog.e(TAG, "Error reading from trace stream", exc);
    }

    return baos;
  }

  private @Nullable String extractSubReason(ApplicationExitInfo exitInfo) {
    // On API 30 exactly, the sub-reason is always null.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
      // The sub-reason is not extracted on Android R
      return null;
    }

    // Parsed from the toString text. For "... subreason=1 (X) status=0" the field is "1 (X)" and
    // "X" is returned. Without parentheses the whole field, e.g. "1", is returned. Without "
    // status=" the field runs to the end of the string.
    final String exitInfoString = exitInfo.toString();
    final String subreason = "subreason=";
    int startIndex = exitInfoString.indexOf(subreason);
    if (startIndex == -1) {
      return null;
    }

    int endIndex = exitInfoString.indexOf(" status=", startIndex);
    String subreasonField;
    if (endIndex == -1) {
      subreasonField = exitInfoString.substring(startIndex + subreason.length());
    } else {
      subreasonField = exitInfoString.substring(startIndex + subreason.length(), endIndex);
    }

    startIndex = subreasonField.indexOf('(');
    if (startIndex == -1) {
      return subreasonField;
    }

    endIndex = subreasonField.indexOf(')', startIndex);
    if (endIndex == -1) {
      return subreasonField;
    }
    return subreasonField.substring(startIndex + 1, endIndex);
  }

  private static @Nullable String decodeProcessStateSummary(@Nullable byte[] processStateSummary) {
    // Only a 24-byte summary is decoded: three big-endian longs holding a timestamp and the high
    // and low UUID halves. Any other length gives null. Timestamp 1000 gives "1000-" followed by
    // the UUID text.
    if (processStateSummary == null || processStateSummary.length != 24) {
      return null;
    }
    final ByteBuffer byteBuffer = ByteBuffer.wrap(processStateSummary);
    final long ts = byteBuffer.getLong();
    final long uuidHigh = byteBuffer.getLong();
    final long uuidLow = byteBuffer.getLong();
    final UUID uuid = new UUID(uuidHigh, uuidLow);
    return ts + "-" + uuid.toString();
  }

  public @Nullable String getDescription() {
    return mDescription;
  }

  public int getImportance() {
    return mImportance;
  }

  public int getPid() {
    return mPid;
  }

  public int getReason() {
    return mReason;
  }

  public int getStatus() {
    return mStatus;
  }

  public long getTimestamp() {
    return mTimestamp;
  }

  public boolean getLmkReportSupported() {
    return mLmkReportSupported;
  }

  public @Nullable String getTrace() {
    return mTrace;
  }

  public @Nullable String getSubReason() {
    return mSubReason;
  }

  public long getPss() {
    return mPss;
  }

  public long getRss() {
    return mRss;
  }

  public @Nullable String getProcessStateSummary() {
    return mProcessStateSummary;
  }

  /**
   * Column order is pid, importance, reason, status, timestamp, pss, rss, description, subreason,
   * process state summary. Null strings become empty columns. The trace and the LMK flag are not
   * written.
   */
  public String toCsvRow() {
    final StringBuilder sb = new StringBuilder();
    sb.append(mPid)
        .append(",")
        .append(mImportance)
        .append(",")
        .append(mReason)
        .append(",")
        .append(mStatus)
        .append(",")
        .append(mTimestamp)
        .append(",")
        .append(mPss)
        .append(",")
        .append(mRss)
        .append(",")
        .append(mDescription != null ? mDescription : "")
        .append(",")
        .append(mSubReason != null ? mSubReason : "")
        .append(",")
        .append(mProcessStateSummary != null ? mProcessStateSummary : "");
    return sb.toString();
  }

  /**
   * Get the latest exit info from the system, for the given PID, if available.
   *
   * @param pid the PID to search for, or {@link #DO_NOT_MATCH_PID} to take the latest exit of any
   *     process.
   * @param shouldIncludeAppExitTrace indicate if we need to decode the trace of the exit info, in
   *     some cases, this is not desired, in case this method is used only to extract a specific
   *     information without any heavy computation.
   * @return the latest {@link AppExitInfo} generated by the system or null in case of failure.
   */
  public static @Nullable AppExitInfo getLatestExitInfo(
      Context context, int pid, boolean shouldIncludeAppExitTrace) {
    ActivityManager am = context.getSystemService(ActivityManager.class);
    if (am == null) {
      return null;
    }

    int pidToMatch = 0;
    if (pid != DO_NOT_MATCH_PID) {
      pidToMatch = pid;
    }

    // maxNum of 1 asks only for the most recent matching record.
    List<ApplicationExitInfo> exitInfo =
        am.getHistoricalProcessExitReasons(context.getPackageName(), pidToMatch, 1);
    if (exitInfo != null && !exitInfo.isEmpty()) {
      ApplicationExitInfo latestExit = exitInfo.get(0);
      return latestExit != null
          ? new AppExitInfo(
              latestExit,
              ActivityManager.isLowMemoryKillReportSupported(),
              shouldIncludeAppExitTrace)
          : null;
    }

    return null;
  }

  /**
   * Get an history of the application exit for the last N application lifetime.
   *
   * @param historySize the number of element of history to fetch.
   * @return a {@link List} of {@link AppExitInfo} for the last historySize process exit, in some
   *     cases the system may return less item than requested, if they are available.
   */
  public static @Nullable List<AppExitInfo> getExitInfoHistory(Context context, int historySize) {
    ActivityManager am = context.getSystemService(ActivityManager.class);
    if (am == null) {
      return null;
    }
    // Always queries all pids, and traces are never read for history entries.
    List<ApplicationExitInfo> exitInfo =
        am.getHistoricalProcessExitReasons(context.getPackageName(), 0, historySize);

    if (exitInfo != null && !exitInfo.isEmpty()) {
      List<AppExitInfo> exitInfoList = new ArrayList<>(exitInfo.size());
      for (ApplicationExitInfo appExitInfo : exitInfo) {
        if (appExitInfo != null) {
          exitInfoList.add(
              new AppExitInfo(
                  appExitInfo, ActivityManager.isLowMemoryKillReportSupported(), false));
        }
      }

      // Null, not an empty list, when every returned entry was null.
      return !exitInfoList.isEmpty() ? exitInfoList : null;
    }

    return null;
  }
}
