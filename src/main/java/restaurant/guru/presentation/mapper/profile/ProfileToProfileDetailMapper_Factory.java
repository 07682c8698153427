/*
 * Builds ProfileToProfileDetailMapper objects for Dagger from a ResourceProvider and a DateParser.
 * Both arrive as providers, are stored without being resolved, and are queried on each get()
 * before newInstance() constructs the mapper. The two create overloads differ only in whether the
 * providers need adapting from javax.inject.
 */
package restaurant.guru.presentation.mapper.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.utils.dateTime.DateParser;
import restaurant.guru.utils.resources.ResourceProvider;

public final class ProfileToProfileDetailMapper_Factory implements Factory<ProfileToProfileDetailMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The date parser is held as a provider as well, so it is resolved lazily alongside the resource
   * provider.
   */
  private final Provider<DateParser> dateParserProvider;

  public ProfileToProfileDetailMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<DateParser> dateParserProvider) {
    this.resourceProvider = resourceProvider;
    // Storing the providers without calling them means that building the factory does not require
    // either dependency.
    this.dateParserProvider = dateParserProvider;
  }

  @Override
  public ProfileToProfileDetailMapper get() {
    // The resource provider is queried before the date parser provider, following argument order.
    // Each call resolves both again, so sharing depends on the supplied providers.
    return newInstance(resourceProvider.get(), dateParserProvider.get());
  }

  public static ProfileToProfileDetailMapper_Factory create(
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<DateParser> dateParserProvider) {
    // Both providers are wrapped independently, and their order must match the constructor's
    // parameters, or the types would not line up.
    return new ProfileToProfileDetailMapper_Factory(Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(dateParserProvider));
  }

  public static ProfileToProfileDetailMapper_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<DateParser> dateParserProvider) {
    return new ProfileToProfileDetailMapper_Factory(resourceProvider, dateParserProvider);
  }

  public static ProfileToProfileDetailMapper newInstance(ResourceProvider resourceProvider,
      DateParser dateParser) {
    // The constructor is called directly with resolved values, bypassing the stored providers.
    return new ProfileToProfileDetailMapper(resourceProvider, dateParser);
  }
}
