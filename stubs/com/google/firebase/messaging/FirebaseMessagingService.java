// Stand-in for com.google.firebase:firebase-messaging (FirebaseMessagingService), which the Maven
// registry does not serve. A plain Service: nothing delivers messages or tokens to it here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

  public void onMessageReceived(RemoteMessage message) {
  }

  public void onNewToken(String token) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
