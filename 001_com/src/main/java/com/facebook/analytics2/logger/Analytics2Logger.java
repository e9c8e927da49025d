/*
 * Events become JSON text on the calling thread, but every touch of the batch directory, mBatchSeq
 * and the lazily made uploader happens only on the single executor thread. logEvent queues an
 * append and, when the file reaches the limit or the event must go now, a close followed by an
 * upload. flush and upload queue the same steps and block until they have run. Closed files get
 * fixed-width names, so sorting by name orders them by close time and then by sequence, which is
 * the order uploadBatches hands them over.
 */
package com.facebook.analytics2.logger;

import android.content.Context;

import com.facebook.analytics2.uploader.UploadJob;
import com.facebook.analytics2.uploader.UploaderCallback;
import com.facebook.debug.log.BLog;
import com.facebook.pigeon.common.protocol.AppInfoProvider;
import com.facebook.pigeon.common.protocol.DeviceIdProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;
import javax.inject.Provider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes analytics events to a pending batch file in app storage, one JSON line per event. A batch
 * closes on flush() or at {@link #MAX_BATCH_BYTES}, and becomes a batch JSON file (app, device and
 * session, then the events) that the uploader sends; a batch is deleted once sent and kept for the
 * next upload when sending failed. A high-priority event, or any event while the app is in the
 * background, closes its batch and sends it at once. All file work runs in order on one thread.
 */
public class Analytics2Logger {
  private static final String TAG = "Analytics2Logger";
  public static final String BATCH_DIR = "analytics2";
  /**
   * append checks this after writing, so a closed batch can exceed it by up to one line.
   */
  static final int MAX_BATCH_BYTES = 64 * 1024;
  /**
   * The one open batch file; lines are appended to it until closeBatch turns it into a
   * batch-*.json file and deletes it.
   */
  private static final String PENDING_BATCH = "pending_batch";

  private final Context mContext;
  private final SamplingPolicy mSamplingPolicy;
  private final AppInfoProvider mAppInfoProvider;
  private final DeviceIdProvider mDeviceIdProvider;
  private final Class<? extends Uploader> mUploaderClass;
  private final SessionManager mSessionManager;
  private final Provider<Boolean> mAppBackgroundedProvider;
  private final File mBatchDir;
  /**
   * One daemon thread: tasks run in submission order, and the thread does not keep the process
   * from exiting.
   */
  private final ExecutorService mExecutor =
      Executors.newSingleThreadExecutor(
          runnable -> {
            Thread thread = new Thread(runnable, TAG);
            thread.setDaemon(true);
            return thread;
          });
  @Nullable private Uploader mUploader;
  /**
   * Starts at 0 for each logger instance and goes up by one per closed batch; it is not saved, and
   * the timestamp ahead of it in the file name keeps the sort by time.
   */
  private int mBatchSeq;

  private Analytics2Logger(Builder builder) {
    mContext = builder.mContext;
    mSamplingPolicy = builder.mSamplingPolicy;
    mAppInfoProvider = builder.mAppInfoProvider;
    mDeviceIdProvider = builder.mDeviceIdProvider;
    mUploaderClass = builder.mUploaderClass;
    mSessionManager = builder.mSessionManager;
    mAppBackgroundedProvider = builder.mAppBackgroundedProvider;
    // App-private storage; append creates the directory when it is first needed.
    mBatchDir = new File(mContext.getFilesDir(), BATCH_DIR);
  }

  public boolean isSampled(String eventName) {
    return mSamplingPolicy.isSampled(eventName);
  }

  /** Writes one event with its fields; nested maps and lists become JSON objects and arrays. */
  public void logEvent(String eventName, Map<String, ?> extra, boolean highPriority) {
    final String line;
    try {
      // Building the line here fixes the event's time and fields at the call, so later changes to
      // the map do not reach the file; time 12345 ms is written as 12.345.
      line =
          new JSONObject()
              .put("name", eventName)
              .put("time", System.currentTimeMillis() / 1000.0)
              .put("extra", new JSONObject(extra))
              .toString();
    } catch (JSONException e) {
      BLog.w(TAG, "Dropped event " + eventName, e);
      return;
    }
    // Read on the caller's thread; a null answer counts as foreground.
    final boolean sendNow = highPriority || Boolean.TRUE.equals(mAppBackgroundedProvider.get());
    mExecutor.execute(
        () -> {
          // append is evaluated first in every case, so the event is in the pending file before
          // any close, and a high-priority event leaves in the batch it closes.
          if (append(line) || sendNow) {
            closeBatch();
            uploadBatches();
          }
        });
  }

  /** Closes the pending batch; returns once it is closed. */
  public void flush() {
    runAndWait(this::closeBatch);
  }

  /** Sends every closed batch; returns once each has been tried. */
  public void upload() {
    runAndWait(this::uploadBatches);
  }

  /**
   * An interrupt restores the thread's flag and returns without waiting further; an exception
   * thrown by the task is rethrown as a RuntimeException around its cause.
   */
  private void runAndWait(Runnable task) {
    try {
      mExecutor.submit(task).get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    } catch (ExecutionException e) {
      throw new RuntimeException(e.getCause());
    }
  }

