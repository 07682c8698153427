/*
 * Supplies ChatHtmlResponseParser objects for injection. The parser takes no dependencies, so
 * create returns one shared factory held lazily in InstanceHolder, and each get builds a new
 * parser.
 */
package restaurant.guru.domain.chat;

import dagger.internal.Factory;

public final class ChatHtmlResponseParser_Factory implements Factory<ChatHtmlResponseParser> {
  @Override
  public ChatHtmlResponseParser get() {
    return newInstance();
  }

  public static ChatHtmlResponseParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatHtmlResponseParser newInstance() {
    return new ChatHtmlResponseParser();
  }

  private static final class InstanceHolder {
    static final ChatHtmlResponseParser_Factory INSTANCE = new ChatHtmlResponseParser_Factory();
  }
}
