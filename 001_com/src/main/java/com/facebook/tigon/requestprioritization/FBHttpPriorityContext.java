package com.facebook.tigon.requestprioritization;

import com.facebook.http.iface.FbHttpRequest;
import com.facebook.infer.annotation.Nullsafe;

/**
 * What the prioritizer weighs for a request: its friendly name, how far its content is from the
 * screen, and for video, the play position and how much is buffered ahead of it.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class FBHttpPriorityContext {
  private final String mFriendlyName;
  private int mDistanceToViewport = -1;
  private long mVideoPositionMs = -1;
  private int mVideoBufferedDurationMs = -1;

  private FBHttpPriorityContext(String friendlyName) {
    mFriendlyName = friendlyName;
  }

  public static FBHttpPriorityContext contextFromRequest(FbHttpRequest<?> request) {
    return new FBHttpPriorityContext(request.getFriendlyName());
  }

  public String getFriendlyName() {
    return mFriendlyName;
  }

  public int getDistanceToViewport() {
    return mDistanceToViewport;
  }

  public void setDistanceToViewport(int distanceToViewport) {
    mDistanceToViewport = distanceToViewport;
  }

  public void setVideoPositionAndBufferedDuration(long videoPositionMs, int bufferedDurationMs) {
    mVideoPositionMs = videoPositionMs;
    mVideoBufferedDurationMs = bufferedDurationMs;
  }

  public long getVideoPositionMs() {
    return mVideoPositionMs;
  }

  public int getVideoBufferedDurationMs() {
    return mVideoBufferedDurationMs;
  }
}
