/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications, routing each
 * message by its data payload. onMessageReceived picks one of four paths. Chat-stream messages go
 * to handleStreamNotification, WebEngage pushes go to the WebEngage SDK, and payloads with a URL
 * key go to showNotification. All others are parsed as a PushNotification and posted directly. The
 * foreground check from isAppIsInBackground decides whether launch intents get reorder flags and,
 * together with isChatOnTop, whether a chat or general notification is dropped. Notification ids
 * come from a process-wide static counter or, for chat, from the sender id.
 */
package com.draverio.android.fcm;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.splash.SplashActivity;
import com.draverio.android.model.NotificationMessage;
import com.draverio.android.model.PushNotification;
import com.draverio.android.model.StreamMessage;
import com.draverio.android.model.WebEngageCustomPush;
import com.draverio.android.utils.JsonUtil;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.webengage.sdk.android.WebEngage;

import java.util.List;
import java.util.Map;

public class FCMService extends FirebaseMessagingService {

    /**
     * Process-wide counter shared by every service instance; it starts at zero in each new
     * process, so ids repeat after the process restarts.
     */
    private static int mNotificationId;
    private static String TAG = FCMService.class.getName();


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // The data map decides the route, and the checks run in order, so a message tagged
            // getstream never reaches the WebEngage or URL branches.
            Map data = remoteMessage.getData();
            if (data != null && data.containsKey("notification_type") && data.get("notification_type").equals("getstream")) {
                try {
                   // Only IllegalStateException is swallowed here; any other exception from the
                   // stream handler reaches the outer catch and is just logged.
                   handleStreamNotification(remoteMessage);
                } catch (IllegalStateException e) {
                }
            } else if (data != null && data.containsKey("source") && "webengage".equals(data.get("source"))) {
                try {
                    // If message_data is missing or does not parse, the empty catch skips storing
                    // the image URL, but WebEngage still receives the push below.
                    WebEngageCustomPush webEngageCustomPush = JsonUtil.fromJson((String) data.get("message_data"), WebEngageCustomPush.class);
                    String imageUrl = (String) webEngageCustomPush.getCustomValueFor(Constants.EXTRAS.IMAGE_URL);
                    Preferences.update("PENDING_IMAGE_URL", imageUrl);
                } catch (Exception e) {
                }
                WebEngage.get().receive(data);
            } else if (data.containsKey("URL")) {
                // The presence check uses the literal "URL" key while the value is read with
                // Constants.EXTRAS.URL, so url is null unless both name the same key.
                String url = (String) data.get(Constants.EXTRAS.URL);
                Intent intent;
                // Both branches target the activity chosen by login state. Only in the foreground
                // are SINGLE_TOP, NEW_TASK and REORDER_TO_FRONT added, so a running activity is
                // reused and brought forward instead of stacked again.
                if (isAppIsInBackground(this)) {
                    intent = new Intent(this, getURLHandlerActivity());
                    intent.putExtra(Constants.EXTRAS.URL, url);
                } else {
                    intent = new Intent(this, getURLHandlerActivity());
                    intent.putExtra(Constants.EXTRAS.URL, url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                }

                // URL pushes without a notification payload post nothing, since the intent is only
                // used through showNotification.
                if (remoteMessage.getNotification() != null) {
                    showNotification(this, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getChannelId(), intent);
                }
            } else {

                // The NEW_NOTIFICATION broadcast goes out before parsing, so receivers hear of
                // every generic push even when it is later suppressed or fails to parse.
                Intent intent = new Intent();
                intent.setAction("NEW_NOTIFICATION");
                sendBroadcast(intent);

                PushNotification pushNotification = null;
                if (remoteMessage != null && remoteMessage.getData() != null) {
                    pushNotification = JsonUtil.fromJson(remoteMessage.getData().get("data"), PushNotification.class);
                }

                // If pushNotification is null here, the NullPointerException lands in the outer
                // catch and is only logged, so no notification appears.
                NotificationMessage notificationMessage = pushNotification.toNotificationMessage();

                // Same intent in both states; the foreground branch adds the reuse flags and drops
                // the notification when a chat screen is already on top.
                if (isAppIsInBackground(this)) {
                    // The app is in the background
                    intent = new Intent(this, HomeActivity.class);
                    intent.putExtra(Constants.EXTRAS.NOTIFICATION_MESSAGE, notificationMessage);
                } else {

                    intent = new Intent(this, HomeActivity.class);
                    intent.putExtra(Constants.EXTRAS.NOTIFICATION_MESSAGE, notificationMessage);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                    if (isChatOnTop()) {
                        //IF CHAT ACTIVITY OPEN HERE , DON'T SHOW THIS NOTIFICATION
                        return;
                    }
                }

                String title = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : null;
                String channel = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getChannelId() : null;

                // The notification id is also the request code, so each notification keeps its
                // own PendingIntent and extras. Android 12 and later require a mutability flag.
                int notificationId = getNotficationId();
                PendingIntent resultPendingIntent =
                        PendingIntent.getActivity(this, notificationId /* Request code */, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // A push without a channel id falls back to the default channel string resource.
                if (channel == null) {
                    channel = getString(R.string.default_notification_channel_id);
                }

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channel)
                        .setSmallIcon(R.drawable.splash_logo)
                        .setContentText(notificationMessage.getDescription())
                        .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setAutoCancel(true)
                        .setChannelId(channel)
                        .setContentIntent(resultPendingIntent);

                // The title comes from the parsed message, not the FCM notification payload, and
                // an empty title leaves the notification with only its text.
                if (!StringUtil.isNullOrEmpty(notificationMessage.getTitle())) {
                    notificationBuilder.setContentTitle(notificationMessage.getTitle());
                }

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                CharSequence name = getString(R.string.default_notification_channel_id);
                String description = "All notifications";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // Channel id and name can differ here: the id is the push's channel, while the
                // display name is always the default channel string.
                NotificationChannel channelObj = new NotificationChannel(channel, name, importance);
                channelObj.setDescription(description);
                // Register the channel with the system. You can't change the importance
                // or other notification behaviors after this.
                NotificationManager notificationManagerCompat = getSystemService(NotificationManager.class);
                notificationManagerCompat.createNotificationChannel(channelObj);
                // Posting under the counter id gives each generic push its own notification rather
                // than replacing the previous one.
                notificationManagerCompat.notify(notificationId, notificationBuilder.build());
            }

        } catch (Exception e) {
            // Every failure in the routing above ends here and is only logged, so a malformed push
            // is dropped instead of propagating out of the callback.
            Log.d(TAG, e.toString());
        }
    }

    @Override
    public void onNewToken(@NonNull String newToken) {
        super.onNewToken(newToken);
        // Hands each refreshed FCM token to WebEngage so its pushes keep reaching this device.
        WebEngage.get().setRegistrationID(newToken);
    }

    /**
     * Starts as background and flips to foreground only when some process with
     * IMPORTANCE_FOREGROUND lists this package among its packages; an empty process list leaves it
     * true.
     */
    private boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }

        return isInBackground;
    }

    /**
     * Looks only at the top activity of the first app task and matches any class name containing
     * "chatactivity" in any letter case. No tasks, or any other exception, yields false, so the
     * notification is shown.
     */
    public boolean isChatOnTop() {

        try {
            ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> taskInfo = am.getAppTasks();
            ComponentName componentInfo = taskInfo.get(0).getTaskInfo().topActivity;
            if (componentInfo.getClassName().toLowerCase().contains("chatactivity")) {
                return true;
            }
        } catch (Exception ex) {
            return false;
        }
        return false;
    }

    /**
     * Creates the channel with its id doubling as its display name, then wraps the intent in a
     * TaskStackBuilder pending intent.
     */
    public void showNotification(Context context, String title, String body, String channelId, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (channelId == null) {
            channelId = context.getString(R.string.default_notification_channel_id);
        }
        notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.splash_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setAutoCancel(true)
                .setChannelId(channelId);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT means every URL notification shares one pending
        // intent, whose extras are overwritten by the newest URL.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(resultPendingIntent);

        // The fixed id 1 makes each URL notification replace the previous one instead of stacking.
        notificationManager.notify(1, notificationBuilder.build());
    }

    public Class getURLHandlerActivity() {
        if (AppState.isLoggedIn()) {
            return HomeActivity.class;
        } else {
            // Logged-in users open HomeActivity directly; otherwise the link opens SplashActivity.
            return SplashActivity.class;
        }
    }

    /**
     * Builds a chat notification on the fixed "Chat" channel from the sender, channel and message
     * fields of the data map. The NEW_NOTIFICATION broadcast is sent first, so it fires even when
     * the chat screen is on top and no notification is posted.
     */
    public void handleStreamNotification(RemoteMessage remoteMessage) {
        Intent intentStream = new Intent();
        intentStream.setAction("NEW_NOTIFICATION");
        sendBroadcast(intentStream);
        Map<String, String> data = remoteMessage.getData();
        StreamMessage pushNotification = new StreamMessage(data.get("sender_id"), data.get("sender_name"), data.get("channel_id"), data.get("channel_type"), data.get("message_id"), data.get("message_text"));
        Intent intent;
        if (isAppIsInBackground(this)) {
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra(Constants.EXTRAS.STREAM_MESSAGE, pushNotification);
        } else {
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra(Constants.EXTRAS.STREAM_MESSAGE, pushNotification);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            if (isChatOnTop()) {
                //IF CHAT ACTIVITY OPEN HERE , DON'T SHOW THIS NOTIFICATION
                return;
            }
        }

        // The sender-derived id serves as both the request code and the notification id, so a new
        // message from the same sender replaces the earlier notification and updates its pending
        // intent extras.
        int notificationId = getStreamNotificationId(pushNotification);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Chat")
                .setSmallIcon(R.drawable.splash_logo)
                .setContentText(pushNotification.getMessageText())
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setAutoCancel(true)
                .setChannelId("Chat")
                .setContentIntent(resultPendingIntent);

        // Without a sender name the notification shows only the message text.
        if (!StringUtil.isNullOrEmpty(pushNotification.getSenderName())) {
            notificationBuilder.setContentTitle(pushNotification.getSenderName());
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        CharSequence name = "Stream Chat";
        String description = "Stream notification";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel("Chat", name, importance);
        channel.setDescription(description);
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        NotificationManager notificationManagerCompat = getSystemService(NotificationManager.class);
        notificationManagerCompat.createNotificationChannel(channel);
        notificationManagerCompat.notify(notificationId, notificationBuilder.build());
    }

    /**
     * A sender id that NumberUtil.getInt turns into a positive number, such as "42", becomes the
     * id. A null message or sender id, or a result of zero or below, falls back to the shared
     * counter.
     */
    public int getStreamNotificationId(StreamMessage pushNotification) {
        if (pushNotification != null && pushNotification.getSenderId() != null) {
            //a positive numeric sender id is used as the notification id
            if (NumberUtil.getInt(pushNotification.getSenderId()) > 0) {
                return NumberUtil.getInt(pushNotification.getSenderId());
            }
        }
        //otherwise take a new id
        return getNotficationId();
    }

    /**
     * Post-increment returns the current value and then advances, so the first call in a process
     * gives 0 and the next gives 1.
     */
    public static int getNotficationId() {
        return mNotificationId++;
    }
}
