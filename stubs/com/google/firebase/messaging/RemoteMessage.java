// Stand-in for Firebase's RemoteMessage (firebase-messaging): the data of one push as FCM
// delivers it to a FirebaseMessagingService.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

public class RemoteMessage {
  private final Map<String, String> mData;

  public RemoteMessage(Map<String, String> data) {
    mData = Collections.unmodifiableMap(data);
  }

  public Map<String, String> getData() {
    return mData;
  }
}
