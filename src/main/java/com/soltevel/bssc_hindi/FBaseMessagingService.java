package com.soltevel.bssc_hindi;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FBaseMessagingService extends FirebaseMessagingService {
  private final static String TAG = "FBMessagingService";

  public FBaseMessagingService() { }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    // you can send data message and notification together from server, but when app is in background,
    // onMessageReceived only called with data payload, and notification payload appear in notification bar, like normal.
    // when app in foreground, both data and notification in remoteMessage.
    RemoteMessage.Notification notification = remoteMessage.getNotification();

    //============================================================================

    String extra = remoteMessage.getData().get("text");  // some random text
    // NID may be null if the message lacks "code". It is passed on as is.
    String NID = remoteMessage.getData().get("code");  // mandatory notification identifier - e.g A01
    String webURL = remoteMessage.getData().get("web");  // web page url to load - Optional

    // no need to schedule, as notification is sent on request. A data-only message has no notification
    // to post: its notification payload, if any, is in the notification bar already.
    if (notification != null)
      Notifications.postNotificationOnTitleBar(NID, notification.getTitle(), webURL, extra, notification.getBody(), this);

    // This runs for every message, including data-only messages.
    Notifications.scheduleNotification(this);  // create next INSTANCE if required
  }

  @Override
  public void onNewToken(String s) {
    super.onNewToken(s);
    // The token is not stored or sent anywhere; it is only logged.
    Log.i(TAG, "TokenID is " + s);  // print to log for debugging
  }

}
