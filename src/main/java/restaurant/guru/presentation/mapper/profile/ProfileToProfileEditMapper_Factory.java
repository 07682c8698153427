/*
 * Builds ProfileToProfileEditMapper objects for Dagger from a single DateParser dependency. The
 * factory keeps a provider, resolves it on every get(), and passes the parser to a new mapper.
 * create() accepts a javax.inject provider, adapting it first, or a Dagger provider as is.
 */
package restaurant.guru.presentation.mapper.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.utils.dateTime.DateParser;

public final class ProfileToProfileEditMapper_Factory implements Factory<ProfileToProfileEditMapper> {
  private final Provider<DateParser> dateParserProvider;

  public ProfileToProfileEditMapper_Factory(Provider<DateParser> dateParserProvider) {
    // The provider is kept without being called, so the DateParser is not needed until get() runs.
    this.dateParserProvider = dateParserProvider;
  }

  @Override
  public ProfileToProfileEditMapper get() {
    // Each call obtains the parser anew from the provider, so repeated calls share one parser only
    // if that provider does.
    return newInstance(dateParserProvider.get());
  }

  public static ProfileToProfileEditMapper_Factory create(
      javax.inject.Provider<DateParser> dateParserProvider) {
    // Adapting to the Dagger Provider type lets the constructor and field stay single-typed.
    return new ProfileToProfileEditMapper_Factory(Providers.asDaggerProvider(dateParserProvider));
  }

  public static ProfileToProfileEditMapper_Factory create(
      Provider<DateParser> dateParserProvider) {
    return new ProfileToProfileEditMapper_Factory(dateParserProvider);
  }

  public static ProfileToProfileEditMapper newInstance(DateParser dateParser) {
    return new ProfileToProfileEditMapper(dateParser);
  }
}
