/*
 * Produces an AuthRepositoryImpl by gathering an AuthApi, a UserApi, a CommentsApi and Preferences
 * from four providers. These are fed to DataModule.Companion.provideAuthRepositoryImpl. The
 * factory holds only the providers and builds nothing until get() is called. Every later call
 * fetches the four dependencies again and re-invokes the module method. The static provide method
 * is the single place where the module call and its non-null check happen, and both get() and
 * outside callers go through it.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.data.remoteDataSource.api.AuthApi;
import restaurant.guru.data.remoteDataSource.api.CommentsApi;
import restaurant.guru.data.remoteDataSource.api.UserApi;
import restaurant.guru.data.repository.impl.AuthRepositoryImpl;

public final class DataModule_Companion_ProvideAuthRepositoryImplFactory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<CommentsApi> commentsApiProvider;

  /**
   * Preferences sits beside the network APIs, so the repository built here depends on local
   * settings as well as remote calls.
   */
  private final Provider<Preferences> preferencesProvider;

  public DataModule_Companion_ProvideAuthRepositoryImplFactory(Provider<AuthApi> authApiProvider,
      Provider<UserApi> userApiProvider, Provider<CommentsApi> commentsApiProvider,
      Provider<Preferences> preferencesProvider) {
    this.authApiProvider = authApiProvider;
    this.userApiProvider = userApiProvider;
    this.commentsApiProvider = commentsApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // The four dependencies are fetched in parameter order: auth, user, comments, then
    // preferences. A failure in an early provider skips the rest, and the module method is then
    // never reached.
    return provideAuthRepositoryImpl(authApiProvider.get(), userApiProvider.get(), commentsApiProvider.get(), preferencesProvider.get());
  }

  public static DataModule_Companion_ProvideAuthRepositoryImplFactory create(
      javax.inject.Provider<AuthApi> authApiProvider, javax.inject.Provider<UserApi> userApiProvider,
      javax.inject.Provider<CommentsApi> commentsApiProvider,
      javax.inject.Provider<Preferences> preferencesProvider) {
    // Wrapping with Providers.asDaggerProvider lets the overload take plain javax.inject providers
    // while the fields keep the Dagger type. The other overload stores its arguments unchanged.
    return new DataModule_Companion_ProvideAuthRepositoryImplFactory(Providers.asDaggerProvider(authApiProvider), Providers.asDaggerProvider(userApiProvider), Providers.asDaggerProvider(commentsApiProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  public static DataModule_Companion_ProvideAuthRepositoryImplFactory create(
      Provider<AuthApi> authApiProvider, Provider<UserApi> userApiProvider,
      Provider<CommentsApi> commentsApiProvider, Provider<Preferences> preferencesProvider) {
    return new DataModule_Companion_ProvideAuthRepositoryImplFactory(authApiProvider, userApiProvider, commentsApiProvider, preferencesProvider);
  }

  public static AuthRepositoryImpl provideAuthRepositoryImpl(AuthApi authApi, UserApi userApi,
      CommentsApi commentsApi, Preferences preferences) {
    // A null result from the module method triggers a NullPointerException here rather than
    // leaking null into the objects that depend on this repository.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideAuthRepositoryImpl(authApi, userApi, commentsApi, preferences));
  }
}
