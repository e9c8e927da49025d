package com.facebook.video.heroplayer.ipc;

/** The kind of an event that the player service reports. */
public enum EventType {
  ABR_DECISION,
}
