package com.facebook.video.heroplayer.ipc;

import java.io.Serializable;

/** An event that the player service reports, tagged with its type. */
public abstract class ServiceEvent implements Serializable {
  public final EventType eventType;

  protected ServiceEvent(EventType eventType) {
    this.eventType = eventType;
  }
}
