/*
 * Injects LocationService's fields from a Hilt service component before the Service's own onCreate
 * runs. componentManager() creates one ServiceComponentManager on first use, with double-checked
 * locking on this over the volatile field. generatedComponent() asks that manager for the
 * component. inject() casts the component to LocationService_GeneratedInjector and passes it this
 * service.
 */
package common.location.service;

import android.app.Service;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Base that Hilt's Gradle plugin would put under LocationService: injects it in onCreate. */
public abstract class Hilt_LocationService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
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
    // The flag turns repeated calls into no-ops, so the fields are injected at most once per
    // instance.
    if (!injected) {
      injected = true;
      ((LocationService_GeneratedInjector) generatedComponent()).injectLocationService(UnsafeCasts.<LocationService>unsafeCast(this));
    }
  }
}
