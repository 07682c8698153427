/*
 * Declares the Dagger component tree Hilt uses for the app. SingletonC is the root, and each child
 * subcomponent is reached through a builder module installed in its parent: ServiceC and
 * ActivityRetainedC hang off SingletonC, ActivityC and ViewModelC off ActivityRetainedC, FragmentC
 * and ViewC off ActivityC, and ViewWithFragmentC off FragmentC. Each component also implements
 * injector and entry-point interfaces. Hilt's component managers use these to reach builders, and
 * Android classes use them to get their members injected. Each store's KeyModule goes in
 * ActivityRetainedC and its BindsModule in ViewModelC, so the two lists must change together.
 */
package restaurant.guru;

import cafe.adriel.voyager.hilt.HiltWrapper_VoyagerHiltViewModelFactories_ViewModelFactoryEntryPoint;
import cafe.adriel.voyager.hilt.OptionalMultibindingsModule;
import cafe.adriel.voyager.hilt.ScreenModelEntryPoint;

import common.location.service.LocationService_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import restaurant.guru.di.ApiServiceModule;
import restaurant.guru.di.ApplicationModule;
import restaurant.guru.di.DataModule;
import restaurant.guru.di.DomainModule;
import restaurant.guru.di.ResourceModule;
import restaurant.guru.di.UtilsModule;
import restaurant.guru.fcm.FirebaseMessageService_GeneratedInjector;
import restaurant.guru.presentation.activity.MainActivityViewModel_HiltModules;
import restaurant.guru.presentation.activity.MainActivity_GeneratedInjector;
import restaurant.guru.presentation.screens.articles.all.store.ArticleAllStore_HiltModules;
import restaurant.guru.presentation.screens.articles.allSets.store.ArticleAllSetsStore_HiltModules;
import restaurant.guru.presentation.screens.articles.detail.store.ArticleStore_HiltModules;
import restaurant.guru.presentation.screens.articles.map.store.ArticleMapStore_HiltModules;
import restaurant.guru.presentation.screens.features.store.FeatureStore_HiltModules;
import restaurant.guru.presentation.screens.filters.all.FilterStore_HiltModules;
import restaurant.guru.presentation.screens.filters.filter_detail.FilterDetailsStore_HiltModules;
import restaurant.guru.presentation.screens.gallery.store.GalleryStore_HiltModules;
import restaurant.guru.presentation.screens.galleryProfile.store.GalleryProfileStore_HiltModules;
import restaurant.guru.presentation.screens.galleryWithCategory.store.GalleryNewStore_HiltModules;
import restaurant.guru.presentation.screens.login.LoginStore_HiltModules;
import restaurant.guru.presentation.screens.map.point.PointStore_HiltModules;
import restaurant.guru.presentation.screens.map.single_restaurant.SingleRestaurantMapStore_HiltModules;
import restaurant.guru.presentation.screens.notification.category.NotificationCategoryStore_HiltModules;
import restaurant.guru.presentation.screens.notification.geo.NotificationGeoStore_HiltModules;
import restaurant.guru.presentation.screens.notification.type.NotificationTypeStore_HiltModules;
import restaurant.guru.presentation.screens.restaurant.PlaceStore_HiltModules;
import restaurant.guru.presentation.screens.review.add_review.AddReviewStore_HiltModules;
import restaurant.guru.presentation.screens.review.reviews.ReviewsStore_HiltModules;
import restaurant.guru.presentation.screens.searchCity.SearchCityStore_HiltModules;
import restaurant.guru.presentation.screens.splash.SplashStore_HiltModules;
import restaurant.guru.presentation.screens.tab_best.search.store.BestSearchStore_HiltModules;
import restaurant.guru.presentation.screens.tab_best.store.BestPlacesStore_HiltModules;
import restaurant.guru.presentation.screens.tab_chat.main.store.ChatStore_HiltModules;
import restaurant.guru.presentation.screens.tab_chat.map.store.ChatMapStore_HiltModules;
import restaurant.guru.presentation.screens.tab_dishes.restaurants.DishRestaurantsStore_HiltModules;
import restaurant.guru.presentation.screens.tab_dishes.search.store.DishSearchStore_HiltModules;
import restaurant.guru.presentation.screens.tab_dishes.store.DishesStore_HiltModules;
import restaurant.guru.presentation.screens.tab_home.HomeStore_HiltModules;
import restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsStore_HiltModules;
import restaurant.guru.presentation.screens.tab_home.search.store.HomeSearchStore_HiltModules;
import restaurant.guru.presentation.screens.tab_profile.detail.store.ProfileDetailStore_HiltModules;
import restaurant.guru.presentation.screens.tab_profile.editEmail.store.ProfileEditEmailStore_HiltModules;
import restaurant.guru.presentation.screens.tab_profile.editNew.store.ProfileEditNewStore_HiltModules;
import restaurant.guru.presentation.screens.tab_profile.favorites.store.ProfileFavoriteStore_HiltModules;
import restaurant.guru.presentation.screens.tab_profile.main.store.ProfileStore_HiltModules;
import restaurant.guru.presentation.screens.tab_profile.reset_password.store.ResetPasswordStore_HiltModules;
import restaurant.guru.presentation.screens.tab_profile.specialOffers.store.ProfileSpecialOffersStore_HiltModules;
import restaurant.guru.presentation.screens.tab_search.restaurants.PlacesStore_HiltModules;
import restaurant.guru.presentation.screens.tab_search.store.SearchStore_HiltModules;
import restaurant.guru.presentation.screens.tabs.TabsStore_HiltModules;

