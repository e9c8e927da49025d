package com.facebook.video.player.globallistener.latch;

import android.app.Application;

import com.facebook.common.latch.AbstractLatch;
import com.facebook.inject.ScopedOn;

/** Latch whose state is on while a video plays. */
@ScopedOn(Application.class)
public class VideoStateLatch extends AbstractLatch {
  public VideoStateLatch() {
    super(10000L, "VideoStateLatch");
  }
}
