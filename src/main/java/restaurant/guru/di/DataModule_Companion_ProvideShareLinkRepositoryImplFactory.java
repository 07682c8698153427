/*
 * Builds the share-link repository by taking a GuruApiService from its provider and passing it to
 * DataModule.Companion.provideShareLinkRepositoryImpl, then rejecting a null result. The two
 * create overloads only build the factory, and the static provide method lets callers pass an API
 * object they already hold.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.GuruApiService;
import restaurant.guru.data.repository.impl.ShareLinkRepositoryImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_Companion_ProvideShareLinkRepositoryImplFactory implements Factory<ShareLinkRepositoryImpl> {
  // This provider is read on every get() call. Nothing is cached here, so each get() calls the
  // module method again.
  private final Provider<GuruApiService> guruApiServiceProvider;

  public DataModule_Companion_ProvideShareLinkRepositoryImplFactory(
      Provider<GuruApiService> guruApiServiceProvider) {
    this.guruApiServiceProvider = guruApiServiceProvider;
  }

  @Override
  public ShareLinkRepositoryImpl get() {
    return provideShareLinkRepositoryImpl(guruApiServiceProvider.get());
  }

  public static DataModule_Companion_ProvideShareLinkRepositoryImplFactory create(
      javax.inject.Provider<GuruApiService> guruApiServiceProvider) {
    return new DataModule_Companion_ProvideShareLinkRepositoryImplFactory(Providers.asDaggerProvider(guruApiServiceProvider));
  }

  public static DataModule_Companion_ProvideShareLinkRepositoryImplFactory create(
      Provider<GuruApiService> guruApiServiceProvider) {
    return new DataModule_Companion_ProvideShareLinkRepositoryImplFactory(guruApiServiceProvider);
  }

  public static ShareLinkRepositoryImpl provideShareLinkRepositoryImpl(GuruApiService api) {
    // checkNotNullFromProvides throws instead of returning, so a null repository never reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideShareLinkRepositoryImpl(api));
  }
}
