/*
 * Produces ChatInteractor objects by pairing a ChatRepository with a ChatHtmlResponseParser, both
 * pulled from Dagger providers at request time. create wires up the factory, get() resolves the
 * two providers in order, and newInstance calls the constructor, so each get() returns a new
 * interactor.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.repository.ChatRepository;
import restaurant.guru.domain.chat.ChatHtmlResponseParser;

public final class ChatInteractor_Factory implements Factory<ChatInteractor> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatHtmlResponseParser> chatHtmlResponseParserProvider;

  public ChatInteractor_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatHtmlResponseParser> chatHtmlResponseParserProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatHtmlResponseParserProvider = chatHtmlResponseParserProvider;
  }

  @Override
  public ChatInteractor get() {
    // The repository provider is asked first, then the parser provider. An exception from the
    // first means the second is never requested and nothing is built.
    return newInstance(chatRepositoryProvider.get(), chatHtmlResponseParserProvider.get());
  }

  public static ChatInteractor_Factory create(
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ChatHtmlResponseParser> chatHtmlResponseParserProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider, so both fields share the
    // dagger.internal.Provider type.
    return new ChatInteractor_Factory(Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(chatHtmlResponseParserProvider));
  }

  public static ChatInteractor_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatHtmlResponseParser> chatHtmlResponseParserProvider) {
    return new ChatInteractor_Factory(chatRepositoryProvider, chatHtmlResponseParserProvider);
  }

  public static ChatInteractor newInstance(ChatRepository chatRepository,
      ChatHtmlResponseParser chatHtmlResponseParser) {
    return new ChatInteractor(chatRepository, chatHtmlResponseParser);
  }
}
