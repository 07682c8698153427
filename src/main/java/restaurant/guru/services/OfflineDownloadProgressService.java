/*
 * Keeps one shared notification in step with offline profile downloads and deletions. The static
 * notify methods build an intent that carries an action and a profile id, then start the service,
 * in the foreground where API 26+ needs it. onStartCommand rebroadcasts each intent that has an
 * action, then shows or replaces the download, delete or completion notification under one id. On
 * completion it either starts the next unloaded profile through downloadNextProfile or, after an
 * error while offline, schedules a retry job that waits for the network. Progress starts are
 * throttled through a static timestamp that all callers share.
 */
package restaurant.guru.services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import java.util.concurrent.TimeUnit;

import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.ORM.OfflineProfile;
import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.activity.OfflineModeActivity;
import restaurant.guru.command.CommandController;
import restaurant.guru.command.CommandDeleteOfflineData;
import restaurant.guru.command.CommandDownloadOfflineData;
import restaurant.guru.fragment.map.RestaurantOSMFragment;
import restaurant.guru.util.OfflineMode;
import restaurant.guru.util.Utils;

public class OfflineDownloadProgressService extends Service {

    /**
     * BROADCAST_ACTION is the action the service itself sends; the other five arrive as start
     * intents and pick a case in onStartCommand.
     */
    public static final String BROADCAST_ACTION = "restaurant.guru.services.progress";
    public static final String COMPLETE_ACTION  = "restaurant.guru.services.complete";
    public static final String DELETE_ACTION    = "restaurant.guru.services.delete";
    public static final String DOWNLOAD_ACTION  = "restaurant.guru.services.download";
    public static final String CANCEL_ACTION    = "restaurant.guru.services.cancel";
    public static final String STOP_ACTION      = "restaurant.guru.services.stop";

    /**
     * These extra keys are used both on incoming start intents and on the outgoing broadcast, so
     * receivers read the same names.
     */
    public static final String PROFILE_ID = "PROFILE_ID";
    public static final String ACTION = "ACTION";
    public static final String COMPLETE = "COMPLETE";

    /**
     * Every notification this service posts shares this id, so each one replaces the previous one
     * and cancel() removes whichever is showing.
     */
    private static final int NOTIFICATION_ID = 671;

