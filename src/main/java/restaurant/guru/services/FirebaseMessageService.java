/*
 * Shows a system notification for each incoming push message with a data payload, using its title
 * and body, and tapping it opens MainActivity. It also sends messaging tokens to
 * ServiceCommandController. A token is sent when the platform issues a new one and when
 * updateToken fetches the current one.
 */
package restaurant.guru.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import restaurant.guru.R;
import restaurant.guru.presentation.activity.MainActivity;
import restaurant.guru.command.ServiceCommandController;
import restaurant.guru.util.Utils;

public class FirebaseMessageService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> data = remoteMessage.getData();
        if(data != null) {
            String title = data.get("title");
            String body = data.get("body");
            String idStr = data.get("notId");
            // Without notId every notification uses id 1 and replaces the previous one; a
            // non-numeric value throws NumberFormatException.
            int id = idStr != null ? Integer.parseInt(idStr) : 1;

            Intent intent = new Intent(getBaseContext(), MainActivity.class);
            // Brings an existing MainActivity to the top and closes activities above it, instead
            // of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with an identical intent means every notification shares one
            // PendingIntent; FLAG_IMMUTABLE meets the mutability flag that Android 12 and later
            // require.
            PendingIntent pendingIntent = PendingIntent
                    .getActivity(getBaseContext(), 0, intent,
                            PendingIntent.FLAG_IMMUTABLE);
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            if(nm != null) {
                // Posting with an id already on screen replaces that notification; auto-cancel
                // removes it when tapped.
                nm.notify(id, new NotificationCompat.Builder(this, Utils.ensureDefaultNotificationChannel(this))
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .build());
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Utils.log("Firebase token refresh " + token);
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        ServiceCommandController.assignToken(token);
    }

    /**
     * Asynchronous: callers get no result, and a failed token fetch is silently dropped.
     */
    public static void updateToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        String token = task.getResult();
                        ServiceCommandController.assignToken(token);
                    }
                });

    }
}
