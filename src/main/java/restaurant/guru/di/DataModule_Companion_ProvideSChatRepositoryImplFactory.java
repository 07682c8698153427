/*
 * Builds a ChatRepositoryImpl from a ChatApi, Preferences and a LoggerInConsole, each supplied by
 * a provider. They are passed to DataModule.Companion.provideSChatRepositoryImpl. The three
 * providers are fixed at construction. get() resolves all of them on every call and delegates to
 * the static provide method, which rejects a null result. The two create overloads build the same
 * factory from either javax.inject or Dagger providers.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.LoggerInConsole;
import restaurant.guru.data.Preferences;
import restaurant.guru.data.remoteDataSource.api.ChatApi;
import restaurant.guru.data.repository.impl.ChatRepositoryImpl;

public final class DataModule_Companion_ProvideSChatRepositoryImplFactory implements Factory<ChatRepositoryImpl> {
  private final Provider<ChatApi> chatApiProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Supplies the LoggerInConsole instance that the chat repository receives as its third
   * dependency.
   */
  private final Provider<LoggerInConsole> loggerInConsoleProvider;

  public DataModule_Companion_ProvideSChatRepositoryImplFactory(Provider<ChatApi> chatApiProvider,
      Provider<Preferences> preferencesProvider,
      Provider<LoggerInConsole> loggerInConsoleProvider) {
    this.chatApiProvider = chatApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerInConsoleProvider = loggerInConsoleProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // Java's left-to-right evaluation fixes the order as chat API, preferences, then logger. A
    // provider that throws leaves the later ones unasked and the repository unbuilt.
    return provideSChatRepositoryImpl(chatApiProvider.get(), preferencesProvider.get(), loggerInConsoleProvider.get());
  }

  public static DataModule_Companion_ProvideSChatRepositoryImplFactory create(
      javax.inject.Provider<ChatApi> chatApiProvider,
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<LoggerInConsole> loggerInConsoleProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, so the constructor
    // only receives Dagger providers.
    return new DataModule_Companion_ProvideSChatRepositoryImplFactory(Providers.asDaggerProvider(chatApiProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(loggerInConsoleProvider));
  }

  public static DataModule_Companion_ProvideSChatRepositoryImplFactory create(
      Provider<ChatApi> chatApiProvider, Provider<Preferences> preferencesProvider,
      Provider<LoggerInConsole> loggerInConsoleProvider) {
    return new DataModule_Companion_ProvideSChatRepositoryImplFactory(chatApiProvider, preferencesProvider, loggerInConsoleProvider);
  }

  public static ChatRepositoryImpl provideSChatRepositoryImpl(ChatApi chatApi,
      Preferences preferences, LoggerInConsole loggerInConsole) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // This is the only null check in the factory.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideSChatRepositoryImpl(chatApi, preferences, loggerInConsole));
  }
}
