// Stand-in for CameraX's VideoRecordEvent (androidx.camera.video, not served): what a recording
// reports, on its listener's executor: its start, its progress, and its end.
package androidx.camera.video;

import android.net.Uri;

public abstract class VideoRecordEvent {
  private VideoRecordEvent() {}

  public static final class Start extends VideoRecordEvent {
    Start() {}
  }

  public static final class Status extends VideoRecordEvent {
    private final RecordingStats mRecordingStats;

    Status(RecordingStats recordingStats) {
      mRecordingStats = recordingStats;
    }

    public RecordingStats getRecordingStats() {
      return mRecordingStats;
    }
  }

  /** The end of a recording: where it was saved, or why it failed. */
  public static final class Finalize extends VideoRecordEvent {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_UNKNOWN = 1;
    public static final int ERROR_SOURCE_INACTIVE = 4;

    private final OutputResults mOutputResults;
    private final int mError;

    Finalize(Uri outputUri, int error) {
      mOutputResults = new OutputResults(outputUri);
      mError = error;
    }

    public OutputResults getOutputResults() {
      return mOutputResults;
    }

    public int getError() {
      return mError;
    }

    public boolean hasError() {
      return mError != ERROR_NONE;
    }
  }
}
