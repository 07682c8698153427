/*
 * Builds MainActivityViewModel instances for Dagger from nine stored providers, one per
 * constructor argument, covering speed logging, location, map setup, debug notifications,
 * preferences, Branch deep links, filters, notifications and a Context. get() reads every provider
 * and passes the values to newInstance, which calls the view model constructor. The two create
 * overloads differ only in the provider type they accept, and the javax.inject one wraps each
 * argument before storing it. The parameter order is the same in the constructor, both create
 * methods, get() and newInstance, and must stay aligned with the MainActivityViewModel
 * constructor.
 */
package restaurant.guru.presentation.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.common.map.MapInitializer;
import restaurant.guru.data.Preferences;
import restaurant.guru.domain.FiltersInteractor;
import restaurant.guru.domain.LocationInteractor;
import restaurant.guru.domain.NotificationInteractor;
import restaurant.guru.domain.SpeedLogInteractor;
import restaurant.guru.presentation.debug.notification.DebugNotification;
import restaurant.guru.presentation.utils.appLink.BranchDeeplinkHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  // Each field is set once in the constructor and read on every get() call; none is reassigned
  // afterwards.
  private final Provider<SpeedLogInteractor> speedLogInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<MapInitializer> mapInitializerProvider;

  private final Provider<DebugNotification> debugNotificationProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<BranchDeeplinkHandler> branchDeeplinkHandlerProvider;

  private final Provider<FiltersInteractor> filtersInteractorProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<Context> contextProvider;

  // Stores the providers without calling them, so no dependency is created until get() runs.
  public MainActivityViewModel_Factory(Provider<SpeedLogInteractor> speedLogInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<MapInitializer> mapInitializerProvider,
      Provider<DebugNotification> debugNotificationProvider,
      Provider<Preferences> preferencesProvider,
      Provider<BranchDeeplinkHandler> branchDeeplinkHandlerProvider,
      Provider<FiltersInteractor> filtersInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<Context> contextProvider) {
    this.speedLogInteractorProvider = speedLogInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.mapInitializerProvider = mapInitializerProvider;
    this.debugNotificationProvider = debugNotificationProvider;
    this.preferencesProvider = preferencesProvider;
    this.branchDeeplinkHandlerProvider = branchDeeplinkHandlerProvider;
    this.filtersInteractorProvider = filtersInteractorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order shown, from
    // speed log first to context last; if one throws, the ones after it are not called and no view
    // model is built. Each call yields a new MainActivityViewModel, while whether its dependencies
    // are shared with earlier view models depends on the providers.
    return newInstance(speedLogInteractorProvider.get(), locationInteractorProvider.get(), mapInitializerProvider.get(), debugNotificationProvider.get(), preferencesProvider.get(), branchDeeplinkHandlerProvider.get(), filtersInteractorProvider.get(), notificationInteractorProvider.get(), contextProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      javax.inject.Provider<SpeedLogInteractor> speedLogInteractorProvider,
      javax.inject.Provider<LocationInteractor> locationInteractorProvider,
      javax.inject.Provider<MapInitializer> mapInitializerProvider,
      javax.inject.Provider<DebugNotification> debugNotificationProvider,
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<BranchDeeplinkHandler> branchDeeplinkHandlerProvider,
      javax.inject.Provider<FiltersInteractor> filtersInteractorProvider,
      javax.inject.Provider<NotificationInteractor> notificationInteractorProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Each of the nine javax.inject providers is adapted with Providers.asDaggerProvider, in the
    // same order as the constructor parameters, so that a caller holding only javax.inject
    // providers gets the same factory as one holding Dagger providers.
    return new MainActivityViewModel_Factory(Providers.asDaggerProvider(speedLogInteractorProvider), Providers.asDaggerProvider(locationInteractorProvider), Providers.asDaggerProvider(mapInitializerProvider), Providers.asDaggerProvider(debugNotificationProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(branchDeeplinkHandlerProvider), Providers.asDaggerProvider(filtersInteractorProvider), Providers.asDaggerProvider(notificationInteractorProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static MainActivityViewModel_Factory create(
      Provider<SpeedLogInteractor> speedLogInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<MapInitializer> mapInitializerProvider,
      Provider<DebugNotification> debugNotificationProvider,
      Provider<Preferences> preferencesProvider,
      Provider<BranchDeeplinkHandler> branchDeeplinkHandlerProvider,
      Provider<FiltersInteractor> filtersInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<Context> contextProvider) {
    // Passes the Dagger providers through unchanged.
    return new MainActivityViewModel_Factory(speedLogInteractorProvider, locationInteractorProvider, mapInitializerProvider, debugNotificationProvider, preferencesProvider, branchDeeplinkHandlerProvider, filtersInteractorProvider, notificationInteractorProvider, contextProvider);
  }

  // Calls the constructor directly without any providers, so it can build a view model from values
  // that are already in hand.
  public static MainActivityViewModel newInstance(SpeedLogInteractor speedLogInteractor,
      LocationInteractor locationInteractor, MapInitializer mapInitializer,
      DebugNotification debugNotification, Preferences preferences,
      BranchDeeplinkHandler branchDeeplinkHandler, FiltersInteractor filtersInteractor,
      NotificationInteractor notificationInteractor, Context context) {
    return new MainActivityViewModel(speedLogInteractor, locationInteractor, mapInitializer, debugNotification, preferences, branchDeeplinkHandler, filtersInteractor, notificationInteractor, context);
  }
}
