// Stand-in for React Native's UIManagerHelper (com.facebook.react.uimanager): finds the event
// dispatcher of a React context and the surface a view's context belongs to.
package com.facebook.react.uimanager;

import android.content.Context;
import androidx.annotation.Nullable;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class UIManagerHelper {
  /** No surface: this host renders no React surfaces. */
  public static final int NO_SURFACE_ID = -1;

  /** Hands each event to JavaScript through the context's event emitter module. */
  @Nullable
  public static EventDispatcher getEventDispatcher(ReactContext context) {
    return event ->
        context
            .getJSModule(RCTEventEmitter.class)
            .receiveEvent(event.getViewTag(), event.getEventName(), event.getEventData());
  }

  public static int getSurfaceId(Context context) {
    return NO_SURFACE_ID;
  }
}
