/*
 * Creates HomeInteractor objects that combine a HomeRepository, a DeviceDateTimeProvider,
 * Preferences and a RestaurantsFullApiToRestaurant mapper. Each dependency sits behind a Dagger
 * provider and is resolved only when get() is called. newInstance then passes the four values to
 * the constructor in the same order. No instance is cached, so repeated get() calls give separate
 * HomeInteractor objects.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.repository.HomeRepository;
import restaurant.guru.domain.mapper.restaurants.RestaurantsFullApiToRestaurant;
import restaurant.guru.utils.dateTime.DeviceDateTimeProvider;

public final class HomeInteractor_Factory implements Factory<HomeInteractor> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  /**
   * The field is named dateTimeProvider but typed as a Provider of DeviceDateTimeProvider. Its
   * get() returns the DeviceDateTimeProvider handed to the interactor.
   */
  private final Provider<DeviceDateTimeProvider> dateTimeProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<RestaurantsFullApiToRestaurant> restaurantsFullApiToRestaurantProvider;

  public HomeInteractor_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<DeviceDateTimeProvider> dateTimeProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RestaurantsFullApiToRestaurant> restaurantsFullApiToRestaurantProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.preferencesProvider = preferencesProvider;
    this.restaurantsFullApiToRestaurantProvider = restaurantsFullApiToRestaurantProvider;
  }

  @Override
  public HomeInteractor get() {
    // Providers are queried left to right. An exception from one leaves the remaining providers
    // unqueried and no HomeInteractor created.
    return newInstance(homeRepositoryProvider.get(), dateTimeProvider.get(), preferencesProvider.get(), restaurantsFullApiToRestaurantProvider.get());
  }

  public static HomeInteractor_Factory create(
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<DeviceDateTimeProvider> dateTimeProvider,
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<RestaurantsFullApiToRestaurant> restaurantsFullApiToRestaurantProvider) {
    // Adapts all four javax.inject.Provider arguments with Providers.asDaggerProvider. The
    // overload below takes dagger.internal.Provider values and stores them unwrapped.
    return new HomeInteractor_Factory(Providers.asDaggerProvider(homeRepositoryProvider), Providers.asDaggerProvider(dateTimeProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(restaurantsFullApiToRestaurantProvider));
  }

  public static HomeInteractor_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<DeviceDateTimeProvider> dateTimeProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RestaurantsFullApiToRestaurant> restaurantsFullApiToRestaurantProvider) {
    return new HomeInteractor_Factory(homeRepositoryProvider, dateTimeProvider, preferencesProvider, restaurantsFullApiToRestaurantProvider);
  }

  /**
   * Usable without the factory when the four dependencies are already in hand. The argument order
   * must match the HomeInteractor constructor, since values are forwarded positionally.
   */
  public static HomeInteractor newInstance(HomeRepository homeRepository,
      DeviceDateTimeProvider dateTimeProvider, Preferences preferences,
      RestaurantsFullApiToRestaurant restaurantsFullApiToRestaurant) {
    return new HomeInteractor(homeRepository, dateTimeProvider, preferences, restaurantsFullApiToRestaurant);
  }
}
