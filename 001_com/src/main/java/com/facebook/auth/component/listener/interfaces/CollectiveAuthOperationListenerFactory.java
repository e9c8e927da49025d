package com.facebook.auth.component.listener.interfaces;

import android.content.Context;

/** Makes the collective listener that serves a context. */
public interface CollectiveAuthOperationListenerFactory {
  CollectiveAuthOperationListener get(Context context);
}
