/*
 * Builds PlaceFilterToFilterWidgetMapper objects for Dagger. It keeps a provider of
 * ResourceProvider and resolves it on every get(), passing the result to a new mapper. The
 * javax.inject create overload adapts its argument before storing it, so the factory works with
 * either provider type.
 */
package restaurant.guru.presentation.mapper.places;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.utils.resources.ResourceProvider;

public final class PlaceFilterToFilterWidgetMapper_Factory implements Factory<PlaceFilterToFilterWidgetMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  public PlaceFilterToFilterWidgetMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    // The stored provider is not queried here, so building the factory does not yet require a
    // ResourceProvider.
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PlaceFilterToFilterWidgetMapper get() {
    // Each call queries the provider again, so repeated get() calls may receive different
    // ResourceProvider objects if the provider does not cache.
    return newInstance(resourceProvider.get());
  }

  public static PlaceFilterToFilterWidgetMapper_Factory create(
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    // Adapting here lets the field keep one declared type regardless of which create overload was
    // used.
    return new PlaceFilterToFilterWidgetMapper_Factory(Providers.asDaggerProvider(resourceProvider));
  }

  public static PlaceFilterToFilterWidgetMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new PlaceFilterToFilterWidgetMapper_Factory(resourceProvider);
  }

  public static PlaceFilterToFilterWidgetMapper newInstance(ResourceProvider resourceProvider) {
    return new PlaceFilterToFilterWidgetMapper(resourceProvider);
  }
}
