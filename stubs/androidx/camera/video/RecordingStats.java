// Stand-in for CameraX's RecordingStats (androidx.camera.video, not served): how much a recording
// has recorded.
package androidx.camera.video;

public final class RecordingStats {
  private final long mRecordedDurationNanos;
  private final long mNumBytesRecorded;

  RecordingStats(long recordedDurationNanos, long numBytesRecorded) {
    mRecordedDurationNanos = recordedDurationNanos;
    mNumBytesRecorded = numBytesRecorded;
  }

  public long getRecordedDurationNanos() {
    return mRecordedDurationNanos;
  }

  public long getNumBytesRecorded() {
    return mNumBytesRecorded;
  }
}
