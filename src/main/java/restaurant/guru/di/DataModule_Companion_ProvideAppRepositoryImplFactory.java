/*
 * Builds an AppRepositoryImpl from a GuruApiService, the type
 * ApiServiceModule_ProvideGuruApiFactory produces. The provide method is reached through
 * DataModule.Companion rather than a module instance. The factory therefore holds only the
 * GuruApiService provider and takes no module argument.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.GuruApiService;
import restaurant.guru.data.repository.impl.AppRepositoryImpl;

public final class DataModule_Companion_ProvideAppRepositoryImplFactory implements Factory<AppRepositoryImpl> {
  private final Provider<GuruApiService> guruApiServiceProvider;

  public DataModule_Companion_ProvideAppRepositoryImplFactory(
      Provider<GuruApiService> guruApiServiceProvider) {
    this.guruApiServiceProvider = guruApiServiceProvider;
  }

  @Override
  public AppRepositoryImpl get() {
    // The service is resolved on every call, so each repository receives whatever instance the
    // provider returns at that moment.
    return provideAppRepositoryImpl(guruApiServiceProvider.get());
  }

  public static DataModule_Companion_ProvideAppRepositoryImplFactory create(
      javax.inject.Provider<GuruApiService> guruApiServiceProvider) {
    return new DataModule_Companion_ProvideAppRepositoryImplFactory(Providers.asDaggerProvider(guruApiServiceProvider));
  }

  public static DataModule_Companion_ProvideAppRepositoryImplFactory create(
      Provider<GuruApiService> guruApiServiceProvider) {
    return new DataModule_Companion_ProvideAppRepositoryImplFactory(guruApiServiceProvider);
  }

  /**
   * Throws through checkNotNullFromProvides if the companion method returns null.
   */
  public static AppRepositoryImpl provideAppRepositoryImpl(GuruApiService guruApiService) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideAppRepositoryImpl(guruApiService));
  }
}
