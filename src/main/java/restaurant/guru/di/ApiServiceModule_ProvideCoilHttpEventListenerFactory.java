/*
 * Yields CoilHttpEventListener objects from ApiServiceModule, which needs no other dependency, so
 * the factory holds only the module and offers a single create method with nothing to wrap.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import restaurant.guru.data.remoteDataSource.coil.CoilHttpEventListener;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideCoilHttpEventListenerFactory implements Factory<CoilHttpEventListener> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideCoilHttpEventListenerFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public CoilHttpEventListener get() {
    return provideCoilHttpEventListener(module);
  }

  public static ApiServiceModule_ProvideCoilHttpEventListenerFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideCoilHttpEventListenerFactory(module);
  }

  public static CoilHttpEventListener provideCoilHttpEventListener(ApiServiceModule instance) {
    // Each get() lands here. A null listener from the module is turned into a NullPointerException
    // by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCoilHttpEventListener());
  }
}
