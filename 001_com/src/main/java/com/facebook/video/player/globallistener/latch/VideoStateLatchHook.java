package com.facebook.video.player.globallistener.latch;

import com.facebook.video.player.globallistener.GlobalListener;

/** Turns the video latch on while a video plays and off when it stops. */
public class VideoStateLatchHook implements GlobalListener {
  private final VideoStateLatch mVideoStateLatch;

  public VideoStateLatchHook(VideoStateLatch videoStateLatch) {
    mVideoStateLatch = videoStateLatch;
  }

  @Override
  public void onPlayingStateChanged(boolean isPlaying) {
    if (isPlaying) {
      mVideoStateLatch.setStateOn();
    } else {
      mVideoStateLatch.setStateOff();
    }
  }
}
