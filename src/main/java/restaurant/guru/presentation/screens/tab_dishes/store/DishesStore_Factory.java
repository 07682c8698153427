/*
 * Builds DishesStore objects from five injected dependencies plus a ParentSearchTab given by the
 * caller. The constructor only keeps the providers. get(tab) asks each provider for a value at
 * that moment and passes them, with the tab, to newInstance, which calls the DishesStore
 * constructor with tab last. The two create overloads accept javax.inject or Dagger providers and
 * both end at the same constructor.
 */
package restaurant.guru.presentation.screens.tab_dishes.store;

import com.google.gson.Gson;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.Preferences;
import restaurant.guru.domain.DishesInteractor;
import restaurant.guru.domain.LocationInteractor;
import restaurant.guru.presentation.mapper.dishes.DishScreenMapper;
import restaurant.guru.presentation.screens.tabs.ParentSearchTab;

public final class DishesStore_Factory {
  private final Provider<DishesInteractor> dishesInteractorProvider;

  private final Provider<DishScreenMapper> dishScreenMapperProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public DishesStore_Factory(Provider<DishesInteractor> dishesInteractorProvider,
      Provider<DishScreenMapper> dishScreenMapperProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<Preferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.dishesInteractorProvider = dishesInteractorProvider;
    this.dishScreenMapperProvider = dishScreenMapperProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call reads all five providers again, so two stores built for different tabs share a Gson
   * or Preferences object only if that provider returns the same one.
   */
  public DishesStore get(ParentSearchTab tab) {
    return newInstance(dishesInteractorProvider.get(), dishScreenMapperProvider.get(), locationInteractorProvider.get(), preferencesProvider.get(), gsonProvider.get(), tab);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before storing it; the
   * Dagger-typed overload below skips that step.
   */
  public static DishesStore_Factory create(
      javax.inject.Provider<DishesInteractor> dishesInteractorProvider,
      javax.inject.Provider<DishScreenMapper> dishScreenMapperProvider,
      javax.inject.Provider<LocationInteractor> locationInteractorProvider,
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new DishesStore_Factory(Providers.asDaggerProvider(dishesInteractorProvider), Providers.asDaggerProvider(dishScreenMapperProvider), Providers.asDaggerProvider(locationInteractorProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static DishesStore_Factory create(Provider<DishesInteractor> dishesInteractorProvider,
      Provider<DishScreenMapper> dishScreenMapperProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<Preferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new DishesStore_Factory(dishesInteractorProvider, dishScreenMapperProvider, locationInteractorProvider, preferencesProvider, gsonProvider);
  }

  /**
   * Usable without providers, for example with hand-built dependencies, since it only forwards its
   * arguments to the constructor.
   */
  public static DishesStore newInstance(DishesInteractor dishesInteractor,
      DishScreenMapper dishScreenMapper, LocationInteractor locationInteractor,
      Preferences preferences, Gson gson, ParentSearchTab tab) {
    return new DishesStore(dishesInteractor, dishScreenMapper, locationInteractor, preferences, gson, tab);
  }
}
