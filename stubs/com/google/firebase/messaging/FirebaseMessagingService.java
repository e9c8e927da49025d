// Stand-in for Firebase's FirebaseMessagingService (firebase-messaging). FCM delivers nothing in
// this program, so the callbacks run only when called: a new token, a message, or lost messages.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import javax.annotation.Nullable;

public class FirebaseMessagingService extends Service {
  public void onMessageReceived(RemoteMessage message) {}

  public void onDeletedMessages() {}

  public void onNewToken(String token) {}

  @Override
  @Nullable
  public IBinder onBind(Intent intent) {
    return null;
  }
}
