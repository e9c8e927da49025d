/*
 * Interface pairing a listener run on a given Executor with RequestPriority updates.
 */
package com.facebook.http.interfaces;

import java.util.concurrent.Executor;

public interface RequestUpdater {
  void addListener(Runnable listener, Executor pool);

  void updatePriority(RequestPriority priority);
}