    /**
     * Uptime of the last accepted progress start. It is static so the throttle holds across calls
     * without a service instance, and because it starts at zero the first call passes once uptime
     * exceeds one second.
     */
    private static long lastProgressUpdate;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.log(ACTION + " = " + "created");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.log(ACTION + " = " + "destroyed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent without an action falls through to START_NOT_STICKY, so the system does not
        // recreate the service with a null intent after killing it.
        if(intent.getAction() != null) {
            // The broadcast goes out before the switch, so listeners also see cancel and stop
            // requests, with a missing profile id read as 0.
            sendBroadcast(getBroadcastIntent(intent));
            switch(intent.getAction()) {
                case DOWNLOAD_ACTION:
                    // The profile is read from the cache again on each tick, so the notification
                    // shows its current total progress and ETA.
                    OfflineProfile profile = DatabaseHelper.getFromCache(OfflineProfile.class, intent.getIntExtra(PROFILE_ID, 0));
                    int progress = profile.getTotalProgress();
                    Utils.log("OFFLINE progress: " + progress + "%, " + "eta is " + Utils.formatETA(profile.getETA()));

                    // Calling startForeground on every tick meets the foreground-start rule and,
                    // because the id stays the same, updates the notification in place.
                    startForeground(NOTIFICATION_ID, createDownloadProfileNotification(progress, profile.getETA()));

                    // This is checked on each tick: once the required network is gone (Wi-Fi only
                    // if that setting is on), loading is switched off and the running download
                    // command is cancelled.
                    if(!RestaurantGuide.isOnline(OfflineMode.isWifiOnly())) {
                        OfflineMode.setLoadOfflineData(false);
                        CommandController.cancelRunningCommand(CommandDownloadOfflineData.class);
                    }
                    break;

                case DELETE_ACTION:
                    startForeground(NOTIFICATION_ID, createDeleteProfileNotification());
                    break;

                case COMPLETE_ACTION:
                    profile = DatabaseHelper.getFromCache(OfflineProfile.class, intent.getIntExtra(PROFILE_ID, 0));
                    // A null profile counts as success, so the flow goes on to the next profile.
                    // After an error while still online, loading is switched off and no retry is
                    // scheduled.
                    boolean error = profile != null && profile.isDownloadedWithError();
                    if(error) {
                        // Offline: retry once a suitable network is available
                        if(!RestaurantGuide.isOnline(OfflineMode.isWifiOnly()))
                            scheduleDownloadCommand(profile.getProfileId(), OfflineMode.isWifiOnly() ? JobRequest.NetworkType.UNMETERED : JobRequest.NetworkType.CONNECTED);
                        else
                            OfflineMode.setLoadOfflineData(false);
                    } else
                        downloadNextProfile();
                    // startForeground comes first because COMPLETE arrives through a foreground
                    // start. stopForeground(true) then drops the foreground state and its
                    // notification, and the same notice is posted again through
                    // NotificationManager so it stays visible and a tap dismisses it.
                    startForeground(NOTIFICATION_ID, createCompleteProfileNotification(error));
                    stopForeground(true);
                    ((NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, createCompleteProfileNotification(error));
                    break;

                case CANCEL_ACTION:
                    // Cancel is started with plain startService, so no startForeground is needed
                    // here before the service stops itself.
                    CommandController.cancelRunningCommand(CommandDownloadOfflineData.class);
                    OfflineMode.setLoadOfflineData(false);
                    stopForeground(true);
                    stopSelf();
                    break;

                case STOP_ACTION:
                    // Sent with a foreground start, so on API 26+ startForeground must come first
                    // even when the service is no longer in the foreground (or has just restarted).
                    startForeground(NOTIFICATION_ID, createDeleteProfileNotification());
                    stopForeground(true);
                    stopSelf();
                    break;
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Every notification uses this builder. Alert-once keeps frequent progress updates from
     * sounding again, and the one-element zero vibration pattern gives no vibration. A null
     * activity leaves the notification without a tap action, as in the delete notification.
     */
    private NotificationCompat.Builder getDefaultNotificationBuilder(final String channelId, Class<? extends Activity> activity) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(Utils.getString(R.string.title))
                .setSmallIcon(R.drawable.notification_icon)
                .setVibrate(new long[] { 0 })
                .setOnlyAlertOnce(true);
        if(activity != null) {
            Intent notificationIntent = new Intent(this, activity);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
            builder.setContentIntent(pendingIntent);
        }
        return builder;
    }

    private Notification createCompleteProfileNotification(boolean error) {
        // Completion uses the default channel, while progress and deletion use the offline
        // channel.
        final String channelId = Utils.ensureDefaultNotificationChannel(this);
        return getDefaultNotificationBuilder(channelId, OfflineModeActivity.class)
                .setContentText(Utils.getString(error ? R.string.error_download_profile : R.string.download_complete))
                .setAutoCancel(true)
                .setOngoing(false)
                .build();
    }

    private Notification createDownloadProfileNotification(int progress, Long eta) {
        final String channelId = Utils.ensureOfflineNotificationChannel(this);
	    final NotificationCompat.Builder builder = getDefaultNotificationBuilder(channelId, OfflineModeActivity.class)
                .setContentText(Utils.formatETAstatus(eta))
                .setAutoCancel(false)
                .setOngoing(true);
        // The Cancel button starts this service with CANCEL_ACTION, which reaches the CANCEL case
        // of onStartCommand.
        Intent cancelIntent = new Intent(this, OfflineDownloadProgressService.class);
        cancelIntent.setAction(CANCEL_ACTION);
        PendingIntent cancelPendingIntent = PendingIntent.getService(this, 0, cancelIntent, PendingIntent.FLAG_MUTABLE);

        final String cancelText = Utils.getString(R.string.cancel);
        // API 20+ builds a NotificationCompat.Action, and older versions use the three-argument
        // addAction.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            NotificationCompat.Action action = new NotificationCompat.Action.Builder(0, cancelText, cancelPendingIntent).build();
            builder.addAction(action);
        } else
            builder.addAction(0, cancelText, cancelPendingIntent);
        // Indeterminate bar until the first progress arrives
        builder.setProgress(100, progress, progress == 0);
	    return builder.build();
    }

    private Notification createDeleteProfileNotification() {
        final String channelId = Utils.ensureOfflineNotificationChannel(this);
        // The bar is indeterminate, with max 1 and value 1, and unlike the download notification
        // it is not ongoing.
        return getDefaultNotificationBuilder(channelId, null)
                .setProgress(1, 1, true)
                .setContentText(Utils.getString(R.string.profile_deleting))
                .setAutoCancel(false)
                .setOngoing(false)
                .build();
    }

    /**
     * Delegates with id -1. When the lookup for that id gives null, the private overload scans for
     * the first profile whose data is not loaded.
     */
    public static boolean downloadNextProfile() {
        return downloadNextProfile(-1);
    }

    /**
     * Nothing happens while any download or delete command runs, so this path starts one download
     * at a time. It returns true only when a command was executed, and an id that points to an
     * already loaded profile returns false without scanning. Example: A is loaded and B and C are
     * not, so B downloads and C waits for B's completion to call this again.
     */
    private static boolean downloadNextProfile(int profileId) {
        if(!CommandController.hasRunning(CommandDownloadOfflineData.class, CommandDeleteOfflineData.class)) {
            OfflineProfile profile = DatabaseHelper.getFromCache(OfflineProfile.class, profileId);
            if(profile == null) {
                for(OfflineProfile item : DatabaseHelper.getAllFromCache(OfflineProfile.class)) {
                    if(!item.isDataLoaded()) {
                        profile = item;
                        break;
                    }
                }
            } else if(profile.isDataLoaded())
                return false;
            if(profile != null) {
                new CommandDownloadOfflineData(profile.getProfileId(), new RestaurantOSMFragment.SoftDeluxeMapSource(4, 18)).execute();
                return true;
            }
        }
        return false;
    }

    /**
     * Missing extras are copied as 0 and false. An intent without an action yields a bare
     * broadcast with no extras.
     */
    private Intent getBroadcastIntent(Intent intent) {
        Intent result = new Intent(BROADCAST_ACTION);
        if(intent != null && intent.getAction() != null) {
            result.putExtra(PROFILE_ID, intent.getIntExtra(PROFILE_ID, 0));
            result.putExtra(COMPLETE, intent.getBooleanExtra(COMPLETE, false));
            result.putExtra(ACTION, intent.getAction());
        }
        return result;
    }

    /**
     * The job carries the profile id under "ID" and has an execution window from one second to one
     * day. It runs only when the required network type is available, which is UNMETERED in
     * Wi-Fi-only mode and CONNECTED otherwise.
     */
    private void scheduleDownloadCommand(int profileId, JobRequest.NetworkType requiredNetworkType) {
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putInt("ID", profileId);
        new JobRequest.Builder("restaurant.guru.download")
                .setExecutionWindow(1000, TimeUnit.DAYS.toMillis(1))
                .setRequiredNetworkType(requiredNetworkType)
                .setExtras(extras)
                .build().schedule();
    }

    /**
     * profileId may be null, as for cancel. On API 26+, startForeground picks
     * startForegroundService, which obliges onStartCommand to call startForeground soon; the
     * DOWNLOAD, COMPLETE, DELETE and STOP cases do so, and CANCEL is sent without it.
     */
    private static void notifyProfileAction(Integer profileId, String profileAction, boolean startForeground) {
        Utils.log(ACTION + " = " + profileAction);
        Context context = RestaurantGuide.getContext();
        Intent intent = new Intent(context, OfflineDownloadProgressService.class);
        intent.setAction(profileAction);
        intent.putExtra(PROFILE_ID, profileId);
        if(startForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(intent);
        else
            context.startService(intent);
    }

    public static void notifyComplete(final OfflineProfile profile) {
        if(profile != null)
            notifyProfileAction(profile.getProfileId(), COMPLETE_ACTION, true);
    }

    public static void notifyProgress(final OfflineProfile profile) {
        // Throttle notification updates to at most one per second
        boolean refreshNotification = SystemClock.uptimeMillis() - lastProgressUpdate > 1000;
        if(profile != null && refreshNotification) {
            notifyProfileAction(profile.getProfileId(), DOWNLOAD_ACTION, true);
            // The timestamp is stored only on accepted calls. Example: with the last value at 0, a
            // call at 1500 passes and stores 1500, a call at 2400 gives 900 and is dropped, and a
            // call at 2600 gives 1100 and passes. A dropped call is lost even if it is for another
            // profile.
            lastProgressUpdate = SystemClock.uptimeMillis();
        }
    }

    public static void notifyCancel() {
        notifyProfileAction(null, CANCEL_ACTION, false);
    }

    /**
     * When finish is true, STOP clears the foreground state and stops the service; otherwise the
     * deleting notification is shown.
     */
    public static void notifyDelete(Integer profileId, boolean finish) {
        notifyProfileAction(profileId, finish ? STOP_ACTION : DELETE_ACTION, true);
    }

    /**
     * Removes whatever notification is posted under the shared id and does not stop the service.
     */
    public static void cancel(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(NOTIFICATION_ID);
    }
}
