package com.facebook.gk.store;

/** Told which gatekeepers a write changed, by index. */
public interface GatekeeperChangeNotifier {
  void onGatekeepersChanged(int[] changedGatekeepers);
}
