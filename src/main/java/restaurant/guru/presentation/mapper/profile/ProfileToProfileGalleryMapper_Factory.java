/*
 * Builds ProfileToProfileGalleryMapper objects for Dagger using one DateParser dependency. A
 * provider of the parser is stored at construction and resolved on each get(), after which
 * newInstance() creates a new mapper. Either create overload yields the same factory, one after
 * adapting a javax.inject provider.
 */
package restaurant.guru.presentation.mapper.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.utils.dateTime.DateParser;

public final class ProfileToProfileGalleryMapper_Factory implements Factory<ProfileToProfileGalleryMapper> {
  private final Provider<DateParser> dateParserProvider;

  public ProfileToProfileGalleryMapper_Factory(Provider<DateParser> dateParserProvider) {
    // Storing the provider rather than a parser defers resolution to each get() call.
    this.dateParserProvider = dateParserProvider;
  }

  @Override
  public ProfileToProfileGalleryMapper get() {
    // The provider is consulted every time, so a fresh mapper is built on each call, with whatever
    // parser the provider supplies.
    return newInstance(dateParserProvider.get());
  }

  public static ProfileToProfileGalleryMapper_Factory create(
      javax.inject.Provider<DateParser> dateParserProvider) {
    // The javax.inject provider is converted first, so the constructor only ever sees Dagger's
    // Provider type.
    return new ProfileToProfileGalleryMapper_Factory(Providers.asDaggerProvider(dateParserProvider));
  }

  public static ProfileToProfileGalleryMapper_Factory create(
      Provider<DateParser> dateParserProvider) {
    return new ProfileToProfileGalleryMapper_Factory(dateParserProvider);
  }

  public static ProfileToProfileGalleryMapper newInstance(DateParser dateParser) {
    return new ProfileToProfileGalleryMapper(dateParser);
  }
}
