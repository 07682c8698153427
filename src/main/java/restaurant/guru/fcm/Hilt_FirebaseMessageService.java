/*
 * Injects the service's dependencies once, before FirebaseMessagingService.onCreate runs, using a
 * component that componentManager creates on first use.
 */
package restaurant.guru.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Base that Hilt's Gradle plugin would put under FirebaseMessageService: injects it in onCreate. */
public abstract class Hilt_FirebaseMessageService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection precedes super.onCreate so fields are set before any base-class startup code runs.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field makes the instance built inside the lock visible
    // to threads that skip the lock.
    if (componentManager == null) {
      synchronized (this) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // Later calls find the flag set and do nothing.
    if (!injected) {
      injected = true;
      ((FirebaseMessageService_GeneratedInjector) generatedComponent()).injectFirebaseMessageService(UnsafeCasts.<FirebaseMessageService>unsafeCast(this));
    }
  }
}
