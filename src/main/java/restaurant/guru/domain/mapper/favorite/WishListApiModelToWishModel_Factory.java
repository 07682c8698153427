/*
 * Supplies WishListApiModelToWishModel mappers that need a ResourceProvider. The factory stores
 * that provider and asks it for a value on each get, then constructs a new mapper through
 * newInstance.
 */
package restaurant.guru.domain.mapper.favorite;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.utils.resources.ResourceProvider;

public final class WishListApiModelToWishModel_Factory implements Factory<WishListApiModelToWishModel> {
  private final Provider<ResourceProvider> resourceProvider;

  public WishListApiModelToWishModel_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WishListApiModelToWishModel get() {
    return newInstance(resourceProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so it fits the dagger.internal
   * field type; the other overload passes its provider straight through.
   */
  public static WishListApiModelToWishModel_Factory create(
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    return new WishListApiModelToWishModel_Factory(Providers.asDaggerProvider(resourceProvider));
  }

  public static WishListApiModelToWishModel_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new WishListApiModelToWishModel_Factory(resourceProvider);
  }

  public static WishListApiModelToWishModel newInstance(ResourceProvider resourceProvider) {
    return new WishListApiModelToWishModel(resourceProvider);
  }
}
