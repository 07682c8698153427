/*
 * Builds FeatureStore objects by combining two injected dependencies with two values supplied at
 * call time, a filter pair and a ParentSearchTab. Providers for the interactor and the mapper are
 * kept in fields. get asks each provider for a value on every call and passes everything to
 * newInstance, which runs the constructor. The static create overloads accept either provider
 * type, wrapping javax.inject ones so the fields always hold the Dagger type.
 */
package restaurant.guru.presentation.screens.features.store;

import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.Pair;

import restaurant.guru.domain.DishesInteractor;
import restaurant.guru.presentation.mapper.dishes.features.FeaturesScreenMapper;
import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class FeatureStore_Factory {
  private final Provider<DishesInteractor> dishesInteractorProvider;

  private final Provider<FeaturesScreenMapper> featuresScreenMapperProvider;

  public FeatureStore_Factory(Provider<DishesInteractor> dishesInteractorProvider,
      Provider<FeaturesScreenMapper> featuresScreenMapperProvider) {
    this.dishesInteractorProvider = dishesInteractorProvider;
    this.featuresScreenMapperProvider = featuresScreenMapperProvider;
  }

  /**
   * Each call asks both providers again, so whether two stores share an interactor or a mapper
   * depends on how those providers are scoped.
   */
  public FeatureStore get(Pair<String, String> currentFilter, ParentSearchTab tab) {
    return newInstance(dishesInteractorProvider.get(), featuresScreenMapperProvider.get(), currentFilter, tab);
  }

  public static FeatureStore_Factory create(
      javax.inject.Provider<DishesInteractor> dishesInteractorProvider,
      javax.inject.Provider<FeaturesScreenMapper> featuresScreenMapperProvider) {
    return new FeatureStore_Factory(Providers.asDaggerProvider(dishesInteractorProvider), Providers.asDaggerProvider(featuresScreenMapperProvider));
  }

  public static FeatureStore_Factory create(Provider<DishesInteractor> dishesInteractorProvider,
      Provider<FeaturesScreenMapper> featuresScreenMapperProvider) {
    return new FeatureStore_Factory(dishesInteractorProvider, featuresScreenMapperProvider);
  }

  public static FeatureStore newInstance(DishesInteractor dishesInteractor,
      FeaturesScreenMapper featuresScreenMapper, Pair<String, String> currentFilter,
      ParentSearchTab parentSearchTab) {
    return new FeatureStore(dishesInteractor, featuresScreenMapper, currentFilter, parentSearchTab);
  }
}