/**
 * A utility class to help manage the {@link dagger.hilt.internal.GeneratedComponent}
 * hierarchy. This class contains the generated components used by Hilt. The components are
 * generated as implementations of the interfaces annotated with each component annotation.
 */
public final class App_HiltComponents {
  /**
   * The private constructor keeps this class a pure namespace for the nested component and module
   * declarations, so it is never instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * The root component of the application.
   */
  @Component(
      modules = {
          ApiServiceModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          DataModule.class,
          DomainModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ResourceModule.class,
          UtilsModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  public abstract static class ServiceC implements GeneratedComponent, FirebaseMessageService_GeneratedInjector,
      LocationService_GeneratedInjector, ServiceComponent {
    /**
     * ServiceComponentManager obtains this builder through the ServiceComponentBuilderEntryPoint
     * that SingletonC implements, using the binding from ServiceCBuilderModule. The built ServiceC
     * then injects the two services whose injector interfaces it implements. ServiceC installs no
     * modules of its own, so everything it provides comes from SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component that survives configuration changes of an activity.
   */
  @Subcomponent(
      modules = {
          AddReviewStore_HiltModules.KeyModule.class,
          ArticleAllSetsStore_HiltModules.KeyModule.class,
          ArticleAllStore_HiltModules.KeyModule.class,
          ArticleMapStore_HiltModules.KeyModule.class,
          ArticleStore_HiltModules.KeyModule.class,
          BestPlacesStore_HiltModules.KeyModule.class,
          BestSearchStore_HiltModules.KeyModule.class,
          ChatMapStore_HiltModules.KeyModule.class,
          ChatStore_HiltModules.KeyModule.class,
          DishRestaurantsStore_HiltModules.KeyModule.class,
          DishSearchStore_HiltModules.KeyModule.class,
          DishesStore_HiltModules.KeyModule.class,
          FeatureStore_HiltModules.KeyModule.class,
          FilterDetailsStore_HiltModules.KeyModule.class,
          FilterStore_HiltModules.KeyModule.class,
          GalleryNewStore_HiltModules.KeyModule.class,
          GalleryProfileStore_HiltModules.KeyModule.class,
          GalleryStore_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeRestaurantsStore_HiltModules.KeyModule.class,
          HomeSearchStore_HiltModules.KeyModule.class,
          HomeStore_HiltModules.KeyModule.class,
          LoginStore_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          NotificationCategoryStore_HiltModules.KeyModule.class,
          NotificationGeoStore_HiltModules.KeyModule.class,
          NotificationTypeStore_HiltModules.KeyModule.class,
          PlaceStore_HiltModules.KeyModule.class,
          PlacesStore_HiltModules.KeyModule.class,
          PointStore_HiltModules.KeyModule.class,
          ProfileDetailStore_HiltModules.KeyModule.class,
          ProfileEditEmailStore_HiltModules.KeyModule.class,
          ProfileEditNewStore_HiltModules.KeyModule.class,
          ProfileFavoriteStore_HiltModules.KeyModule.class,
          ProfileSpecialOffersStore_HiltModules.KeyModule.class,
          ProfileStore_HiltModules.KeyModule.class,
          ResetPasswordStore_HiltModules.KeyModule.class,
          ReviewsStore_HiltModules.KeyModule.class,
          SearchCityStore_HiltModules.KeyModule.class,
          SearchStore_HiltModules.KeyModule.class,
          SingleRestaurantMapStore_HiltModules.KeyModule.class,
          SplashStore_HiltModules.KeyModule.class,
          TabsStore_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          OptionalMultibindingsModule.class
      }
  )
  public abstract static class ActivityRetainedC implements GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityRetainedComponent {
    // This component is reached from SingletonC through ActivityRetainedCBuilderModule and the
    // builder entry point SingletonC implements. Its module list pairs with ViewModelC's: each of
    // the 42 stores listed here by KeyModule appears there by BindsModule, so a new store must be
    // added to both lists. ActivityCBuilderModule and ViewModelCBuilderModule make this component
    // the parent of ActivityC and ViewModelC, so both inherit every binding installed here,
    // including those from the two HiltWrapper modules.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements GeneratedComponent, ViewComponentManager.ViewComponentBuilderEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, ActivityComponent, MainActivity_GeneratedInjector, ScreenModelEntryPoint, HiltWrapper_VoyagerHiltViewModelFactories_ViewModelFactoryEntryPoint {
    // ActivityC is built from ActivityRetainedC's ActivityComponentBuilder. MainActivity is
    // injected here, and Voyager's ScreenModelEntryPoint, Voyager's view-model factory entry point
    // and Hilt's activity view-model factory entry points are all resolved here. Its
    // FragmentCBuilderModule and ViewCBuilderModule make it the parent of FragmentC and ViewC.
    // FragmentComponentManager and ViewComponentManager reach those children through the two
    // builder entry points it implements.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a fragment.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, FragmentComponent {
    // FragmentC installs only ViewWithFragmentCBuilderModule. Besides what it inherits from
    // ActivityC, it adds just the way to build ViewWithFragmentC, which is exposed through
    // ViewWithFragmentComponentBuilderEntryPoint. DefaultViewModelFactories.FragmentEntryPoint
    // lets fragment view-model factories be read from it.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a view.
   */
  @Subcomponent
  public abstract static class ViewC implements GeneratedComponent, ViewComponent {
    /**
     * ViewC has no modules and no injector interfaces, so it offers only bindings inherited from
     * its ancestors up to SingletonC. It is built through ViewCBuilderModule, which is installed
     * in ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a view attached to a fragment.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements GeneratedComponent, ViewWithFragmentComponent {
    /**
     * ViewWithFragmentC likewise adds nothing of its own. Its parent is FragmentC, so it sees
     * fragment, activity, activity-retained and singleton bindings.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is a ViewModel.
   */
  @Subcomponent(
      modules = {
          AddReviewStore_HiltModules.BindsModule.class,
          ArticleAllSetsStore_HiltModules.BindsModule.class,
          ArticleAllStore_HiltModules.BindsModule.class,
          ArticleMapStore_HiltModules.BindsModule.class,
          ArticleStore_HiltModules.BindsModule.class,
          BestPlacesStore_HiltModules.BindsModule.class,
          BestSearchStore_HiltModules.BindsModule.class,
          ChatMapStore_HiltModules.BindsModule.class,
          ChatStore_HiltModules.BindsModule.class,
          DishRestaurantsStore_HiltModules.BindsModule.class,
          DishSearchStore_HiltModules.BindsModule.class,
          DishesStore_HiltModules.BindsModule.class,
          FeatureStore_HiltModules.BindsModule.class,
          FilterDetailsStore_HiltModules.BindsModule.class,
          FilterStore_HiltModules.BindsModule.class,
          GalleryNewStore_HiltModules.BindsModule.class,
          GalleryProfileStore_HiltModules.BindsModule.class,
          GalleryStore_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeRestaurantsStore_HiltModules.BindsModule.class,
          HomeSearchStore_HiltModules.BindsModule.class,
          HomeStore_HiltModules.BindsModule.class,
          LoginStore_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          NotificationCategoryStore_HiltModules.BindsModule.class,
          NotificationGeoStore_HiltModules.BindsModule.class,
          NotificationTypeStore_HiltModules.BindsModule.class,
          PlaceStore_HiltModules.BindsModule.class,
          PlacesStore_HiltModules.BindsModule.class,
          PointStore_HiltModules.BindsModule.class,
          ProfileDetailStore_HiltModules.BindsModule.class,
          ProfileEditEmailStore_HiltModules.BindsModule.class,
          ProfileEditNewStore_HiltModules.BindsModule.class,
          ProfileFavoriteStore_HiltModules.BindsModule.class,
          ProfileSpecialOffersStore_HiltModules.BindsModule.class,
          ProfileStore_HiltModules.BindsModule.class,
          ResetPasswordStore_HiltModules.BindsModule.class,
          ReviewsStore_HiltModules.BindsModule.class,
          SearchCityStore_HiltModules.BindsModule.class,
          SearchStore_HiltModules.BindsModule.class,
          SingleRestaurantMapStore_HiltModules.BindsModule.class,
          SplashStore_HiltModules.BindsModule.class,
          TabsStore_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelC is a child of ActivityRetainedC, not ActivityC. A store's dependencies can
    // therefore come from the retained and singleton components, but not from bindings installed
    // only in ActivityC. HiltViewModelFactory reads the providers contributed by the BindsModule
    // entries through ViewModelFactoriesEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, the subcomponents attribute makes ServiceC a child of the root, so
   * ServiceC.Builder becomes injectable there.
   */
  @Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder under the generic ServiceComponentBuilder type, which is the type
     * the entry point on SingletonC returns; without this alias that entry point would have no
     * binding.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, declaring ActivityRetainedC as its child.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Satisfies the ActivityRetainedComponentBuilder entry point that SingletonC implements by
     * aliasing ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created beneath the retained component
   * and shares its bindings.
   */
  @Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    /**
     * Serves ActivityComponentManager through the ActivityComponentBuilderEntryPoint on
     * ActivityRetainedC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child.
   */
  @Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory reaches this binding through the ActivityCreatorEntryPoint that
     * ActivityC implements; ActivityC can see it because it is a child of ActivityRetainedC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC can only be built within an activity's component.
   */
  @Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    /**
     * Read by ViewComponentManager through the ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    /**
     * Read by FragmentComponentManager through the FragmentComponentBuilderEntryPoint on
     * ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, the only place ViewWithFragmentC can be built.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Read through the ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
