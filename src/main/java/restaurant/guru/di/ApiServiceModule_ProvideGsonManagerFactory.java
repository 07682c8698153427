/*
 * Supplies a GsonManager on request by delegating to ApiServiceModule.provideGsonManager, which
 * takes no inputs. The factory holds only the module and caches nothing itself, so each get() runs
 * the module method again.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import restaurant.guru.data.remoteDataSource.gson.GsonManager;

public final class ApiServiceModule_ProvideGsonManagerFactory implements Factory<GsonManager> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideGsonManagerFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public GsonManager get() {
    return provideGsonManager(module);
  }

  public static ApiServiceModule_ProvideGsonManagerFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideGsonManagerFactory(module);
  }

  public static GsonManager provideGsonManager(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonManager());
  }
}
