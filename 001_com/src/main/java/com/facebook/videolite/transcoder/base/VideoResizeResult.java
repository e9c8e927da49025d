/*
 * Holds one output segment and round-trips it through JSON. toJSON writes each field under a fixed
 * key, and the JSONObject constructor reads those keys back through the main constructor. Both
 * sides must keep the same keys, or stored results stop loading.
 */
package com.facebook.videolite.transcoder.base;

import java.io.File;
import org.json.JSONException;
import org.json.JSONObject;

/** One written output: its file, track type, timing and size. Times are in microseconds. */
public class VideoResizeResult {
  public final TrackType mTrackType;
  public final boolean mIsLastSegment;
  public final File outputFile;
  public final long startTimeUs;
  /**
   * The segment's length in microseconds; the validation code adds it to startTimeUs to find where
   * the segment ends.
   */
  public final long videoTime;
  public final int targetWidth;
  public final int targetHeight;
  public final int targetColorSpace;

  public VideoResizeResult(
      TrackType trackType,
      boolean isLastSegment,
      File outputFile,
      long startTimeUs,
      long videoTime,
      int targetWidth,
      int targetHeight,
      int targetColorSpace) {
    mTrackType = trackType;
    mIsLastSegment = isLastSegment;
    this.outputFile = outputFile;
    this.startTimeUs = startTimeUs;
    this.videoTime = videoTime;
    this.targetWidth = targetWidth;
    this.targetHeight = targetHeight;
    this.targetColorSpace = targetColorSpace;
  }

  /**
   * Throws JSONException on a missing key or a wrong type, and IllegalArgumentException when
   * trackType names no TrackType constant.
   */
  public VideoResizeResult(JSONObject json) throws JSONException {
    this(
        TrackType.valueOf(json.getString("trackType")),
        json.getBoolean("isLastSegment"),
        new File(json.getString("outputFile")),
        json.getLong("startTimeUs"),
        json.getLong("videoTime"),
        json.getInt("targetWidth"),
        json.getInt("targetHeight"),
        json.getInt("targetColorSpace"));
  }

  public JSONObject toJSON() throws JSONException {
    // trackType is stored by enum name and outputFile by path, so renaming a TrackType constant
    // breaks loading of JSON written earlier.
    return new JSONObject()
        .put("trackType", mTrackType.name())
        .put("isLastSegment", mIsLastSegment)
        .put("outputFile", outputFile.getPath())
        .put("startTimeUs", startTimeUs)
        .put("videoTime", videoTime)
        .put("targetWidth", targetWidth)
        .put("targetHeight", targetHeight)
        .put("targetColorSpace", targetColorSpace);
  }

  public TrackType getTrackType() {
    return mTrackType;
  }

  public boolean isLastSegment() {
    return mIsLastSegment;
  }
}
