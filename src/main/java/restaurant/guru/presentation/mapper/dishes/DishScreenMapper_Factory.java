/*
 * Builds DishScreenMapper objects for Dagger injection. Each get() asks the stored provider for a
 * ResourceProvider and constructs a new mapper. Both create overloads end in the same constructor,
 * so callers may pass either provider type.
 */
package restaurant.guru.presentation.mapper.dishes;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.utils.resources.ResourceProvider;

public final class DishScreenMapper_Factory implements Factory<DishScreenMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  public DishScreenMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DishScreenMapper get() {
    // The ResourceProvider is fetched at call time, not at construction, so whatever the provider
    // returns on each call is what the new mapper receives.
    return newInstance(resourceProvider.get());
  }

  public static DishScreenMapper_Factory create(
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    // The javax.inject provider is adapted to the Dagger Provider type, so the field only ever
    // holds one provider type.
    return new DishScreenMapper_Factory(Providers.asDaggerProvider(resourceProvider));
  }

  public static DishScreenMapper_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new DishScreenMapper_Factory(resourceProvider);
  }

  public static DishScreenMapper newInstance(ResourceProvider resourceProvider) {
    return new DishScreenMapper(resourceProvider);
  }
}
