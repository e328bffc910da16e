/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message's data map is copied into an
 * Intent's extras, and its "messageType" and "body" entries decide whether a system notification
 * is shown. After each notification is posted, its text is also broadcast inside the app as
 * "FBMessage", and new push tokens are broadcast as "TokenMessage". Both broadcasts go through the
 * LocalBroadcastManager that onCreate sets up.
 */
package com.torderel.accountManagement.service.messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.main.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MessageService extends FirebaseMessagingService {

  private LocalBroadcastManager localBroadcastManager;

  /**
   * onNewToken and showNotification depend on localBroadcastManager, which is only set here.
   */
  @Override
  public void onCreate() {
    localBroadcastManager = LocalBroadcastManager.getInstance(this);
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
    Intent intent = new Intent("MyParkingAppData");

    Map<String, String> data = remoteMessage.getData();

    // Every data entry becomes a String extra under the same key.
    for (String key : data.keySet()) {
      intent.putExtra(key, data.get(key));
    }

    // getExtras is null when the data map was empty and no extra was added, so such messages are
    // ignored.
    if (intent.getExtras() != null) {
      String messageType = intent.getExtras().getString("messageType");

      if (messageType != null) {
        // For "Meter Expiry", a notification with sound=true is shown only when a body exists. For
        // "Deposit Result", a notification with sound=false is always shown, even if the body is
        // null. Any other type shows nothing.
        switch (messageType) {
          case "Meter Expiry":
            String notificationBody = intent.getExtras().getString("body");
            if (notificationBody != null) {
              showNotification(getBaseContext(),
                  getString(R.string.app_notification_title),
                  notificationBody,
                  true);
            }
            break;
          case "Deposit Result":
            showNotification(getBaseContext(),
                getString(R.string.app_notification_title),
                intent.getExtras().getString("body"),
                false);
            break;
        }
      } else if (intent.getExtras().containsKey("body")) {
        if (intent.getExtras().get("body") instanceof String) {
          String body = intent.getExtras().getString("body");
          if (body.contains("")) {
            showNotification(getBaseContext(),
                getString(R.string.app_notification_title),
                intent.getExtras().getString("body"),
                true);
          }
        }
      }
    }
  }

  /**
   * The new token is broadcast locally under NEW_TOKEN_KEY.
   */
  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
    Intent intent = new Intent("TokenMessage");
    intent.putExtra("NEW_TOKEN_KEY", token);
    localBroadcastManager.sendBroadcast(intent);
  }

  /**
   * When there is no NotificationManager, nothing is posted and nothing is broadcast. On API 26
   * and above, the high-importance "channel-01" channel is created before the notification is
   * built.
   */
  private void showNotification(Context context, String title, String message, boolean sound) {
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager != null) {
      String CHANNEL_ID = "channel-01";
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "My Parking App", importance);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableLights(true);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationChannel.enableVibration(true);
        notificationManager.createNotificationChannel(notificationChannel);
      }

      // The second setSmallIcon call replaces the first, so ic_logo is the icon that appears.
      NotificationCompat.Builder builder =
          new NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(com.torderel.EPark.R.drawable.cpalogo)
              .setSmallIcon(com.torderel.EPark.R.drawable.ic_logo)
              .setContentTitle(title)
              .setContentText(message)
              .setAutoCancel(true);
      // Tapping the notification opens MainActivity on top of its parent stack, through an
      // immutable PendingIntent with request code 0.
      TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
      stackBuilder.addNextIntentWithParentStack(MainActivity.createIntent(context));
      builder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE));
      // Every notification uses the fixed id 1, so a new one replaces the one already showing.
      notificationManager.notify(1, builder.build());

      // After the notification is posted, the message text is broadcast locally under MESSAGE_KEY.
      Intent localIntent = new Intent("FBMessage");
      localIntent.putExtra("MESSAGE_KEY", message);

      this.localBroadcastManager.sendBroadcast(localIntent);
    }
  }

}
