/*
 * Builds TabsStore instances that need both injected dependencies and two values supplied by the
 * caller, a BottomTab and IntentData. Five providers are stored at construction. On each call, get
 * resolves every provider and passes the results, plus the tab and data, to newInstance, which
 * calls the TabsStore constructor. The two create overloads differ only in whether they accept
 * javax.inject or dagger.internal providers. TabsStore_Factory_Impl routes its create calls
 * through get.
 */
package restaurant.guru.presentation.screens.tabs;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.common.AppMarketByFlavor;
import restaurant.guru.data.repository.AuthRepository;
import restaurant.guru.domain.NotificationInteractor;
import restaurant.guru.domain.ReviewAppInteractor;
import restaurant.guru.presentation.base.BottomTab;
import restaurant.guru.presentation.screens.splash.shared.IntentData;

public final class TabsStore_Factory {
  /**
   * Each provider is queried again on every get call, so whether dependencies are shared between
   * stores depends on how each provider was bound.
   */
  private final Provider<ReviewAppInteractor> reviewAppInteractorProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<AppMarketByFlavor> openAppMarketByFlavorProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Context> contextProvider;

  public TabsStore_Factory(Provider<ReviewAppInteractor> reviewAppInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<AppMarketByFlavor> openAppMarketByFlavorProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    this.reviewAppInteractorProvider = reviewAppInteractorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.openAppMarketByFlavorProvider = openAppMarketByFlavorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call constructs a new TabsStore; tab and data are never injected and must come from the
   * caller, typically through TabsStore.Factory.create.
   */
  public TabsStore get(BottomTab tab, IntentData data) {
    return newInstance(reviewAppInteractorProvider.get(), notificationInteractorProvider.get(), openAppMarketByFlavorProvider.get(), authRepositoryProvider.get(), contextProvider.get(), tab, data);
  }

  /**
   * The javax.inject providers are wrapped with Providers.asDaggerProvider so they fit the
   * constructor's dagger.internal Provider parameters.
   */
  public static TabsStore_Factory create(javax.inject.Provider<ReviewAppInteractor> reviewAppInteractorProvider, javax.inject.Provider<NotificationInteractor> notificationInteractorProvider, javax.inject.Provider<AppMarketByFlavor> openAppMarketByFlavorProvider, javax.inject.Provider<AuthRepository> authRepositoryProvider, javax.inject.Provider<Context> contextProvider) {
    return new TabsStore_Factory(Providers.asDaggerProvider(reviewAppInteractorProvider), Providers.asDaggerProvider(notificationInteractorProvider), Providers.asDaggerProvider(openAppMarketByFlavorProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static TabsStore_Factory create(
      Provider<ReviewAppInteractor> reviewAppInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<AppMarketByFlavor> openAppMarketByFlavorProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    return new TabsStore_Factory(reviewAppInteractorProvider, notificationInteractorProvider, openAppMarketByFlavorProvider, authRepositoryProvider, contextProvider);
  }

  /**
   * The argument order must match the TabsStore constructor parameters exactly, because several
   * are passed straight through without conversion.
   */
  public static TabsStore newInstance(ReviewAppInteractor reviewAppInteractor,
      NotificationInteractor notificationInteractor, AppMarketByFlavor openAppMarketByFlavor,
      AuthRepository authRepository, Context context, BottomTab tab, IntentData data) {
    return new TabsStore(reviewAppInteractor, notificationInteractor, openAppMarketByFlavor, authRepository, context, tab, data);
  }
}
