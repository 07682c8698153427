/*
 * Lazily created singleton that runs push-token registration and notification checks on a
 * two-thread scheduled executor. A failed token send is retried with the same token every 60
 * seconds. When a send finishes, a notification check deferred by needCheckNotify runs, provided
 * the stored user location comes from a real provider. At most one notification check is pending
 * at a time. If its response says the token is wrong, token sending is cancelled, a token update
 * is requested, and the check is deferred until the next registration finishes. Task fields are
 * changed under instanceLockObject.
 */
package restaurant.guru.command;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import restaurant.guru.RestaurantGuide;
import restaurant.guru.protocol.CheckNotifyResponse;
import restaurant.guru.protocol.LocData;
import restaurant.guru.services.FirebaseMessageService;
import restaurant.guru.services.FusedLocationService;
import restaurant.guru.util.StoredData;
import restaurant.guru.util.Utils;

/**
 * Controls running of {@link Command}s for Services
 */
public class ServiceCommandController {

  /**
   * Delay in seconds before a failed token send is retried.
   */
  private static final int ASSIGN_TOKEN_RESEND_DELAY = 60;

  /**
   * Volatile, for the double-checked locking in getInstance.
   */
  private static volatile ServiceCommandController instance;
  private static final Object instanceLockObject = new Object();

  private ScheduledExecutorService scheduleExecutor;
  private Future assignTokenTask;
  private Future checkNotifyTask;
  /**
   * Set when a check found a wrong token. The check is repeated only after the next token send
   * finishes.
   */
  private volatile boolean needCheckNotify;

  private final ICommand assignTokenCommandListener = new ICommand() {
    @Override
    public boolean onCommandState(Command command, CommandState state) {
      if (state == CommandState.FAILED) {
        synchronized (instanceLockObject) {
          CommandSendToken sendTokenCommand = (CommandSendToken) command;
          if (sendTokenCommand != null) {
            // Each failure schedules a fresh command with the same listener, so retries continue
            // every 60 seconds until a send does not fail.
            CommandSendToken retryCommand = new CommandSendToken(sendTokenCommand.getToken(), this);
            instance.assignTokenTask = instance.scheduleExecutor.schedule(retryCommand, ASSIGN_TOKEN_RESEND_DELAY, TimeUnit.SECONDS);
          }
        }
      }

      if (state == CommandState.FINISHED) {
        synchronized (instanceLockObject) {
          instance.assignTokenTask = null;
          LocData localLocation = StoredData.get(RestaurantGuide.getContext()).getUserLocation();
          // Location is usable only when its provider is non-empty and not "GEOIP".
          boolean needLocation = !(TextUtils.isEmpty(localLocation.getProvider())
                  || TextUtils.equals(localLocation.getProvider(), "GEOIP"));
          if (needCheckNotify && needLocation) {
            checkNotification(localLocation.getCoordinates());
            needCheckNotify = false;
          }
        }
      }

      return false;
    }

    @Override
    public boolean onCommandProgress(Command command, int progress) {
      return false;
    }

    @Override
    public boolean onCommandError(Command command, ProtocolError error) {
      return false;
    }
  };


  private final ICommand checkNotificationCommandListener = new ICommand() {
    @Override
    public boolean onCommandState(Command command, CommandState state) {
      if (state == CommandState.SUCCESS) {
        synchronized (instanceLockObject) {
          CommandCheckNotify checkCommand = (CommandCheckNotify) command;

          CheckNotifyResponse response = checkCommand.getResponseData();
          if (response != null) {
            Utils.log(String.format("Check notification: status={%1$s}, distance={%2$s}, time={%3$s}", response.status, response.getDistance(), response.getTime()));
            instance.checkNotifyTask = null;
            // A wrong token cancels any pending send, requests a new token and defers the check.
            // needRetry only broadcasts the distance and time.
            if (response.wrongToken()) {
              cancelAssignToken();
              FirebaseMessageService.updateToken();
              needCheckNotify = true;
            } else if (response.needRetry()) {
              EventBus.getDefault().post(new FusedLocationService.NotificationStatusChangedEvent(response.getDistance(), response.getTime()));
            }
          }
        }
      }

      if (state == CommandState.FINISHED) {
        synchronized (instanceLockObject) {
          // Clearing the task on FINISHED allows the next checkNotification call to schedule a new
          // check.
          instance.checkNotifyTask = null;
        }
      }

      return false;
    }

    @Override
    public boolean onCommandProgress(Command command, int progress) {
      return false;
    }

    @Override
    public boolean onCommandError(Command command, ProtocolError error) {
      return false;
    }
  };
  private ServiceCommandController() {
    // Two threads let a token send and a notification check run at the same time.
    scheduleExecutor = Executors.newScheduledThreadPool(2);
  }

  private static ServiceCommandController getInstance() {
    if (instance == null) {
      synchronized (instanceLockObject) {
        if (instance == null) {
          instance = new ServiceCommandController();
        }
      }
    }
    return instance;
  }

  public static void assignToken(String token) {
    if (TextUtils.isEmpty(token)) {
      return;
    }
    ServiceCommandController controller = getInstance();
    CommandSendToken sendTokenCommand = new CommandSendToken(token, instance.assignTokenCommandListener);
    controller.assignTokenTask = controller.scheduleExecutor.submit(sendTokenCommand);
  }

  /**
   * Returns without doing anything while a check is pending. A positive timeout delays the check
   * by that many milliseconds. Zero or a negative timeout submits it at once.
   */
  public static void checkNotification(double latitude, double longitude, long timeout) {
    ServiceCommandController controller = getInstance();
    synchronized (instanceLockObject) {
      if (controller.checkNotifyTask != null) {
        return;
      }

      CommandCheckNotify checkCommand = new CommandCheckNotify(latitude, longitude, controller.checkNotificationCommandListener);
      controller.checkNotifyTask = timeout > 0 ? controller.scheduleExecutor.schedule(checkCommand, timeout, TimeUnit.MILLISECONDS)
                : controller.scheduleExecutor.submit(checkCommand);
    }
  }

  public static void checkNotification(LatLng latLng) {
    // A null position is ignored.
    if (latLng != null) {
      checkNotification(latLng.latitude, latLng.longitude, 0);
    }
  }

  public static boolean isCheckNotifyRunning() {
    return getInstance().checkNotifyTask != null;
  }

  public static void cancelAssignToken() {
    Future assignTokenTask = getInstance().assignTokenTask;
    if (assignTokenTask != null) {
      // Interrupts a running send, but the field is left set until the command's listener clears
      // it.
      assignTokenTask.cancel(true);
    }
  }
}
