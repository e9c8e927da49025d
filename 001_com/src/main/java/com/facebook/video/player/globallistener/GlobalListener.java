package com.facebook.video.player.globallistener;

/** Hears about video playback anywhere in the app: the players tell each member of the set. */
public interface GlobalListener {
  void onPlayingStateChanged(boolean isPlaying);
}
