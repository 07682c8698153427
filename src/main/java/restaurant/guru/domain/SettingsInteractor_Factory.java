/*
 * Creates a SettingsInteractor from a LocationRepository each time get() is called. The provider
 * is kept from construction, queried only inside get(), and its result is forwarded through
 * newInstance.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.location.data.LocationRepository;

public final class SettingsInteractor_Factory implements Factory<SettingsInteractor> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public SettingsInteractor_Factory(Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public SettingsInteractor get() {
    return newInstance(locationRepositoryProvider.get());
  }

  public static SettingsInteractor_Factory create(
      javax.inject.Provider<LocationRepository> locationRepositoryProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider. The other overload stores a
    // dagger.internal.Provider unchanged.
    return new SettingsInteractor_Factory(Providers.asDaggerProvider(locationRepositoryProvider));
  }

  public static SettingsInteractor_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new SettingsInteractor_Factory(locationRepositoryProvider);
  }

  /**
   * This method is shared by get() and by callers that already hold a LocationRepository.
   */
  public static SettingsInteractor newInstance(LocationRepository locationRepository) {
    return new SettingsInteractor(locationRepository);
  }
}
