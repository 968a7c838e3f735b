/*
 * Turns each incoming push data payload into either an in-app popup or a system notification.
 * onMessageReceived first picks a target screen from keywords in the "message" field and packs the
 * receiver_id, receiver_type and receiver_gender fields into a "user_bundle" extra. If the
 * application object reports it is in the foreground, the message goes to two broadcast receivers
 * and the method stops there. Otherwise the chosen intent is wrapped in a one-shot PendingIntent
 * and posted on "admin_channel", which createAdminNotificationChannel registers on Android O and
 * later. onNewToken stores each refreshed registration token in preferences.
 */
package cdff.mobileapp.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import cdff.mobileapp.MyApplication;
import cdff.mobileapp.R;
import cdff.mobileapp.SplashActivity;
import cdff.mobileapp.container.FavoriteContainerActivity;
import cdff.mobileapp.container.MessageContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperLikeListContainerActivity;
import cdff.mobileapp.container.WinkContainerActivity;
import cdff.mobileapp.receiver.MyReceiver;
import cdff.mobileapp.receiver.PushFirebaseReceiverPopUp;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private NotificationManager notificationManager;

    private void createAdminNotificationChannel() {
        String screenName = getString(R.string.channel_name);
        String description = getString(R.string.channel_description);
        // Low importance means notifications on this channel appear without interrupting the user.
        // Creating a channel whose ID already exists only updates its name and description, so
        // running this for every message does not make duplicates.
        NotificationChannel adminChannel = new NotificationChannel("admin_channel", screenName, NotificationManager.IMPORTANCE_LOW);
        adminChannel.setDescription(description);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Intent intent = null;
        // A missing "message" key becomes an empty string, so the contains checks below fall
        // through to the splash screen instead of throwing.
        String message = remoteMessage.getData().get("message");
        if (message == null) {
            message = "";
        }

        try {
            // Branches are tried in order and contains is case-sensitive, so the first keyword
            // found wins: a text holding both "message" and "wink" opens the message screen.
            if (message.contains("message")) {

                // All three receiver fields must be present to open the conversation; if any of
                // them is missing, the app just starts at the splash screen.
                if (remoteMessage.getData().get("receiver_id") != null && remoteMessage.getData().get("receiver_type") != null && remoteMessage.getData().get("receiver_gender") != null) {
                    intent = new Intent(this,MessageContainer.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", remoteMessage.getData().get("receiver_id"));
                    bundle.putString("user_type", remoteMessage.getData().get("receiver_type"));
                    bundle.putString("user_gender", remoteMessage.getData().get("receiver_gender"));
                    intent.putExtra("user_bundle",bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    intent = new Intent(this, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }


            } else if (message.contains("favorites")) {
                // Records a pending favorites notification as "1" in its own preferences file;
                // commit writes synchronously before the screen is opened.
                SharedPreferences prefsPre = getApplicationContext().getSharedPreferences("favoritenotificationspref",
                        MODE_PRIVATE);
                SharedPreferences.Editor editor = prefsPre.edit();
                editor.putString("favoritenotifications", "1");
                editor.commit();

                intent = new Intent(this, FavoriteContainerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userid", remoteMessage.getData().get("receiver_id"));
                bundle.putString("user_type", remoteMessage.getData().get("receiver_type"));
                bundle.putString("user_gender", remoteMessage.getData().get("receiver_gender"));
                bundle.putString("from_receiver", "1");
                intent.putExtra("user_bundle",bundle);

            } else if (message.contains("wink")) {
                intent = new Intent(this, WinkContainerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userid", remoteMessage.getData().get("receiver_id"));
                bundle.putString("user_type", remoteMessage.getData().get("receiver_type"));
                bundle.putString("user_gender", remoteMessage.getData().get("receiver_gender"));
                bundle.putString("from_receiver", "1");
                intent.putExtra("user_bundle",bundle);

            } else if (message.contains("SuperLike!")) {
                intent = new Intent(this, SuperLikeListContainerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userid", remoteMessage.getData().get("receiver_id"));
                bundle.putString("user_type", remoteMessage.getData().get("receiver_type"));
                bundle.putString("user_gender", remoteMessage.getData().get("receiver_gender"));
                bundle.putString("from_receiver", "1");
                intent.putExtra("user_bundle",bundle);

            } else if (message.contains("50%") || message.contains("sale") || message.contains("Sale")
                    || message.contains("Upgrade") || message.contains("Half")
                    || message.contains("No More Ads!") || message.contains("Elevate")) {
                // Any of the promotional keywords routes here; for example, "Half price today"
                // matches "Half".
                intent = new Intent(this, SubscriptionContainer.class);
                Bundle bundle = new Bundle();
                bundle.putString("userid", remoteMessage.getData().get("receiver_id"));
                bundle.putString("user_type", remoteMessage.getData().get("receiver_type"));
                bundle.putString("user_gender", remoteMessage.getData().get("receiver_gender"));
                bundle.putString("from_receiver", "1");
                intent.putExtra("user_bundle", bundle);

            } else {
                intent = new Intent(this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The cast to MyApplication sits inside the try; if it or anything else throws, the
            // empty catch swallows it and a system notification is posted instead.
            boolean isforegroundstate = ((MyApplication) getApplicationContext()).isForeground;

            if (isforegroundstate) {

                // In the foreground no notification is posted. PushFirebaseReceiverPopUp gets the
                // raw message text, MyReceiver gets an intent with no extras, and the method
                // returns.
                Intent localIntent = new Intent(this, PushFirebaseReceiverPopUp.class);
                localIntent.putExtra("message", remoteMessage.getData().get("message"));
                sendBroadcast(localIntent);

                localIntent = new Intent(this, MyReceiver.class);
                sendBroadcast(localIntent);

                return;
            }
        } catch (Exception e) {

        }

        Random rand = new Random();
        // A random value in 0..59999 serves as both the PendingIntent request code and the
        // notification ID. Successive pushes therefore normally get separate notifications and
        // PendingIntents rather than replacing one another.
        int m = rand.nextInt(60000);

        PendingIntent pendingIntent;
        // Android 12 (S) and later requires an explicit mutability flag, hence FLAG_IMMUTABLE
        // there; FLAG_ONE_SHOT lets the intent fire only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, m, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, m, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }

        Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Must be assigned before createAdminNotificationChannel runs, because that method skips
        // registration while this field is null.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createAdminNotificationChannel();
        }


        // The title and body come straight from the payload's "title" and "message" keys;
        // auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, "admin_channel")
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(remoteMessage.getData().get("title"))
                .setContentText(remoteMessage.getData().get("message"))
                .setAutoCancel(true)
                .setSound(notificationSoundUri)
                .setContentIntent(pendingIntent);

        notificationManager.notify(m /* ID of notification */, mNotifyBuilder.build());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Each new token overwrites the previous one under "firebase_token".
        PrefsUtils.saveString(getApplicationContext(), "firebase_token", token);
    }

}
