/*
 * Assembles a RestaurantInteractor from ten dependencies: repositories for restaurants, wishlists,
 * filters, locations and notifications, plus a FilterAndSortingInteractor, a ResourceProvider, a
 * RestaurantsFullApiToRestaurant mapper, Preferences and Gson. The constructor only records one
 * provider per dependency, and nothing is resolved until get(). get() asks every provider for an
 * instance in parameter order and passes the results positionally to newInstance. Each get()
 * therefore builds a new interactor, and any provider that returns a new object on each call also
 * yields a new dependency each time.
 */
package restaurant.guru.domain;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.repository.FilterRepository;
import restaurant.guru.data.repository.NotificationRepository;
import restaurant.guru.data.repository.RestaurantRepository;
import restaurant.guru.data.repository.WishlistRepository;
import restaurant.guru.domain.mapper.restaurants.RestaurantsFullApiToRestaurant;
import restaurant.guru.location.data.LocationRepository;
import restaurant.guru.utils.resources.ResourceProvider;

public final class RestaurantInteractor_Factory implements Factory<RestaurantInteractor> {
  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  /**
   * This dependency is itself an interactor. Calling get() on it may first resolve that
   * interactor's own dependencies before this one is built.
   */
  private final Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider;

  private final Provider<FilterRepository> filtersRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Despite its name, this field is a Provider of ResourceProvider. Calling get() on it yields the
   * ResourceProvider object that is passed to the interactor.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<RestaurantsFullApiToRestaurant> restaurantsFullApiToRestaurantProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The Notification and Search factories also request Gson. Whether they all receive one shared
   * instance depends on how the Gson provider is bound.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public RestaurantInteractor_Factory(Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<FilterRepository> filtersRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RestaurantsFullApiToRestaurant> restaurantsFullApiToRestaurantProvider,
      Provider<Preferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
    this.filterAndSortingInteractorProvider = filterAndSortingInteractorProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.restaurantsFullApiToRestaurantProvider = restaurantsFullApiToRestaurantProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    // The fields are assigned but not dereferenced here, so a null provider is accepted. It fails
    // only when get() calls it.
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public RestaurantInteractor get() {
    // Java evaluates the ten arguments left to right, so the providers are queried in declaration
    // order. If any provider throws, the later ones are never called and no interactor is built.
    return newInstance(restaurantRepositoryProvider.get(), wishlistRepositoryProvider.get(), filterAndSortingInteractorProvider.get(), filtersRepositoryProvider.get(), locationRepositoryProvider.get(), resourceProvider.get(), restaurantsFullApiToRestaurantProvider.get(), preferencesProvider.get(), gsonProvider.get(), notificationRepositoryProvider.get());
  }

  /**
   * This overload is for callers holding javax.inject.Provider instances. Each one is wrapped with
   * Providers.asDaggerProvider before reaching the constructor, so the stored fields keep the
   * dagger.internal.Provider type.
   */
  public static RestaurantInteractor_Factory create(
      javax.inject.Provider<RestaurantRepository> restaurantRepositoryProvider,
      javax.inject.Provider<WishlistRepository> wishlistRepositoryProvider,
      javax.inject.Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      javax.inject.Provider<FilterRepository> filtersRepositoryProvider,
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<RestaurantsFullApiToRestaurant> restaurantsFullApiToRestaurantProvider,
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<NotificationRepository> notificationRepositoryProvider) {
    return new RestaurantInteractor_Factory(Providers.asDaggerProvider(restaurantRepositoryProvider), Providers.asDaggerProvider(wishlistRepositoryProvider), Providers.asDaggerProvider(filterAndSortingInteractorProvider), Providers.asDaggerProvider(filtersRepositoryProvider), Providers.asDaggerProvider(locationRepositoryProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(restaurantsFullApiToRestaurantProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(notificationRepositoryProvider));
  }

  /**
   * Takes providers already of the dagger.internal.Provider type and stores them unchanged, with
   * no wrapping.
   */
  public static RestaurantInteractor_Factory create(
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider,
      Provider<FilterRepository> filtersRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RestaurantsFullApiToRestaurant> restaurantsFullApiToRestaurantProvider,
      Provider<Preferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new RestaurantInteractor_Factory(restaurantRepositoryProvider, wishlistRepositoryProvider, filterAndSortingInteractorProvider, filtersRepositoryProvider, locationRepositoryProvider, resourceProvider, restaurantsFullApiToRestaurantProvider, preferencesProvider, gsonProvider, notificationRepositoryProvider);
  }

  /**
   * This static method calls the RestaurantInteractor constructor directly. Code that already
   * holds all ten resolved objects can use it to skip the providers. It is also the only path
   * through which get() creates the interactor.
   */
  public static RestaurantInteractor newInstance(RestaurantRepository restaurantRepository,
      WishlistRepository wishlistRepository,
      FilterAndSortingInteractor filterAndSortingInteractor,
      FilterRepository filtersRepository, LocationRepository locationRepository,
      ResourceProvider resourceProvider,
      RestaurantsFullApiToRestaurant restaurantsFullApiToRestaurant, Preferences preferences,
      Gson gson, NotificationRepository notificationRepository) {
    return new RestaurantInteractor(restaurantRepository, wishlistRepository, filterAndSortingInteractor, filtersRepository, locationRepository, resourceProvider, restaurantsFullApiToRestaurant, preferences, gson, notificationRepository);
  }
}