  /** Appends a line to the pending batch; true when the batch has reached its size limit. */
  private boolean append(String line) {
    File pending = new File(mBatchDir, PENDING_BATCH);
    // Runs on every append so the directory exists even if removed between writes; a failure shows
    // up as the IOException below.
    mBatchDir.mkdirs();
    // true opens in append mode; the writer is closed, and so flushed, before the length is read.
    try (Writer writer = new FileWriter(pending, true)) {
      writer.write(line);
      writer.write('\n');
    } catch (IOException e) {
      BLog.w(TAG, "Could not write the pending batch", e);
    }
    // Checked even when the write failed, so an already full file still triggers a close.
    return pending.length() >= MAX_BATCH_BYTES;
  }

  private void closeBatch() {
    File pending = new File(mBatchDir, PENDING_BATCH);
    // Nothing was logged since the last close, so a flush with no events writes no batch file.
    if (!pending.exists()) {
      return;
    }
    try {
      JSONArray events = new JSONArray();
      for (String line :
          new String(Files.readAllBytes(pending.toPath()), StandardCharsets.UTF_8).split("\n")) {
        // Blank lines are skipped, and a line that does not parse, such as a half-written one, is
        // dropped while the rest of the batch is kept.
        if (!line.isEmpty()) {
          try {
            events.put(new JSONObject(line));
          } catch (JSONException e) {
            BLog.w(TAG, "Skipped an unreadable line in the pending batch", e);
          }
        }
      }
      long now = System.currentTimeMillis();
      // app_ver joins version and code, e.g. version 1.2 with code 34 gives "1.2 (34)".
      JSONObject batch =
          new JSONObject()
              .put("app_id", mAppInfoProvider.getAppId())
              .put(
                  "app_ver",
                  mAppInfoProvider.getAppVersion() + " (" + mAppInfoProvider.getAppVersionCode() + ")")
              .put("device_id", mDeviceIdProvider.get())
              .put("session_id", mSessionManager.getSessionId())
              .put("seq", mBatchSeq)
              .put("time", now / 1000.0)
              .put("data", events);
      // The name uses the same seq as the JSON, then bumps it; e.g. now 12345 and seq 7 give
      // batch-0000000012345-00007.json.
      File closed =
          new File(mBatchDir, String.format(Locale.US, "batch-%013d-%05d.json", now, mBatchSeq++));
      Files.write(closed.toPath(), batch.toString().getBytes(StandardCharsets.UTF_8));
      // Deleted only after the closed file is written; if writing throws, the pending file stays
      // and its lines go into the next close.
      pending.delete();
    } catch (IOException | JSONException e) {
      BLog.w(TAG, "Could not close the pending batch", e);
    }
  }

  private void uploadBatches() {
    // The prefix keeps the pending file out; listFiles returns null when the directory does not
    // exist yet.
    File[] batches = mBatchDir.listFiles((dir, name) -> name.startsWith("batch-"));
    if (batches == null || batches.length == 0) {
      return;
    }
    // Sorts by path, which with the fixed-width names is close time, then sequence.
    Arrays.sort(batches);
    Uploader uploader = getUploader();
    for (final File batch : batches) {
      // OkHttp3AnalyticsUploader calls back before returning, so with it the batches are sent one
      // after another on this thread.
      uploader.upload(
          new UploadJob(batch),
          new UploaderCallback() {
            @Override
            public void onSuccess() {
              // A failed batch stays in the directory, so the next uploadBatches call tries it
              // again.
              batch.delete();
            }

            @Override
            public void onFailure(Throwable error) {
              BLog.w(TAG, "Upload failed, kept " + batch.getName(), error);
            }
          },
          null);
    }
  }

  /**
   * Made once, on the executor thread; a missing public (Context) constructor or an abstract class
   * gives a ReflectiveOperationException, rethrown as IllegalStateException.
   */
  private Uploader getUploader() {
    if (mUploader == null) {
      try {
        mUploader = mUploaderClass.getConstructor(Context.class).newInstance(mContext);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Uploader needs a public (Context) constructor", e);
      }
    }
    return mUploader;
  }

  public static class Builder {
    private final Context mContext;
    private SamplingPolicy mSamplingPolicy;
    private AppInfoProvider mAppInfoProvider;
    private DeviceIdProvider mDeviceIdProvider;
    private Class<? extends Uploader> mUploaderClass;
    private SessionManager mSessionManager;
    private Provider<Boolean> mAppBackgroundedProvider;

    public Builder(Context context) {
      // The application context, which lives as long as the process, is kept instead of the passed
      // one when available.
      mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Builder samplingPolicy(SamplingPolicy samplingPolicy) {
      mSamplingPolicy = samplingPolicy;
      return this;
    }

    public Builder appInfoProvider(AppInfoProvider appInfoProvider) {
      mAppInfoProvider = appInfoProvider;
      return this;
    }

    public Builder deviceIdProvider(DeviceIdProvider deviceIdProvider) {
      mDeviceIdProvider = deviceIdProvider;
      return this;
    }

    public Builder uploader(Class<? extends Uploader> uploaderClass) {
      mUploaderClass = uploaderClass;
      return this;
    }

    public Builder sessionManager(SessionManager sessionManager) {
      mSessionManager = sessionManager;
      return this;
    }

    public Builder appBackgroundedProvider(Provider<Boolean> appBackgroundedProvider) {
      mAppBackgroundedProvider = appBackgroundedProvider;
      return this;
    }

    /**
     * Nothing here checks for unset parts; whatever was not set is null in the logger.
     */
    public Analytics2Logger build() {
      return new Analytics2Logger(this);
    }
  }
}
