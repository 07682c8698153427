/*
 * Builds SearchCityStore instances from two injected providers. Unlike the review and splash store
 * factories, it implements Factory, so get needs no caller argument and pulls a value from each
 * provider on every call before handing both to newInstance.
 */
package restaurant.guru.presentation.screens.searchCity;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.SearchInteractor;
import restaurant.guru.utils.resources.ResourceProvider;

public final class SearchCityStore_Factory implements Factory<SearchCityStore> {
  private final Provider<SearchInteractor> searchInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public SearchCityStore_Factory(Provider<SearchInteractor> searchInteractorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.searchInteractorProvider = searchInteractorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SearchCityStore get() {
    return newInstance(searchInteractorProvider.get(), resourceProvider.get());
  }

  public static SearchCityStore_Factory create(
      javax.inject.Provider<SearchInteractor> searchInteractorProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider) {
    // The javax overload wraps both providers with Providers.asDaggerProvider, so the fields hold
    // dagger.internal.Provider whichever overload is used.
    return new SearchCityStore_Factory(Providers.asDaggerProvider(searchInteractorProvider), Providers.asDaggerProvider(resourceProvider));
  }

  public static SearchCityStore_Factory create(
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SearchCityStore_Factory(searchInteractorProvider, resourceProvider);
  }

  /**
   * Argument order matches the SearchCityStore constructor, so a change to that constructor needs
   * the same change here.
   */
  public static SearchCityStore newInstance(SearchInteractor searchInteractor,
      ResourceProvider resourceProvider) {
    return new SearchCityStore(searchInteractor, resourceProvider);
  }
}
