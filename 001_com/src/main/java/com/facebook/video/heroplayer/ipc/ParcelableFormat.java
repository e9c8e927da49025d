package com.facebook.video.heroplayer.ipc;

import java.io.Serializable;

import javax.annotation.Nullable;

/** The parts of a track format that events carry across the player service. */
public class ParcelableFormat implements Serializable {
  @Nullable public final String mimeType;
  @Nullable public final String fbQualityLabel;
  public final int bitrate;

  public ParcelableFormat(@Nullable String mimeType, @Nullable String fbQualityLabel, int bitrate) {
    this.mimeType = mimeType;
    this.fbQualityLabel = fbQualityLabel;
    this.bitrate = bitrate;
  }
}
