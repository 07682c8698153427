/*
 * Builds WishToFavoriteMapper objects for Dagger. A provider of ResourceProvider is stored and
 * resolved on every get(), and the result is handed to a new mapper. Both create overloads produce
 * the same factory, one of them after adapting a javax.inject provider.
 */
package restaurant.guru.presentation.mapper.places;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.utils.resources.ResourceProvider;

public final class WishToFavoriteMapper_Factory implements Factory<WishToFavoriteMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  public WishToFavoriteMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    // Only the provider is stored here, so no ResourceProvider is needed when the factory is
    // built.
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WishToFavoriteMapper get() {
    // The dependency is fetched per call, so each mapper receives whatever the provider returns at
    // that moment.
    return newInstance(resourceProvider.get());
  }

  public static WishToFavoriteMapper_Factory create(
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    // The adaptation keeps the stored field as a Dagger Provider whichever overload the caller
    // uses.
    return new WishToFavoriteMapper_Factory(Providers.asDaggerProvider(resourceProvider));
  }

  public static WishToFavoriteMapper_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new WishToFavoriteMapper_Factory(resourceProvider);
  }

  public static WishToFavoriteMapper newInstance(ResourceProvider resourceProvider) {
    return new WishToFavoriteMapper(resourceProvider);
  }
}
