/*
 * Builds ChatStore instances from four dependency providers. The constructor or either create
 * overload stores the providers, and each get call reads every provider once and hands the values
 * to newInstance, which calls the ChatStore constructor. The create overload that takes
 * javax.inject providers first adapts each one to Dagger's provider type, so both overloads
 * produce the same kind of factory. The fields are final and are only read after construction.
 */
package restaurant.guru.presentation.screens.tab_chat.main.store;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.ChatInteractor;
import restaurant.guru.domain.LocationInteractor;
import restaurant.guru.domain.SearchInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatStore_Factory implements Factory<ChatStore> {
  // Read once per get call; whether that returns a shared or a new ChatInteractor depends on the
  // provider's own binding, not on this class.
  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<SearchInteractor> searchInteractorProvider;

  private final Provider<Context> contextProvider;

  public ChatStore_Factory(Provider<ChatInteractor> chatInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SearchInteractor> searchInteractorProvider, Provider<Context> contextProvider) {
    this.chatInteractorProvider = chatInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.searchInteractorProvider = searchInteractorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatStore get() {
    // Java evaluates arguments left to right, so every call queries the chat, location, search and
    // context providers in that order.
    return newInstance(chatInteractorProvider.get(), locationInteractorProvider.get(), searchInteractorProvider.get(), contextProvider.get());
  }

  public static ChatStore_Factory create(
      javax.inject.Provider<ChatInteractor> chatInteractorProvider,
      javax.inject.Provider<LocationInteractor> locationInteractorProvider,
      javax.inject.Provider<SearchInteractor> searchInteractorProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new ChatStore_Factory(Providers.asDaggerProvider(chatInteractorProvider), Providers.asDaggerProvider(locationInteractorProvider), Providers.asDaggerProvider(searchInteractorProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static ChatStore_Factory create(Provider<ChatInteractor> chatInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SearchInteractor> searchInteractorProvider, Provider<Context> contextProvider) {
    return new ChatStore_Factory(chatInteractorProvider, locationInteractorProvider, searchInteractorProvider, contextProvider);
  }

  // Bypasses the providers, for callers that already hold all four dependencies.
  public static ChatStore newInstance(ChatInteractor chatInteractor,
      LocationInteractor locationInteractor, SearchInteractor searchInteractor, Context context) {
    return new ChatStore(chatInteractor, locationInteractor, searchInteractor, context);
  }
}
