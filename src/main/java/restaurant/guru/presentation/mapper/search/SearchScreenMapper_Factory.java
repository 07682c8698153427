/*
 * Builds SearchScreenMapper instances for Dagger from a held provider of ResourceProvider. On each
 * get it pulls a ResourceProvider and hands it to the mapper's constructor through newInstance.
 * The two create overloads differ only in whether the incoming provider is a javax.inject one that
 * has to be wrapped first.
 */
package restaurant.guru.presentation.mapper.search;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.utils.resources.ResourceProvider;

public final class SearchScreenMapper_Factory implements Factory<SearchScreenMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  public SearchScreenMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SearchScreenMapper get() {
    // A new mapper is built on every call; nothing is cached in this factory.
    return newInstance(resourceProvider.get());
  }

  public static SearchScreenMapper_Factory create(
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    return new SearchScreenMapper_Factory(Providers.asDaggerProvider(resourceProvider));
  }

  public static SearchScreenMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new SearchScreenMapper_Factory(resourceProvider);
  }

  public static SearchScreenMapper newInstance(ResourceProvider resourceProvider) {
    return new SearchScreenMapper(resourceProvider);
  }
}
