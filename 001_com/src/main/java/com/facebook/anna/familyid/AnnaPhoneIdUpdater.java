package com.facebook.anna.familyid;

import android.content.Context;

import java.util.UUID;

/** Makes sure the device has a family device id, making one the first time. */
public class AnnaPhoneIdUpdater {
  private final AnnaPhoneIdStore mStore;

  public AnnaPhoneIdUpdater(Context context) {
    mStore = new AnnaPhoneIdStore(context);
  }

  public void runSynchronization() {
    if (mStore.getPhoneIdString() == null) {
      mStore.setPhoneId(UUID.randomUUID().toString());
    }
  }
}
