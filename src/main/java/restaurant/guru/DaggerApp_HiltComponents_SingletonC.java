/*
 * Wires the app's object graph for dependency injection. A builder collects three modules and
 * creates a singleton-level component, which hands out builders for activity-retained, activity,
 * fragment, view, view-model and service child components. The long-lived HTTP stack, both
 * Retrofit instances, several repositories and the shared interactors are built lazily through
 * integer-keyed switching providers and cached once per singleton component. Lighter helpers are
 * rebuilt on every request by private factory methods. View-model stores are reached through two
 * class-keyed maps: one of plain providers and one of assisted factories that take screen
 * arguments, while child components reach singleton state only through the parent references they
 * hold.
 */
package restaurant.guru;

import android.app.Activity;
import android.app.Service;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import cafe.adriel.voyager.core.model.ScreenModel;
import cafe.adriel.voyager.hilt.ScreenModelFactory;
import cafe.adriel.voyager.hilt.VoyagerHiltViewModelFactories;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import common.AppMarketByFlavorImpl;
import common.GoogleServiceCheckerImp;
import common.location.LocationProviderImpl;
import common.location.service.LocationService;
import common.location.service.LocationService_MembersInjector;
import common.map.MapInitializerImpl;
import common.notification.RemoteMessageHandlerImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.net.CookieManager;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import okhttp3.OkHttpClient;

import restaurant.guru.data.PreferencesImpl;
import restaurant.guru.data.remoteDataSource.HttpClientBuilder;
import restaurant.guru.data.remoteDataSource.SpeedEventListener;
import restaurant.guru.data.remoteDataSource.api.ArticleApi;
import restaurant.guru.data.remoteDataSource.api.AuthApi;
import restaurant.guru.data.remoteDataSource.api.ChatApi;
import restaurant.guru.data.remoteDataSource.api.CommentsApi;
import restaurant.guru.data.remoteDataSource.api.DishesApi;
import restaurant.guru.data.remoteDataSource.api.FiltersApi;
import restaurant.guru.data.remoteDataSource.api.GeoApi;
import restaurant.guru.data.remoteDataSource.api.GuruApiService;
import restaurant.guru.data.remoteDataSource.api.LogApi;
import restaurant.guru.data.remoteDataSource.api.NotificationApi;
import restaurant.guru.data.remoteDataSource.api.RestaurantsApi;
import restaurant.guru.data.remoteDataSource.api.SearchApi;
import restaurant.guru.data.remoteDataSource.api.UserApi;
import restaurant.guru.data.remoteDataSource.api.WishListApi;
import restaurant.guru.data.remoteDataSource.coil.CoilHttpEventListener;
import restaurant.guru.data.remoteDataSource.cookie.PersistentCookieStore;
import restaurant.guru.data.remoteDataSource.gson.GsonManager;
import restaurant.guru.data.remoteDataSource.interceptors.ChatQueryInterceptor;
import restaurant.guru.data.remoteDataSource.interceptors.PortInterceptor;
import restaurant.guru.data.repository.impl.AppRepositoryImpl;
import restaurant.guru.data.repository.impl.ArticlesRepositoryImpl;
import restaurant.guru.data.repository.impl.AuthRepositoryImpl;
import restaurant.guru.data.repository.impl.ChatRepositoryImpl;
import restaurant.guru.data.repository.impl.DishesRepositoryImpl;
import restaurant.guru.data.repository.impl.FilterRepositoryImpl;
import restaurant.guru.data.repository.impl.HomeRepositoryImpl;
import restaurant.guru.data.repository.impl.NotificationRepositoryImpl;
import restaurant.guru.data.repository.impl.RestaurantRepositoryImpl;
import restaurant.guru.data.repository.impl.ReviewAppRepositoryImpl;
import restaurant.guru.data.repository.impl.ReviewRepositoryImpl;
import restaurant.guru.data.repository.impl.SearchRepositoryImpl;
import restaurant.guru.data.repository.impl.ShareLinkRepositoryImpl;
import restaurant.guru.data.repository.impl.SpeedLogGlideRepositoryImpl;
import restaurant.guru.data.repository.impl.SpeedLogRepositoryImpl;
import restaurant.guru.data.repository.impl.WishListRepositoryImpl;
import restaurant.guru.di.ApiServiceModule;
import restaurant.guru.di.ApiServiceModule_ProvideArticleApiFactory;
import restaurant.guru.di.ApiServiceModule_ProvideAuthApiFactory;
import restaurant.guru.di.ApiServiceModule_ProvideChatApiFactory;
import restaurant.guru.di.ApiServiceModule_ProvideChatQueryInterceptorFactory;
import restaurant.guru.di.ApiServiceModule_ProvideChatRetrofitFactory;
import restaurant.guru.di.ApiServiceModule_ProvideCoilHttpClientFactory;
import restaurant.guru.di.ApiServiceModule_ProvideCoilHttpEventListenerFactory;
import restaurant.guru.di.ApiServiceModule_ProvideCommentsApiFactory;
import restaurant.guru.di.ApiServiceModule_ProvideCookieManagerFactory;
import restaurant.guru.di.ApiServiceModule_ProvideDishesApiFactory;
import restaurant.guru.di.ApiServiceModule_ProvideFiltersApiFactory;
import restaurant.guru.di.ApiServiceModule_ProvideGeoApiFactory;
import restaurant.guru.di.ApiServiceModule_ProvideGsonManagerFactory;
import restaurant.guru.di.ApiServiceModule_ProvideGuruApiFactory;
import restaurant.guru.di.ApiServiceModule_ProvideHttpClientBuilderFactory;
import restaurant.guru.di.ApiServiceModule_ProvideLogApiFactory;
import restaurant.guru.di.ApiServiceModule_ProvideNotificationAPiFactory;
import restaurant.guru.di.ApiServiceModule_ProvidePersistentCookieStoreFactory;
import restaurant.guru.di.ApiServiceModule_ProvidePortInterceptorFactory;
import restaurant.guru.di.ApiServiceModule_ProvideRestaurantApiFactory;
import restaurant.guru.di.ApiServiceModule_ProvideRetrofitApiFactory;
import restaurant.guru.di.ApiServiceModule_ProvideSearchApiFactory;
import restaurant.guru.di.ApiServiceModule_ProvideSpeedEventListenerFactory;
import restaurant.guru.di.ApiServiceModule_ProvideUserApiFactory;
import restaurant.guru.di.ApiServiceModule_ProvideWishListApiFactory;
import restaurant.guru.di.ApplicationModule;
import restaurant.guru.di.DataModule_Companion_ProvideAppRepositoryImplFactory;
import restaurant.guru.di.DataModule_Companion_ProvideArticlesRepositoryImplFactory;
import restaurant.guru.di.DataModule_Companion_ProvideAuthRepositoryImplFactory;
import restaurant.guru.di.DataModule_Companion_ProvideDishesRepositoryImpFactory;
import restaurant.guru.di.DataModule_Companion_ProvideFiltersRepositoryImplFactory;
import restaurant.guru.di.DataModule_Companion_ProvideHomeRepositoryImplFactory;
import restaurant.guru.di.DataModule_Companion_ProvideNotificationRepositoryImplFactory;
import restaurant.guru.di.DataModule_Companion_ProvideRestaurantsRepositoryImplFactory;
import restaurant.guru.di.DataModule_Companion_ProvideReviewAppRepositoryImplFactory;
import restaurant.guru.di.DataModule_Companion_ProvideReviewRepositoryImplFactory;
import restaurant.guru.di.DataModule_Companion_ProvideSChatRepositoryImplFactory;
import restaurant.guru.di.DataModule_Companion_ProvideSearchRepositoryImplFactory;
import restaurant.guru.di.DataModule_Companion_ProvideShareLinkRepositoryImplFactory;
import restaurant.guru.di.DataModule_Companion_ProvideSpeedLogGlideRepositoryImplFactory;
import restaurant.guru.di.DataModule_Companion_ProvideSpeedLogRepositoryImplFactory;
import restaurant.guru.di.DataModule_Companion_ProvideWishListRepositoryImplFactory;
import restaurant.guru.di.DomainModule;
import restaurant.guru.di.DomainModule_ParserPreviewAdditionsFactory;
import restaurant.guru.di.UtilsModule_Companion_ProvideDispatcherIoFactory;
import restaurant.guru.di.UtilsModule_Companion_ProvideGsonFactory;
import restaurant.guru.di.UtilsModule_Companion_ProvideLoggerInConsoleFactory;
import restaurant.guru.domain.ArticlesInteractor;
import restaurant.guru.domain.AuthInteractor;
import restaurant.guru.domain.ChatInteractor;
import restaurant.guru.domain.DishesInteractor;
import restaurant.guru.domain.FcmInterceptor;
import restaurant.guru.domain.FileToMultiPartParser;
import restaurant.guru.domain.FilterAndSortingInteractor;
import restaurant.guru.domain.FiltersInteractor;
import restaurant.guru.domain.HomeInteractor;
import restaurant.guru.domain.LocationInteractor;
import restaurant.guru.domain.NotificationInteractor;
import restaurant.guru.domain.ProfileInteractor;
import restaurant.guru.domain.RestaurantInteractor;
import restaurant.guru.domain.ReviewAppInteractor;
import restaurant.guru.domain.ReviewInteractor;
import restaurant.guru.domain.SearchInteractor;
import restaurant.guru.domain.SettingsInteractor;
import restaurant.guru.domain.ShareLinkInteractor;
import restaurant.guru.domain.SortInteractor;
import restaurant.guru.domain.SpeedLogInteractor;
import restaurant.guru.domain.SplashInteractor;
import restaurant.guru.domain.chat.ChatHtmlResponseParser;
import restaurant.guru.domain.entity.search.SuggestPlace;
import restaurant.guru.domain.mapper.dishes.DishesApiToDishes;
import restaurant.guru.domain.mapper.favorite.WishListApiModelToWishModel;
import restaurant.guru.domain.mapper.profile.ProfileApiToProfileMapper;
import restaurant.guru.domain.mapper.restaurants.RestaurantsFullApiToRestaurant;
import restaurant.guru.domain.mapper.review.ReviewAnswersApiToAnswerMapper;
import restaurant.guru.domain.mapper.review.ReviewsApiToReviewMapper;
import restaurant.guru.domain.mapper.search.SearchApiMapper;
import restaurant.guru.fcm.FirebaseMessageService;
import restaurant.guru.fcm.FirebaseMessageService_MembersInjector;
import restaurant.guru.location.data.LocationRepository;
import restaurant.guru.location.data.manager.LocationManager;
import restaurant.guru.location.domain.model.Location;
import restaurant.guru.notification.Notifier;
import restaurant.guru.presentation.activity.MainActivity;
import restaurant.guru.presentation.activity.MainActivityViewModel;
import restaurant.guru.presentation.activity.MainActivityViewModel_HiltModules;
import restaurant.guru.presentation.activity.MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import restaurant.guru.presentation.activity.MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.base.BottomTab;
import restaurant.guru.presentation.debug.notification.DebugNotification;
import restaurant.guru.presentation.mapper.dishes.DishScreenMapper;
import restaurant.guru.presentation.mapper.dishes.features.FeaturesScreenMapper;
import restaurant.guru.presentation.mapper.home.HomeScreenMapperNew;
import restaurant.guru.presentation.mapper.places.PlaceDistanceToSuggestPlace;
import restaurant.guru.presentation.mapper.places.PlaceFilterToFilterWidgetMapper;
import restaurant.guru.presentation.mapper.places.RestaurantMediaToMediaByCategoryMapper;
import restaurant.guru.presentation.mapper.places.RestaurantMediaToMediaWidgetMapper;
import restaurant.guru.presentation.mapper.places.RestaurantsToPlaceWidgets;
import restaurant.guru.presentation.mapper.places.SuggestPlaceToPlaceFilter;
import restaurant.guru.presentation.mapper.places.WishToFavoriteMapper;
import restaurant.guru.presentation.mapper.profile.ProfileAnswersReviewToProfileAnswerMapper;
import restaurant.guru.presentation.mapper.profile.ProfileToProfileDetailMapper;
import restaurant.guru.presentation.mapper.profile.ProfileToProfileEditMapper;
import restaurant.guru.presentation.mapper.profile.ProfileToProfileGalleryMapper;
import restaurant.guru.presentation.mapper.search.SearchScreenMapper;
import restaurant.guru.presentation.screens.articles.all.store.ArticleAllStore;
import restaurant.guru.presentation.screens.articles.all.store.ArticleAllStore_HiltModules;
import restaurant.guru.presentation.screens.articles.all.store.ArticleAllStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.articles.all.store.ArticleAllStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.articles.allSets.store.ArticleAllSetsStore;
import restaurant.guru.presentation.screens.articles.allSets.store.ArticleAllSetsStore_HiltModules;
import restaurant.guru.presentation.screens.articles.allSets.store.ArticleAllSetsStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.articles.allSets.store.ArticleAllSetsStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.articles.detail.mapper.ArticleToArticleInfoMapper;
import restaurant.guru.presentation.screens.articles.detail.store.ArticleStore;
import restaurant.guru.presentation.screens.articles.detail.store.ArticleStore_HiltModules;
import restaurant.guru.presentation.screens.articles.detail.store.ArticleStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.articles.detail.store.ArticleStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.articles.map.store.ArticleMapStore;
import restaurant.guru.presentation.screens.articles.map.store.ArticleMapStore_HiltModules;
import restaurant.guru.presentation.screens.articles.map.store.ArticleMapStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.articles.map.store.ArticleMapStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.features.store.FeatureStore;
import restaurant.guru.presentation.screens.features.store.FeatureStore_HiltModules;
import restaurant.guru.presentation.screens.features.store.FeatureStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.features.store.FeatureStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.filters.all.FilterStore;
import restaurant.guru.presentation.screens.filters.all.FilterStore_HiltModules;
import restaurant.guru.presentation.screens.filters.all.FilterStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.filters.all.FilterStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.filters.filter_detail.FilterDetailsStore;
import restaurant.guru.presentation.screens.filters.filter_detail.FilterDetailsStore_HiltModules;
import restaurant.guru.presentation.screens.filters.filter_detail.FilterDetailsStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.filters.filter_detail.FilterDetailsStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType;
import restaurant.guru.presentation.screens.gallery.store.GalleryStore;
import restaurant.guru.presentation.screens.gallery.store.GalleryStore_HiltModules;
import restaurant.guru.presentation.screens.gallery.store.GalleryStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.gallery.store.GalleryStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.galleryProfile.store.GalleryProfileStore;
import restaurant.guru.presentation.screens.galleryProfile.store.GalleryProfileStore_HiltModules;
import restaurant.guru.presentation.screens.galleryProfile.store.GalleryProfileStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.galleryProfile.store.GalleryProfileStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.galleryWithCategory.store.GalleryNewStore;
import restaurant.guru.presentation.screens.galleryWithCategory.store.GalleryNewStore_HiltModules;
import restaurant.guru.presentation.screens.galleryWithCategory.store.GalleryNewStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.galleryWithCategory.store.GalleryNewStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.login.LoginStore;
import restaurant.guru.presentation.screens.login.LoginStore_HiltModules;
import restaurant.guru.presentation.screens.login.LoginStore_HiltModules_BindsModule_Binds_LazyMapKey;
import restaurant.guru.presentation.screens.login.LoginStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.map.point.PointStore;
import restaurant.guru.presentation.screens.map.point.PointStore_HiltModules;
import restaurant.guru.presentation.screens.map.point.PointStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.map.point.PointStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.map.single_restaurant.SingleRestaurantMapStore;
import restaurant.guru.presentation.screens.map.single_restaurant.SingleRestaurantMapStore_HiltModules;
import restaurant.guru.presentation.screens.map.single_restaurant.SingleRestaurantMapStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.map.single_restaurant.SingleRestaurantMapStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.notification.category.NotificationCategoryStore;
import restaurant.guru.presentation.screens.notification.category.NotificationCategoryStore_HiltModules;
import restaurant.guru.presentation.screens.notification.category.NotificationCategoryStore_HiltModules_BindsModule_Binds_LazyMapKey;
import restaurant.guru.presentation.screens.notification.category.NotificationCategoryStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.notification.geo.NotificationGeoStore;
import restaurant.guru.presentation.screens.notification.geo.NotificationGeoStore_HiltModules;
import restaurant.guru.presentation.screens.notification.geo.NotificationGeoStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.notification.geo.NotificationGeoStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.notification.models.NotificationConfigUi;
import restaurant.guru.presentation.screens.notification.type.NotificationTypeStore;
import restaurant.guru.presentation.screens.notification.type.NotificationTypeStore_HiltModules;
import restaurant.guru.presentation.screens.notification.type.NotificationTypeStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.notification.type.NotificationTypeStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.places.models.MapWidgetInfo;
import restaurant.guru.presentation.screens.places.shared.MapPointResult;
import restaurant.guru.presentation.screens.restaurant.PlaceStore;
import restaurant.guru.presentation.screens.restaurant.PlaceStore_HiltModules;
import restaurant.guru.presentation.screens.restaurant.PlaceStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.restaurant.PlaceStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.review.add_review.AddReviewStore;
import restaurant.guru.presentation.screens.review.add_review.AddReviewStore_HiltModules;
import restaurant.guru.presentation.screens.review.add_review.AddReviewStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.review.add_review.AddReviewStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.review.add_review.models.AddReviewIncoming;
import restaurant.guru.presentation.screens.review.reviews.ReviewsStore;
import restaurant.guru.presentation.screens.review.reviews.ReviewsStore_HiltModules;
import restaurant.guru.presentation.screens.review.reviews.ReviewsStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.review.reviews.ReviewsStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.searchCity.SearchCityStore;
import restaurant.guru.presentation.screens.searchCity.SearchCityStore_HiltModules;
import restaurant.guru.presentation.screens.searchCity.SearchCityStore_HiltModules_BindsModule_Binds_LazyMapKey;
import restaurant.guru.presentation.screens.searchCity.SearchCityStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.splash.SplashStore;
import restaurant.guru.presentation.screens.splash.SplashStore_HiltModules;
import restaurant.guru.presentation.screens.splash.SplashStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.splash.SplashStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.splash.shared.IntentData;
import restaurant.guru.presentation.screens.tab_best.search.store.BestSearchStore;
import restaurant.guru.presentation.screens.tab_best.search.store.BestSearchStore_HiltModules;
import restaurant.guru.presentation.screens.tab_best.search.store.BestSearchStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.tab_best.search.store.BestSearchStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_best.store.BestPlacesStore;
import restaurant.guru.presentation.screens.tab_best.store.BestPlacesStore_HiltModules;
import restaurant.guru.presentation.screens.tab_best.store.BestPlacesStore_HiltModules_BindsModule_Binds_LazyMapKey;
import restaurant.guru.presentation.screens.tab_best.store.BestPlacesStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_chat.main.store.ChatStore;
import restaurant.guru.presentation.screens.tab_chat.main.store.ChatStore_HiltModules;
import restaurant.guru.presentation.screens.tab_chat.main.store.ChatStore_HiltModules_BindsModule_Binds_LazyMapKey;
import restaurant.guru.presentation.screens.tab_chat.main.store.ChatStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_chat.map.store.ChatMapStore;
import restaurant.guru.presentation.screens.tab_chat.map.store.ChatMapStore_HiltModules;
import restaurant.guru.presentation.screens.tab_chat.map.store.ChatMapStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.tab_chat.map.store.ChatMapStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_dishes.restaurants.DishRestaurantsStore;
import restaurant.guru.presentation.screens.tab_dishes.restaurants.DishRestaurantsStore_HiltModules;
import restaurant.guru.presentation.screens.tab_dishes.restaurants.DishRestaurantsStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.tab_dishes.restaurants.DishRestaurantsStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_dishes.search.store.DishSearchStore;
import restaurant.guru.presentation.screens.tab_dishes.search.store.DishSearchStore_HiltModules;
import restaurant.guru.presentation.screens.tab_dishes.search.store.DishSearchStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.tab_dishes.search.store.DishSearchStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_dishes.store.DishesStore;
import restaurant.guru.presentation.screens.tab_dishes.store.DishesStore_HiltModules;
import restaurant.guru.presentation.screens.tab_dishes.store.DishesStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.tab_dishes.store.DishesStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_home.HomeStore;
import restaurant.guru.presentation.screens.tab_home.HomeStore_HiltModules;
import restaurant.guru.presentation.screens.tab_home.HomeStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.tab_home.HomeStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsStore;
import restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsStore_HiltModules;
import restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_home.search.store.HomeSearchStore;
import restaurant.guru.presentation.screens.tab_home.search.store.HomeSearchStore_HiltModules;
import restaurant.guru.presentation.screens.tab_home.search.store.HomeSearchStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.tab_home.search.store.HomeSearchStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_profile.detail.store.ProfileDetailStore;
import restaurant.guru.presentation.screens.tab_profile.detail.store.ProfileDetailStore_HiltModules;
import restaurant.guru.presentation.screens.tab_profile.detail.store.ProfileDetailStore_HiltModules_BindsModule_Binds_LazyMapKey;
import restaurant.guru.presentation.screens.tab_profile.detail.store.ProfileDetailStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_profile.editEmail.store.ProfileEditEmailStore;
import restaurant.guru.presentation.screens.tab_profile.editEmail.store.ProfileEditEmailStore_HiltModules;
import restaurant.guru.presentation.screens.tab_profile.editEmail.store.ProfileEditEmailStore_HiltModules_BindsModule_Binds_LazyMapKey;
import restaurant.guru.presentation.screens.tab_profile.editEmail.store.ProfileEditEmailStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_profile.editNew.store.ProfileEditNewStore;
import restaurant.guru.presentation.screens.tab_profile.editNew.store.ProfileEditNewStore_HiltModules;
import restaurant.guru.presentation.screens.tab_profile.editNew.store.ProfileEditNewStore_HiltModules_BindsModule_Binds_LazyMapKey;
import restaurant.guru.presentation.screens.tab_profile.editNew.store.ProfileEditNewStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_profile.favorites.store.ProfileFavoriteStore;
import restaurant.guru.presentation.screens.tab_profile.favorites.store.ProfileFavoriteStore_HiltModules;
import restaurant.guru.presentation.screens.tab_profile.favorites.store.ProfileFavoriteStore_HiltModules_BindsModule_Binds_LazyMapKey;
import restaurant.guru.presentation.screens.tab_profile.favorites.store.ProfileFavoriteStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_profile.main.store.ProfileStore;
import restaurant.guru.presentation.screens.tab_profile.main.store.ProfileStore_HiltModules;
import restaurant.guru.presentation.screens.tab_profile.main.store.ProfileStore_HiltModules_BindsModule_Binds_LazyMapKey;
import restaurant.guru.presentation.screens.tab_profile.main.store.ProfileStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_profile.reset_password.store.ResetPasswordStore;
import restaurant.guru.presentation.screens.tab_profile.reset_password.store.ResetPasswordStore_HiltModules;
import restaurant.guru.presentation.screens.tab_profile.reset_password.store.ResetPasswordStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.tab_profile.reset_password.store.ResetPasswordStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_profile.specialOffers.store.ProfileSpecialOffersStore;
import restaurant.guru.presentation.screens.tab_profile.specialOffers.store.ProfileSpecialOffersStore_HiltModules;
import restaurant.guru.presentation.screens.tab_profile.specialOffers.store.ProfileSpecialOffersStore_HiltModules_BindsModule_Binds_LazyMapKey;
import restaurant.guru.presentation.screens.tab_profile.specialOffers.store.ProfileSpecialOffersStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_search.restaurants.PlacesStore;
import restaurant.guru.presentation.screens.tab_search.restaurants.PlacesStore_HiltModules;
import restaurant.guru.presentation.screens.tab_search.restaurants.PlacesStore_HiltModules_BindsModule_Binds_LazyMapKey;
import restaurant.guru.presentation.screens.tab_search.restaurants.PlacesStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tab_search.store.SearchStore;
import restaurant.guru.presentation.screens.tab_search.store.SearchStore_HiltModules;
import restaurant.guru.presentation.screens.tab_search.store.SearchStore_HiltModules_BindsModule_Binds_LazyMapKey;
import restaurant.guru.presentation.screens.tab_search.store.SearchStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.screens.tabs.ParentSearchTab;
import restaurant.guru.presentation.screens.tabs.TabsStore;
import restaurant.guru.presentation.screens.tabs.TabsStore_HiltModules;
import restaurant.guru.presentation.screens.tabs.TabsStore_HiltModules_BindsModule_Bind_LazyMapKey;
import restaurant.guru.presentation.screens.tabs.TabsStore_HiltModules_KeyModule_Provide_LazyMapKey;
import restaurant.guru.presentation.utils.appLink.BranchDeeplinkHandler;
import restaurant.guru.presentation.utils.filter.FilterUpdater;
import restaurant.guru.presentation.utils.reviews.CommentVoteHandler;
import restaurant.guru.utils.dateTime.DateParser;
import restaurant.guru.utils.dateTime.DeviceDateTimeProviderImpl;
import restaurant.guru.utils.map.MapAvailableCheckerImpl;
import restaurant.guru.utils.resources.LocaleProviderImpl;
import restaurant.guru.utils.resources.ResourceProviderImpl;
import restaurant.guru.utils.resources.WindowUtilsImpl;
import restaurant.guru.utils.social_auth.GoogleAuth;

import retrofit2.Retrofit;

/**
 * Root of the component tree and its only public entry point is builder(). The suppressed warnings
 * cover the unchecked (T) casts inside the switching providers and the raw Provider casts used
 * when filling the view-model maps; those casts are correct only while each provider id stays
 * paired with the field type it is assigned to.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerApp_HiltComponents_SingletonC {
  // The private constructor keeps this holder class from being instantiated; the component itself
  // is SingletonCImpl, reached through builder().build().
  private DaggerApp_HiltComponents_SingletonC() {
  }

  // Each call returns a new, empty Builder, so separate callers never share module choices.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the modules needed for the singleton component before build() is called. The setters
  // return the same builder so calls can be chained, and calling a setter twice keeps the last
  // value.
  public static final class Builder {
    /**
     * Stays null unless the setter is called; build() then substitutes a module made with the
     * no-argument constructor.
     */
    private ApiServiceModule apiServiceModule;

    /**
     * Handled like apiServiceModule: optional, and defaulted in build() when left unset.
     */
    private DomainModule domainModule;

    /**
     * The one module with no default; it supplies the application Context and Application used
     * throughout the graph, so build() refuses to proceed without it.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Passing null fails here with a NullPointerException from Preconditions.checkNotNull, at the
     * call site rather than later when some binding first needs the module.
     */
    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
      return this;
    }

    /**
     * Same contract as the other setters: null is rejected at once and a repeated call replaces
     * the earlier module.
     */
    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    /**
     * Must be called before build(); otherwise build() throws. Null is rejected here with a
     * NullPointerException.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      // The argument is still null-checked, so passing null throws a NullPointerException even
      // though the module is then dropped.
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Turns the collected modules into a new SingletonCImpl. Every call creates an independent
     * graph, so two build() calls yield two separate sets of cached singletons that share nothing.
     */
    public App_HiltComponents.SingletonC build() {
      // Defaulting happens inside build(), so a caller that never touches apiServiceModule still
      // gets a working module instance rather than a null passed into the component.
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called; this check comes after the defaults so only the truly required module can stop the
      // build.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The modules are passed in a different order than they are declared; the constructor
      // parameters follow the same order, so both must change together.
      return new SingletonCImpl(apiServiceModule, domainModule, applicationContextModule);
    }
  }

  // Singleton component. It keeps the three modules, owns the DoubleCheck-cached providers for
  // long-lived objects, and offers private factory methods for objects built fresh on each call.
  // Child components and both switching-provider classes call back into this instance for anything
  // that outlives a screen.
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Read by the switching provider and the API helper methods; every ApiServiceModule factory
     * call receives this same module instance.
     */
    private final ApiServiceModule apiServiceModule;

    /**
     * Source of the Context passed to preferences, resources, location, maps, notifications and
     * many stores; also read from the view-model and service components through their
     * singletonCImpl reference.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Used only to obtain the preview-additions parser handed to ReviewsApiToReviewMapper.
     */
    private final DomainModule domainModule;

    /**
     * Self reference handed to every switching provider and child builder, so nested objects reach
     * the shared providers through one field.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The provider fields below stay null until initialize() runs inside the constructor; any
     * get() before that would fail, which cannot happen because the component is not returned
     * until the constructor finishes.
     */
    private Provider<CoilHttpEventListener> provideCoilHttpEventListenerProvider;

    /**
     * Client handed to App through injectApp; built from the Coil event listener held in the field
     * above.
     */
    private Provider<OkHttpClient> provideCoilHttpClientProvider;

    /**
     * The cookie store is shared: the CookieManager built by switching id 6 and the AuthInteractor
     * built by id 19 both receive this same cached instance.
     */
    private Provider<PersistentCookieStore> providePersistentCookieStoreProvider;

    private Provider<CookieManager> provideCookieManagerProvider;

    /**
     * One listener instance goes both into the HTTP client builder (id 5) and into every
     * SpeedLogRepositoryImpl, so timing events recorded by the client are the ones the repository
     * reads.
     */
    private Provider<SpeedEventListener> provideSpeedEventListenerProvider;

    private Provider<PortInterceptor> providePortInterceptorProvider;

    private Provider<ChatQueryInterceptor> provideChatQueryInterceptorProvider;

    private Provider<HttpClientBuilder> provideHttpClientBuilderProvider;

    private Provider<GsonManager> provideGsonManagerProvider;

    /**
     * Main Retrofit instance, backing every API helper below except chatApi().
     */
    private Provider<Retrofit> provideRetrofitApiProvider;

    private Provider<RestaurantRepositoryImpl> provideRestaurantsRepositoryImplProvider;

    private Provider<FilterRepositoryImpl> provideFiltersRepositoryImplProvider;

    /**
     * A single LocationRepository serves filters, search, auth, reviews, dishes, settings and
     * every LocationInteractor, so location state held in it is seen by all of them.
     */
    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<FiltersInteractor> filtersInteractorProvider;

    private Provider<FilterAndSortingInteractor> filterAndSortingInteractorProvider;

    private Provider<RestaurantInteractor> restaurantInteractorProvider;

    /**
     * Second Retrofit instance, used only by chatApi(); it is built from the same cached
     * HttpClientBuilder and GsonManager as the main one.
     */
    private Provider<Retrofit> provideChatRetrofitProvider;

    private Provider<ChatInteractor> chatInteractorProvider;

    private Provider<SearchInteractor> searchInteractorProvider;

    /**
     * Shared auth repository; many stores and mappers read it directly besides AuthInteractor.
     */
    private Provider<AuthRepositoryImpl> provideAuthRepositoryImplProvider;

    private Provider<GoogleAuth> googleAuthProvider;

    private Provider<AuthInteractor> authInteractorProvider;

    private Provider<NotificationInteractor> notificationInteractorProvider;

    private Provider<ReviewInteractor> reviewInteractorProvider;

    private Provider<DishesRepositoryImpl> provideDishesRepositoryImpProvider;

    /**
     * Stores the modules before initialize() so that no field is null when providers later run.
     * initialize() only creates provider wrappers and calls no get(), so constructing the
     * component builds none of the bound objects.
     */
    private SingletonCImpl(ApiServiceModule apiServiceModuleParam,
        DomainModule domainModuleParam, ApplicationContextModule applicationContextModuleParam) {
      this.apiServiceModule = apiServiceModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.domainModule = domainModuleParam;
      initialize(apiServiceModuleParam, domainModuleParam, applicationContextModuleParam);

    }

    /**
     * Unscoped: each call builds a new PreferencesImpl from the application Context and a Gson
     * from UtilsModule. Nothing here caches it, so dozens of separate instances exist across the
     * graph; anything they have in common must live in the storage they read, not in the objects
     * themselves.
     */
    private PreferencesImpl preferencesImpl() {
      return new PreferencesImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), UtilsModule_Companion_ProvideGsonFactory.provideGson());
    }

    /**
     * Asks ApiServiceModule for a RestaurantsApi on every call. The Retrofit behind it is the
     * cached singleton, so only the thin API object is requested again, not the HTTP stack.
     */
    private RestaurantsApi restaurantsApi() {
      return ApiServiceModule_ProvideRestaurantApiFactory.provideRestaurantApi(apiServiceModule, provideRetrofitApiProvider.get());
    }

    /**
     * Used both by wishListRepositoryImpl() and by articlesRepositoryImpl(), each getting its own
     * WishListApi from the shared Retrofit.
     */
    private WishListApi wishListApi() {
      return ApiServiceModule_ProvideWishListApiFactory.provideWishListApi(apiServiceModule, provideRetrofitApiProvider.get());
    }

    /**
     * A new repository on every call; RestaurantInteractor and AuthInteractor each receive their
     * own.
     */
    private WishListRepositoryImpl wishListRepositoryImpl() {
      return DataModule_Companion_ProvideWishListRepositoryImplFactory.provideWishListRepositoryImpl(wishListApi());
    }

    /**
     * Built fresh on each call from the Context; it is the most widely injected helper here,
     * reaching nearly every store and several mappers.
     */
    private ResourceProviderImpl resourceProviderImpl() {
      return new ResourceProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Only consumer is the filters repository (switching id 14), which is itself cached, so in
     * practice this runs once per component.
     */
    private FiltersApi filtersApi() {
      return ApiServiceModule_ProvideFiltersApiFactory.provideFiltersApi(apiServiceModule, provideRetrofitApiProvider.get());
    }

    /**
     * Feeds two consumers: LocationRepository (id 15) and each SearchRepositoryImpl.
     */
    private GeoApi geoApi() {
      return ApiServiceModule_ProvideGeoApiFactory.provideGeoApi(apiServiceModule, provideRetrofitApiProvider.get());
    }

    /**
     * Each call makes a new provider. The LocationManager below and the LocationService injection
     * each get their own, so no provider instance is shared between them.
     */
    private LocationProviderImpl locationProviderImpl() {
      return new LocationProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Built only while creating the cached LocationRepository, so under normal use this runs once
     * per component.
     */
    private LocationManager locationManager() {
      return new LocationManager(locationProviderImpl(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * New each time, but wraps the cached FilterRepositoryImpl, so every SortInteractor reads the
     * same filter repository.
     */
    private SortInteractor sortInteractor() {
      return new SortInteractor(provideFiltersRepositoryImplProvider.get());
    }

    /**
     * Unscoped wrapper around the cached LocationRepository. Stores and FilterAndSortingInteractor
     * each get a distinct LocationInteractor, yet all of them delegate to one repository.
     */
    private LocationInteractor locationInteractor() {
      return new LocationInteractor(locationRepositoryProvider.get());
    }

    /**
     * Needs the cached LocationRepository plus fresh resources and Gson; used by
     * RestaurantInteractor and HomeInteractor.
     */
    private RestaurantsFullApiToRestaurant restaurantsFullApiToRestaurant() {
      return new RestaurantsFullApiToRestaurant(resourceProviderImpl(), locationRepositoryProvider.get(), UtilsModule_Companion_ProvideGsonFactory.provideGson());
    }

    private NotificationApi notificationApi() {
      return ApiServiceModule_ProvideNotificationAPiFactory.provideNotificationAPi(apiServiceModule, provideRetrofitApiProvider.get());
    }

    /**
     * Each call yields a separate repository, each with its own PreferencesImpl. The cached
     * NotificationInteractor holds one, and RestaurantInteractor holds another.
     */
    private NotificationRepositoryImpl notificationRepositoryImpl() {
      return DataModule_Companion_ProvideNotificationRepositoryImplFactory.provideNotificationRepositoryImpl(notificationApi(), preferencesImpl(), UtilsModule_Companion_ProvideGsonFactory.provideGson());
    }

    /**
     * New per call; passed to the list, search and map stores that check map availability.
     */
    private MapAvailableCheckerImpl mapAvailableCheckerImpl() {
      return new MapAvailableCheckerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private WindowUtilsImpl windowUtilsImpl() {
      return new WindowUtilsImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Shared API for three repositories (share link, app, review app), each asking for its own
     * GuruApiService from the main Retrofit.
     */
    private GuruApiService guruApiService() {
      return ApiServiceModule_ProvideGuruApiFactory.provideGuruApi(apiServiceModule, provideRetrofitApiProvider.get());
    }

    private ShareLinkRepositoryImpl shareLinkRepositoryImpl() {
      return DataModule_Companion_ProvideShareLinkRepositoryImplFactory.provideShareLinkRepositoryImpl(guruApiService());
    }

    /**
     * Unlike the other API helpers, this one reads the chat Retrofit (id 17). Pointing it at the
     * main Retrofit would send chat calls through the main configuration.
     */
    private ChatApi chatApi() {
      return ApiServiceModule_ProvideChatApiFactory.provideChatApi(apiServiceModule, provideChatRetrofitProvider.get());
    }

    /**
     * Built only inside ChatInteractor (id 16), which is cached, so one ChatRepositoryImpl
     * normally exists per component.
     */
    private ChatRepositoryImpl chatRepositoryImpl() {
      return DataModule_Companion_ProvideSChatRepositoryImplFactory.provideSChatRepositoryImpl(chatApi(), preferencesImpl(), UtilsModule_Companion_ProvideLoggerInConsoleFactory.provideLoggerInConsole());
    }

    private SearchApi searchApi() {
      return ApiServiceModule_ProvideSearchApiFactory.provideSearchApi(apiServiceModule, provideRetrofitApiProvider.get());
    }

    /**
     * Combines search, geo and preferences. SearchInteractor (cached) and each SplashInteractor
     * hold separate instances.
     */
    private SearchRepositoryImpl searchRepositoryImpl() {
      return DataModule_Companion_ProvideSearchRepositoryImplFactory.provideSearchRepositoryImpl(searchApi(), geoApi(), preferencesImpl());
    }

    private AuthApi authApi() {
      return ApiServiceModule_ProvideAuthApiFactory.provideAuthApi(apiServiceModule, provideRetrofitApiProvider.get());
    }

    private UserApi userApi() {
      return ApiServiceModule_ProvideUserApiFactory.provideUserApi(apiServiceModule, provideRetrofitApiProvider.get());
    }

    /**
     * Shared by the auth, review and articles repositories, each getting its own CommentsApi.
     */
    private CommentsApi commentsApi() {
      return ApiServiceModule_ProvideCommentsApiFactory.provideCommentsApi(apiServiceModule, provideRetrofitApiProvider.get());
    }

    private WishListApiModelToWishModel wishListApiModelToWishModel() {
      return new WishListApiModelToWishModel(resourceProviderImpl());
    }

    /**
     * Fresh per call; AuthInteractor and ReviewInteractor each get their own parser tied to the
     * application Context.
     */
    private FileToMultiPartParser fileToMultiPartParser() {
      return new FileToMultiPartParser(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private GoogleServiceCheckerImp googleServiceCheckerImp() {
      return new GoogleServiceCheckerImp(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private LogApi logApi() {
      return ApiServiceModule_ProvideLogApiFactory.provideLogApi(apiServiceModule, provideRetrofitApiProvider.get());
    }

    /**
     * The SpeedEventListener comes from the cached provider, the same object the HTTP client
     * builder received in id 5.
     */
    private SpeedLogRepositoryImpl speedLogRepositoryImpl() {
      return DataModule_Companion_ProvideSpeedLogRepositoryImplFactory.provideSpeedLogRepositoryImpl(logApi(), provideSpeedEventListenerProvider.get());
    }

    /**
     * Glide speed logging uses the log API, its own PreferencesImpl and the console logger from
     * UtilsModule, and is built fresh with each SpeedLogInteractor.
     */
    private SpeedLogGlideRepositoryImpl speedLogGlideRepositoryImpl() {
      return DataModule_Companion_ProvideSpeedLogGlideRepositoryImplFactory.provideSpeedLogGlideRepositoryImpl(logApi(), preferencesImpl(), UtilsModule_Companion_ProvideLoggerInConsoleFactory.provideLoggerInConsole());
    }

    private ReviewRepositoryImpl reviewRepositoryImpl() {
      return DataModule_Companion_ProvideReviewRepositoryImplFactory.provideReviewRepositoryImpl(commentsApi(), preferencesImpl());
    }

    /**
     * Draws the auth and filter repositories from their cached providers and obtains its
     * preview-additions parser from domainModule on every call.
     */
    private ReviewsApiToReviewMapper reviewsApiToReviewMapper() {
      return new ReviewsApiToReviewMapper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideAuthRepositoryImplProvider.get(), provideFiltersRepositoryImplProvider.get(), DomainModule_ParserPreviewAdditionsFactory.parserPreviewAdditions(domainModule));
    }

    private ArticleApi articleApi() {
      return ApiServiceModule_ProvideArticleApiFactory.provideArticleApi(apiServiceModule, provideRetrofitApiProvider.get());
    }

    /**
     * Takes three API objects, each requested freshly from the main Retrofit on every call.
     */
    private ArticlesRepositoryImpl articlesRepositoryImpl() {
      return DataModule_Companion_ProvideArticlesRepositoryImplFactory.provideArticlesRepositoryImpl(articleApi(), commentsApi(), wishListApi());
    }

    private DishesApi dishesApi() {
      return ApiServiceModule_ProvideDishesApiFactory.provideDishesApi(apiServiceModule, provideRetrofitApiProvider.get());
    }

    /**
     * Wraps a new RestaurantsApi; each HomeInteractor receives its own repository.
     */
    private HomeRepositoryImpl homeRepositoryImpl() {
      return DataModule_Companion_ProvideHomeRepositoryImplFactory.provideHomeRepositoryImpl(restaurantsApi());
    }

    /**
     * Used by both SplashInteractor and FcmInterceptor, each receiving a separate instance.
     */
    private AppRepositoryImpl appRepositoryImpl() {
      return DataModule_Companion_ProvideAppRepositoryImplFactory.provideAppRepositoryImpl(guruApiService());
    }

    private ReviewAppRepositoryImpl reviewAppRepositoryImpl() {
      return DataModule_Companion_ProvideReviewAppRepositoryImplFactory.provideReviewAppRepositoryImpl(guruApiService());
    }

    private AppMarketByFlavorImpl appMarketByFlavorImpl() {
      return new AppMarketByFlavorImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * A new Notifier per call; it is consumed only through remoteMessageHandlerImpl().
     */
    private Notifier notifier() {
      return new Notifier(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Built during FirebaseMessageService injection, so each injected service gets its own handler
     * and Notifier.
     */
    private RemoteMessageHandlerImpl remoteMessageHandlerImpl() {
      return new RemoteMessageHandlerImpl(notifier());
    }

    /**
     * Creates every cached provider as a DoubleCheck around a switching provider holding an id.
     * Assignment order does not matter: a switching provider reads the other fields only when
     * get() runs, and every field is set before the component leaves the constructor. Each id must
     * match the case in SwitchingProvider.get() that returns the field's type, or the unchecked
     * cast there fails at runtime.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApiServiceModule apiServiceModuleParam,
        final DomainModule domainModuleParam, final ApplicationContextModule applicationContextModuleParam) {
      // Id 1 is assigned before id 0 even though the client depends on the listener; either order
      // works because nothing is built until first get().
      this.provideCoilHttpEventListenerProvider = DoubleCheck.provider(new SwitchingProvider<CoilHttpEventListener>(singletonCImpl, 1));
      // DoubleCheck makes the first get() build the client and later calls return the same
      // instance, with locking so concurrent first calls still produce one client.
      this.provideCoilHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 0));
      this.providePersistentCookieStoreProvider = DoubleCheck.provider(new SwitchingProvider<PersistentCookieStore>(singletonCImpl, 7));
      this.provideCookieManagerProvider = DoubleCheck.provider(new SwitchingProvider<CookieManager>(singletonCImpl, 6));
      this.provideSpeedEventListenerProvider = DoubleCheck.provider(new SwitchingProvider<SpeedEventListener>(singletonCImpl, 8));
      this.providePortInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<PortInterceptor>(singletonCImpl, 9));
      this.provideChatQueryInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ChatQueryInterceptor>(singletonCImpl, 10));
      this.provideHttpClientBuilderProvider = DoubleCheck.provider(new SwitchingProvider<HttpClientBuilder>(singletonCImpl, 5));
      this.provideGsonManagerProvider = DoubleCheck.provider(new SwitchingProvider<GsonManager>(singletonCImpl, 11));
      // Id 4 builds the main Retrofit. See the trace at case 4 for what its first get() pulls in.
      this.provideRetrofitApiProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.provideRestaurantsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<RestaurantRepositoryImpl>(singletonCImpl, 3));
      this.provideFiltersRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<FilterRepositoryImpl>(singletonCImpl, 14));
      this.locationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocationRepository>(singletonCImpl, 15));
      this.filtersInteractorProvider = DoubleCheck.provider(new SwitchingProvider<FiltersInteractor>(singletonCImpl, 13));
      this.filterAndSortingInteractorProvider = DoubleCheck.provider(new SwitchingProvider<FilterAndSortingInteractor>(singletonCImpl, 12));
      this.restaurantInteractorProvider = DoubleCheck.provider(new SwitchingProvider<RestaurantInteractor>(singletonCImpl, 2));
      // Id 17 is a second Retrofit binding. The two are told apart by field, not by type, so
      // swapping the ids would swap main and chat clients silently.
      this.provideChatRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 17));
      this.chatInteractorProvider = DoubleCheck.provider(new SwitchingProvider<ChatInteractor>(singletonCImpl, 16));
      this.searchInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SearchInteractor>(singletonCImpl, 18));
      this.provideAuthRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepositoryImpl>(singletonCImpl, 20));
      this.googleAuthProvider = DoubleCheck.provider(new SwitchingProvider<GoogleAuth>(singletonCImpl, 21));
      this.authInteractorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInteractor>(singletonCImpl, 19));
      this.notificationInteractorProvider = DoubleCheck.provider(new SwitchingProvider<NotificationInteractor>(singletonCImpl, 22));
      this.reviewInteractorProvider = DoubleCheck.provider(new SwitchingProvider<ReviewInteractor>(singletonCImpl, 23));
      // Last cached binding; id 24 builds DishesRepositoryImpl, read through DishesInteractor in
      // the view-model component.
      this.provideDishesRepositoryImpProvider = DoubleCheck.provider(new SwitchingProvider<DishesRepositoryImpl>(singletonCImpl, 24));
    }

    /**
     * Returns an empty set, so this component supplies no value for that fragment Context option.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call starts a new activity-retained component tied to this singleton; the builder still
     * needs a SavedStateHandleHolder before build().
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service components are built straight from the singleton, without an activity-retained or
     * activity parent.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Injects App by setting its Coil client; the public method just delegates to the private
     * helper.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    private App injectApp2(App instance) {
      // Because the provider is DoubleCheck-cached, repeated injection hands App the same
      // OkHttpClient each time.
      App_MembersInjector.injectCoilHttpClient(instance, provideCoilHttpClientProvider.get());
      return instance;
    }

    /**
     * One provider class serves every cached singleton binding: the id picks which object get()
     * builds. DoubleCheck wraps it in initialize(), so each id's case runs once per component in
     * normal use.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Selects the case in get(); ids 0 through 24 are in use, and any other value reaches the
       * default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // okhttp3.OkHttpClient
          // Id 0 needs the Coil listener from id 1, so the first client request also builds and
          // caches that listener.
          return (T) ApiServiceModule_ProvideCoilHttpClientFactory.provideCoilHttpClient(singletonCImpl.apiServiceModule, singletonCImpl.provideCoilHttpEventListenerProvider.get());

          case 1: // restaurant.guru.data.remoteDataSource.coil.CoilHttpEventListener
          // The listener depends only on the module, so it can be built at any time without
          // touching other bindings.
          return (T) ApiServiceModule_ProvideCoilHttpEventListenerFactory.provideCoilHttpEventListener(singletonCImpl.apiServiceModule);

          case 2: // restaurant.guru.domain.RestaurantInteractor
          // The widest singleton. First call pulls in id 3 (restaurant repository), id 12
          // (filter-and-sort, which pulls ids 13, 14 and 15), id 14 and id 15 again from cache,
          // and builds fresh wish-list and notification repositories, resources, mapper,
          // preferences and Gson. Argument order must match the RestaurantInteractor constructor.
          return (T) new RestaurantInteractor(singletonCImpl.provideRestaurantsRepositoryImplProvider.get(), singletonCImpl.wishListRepositoryImpl(), singletonCImpl.filterAndSortingInteractorProvider.get(), singletonCImpl.provideFiltersRepositoryImplProvider.get(), singletonCImpl.locationRepositoryProvider.get(), singletonCImpl.resourceProviderImpl(), singletonCImpl.restaurantsFullApiToRestaurant(), singletonCImpl.preferencesImpl(), UtilsModule_Companion_ProvideGsonFactory.provideGson(), singletonCImpl.notificationRepositoryImpl());

          case 3: // restaurant.guru.data.repository.impl.RestaurantRepositoryImpl
          // Calls restaurantsApi(), so the first repository request also forces the main Retrofit
          // (id 4) if not yet built.
          return (T) DataModule_Companion_ProvideRestaurantsRepositoryImplFactory.provideRestaurantsRepositoryImpl(singletonCImpl.restaurantsApi());

          case 4: // retrofit2.Retrofit
          // First call, traced: id 5 runs and builds id 6, which builds id 7 with PreferencesImpl
          // #1; then id 8 with #2, id 9, a direct preferencesImpl() #3, and id 10 with #4. Id 11
          // follows. Four PreferencesImpl objects are made and ids 5 to 11 are then cached for
          // every later request, including the chat Retrofit.
          return (T) ApiServiceModule_ProvideRetrofitApiFactory.provideRetrofitApi(singletonCImpl.apiServiceModule, singletonCImpl.provideHttpClientBuilderProvider.get(), singletonCImpl.provideGsonManagerProvider.get());

          case 5: // restaurant.guru.data.remoteDataSource.HttpClientBuilder
          // Java evaluates arguments left to right, so CookieManager, SpeedEventListener,
          // PortInterceptor and ChatQueryInterceptor are requested in that order. The
          // LocaleProviderImpl made here is created once in practice, since this provider is
          // cached.
          return (T) ApiServiceModule_ProvideHttpClientBuilderFactory.provideHttpClientBuilder(singletonCImpl.apiServiceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCookieManagerProvider.get(), new LocaleProviderImpl(), singletonCImpl.provideSpeedEventListenerProvider.get(), singletonCImpl.providePortInterceptorProvider.get(), singletonCImpl.preferencesImpl(), singletonCImpl.provideChatQueryInterceptorProvider.get());

          case 6: // java.net.CookieManager
          // The manager wraps the cached cookie store from id 7; the same store is passed to
          // AuthInteractor in id 19, so both see the same cookies.
          return (T) ApiServiceModule_ProvideCookieManagerFactory.provideCookieManager(singletonCImpl.apiServiceModule, singletonCImpl.providePersistentCookieStoreProvider.get());

          case 7: // restaurant.guru.data.remoteDataSource.cookie.PersistentCookieStore
          // The store gets its own PreferencesImpl, built once because this id is cached.
          return (T) ApiServiceModule_ProvidePersistentCookieStoreFactory.providePersistentCookieStore(singletonCImpl.apiServiceModule, singletonCImpl.preferencesImpl());

          case 8: // restaurant.guru.data.remoteDataSource.SpeedEventListener
          // Cached listener shared by the HTTP client builder and every SpeedLogRepositoryImpl.
          return (T) ApiServiceModule_ProvideSpeedEventListenerFactory.provideSpeedEventListener(singletonCImpl.apiServiceModule, singletonCImpl.preferencesImpl());

          case 9: // restaurant.guru.data.remoteDataSource.interceptors.PortInterceptor
          // Needs only the module; built once and passed into the HTTP client builder.
          return (T) ApiServiceModule_ProvidePortInterceptorFactory.providePortInterceptor(singletonCImpl.apiServiceModule);

          case 10: // restaurant.guru.data.remoteDataSource.interceptors.ChatQueryInterceptor
          // Holds its own PreferencesImpl; is cached and passed into the HTTP client builder
          // alongside the port interceptor.
          return (T) ApiServiceModule_ProvideChatQueryInterceptorFactory.provideChatQueryInterceptor(singletonCImpl.apiServiceModule, singletonCImpl.preferencesImpl());

          case 11: // restaurant.guru.data.remoteDataSource.gson.GsonManager
          // Shared by both Retrofit instances (ids 4 and 17), so both use the same JSON setup.
          return (T) ApiServiceModule_ProvideGsonManagerFactory.provideGsonManager(singletonCImpl.apiServiceModule);

          case 12: // restaurant.guru.domain.FilterAndSortingInteractor
          // Cached composite of the cached FiltersInteractor (id 13) with a fresh SortInteractor
          // and LocationInteractor built on first call and kept inside this one instance.
          return (T) new FilterAndSortingInteractor(singletonCImpl.filtersInteractorProvider.get(), singletonCImpl.sortInteractor(), singletonCImpl.locationInteractor());

          case 13: // restaurant.guru.domain.FiltersInteractor
          // Ids 14 and 15 are taken from cache, so FiltersInteractor, SortInteractor and every
          // location consumer share one filter repository and one location repository.
          return (T) new FiltersInteractor(singletonCImpl.resourceProviderImpl(), singletonCImpl.provideFiltersRepositoryImplProvider.get(), singletonCImpl.locationRepositoryProvider.get(), singletonCImpl.preferencesImpl());

          case 14: // restaurant.guru.data.repository.impl.FilterRepositoryImpl
          // Calls filtersApi(), which requests the main Retrofit, so filters also run over the
          // shared HTTP stack.
          return (T) DataModule_Companion_ProvideFiltersRepositoryImplFactory.provideFiltersRepositoryImpl(singletonCImpl.filtersApi(), singletonCImpl.preferencesImpl());

          case 15: // restaurant.guru.location.data.LocationRepository
          // Built from a fresh GeoApi and LocationManager; as a cached binding it is the one
          // LocationRepository of the component.
          return (T) new LocationRepository(singletonCImpl.geoApi(), singletonCImpl.locationManager());

          case 16: // restaurant.guru.domain.ChatInteractor
          // ChatHtmlResponseParser is created here directly; the repository uses the chat Retrofit
          // through chatApi(), which forces id 17.
          return (T) new ChatInteractor(singletonCImpl.chatRepositoryImpl(), new ChatHtmlResponseParser());

          case 17: // retrofit2.Retrofit
          // Shares ids 5 and 11 with the main Retrofit; if the main one was already built, nothing
          // new below Retrofit is created here.
          return (T) ApiServiceModule_ProvideChatRetrofitFactory.provideChatRetrofit(singletonCImpl.apiServiceModule, singletonCImpl.provideHttpClientBuilderProvider.get(), singletonCImpl.provideGsonManagerProvider.get());

          case 18: // restaurant.guru.domain.SearchInteractor
          // Seven dependencies, among them the IO dispatcher from UtilsModule and a device clock;
          // search state is held in this cached instance and shared by every search-related store.
          return (T) new SearchInteractor(singletonCImpl.searchRepositoryImpl(), singletonCImpl.locationRepositoryProvider.get(), new SearchApiMapper(), UtilsModule_Companion_ProvideDispatcherIoFactory.provideDispatcherIo(), new DeviceDateTimeProviderImpl(), singletonCImpl.preferencesImpl(), UtilsModule_Companion_ProvideGsonFactory.provideGson());

          case 19: // restaurant.guru.domain.AuthInteractor
          // Receives the cached cookie store (id 7), the cached Google auth (id 21) and the cached
          // repositories for auth (id 20) and location (id 15), plus several fresh mappers and
          // helpers.
          return (T) new AuthInteractor(singletonCImpl.provideAuthRepositoryImplProvider.get(), singletonCImpl.wishListRepositoryImpl(), singletonCImpl.locationRepositoryProvider.get(), new ProfileApiToProfileMapper(), new ReviewAnswersApiToAnswerMapper(), singletonCImpl.wishListApiModelToWishModel(), singletonCImpl.preferencesImpl(), singletonCImpl.googleAuthProvider.get(), singletonCImpl.providePersistentCookieStoreProvider.get(), singletonCImpl.fileToMultiPartParser());

          case 20: // restaurant.guru.data.repository.impl.AuthRepositoryImpl
          // Combines auth, user and comments APIs with preferences; the cached result is read by
          // many stores and mappers besides AuthInteractor.
          return (T) DataModule_Companion_ProvideAuthRepositoryImplFactory.provideAuthRepositoryImpl(singletonCImpl.authApi(), singletonCImpl.userApi(), singletonCImpl.commentsApi(), singletonCImpl.preferencesImpl());

          case 21: // restaurant.guru.utils.social_auth.GoogleAuth
          // One GoogleAuth per component, shared between AuthInteractor and LoginStore.
          return (T) new GoogleAuth(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // restaurant.guru.domain.NotificationInteractor
          // The shared notification interactor; view-model stores and LocationService all receive
          // this instance.
          return (T) new NotificationInteractor(singletonCImpl.notificationRepositoryImpl(), UtilsModule_Companion_ProvideGsonFactory.provideGson());

          case 23: // restaurant.guru.domain.ReviewInteractor
          // Takes the cached auth and location repositories and fresh review repository, mapper
          // and multipart parser; CommentVoteHandler wraps this same instance.
          return (T) new ReviewInteractor(singletonCImpl.reviewRepositoryImpl(), singletonCImpl.reviewsApiToReviewMapper(), singletonCImpl.provideAuthRepositoryImplProvider.get(), singletonCImpl.locationRepositoryProvider.get(), singletonCImpl.fileToMultiPartParser());

          case 24: // restaurant.guru.data.repository.impl.DishesRepositoryImpl
          // Requested through DishesInteractor, which is rebuilt per use but always reads this
          // cached repository.
          return (T) DataModule_Companion_ProvideDishesRepositoryImpFactory.provideDishesRepositoryImp(singletonCImpl.dishesApi());

          // Reached only if an id outside 0–24 is assigned in initialize(); throws AssertionError
          // carrying the bad id instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builds the component that outlives configuration changes; requires a SavedStateHandleHolder
  // before build().
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected here with a NullPointerException; a repeated call keeps the last holder.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder was never set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builds an activity component under a given retained component; both parents are fixed at
  // construction and only the Activity is supplied later.
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected immediately; the activity is checked again in build() in case the setter
      // was never called.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The Activity is passed on, but ActivityCImpl keeps only the parent components.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds a fragment component; the three parent references come from the creating ActivityCImpl.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds a view component nested in a fragment, carrying all four ancestors.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // A view is required; its absence raises IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds a view component attached directly to an activity, without a fragment.
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // A view is required; if view() was never called this throws IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds a view-model component; ActivityCImpl creates a new one of these for each factory or
  // builder it returns, and both inputs must be supplied.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Both checks run before construction, so a missing SavedStateHandle or ViewModelLifecycle
      // fails with IllegalStateException and no component is created.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds a service component from the singleton alone.
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds references to its four parents and offers no bindings of its own.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment component; it shares the activity's view-model factory and can create view components
  // nested in the fragment.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so fragments resolve view models from the same key map and with
      // the same singleton state as their activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes its own reference as the fragment parent, so views built here reach this fragment
      // component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Activity-level view component that holds only its parents.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity component and main route to view models. It supplies the set of ViewModel classes
  // known to the graph and creates view-model component builders for both the default factory and
  // the Voyager factory.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The method body is empty, so MainActivity gets no fields set through this component.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call rebuilds the key map and makes a new ViewModelCBuilder; the factory later builds
      // a view-model component whose maps supply the actual store.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public VoyagerHiltViewModelFactories.InternalViewModelFactory internalViewModelFactory() {
      // Same inputs as the default factory, wrapped for Voyager screens, so Voyager screens see
      // the same 42 ViewModel classes.
      return new VoyagerHiltViewModelFactories.InternalViewModelFactory(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Gives callers a builder directly; they must still set the SavedStateHandle and
      // ViewModelLifecycle before build().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists 42 ViewModel classes: the 14 plain stores plus the 28 with assisted factories. Keys
      // are class-name strings that LazyClassKeyMap turns into Class keys on lookup, so classes
      // load only when queried. Each value comes from the class's KeyModule, and a store missing
      // here cannot be obtained through these factories.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(42).put(AddReviewStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddReviewStore_HiltModules.KeyModule.provide()).put(ArticleAllSetsStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArticleAllSetsStore_HiltModules.KeyModule.provide()).put(ArticleAllStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArticleAllStore_HiltModules.KeyModule.provide()).put(ArticleMapStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArticleMapStore_HiltModules.KeyModule.provide()).put(ArticleStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArticleStore_HiltModules.KeyModule.provide()).put(BestPlacesStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BestPlacesStore_HiltModules.KeyModule.provide()).put(BestSearchStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BestSearchStore_HiltModules.KeyModule.provide()).put(ChatMapStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatMapStore_HiltModules.KeyModule.provide()).put(ChatStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatStore_HiltModules.KeyModule.provide()).put(DishRestaurantsStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DishRestaurantsStore_HiltModules.KeyModule.provide()).put(DishSearchStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DishSearchStore_HiltModules.KeyModule.provide()).put(DishesStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DishesStore_HiltModules.KeyModule.provide()).put(FeatureStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FeatureStore_HiltModules.KeyModule.provide()).put(FilterDetailsStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FilterDetailsStore_HiltModules.KeyModule.provide()).put(FilterStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FilterStore_HiltModules.KeyModule.provide()).put(GalleryNewStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GalleryNewStore_HiltModules.KeyModule.provide()).put(GalleryProfileStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GalleryProfileStore_HiltModules.KeyModule.provide()).put(GalleryStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GalleryStore_HiltModules.KeyModule.provide()).put(HomeRestaurantsStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeRestaurantsStore_HiltModules.KeyModule.provide()).put(HomeSearchStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeSearchStore_HiltModules.KeyModule.provide()).put(HomeStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeStore_HiltModules.KeyModule.provide()).put(LoginStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginStore_HiltModules.KeyModule.provide()).put(MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainActivityViewModel_HiltModules.KeyModule.provide()).put(NotificationCategoryStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationCategoryStore_HiltModules.KeyModule.provide()).put(NotificationGeoStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationGeoStore_HiltModules.KeyModule.provide()).put(NotificationTypeStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationTypeStore_HiltModules.KeyModule.provide()).put(PlaceStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlaceStore_HiltModules.KeyModule.provide()).put(PlacesStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlacesStore_HiltModules.KeyModule.provide()).put(PointStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PointStore_HiltModules.KeyModule.provide()).put(ProfileDetailStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileDetailStore_HiltModules.KeyModule.provide()).put(ProfileEditEmailStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileEditEmailStore_HiltModules.KeyModule.provide()).put(ProfileEditNewStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileEditNewStore_HiltModules.KeyModule.provide()).put(ProfileFavoriteStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileFavoriteStore_HiltModules.KeyModule.provide()).put(ProfileSpecialOffersStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileSpecialOffersStore_HiltModules.KeyModule.provide()).put(ProfileStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileStore_HiltModules.KeyModule.provide()).put(ResetPasswordStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ResetPasswordStore_HiltModules.KeyModule.provide()).put(ReviewsStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReviewsStore_HiltModules.KeyModule.provide()).put(SearchCityStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchCityStore_HiltModules.KeyModule.provide()).put(SearchStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchStore_HiltModules.KeyModule.provide()).put(SingleRestaurantMapStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SingleRestaurantMapStore_HiltModules.KeyModule.provide()).put(SplashStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SplashStore_HiltModules.KeyModule.provide()).put(TabsStore_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TabsStore_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public Map<Class<? extends ScreenModelFactory>, javax.inject.Provider<ScreenModelFactory>> screenModelFactories() {
      // Empty map: no Voyager ScreenModel factories are bound, so screen models go through the
      // view-model path instead.
      return ImmutableMap.of();
    }

    @Override
    public Map<Class<? extends ScreenModel>, javax.inject.Provider<ScreenModel>> screenModels() {
      // Also empty; no ScreenModel providers are registered in this graph.
      return ImmutableMap.of();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment builder receives this activity as parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built here have no fragment parent; use the fragment component for views nested in
      // fragments.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // One instance per view-model creation. It holds providers for the 14 plain stores and the 28
  // assisted factories, plus helper methods building screen-level objects that are never cached.
  // Every object it builds reaches singleton state through singletonCImpl.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Plain providers, unlike the factory providers, are not cached: each get() constructs a new
     * store.
     */
    private Provider<BestPlacesStore> bestPlacesStoreProvider;

    private Provider<ChatStore> chatStoreProvider;

    private Provider<LoginStore> loginStoreProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<NotificationCategoryStore> notificationCategoryStoreProvider;

    private Provider<PlacesStore> placesStoreProvider;

    private Provider<ProfileDetailStore> profileDetailStoreProvider;

    private Provider<ProfileEditEmailStore> profileEditEmailStoreProvider;

    private Provider<ProfileEditNewStore> profileEditNewStoreProvider;

    private Provider<ProfileFavoriteStore> profileFavoriteStoreProvider;

    private Provider<ProfileSpecialOffersStore> profileSpecialOffersStoreProvider;

    private Provider<ProfileStore> profileStoreProvider;

    private Provider<SearchCityStore> searchCityStoreProvider;

    private Provider<SearchStore> searchStoreProvider;

    /**
     * Factory providers are wrapped in SingleCheck, so each factory object is created once per
     * view-model component, while each create() call still builds a new store.
     */
    private Provider<AddReviewStore.Factory> factoryProvider;

    private Provider<ArticleAllSetsStore.Factory> factoryProvider2;

    private Provider<ArticleAllStore.Factory> factoryProvider3;

    private Provider<ArticleMapStore.Factory> factoryProvider4;

    private Provider<ArticleStore.Factory> factoryProvider5;

    private Provider<BestSearchStore.Factory> factoryProvider6;

    private Provider<ChatMapStore.Factory> factoryProvider7;

    private Provider<DishRestaurantsStore.Factory> factoryProvider8;

    private Provider<DishSearchStore.Factory> factoryProvider9;

    private Provider<DishesStore.Factory> factoryProvider10;

    private Provider<FeatureStore.Factory> factoryProvider11;

    private Provider<FilterDetailsStore.Factory> factoryProvider12;

    private Provider<FilterStore.Factory> factoryProvider13;

    private Provider<GalleryNewStore.Factory> factoryProvider14;

    private Provider<GalleryProfileStore.Factory> factoryProvider15;

    private Provider<GalleryStore.Factory> factoryProvider16;

    private Provider<HomeRestaurantsStore.Factory> factoryProvider17;

    private Provider<HomeSearchStore.Factory> factoryProvider18;

    private Provider<HomeStore.Factory> factoryProvider19;

    private Provider<NotificationGeoStore.Factory> factoryProvider20;

    private Provider<NotificationTypeStore.Factory> factoryProvider21;

    private Provider<PlaceStore.Factory> factoryProvider22;

    private Provider<PointStore.Factory> factoryProvider23;

    private Provider<ResetPasswordStore.Factory> factoryProvider24;

    private Provider<ReviewsStore.Factory> factoryProvider25;

    private Provider<SingleRestaurantMapStore.Factory> factoryProvider26;

    private Provider<SplashStore.Factory> factoryProvider27;

    private Provider<TabsStore.Factory> factoryProvider28;

    /**
     * Wiring is split across initialize and initialize2; both must finish before either map is
     * read, because getHiltViewModelAssistedMap calls get() on every factory provider.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Fresh mapper per call, combining resources with a new media mapper; used by list, map,
     * article and place stores.
     */
    private RestaurantsToPlaceWidgets restaurantsToPlaceWidgets() {
      return new RestaurantsToPlaceWidgets(singletonCImpl.resourceProviderImpl(), new RestaurantMediaToMediaWidgetMapper());
    }

    /**
     * Wraps a fresh ShareLinkRepositoryImpl each time; nothing is shared between stores that
     * receive one.
     */
    private ShareLinkInteractor shareLinkInteractor() {
      return new ShareLinkInteractor(singletonCImpl.shareLinkRepositoryImpl());
    }

    /**
     * Combines the HTTP speed repository (with the cached listener) and the Glide speed
     * repository; used only by MainActivityViewModel.
     */
    private SpeedLogInteractor speedLogInteractor() {
      return new SpeedLogInteractor(singletonCImpl.speedLogRepositoryImpl(), singletonCImpl.speedLogGlideRepositoryImpl());
    }

    /**
     * Builds a debug notification helper from fresh preferences and the application Context.
     */
    private DebugNotification debugNotification() {
      return new DebugNotification(singletonCImpl.preferencesImpl(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Fresh interactor around the cached auth repository, so every ProfileInteractor reads the
     * same auth state.
     */
    private ProfileInteractor profileInteractor() {
      return new ProfileInteractor(singletonCImpl.provideAuthRepositoryImplProvider.get(), new ProfileApiToProfileMapper());
    }

    /**
     * Each handler wraps the cached ReviewInteractor, so votes from any screen go through one
     * interactor.
     */
    private CommentVoteHandler commentVoteHandler() {
      return new CommentVoteHandler(singletonCImpl.reviewInteractorProvider.get());
    }

    /**
     * Needs resources plus a new DateParser; shared by the profile detail and profile gallery
     * stores.
     */
    private ProfileToProfileDetailMapper profileToProfileDetailMapper() {
      return new ProfileToProfileDetailMapper(singletonCImpl.resourceProviderImpl(), new DateParser());
    }

    /**
     * Carries only a DateParser, with no Context-bound helper.
     */
    private ProfileToProfileEditMapper profileToProfileEditMapper() {
      return new ProfileToProfileEditMapper(new DateParser());
    }

    /**
     * Maps wish-list entries for ProfileFavoriteStore using fresh resources.
     */
    private WishToFavoriteMapper wishToFavoriteMapper() {
      return new WishToFavoriteMapper(singletonCImpl.resourceProviderImpl());
    }

    /**
     * Used by the search stores for home, tab, best and dish search; each store gets its own
     * mapper.
     */
    private SearchScreenMapper searchScreenMapper() {
      return new SearchScreenMapper(singletonCImpl.resourceProviderImpl());
    }

    /**
     * A new ArticlesInteractor over a new ArticlesRepositoryImpl per call; article and home stores
     * do not share one.
     */
    private ArticlesInteractor articlesInteractor() {
      return new ArticlesInteractor(singletonCImpl.articlesRepositoryImpl());
    }

    /**
     * Reads the cached auth repository, so article info can reflect the signed-in user held there.
     */
    private ArticleToArticleInfoMapper articleToArticleInfoMapper() {
      return new ArticleToArticleInfoMapper(singletonCImpl.provideAuthRepositoryImplProvider.get(), singletonCImpl.resourceProviderImpl());
    }

    /**
     * Combines the cached dishes and location repositories with a fresh mapper and clock.
     */
    private DishesInteractor dishesInteractor() {
      return new DishesInteractor(singletonCImpl.provideDishesRepositoryImpProvider.get(), new DishesApiToDishes(), singletonCImpl.locationRepositoryProvider.get(), new DeviceDateTimeProviderImpl());
    }

    /**
     * Used only by DishesStore, with fresh resources.
     */
    private DishScreenMapper dishScreenMapper() {
      return new DishScreenMapper(singletonCImpl.resourceProviderImpl());
    }

    /**
     * Mapper for FilterStore, holding a new resource provider.
     */
    private PlaceFilterToFilterWidgetMapper placeFilterToFilterWidgetMapper() {
      return new PlaceFilterToFilterWidgetMapper(singletonCImpl.resourceProviderImpl());
    }

    /**
     * Holds only a DateParser and is used by GalleryStore.
     */
    private ProfileToProfileGalleryMapper profileToProfileGalleryMapper() {
      return new ProfileToProfileGalleryMapper(new DateParser());
    }

    /**
     * Built from a fresh home repository, clock, preferences and restaurant mapper; HomeStore
     * receives one per create().
     */
    private HomeInteractor homeInteractor() {
      return new HomeInteractor(singletonCImpl.homeRepositoryImpl(), new DeviceDateTimeProviderImpl(), singletonCImpl.preferencesImpl(), singletonCImpl.restaurantsFullApiToRestaurant());
    }

    /**
     * Wraps the cached LocationRepository; used by the home and geo-notification stores.
     */
    private SettingsInteractor settingsInteractor() {
      return new SettingsInteractor(singletonCImpl.locationRepositoryProvider.get());
    }

    /**
     * Pulls the cached auth and location repositories and FiltersInteractor, plus fresh search and
     * app repositories, Gson and preferences.
     */
    private SplashInteractor splashInteractor() {
      return new SplashInteractor(singletonCImpl.provideAuthRepositoryImplProvider.get(), singletonCImpl.locationRepositoryProvider.get(), singletonCImpl.searchRepositoryImpl(), singletonCImpl.appRepositoryImpl(), singletonCImpl.filtersInteractorProvider.get(), UtilsModule_Companion_ProvideGsonFactory.provideGson(), singletonCImpl.preferencesImpl());
    }

    /**
     * Wraps a fresh ReviewAppRepositoryImpl; only TabsStore uses it.
     */
    private ReviewAppInteractor reviewAppInteractor() {
      return new ReviewAppInteractor(singletonCImpl.reviewAppRepositoryImpl());
    }

    /**
     * Ids 0–13 map to plain stores and 14–27 to the first half of the assisted factories; the rest
     * follow in initialize2, and every id must match its case in SwitchingProvider.get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // No caching wrapper here, so each map lookup followed by get() yields a new
      // BestPlacesStore.
      this.bestPlacesStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.chatStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.loginStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.notificationCategoryStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.placesStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.profileDetailStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.profileEditEmailStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.profileEditNewStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.profileFavoriteStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.profileSpecialOffersStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.profileStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.searchCityStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.searchStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      // SingleCheck caches the first result without locking; two threads asking at the same time
      // could each build a factory, which is harmless because factories hold no state of their
      // own.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<AddReviewStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14));
      this.factoryProvider2 = SingleCheck.provider(new SwitchingProvider<ArticleAllSetsStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15));
      this.factoryProvider3 = SingleCheck.provider(new SwitchingProvider<ArticleAllStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16));
      this.factoryProvider4 = SingleCheck.provider(new SwitchingProvider<ArticleMapStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17));
      this.factoryProvider5 = SingleCheck.provider(new SwitchingProvider<ArticleStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18));
      this.factoryProvider6 = SingleCheck.provider(new SwitchingProvider<BestSearchStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19));
      this.factoryProvider7 = SingleCheck.provider(new SwitchingProvider<ChatMapStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20));
      this.factoryProvider8 = SingleCheck.provider(new SwitchingProvider<DishRestaurantsStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21));
      this.factoryProvider9 = SingleCheck.provider(new SwitchingProvider<DishSearchStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22));
      this.factoryProvider10 = SingleCheck.provider(new SwitchingProvider<DishesStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23));
      this.factoryProvider11 = SingleCheck.provider(new SwitchingProvider<FeatureStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24));
      this.factoryProvider12 = SingleCheck.provider(new SwitchingProvider<FilterDetailsStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25));
      this.factoryProvider13 = SingleCheck.provider(new SwitchingProvider<FilterStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26));
      this.factoryProvider14 = SingleCheck.provider(new SwitchingProvider<GalleryNewStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Continues the factory ids at 28 through 41; a new assisted store needs an id here, a case
      // in get(), a field and entries in both maps.
      this.factoryProvider15 = SingleCheck.provider(new SwitchingProvider<GalleryProfileStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28));
      this.factoryProvider16 = SingleCheck.provider(new SwitchingProvider<GalleryStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29));
      this.factoryProvider17 = SingleCheck.provider(new SwitchingProvider<HomeRestaurantsStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30));
      this.factoryProvider18 = SingleCheck.provider(new SwitchingProvider<HomeSearchStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31));
      this.factoryProvider19 = SingleCheck.provider(new SwitchingProvider<HomeStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32));
      this.factoryProvider20 = SingleCheck.provider(new SwitchingProvider<NotificationGeoStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33));
      this.factoryProvider21 = SingleCheck.provider(new SwitchingProvider<NotificationTypeStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34));
      this.factoryProvider22 = SingleCheck.provider(new SwitchingProvider<PlaceStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35));
      this.factoryProvider23 = SingleCheck.provider(new SwitchingProvider<PointStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36));
      this.factoryProvider24 = SingleCheck.provider(new SwitchingProvider<ResetPasswordStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37));
      this.factoryProvider25 = SingleCheck.provider(new SwitchingProvider<ReviewsStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38));
      this.factoryProvider26 = SingleCheck.provider(new SwitchingProvider<SingleRestaurantMapStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39));
      this.factoryProvider27 = SingleCheck.provider(new SwitchingProvider<SplashStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40));
      this.factoryProvider28 = SingleCheck.provider(new SwitchingProvider<TabsStore.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41));
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Fourteen plain providers keyed by class name. The raw Provider casts let typed providers
      // sit in a map of ViewModel providers; storing a provider under the wrong key would surface
      // as a ClassCastException where the store is used.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(14).put(BestPlacesStore_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bestPlacesStoreProvider)).put(ChatStore_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) chatStoreProvider)).put(LoginStore_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginStoreProvider)).put(MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainActivityViewModelProvider)).put(NotificationCategoryStore_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) notificationCategoryStoreProvider)).put(PlacesStore_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) placesStoreProvider)).put(ProfileDetailStore_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileDetailStoreProvider)).put(ProfileEditEmailStore_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileEditEmailStoreProvider)).put(ProfileEditNewStore_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileEditNewStoreProvider)).put(ProfileFavoriteStore_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileFavoriteStoreProvider)).put(ProfileSpecialOffersStore_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileSpecialOffersStoreProvider)).put(ProfileStore_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileStoreProvider)).put(SearchCityStore_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchCityStoreProvider)).put(SearchStore_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchStoreProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Calls get() on all 28 factory providers while building the map, so the first call creates
      // every factory and later calls reuse them. No store exists until a caller pulls a factory
      // from this map and calls its create method with screen arguments.
      return LazyClassKeyMap.<Object>of(ImmutableMap.<String, Object>builderWithExpectedSize(28).put(AddReviewStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider.get()).put(ArticleAllSetsStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider2.get()).put(ArticleAllStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider3.get()).put(ArticleMapStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider4.get()).put(ArticleStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider5.get()).put(BestSearchStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider6.get()).put(ChatMapStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider7.get()).put(DishRestaurantsStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider8.get()).put(DishSearchStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider9.get()).put(DishesStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider10.get()).put(FeatureStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider11.get()).put(FilterDetailsStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider12.get()).put(FilterStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider13.get()).put(GalleryNewStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider14.get()).put(GalleryProfileStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider15.get()).put(GalleryStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider16.get()).put(HomeRestaurantsStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider17.get()).put(HomeSearchStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider18.get()).put(HomeStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider19.get()).put(NotificationGeoStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider20.get()).put(NotificationTypeStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider21.get()).put(PlaceStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider22.get()).put(PointStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider23.get()).put(ResetPasswordStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider24.get()).put(ReviewsStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider25.get()).put(SingleRestaurantMapStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider26.get()).put(SplashStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider27.get()).put(TabsStore_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, factoryProvider28.get()).build());
    }

    /**
     * View-model-level counterpart of the singleton switching provider: it also keeps the
     * view-model component, so cases can use both singleton bindings and the screen-level helpers
     * above.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Ids 0–13 return stores directly and 14–41 return factories; any other value reaches the
       * default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // restaurant.guru.presentation.screens.tab_best.store.BestPlacesStore
          // Uses the cached RestaurantInteractor and FilterAndSortingInteractor, so filters chosen
          // here are seen by the other list screens, alongside fresh helpers and preferences.
          return (T) new BestPlacesStore(singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.mapAvailableCheckerImpl(), singletonCImpl.resourceProviderImpl(), singletonCImpl.windowUtilsImpl(), singletonCImpl.locationInteractor(), singletonCImpl.filterAndSortingInteractorProvider.get(), new SuggestPlaceToPlaceFilter(), viewModelCImpl.restaurantsToPlaceWidgets(), viewModelCImpl.shareLinkInteractor(), singletonCImpl.preferencesImpl());

          case 1: // restaurant.guru.presentation.screens.tab_chat.main.store.ChatStore
          // Reads the cached chat and search interactors; chat history and search state held in
          // them survive this store.
          return (T) new ChatStore(singletonCImpl.chatInteractorProvider.get(), singletonCImpl.locationInteractor(), singletonCImpl.searchInteractorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // restaurant.guru.presentation.screens.login.LoginStore
          // Receives both the Application and the Context from the same module, plus the cached
          // GoogleAuth shared with AuthInteractor.
          return (T) new LoginStore(singletonCImpl.authInteractorProvider.get(), singletonCImpl.googleServiceCheckerImp(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.resourceProviderImpl(), singletonCImpl.googleAuthProvider.get());

          case 3: // restaurant.guru.presentation.activity.MainActivityViewModel
          // Nine dependencies, including a fresh MapInitializerImpl and BranchDeeplinkHandler and
          // the cached filters and notification interactors.
          return (T) new MainActivityViewModel(viewModelCImpl.speedLogInteractor(), singletonCImpl.locationInteractor(), new MapInitializerImpl(), viewModelCImpl.debugNotification(), singletonCImpl.preferencesImpl(), new BranchDeeplinkHandler(), singletonCImpl.filtersInteractorProvider.get(), singletonCImpl.notificationInteractorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // restaurant.guru.presentation.screens.notification.category.NotificationCategoryStore
          // Shares the cached NotificationInteractor with LocationService and the other
          // notification stores.
          return (T) new NotificationCategoryStore(singletonCImpl.notificationInteractorProvider.get(), singletonCImpl.resourceProviderImpl());

          case 5: // restaurant.guru.presentation.screens.tab_search.restaurants.PlacesStore
          // Same kinds of dependency as BestPlacesStore but in a different argument order; the
          // order must match the PlacesStore constructor.
          return (T) new PlacesStore(singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.mapAvailableCheckerImpl(), singletonCImpl.resourceProviderImpl(), singletonCImpl.windowUtilsImpl(), singletonCImpl.filterAndSortingInteractorProvider.get(), new SuggestPlaceToPlaceFilter(), viewModelCImpl.restaurantsToPlaceWidgets(), viewModelCImpl.shareLinkInteractor(), singletonCImpl.preferencesImpl(), singletonCImpl.locationInteractor());

          case 6: // restaurant.guru.presentation.screens.tab_profile.detail.store.ProfileDetailStore
          // Profile data comes from a fresh ProfileInteractor over the cached auth repository;
          // review answers use a new mapper.
          return (T) new ProfileDetailStore(viewModelCImpl.profileInteractor(), singletonCImpl.authInteractorProvider.get(), viewModelCImpl.commentVoteHandler(), viewModelCImpl.profileToProfileDetailMapper(), new ProfileAnswersReviewToProfileAnswerMapper());

          case 7: // restaurant.guru.presentation.screens.tab_profile.editEmail.store.ProfileEditEmailStore
          // Pairs the cached AuthInteractor with a fresh ProfileInteractor.
          return (T) new ProfileEditEmailStore(singletonCImpl.authInteractorProvider.get(), viewModelCImpl.profileInteractor());

          case 8: // restaurant.guru.presentation.screens.tab_profile.editNew.store.ProfileEditNewStore
          // Adds the edit mapper to the same pair used for email editing.
          return (T) new ProfileEditNewStore(singletonCImpl.authInteractorProvider.get(), viewModelCImpl.profileInteractor(), viewModelCImpl.profileToProfileEditMapper());

          case 9: // restaurant.guru.presentation.screens.tab_profile.favorites.store.ProfileFavoriteStore
          // Shares the cached restaurant and auth interactors with the list and profile stores.
          return (T) new ProfileFavoriteStore(singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.authInteractorProvider.get(), viewModelCImpl.wishToFavoriteMapper(), viewModelCImpl.shareLinkInteractor());

          case 10: // restaurant.guru.presentation.screens.tab_profile.specialOffers.store.ProfileSpecialOffersStore
          // Depends only on the cached AuthInteractor.
          return (T) new ProfileSpecialOffersStore(singletonCImpl.authInteractorProvider.get());

          case 11: // restaurant.guru.presentation.screens.tab_profile.main.store.ProfileStore
          // Also depends on the cached AuthInteractor alone, so profile state stays consistent
          // with login and edit screens.
          return (T) new ProfileStore(singletonCImpl.authInteractorProvider.get());

          case 12: // restaurant.guru.presentation.screens.searchCity.SearchCityStore
          // Uses the cached SearchInteractor so a city chosen here is visible to the other search
          // stores.
          return (T) new SearchCityStore(singletonCImpl.searchInteractorProvider.get(), singletonCImpl.resourceProviderImpl());

          case 13: // restaurant.guru.presentation.screens.tab_search.store.SearchStore
          // Nine dependencies; the Context is last, and both search and restaurant interactors are
          // the cached singletons.
          return (T) new SearchStore(singletonCImpl.searchInteractorProvider.get(), singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.resourceProviderImpl(), viewModelCImpl.searchScreenMapper(), singletonCImpl.locationInteractor(), singletonCImpl.filterAndSortingInteractorProvider.get(), new PlaceDistanceToSuggestPlace(), singletonCImpl.mapAvailableCheckerImpl(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // restaurant.guru.presentation.screens.review.add_review.AddReviewStore.Factory
          // Factory for screens needing an AddReviewIncoming; every create() builds a new store
          // with that argument as last constructor parameter.
          return (T) new AddReviewStore.Factory() {
            @Override
            public AddReviewStore create(AddReviewIncoming incoming) {
              return new AddReviewStore(singletonCImpl.reviewInteractorProvider.get(), singletonCImpl.authInteractorProvider.get(), singletonCImpl.resourceProviderImpl(), incoming);
            }
          };

          case 15: // restaurant.guru.presentation.screens.articles.allSets.store.ArticleAllSetsStore.Factory
          // The article id and parent tab come from the caller; the ArticlesInteractor is rebuilt
          // per store.
          return (T) new ArticleAllSetsStore.Factory() {
            @Override
            public ArticleAllSetsStore create(String articleId, ParentSearchTab parentTab) {
              return new ArticleAllSetsStore(viewModelCImpl.articlesInteractor(), articleId, parentTab);
            }
          };

          case 16: // restaurant.guru.presentation.screens.articles.all.store.ArticleAllStore.Factory
          // Same shape as the all-sets factory, but the id is named byArticleId and the store type
          // differs.
          return (T) new ArticleAllStore.Factory() {
            @Override
            public ArticleAllStore create(String byArticleId, ParentSearchTab parentTab) {
              return new ArticleAllStore(viewModelCImpl.articlesInteractor(), byArticleId, parentTab);
            }
          };

          case 17: // restaurant.guru.presentation.screens.articles.map.store.ArticleMapStore.Factory
          // Combines article data with the cached restaurant interactor and fresh location, widget
          // and share helpers.
          return (T) new ArticleMapStore.Factory() {
            @Override
            public ArticleMapStore create(String articleId, ParentSearchTab parentTab) {
              return new ArticleMapStore(viewModelCImpl.articlesInteractor(), singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.locationInteractor(), viewModelCImpl.restaurantsToPlaceWidgets(), viewModelCImpl.shareLinkInteractor(), articleId, parentTab);
            }
          };

          case 18: // restaurant.guru.presentation.screens.articles.detail.store.ArticleStore.Factory
          // Ten constructor arguments, the last two being caller input; it uses both cached auth
          // and review interactors and a fresh vote handler.
          return (T) new ArticleStore.Factory() {
            @Override
            public ArticleStore create(String articleId, ParentSearchTab parentTab) {
              return new ArticleStore(viewModelCImpl.articlesInteractor(), singletonCImpl.authInteractorProvider.get(), viewModelCImpl.profileInteractor(), singletonCImpl.restaurantInteractorProvider.get(), viewModelCImpl.articleToArticleInfoMapper(), singletonCImpl.reviewInteractorProvider.get(), viewModelCImpl.commentVoteHandler(), singletonCImpl.resourceProviderImpl(), articleId, parentTab);
            }
          };

          case 19: // restaurant.guru.presentation.screens.tab_best.search.store.BestSearchStore.Factory
          // Takes a SuggestPlace from the caller; the remaining dependencies match the other
          // search stores.
          return (T) new BestSearchStore.Factory() {
            @Override
            public BestSearchStore create(SuggestPlace suggestPlace) {
              return new BestSearchStore(singletonCImpl.searchInteractorProvider.get(), singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.resourceProviderImpl(), viewModelCImpl.searchScreenMapper(), singletonCImpl.mapAvailableCheckerImpl(), singletonCImpl.locationInteractor(), singletonCImpl.filterAndSortingInteractorProvider.get(), new PlaceDistanceToSuggestPlace(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), suggestPlace);
            }
          };

          case 20: // restaurant.guru.presentation.screens.tab_chat.map.store.ChatMapStore.Factory
          // Needs nothing from the graph: the store is built from the caller's Location alone.
          return (T) new ChatMapStore.Factory() {
            @Override
            public ChatMapStore create(Location location) {
              return new ChatMapStore(location);
            }
          };

          case 21: // restaurant.guru.presentation.screens.tab_dishes.restaurants.DishRestaurantsStore.Factory
          // ParentSearchTab goes second to last here, before preferences; keep this order in step
          // with the DishRestaurantsStore constructor.
          return (T) new DishRestaurantsStore.Factory() {
            @Override
            public DishRestaurantsStore create(ParentSearchTab parentSearchTab) {
              return new DishRestaurantsStore(singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.mapAvailableCheckerImpl(), singletonCImpl.resourceProviderImpl(), singletonCImpl.windowUtilsImpl(), singletonCImpl.locationInteractor(), singletonCImpl.filterAndSortingInteractorProvider.get(), new SuggestPlaceToPlaceFilter(), viewModelCImpl.restaurantsToPlaceWidgets(), viewModelCImpl.shareLinkInteractor(), parentSearchTab, singletonCImpl.preferencesImpl());
            }
          };

          case 22: // restaurant.guru.presentation.screens.tab_dishes.search.store.DishSearchStore.Factory
          // Search store for dishes; the parent tab is its only caller-supplied value.
          return (T) new DishSearchStore.Factory() {
            @Override
            public DishSearchStore create(ParentSearchTab parentSearchTab) {
              return new DishSearchStore(singletonCImpl.searchInteractorProvider.get(), singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.resourceProviderImpl(), viewModelCImpl.searchScreenMapper(), singletonCImpl.mapAvailableCheckerImpl(), singletonCImpl.locationInteractor(), singletonCImpl.filterAndSortingInteractorProvider.get(), new PlaceDistanceToSuggestPlace(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), parentSearchTab);
            }
          };

          case 23: // restaurant.guru.presentation.screens.tab_dishes.store.DishesStore.Factory
          // Uses a fresh DishesInteractor reading the cached dishes and location repositories.
          return (T) new DishesStore.Factory() {
            @Override
            public DishesStore create(ParentSearchTab parentSearchTab) {
              return new DishesStore(viewModelCImpl.dishesInteractor(), viewModelCImpl.dishScreenMapper(), singletonCImpl.locationInteractor(), singletonCImpl.preferencesImpl(), UtilsModule_Companion_ProvideGsonFactory.provideGson(), parentSearchTab);
            }
          };

          case 24: // restaurant.guru.presentation.screens.features.store.FeatureStore.Factory
          // The location entry arrives as a pair of strings from the caller and is passed on
          // unchanged with the parent tab.
          return (T) new FeatureStore.Factory() {
            @Override
            public FeatureStore create(Pair<String, String> locationEntry,
                ParentSearchTab parentSearchTab) {
              return new FeatureStore(viewModelCImpl.dishesInteractor(), new FeaturesScreenMapper(), locationEntry, parentSearchTab);
            }
          };

          case 25: // restaurant.guru.presentation.screens.filters.filter_detail.FilterDetailsStore.Factory
          // Receives the parent tab and a filter key; the factory parameter order here matches the
          // constructor.
          return (T) new FilterDetailsStore.Factory() {
            @Override
            public FilterDetailsStore create(ParentSearchTab parentTab, String placeFilterKey) {
              return new FilterDetailsStore(singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.filterAndSortingInteractorProvider.get(), parentTab, placeFilterKey);
            }
          };

          case 26: // restaurant.guru.presentation.screens.filters.all.FilterStore.Factory
          // The filtersFound count is passed straight through; a new FilterUpdater is made per
          // store.
          return (T) new FilterStore.Factory() {
            @Override
            public FilterStore create(ParentSearchTab parentSearchTab, int filtersFound) {
              return new FilterStore(singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.filterAndSortingInteractorProvider.get(), viewModelCImpl.placeFilterToFilterWidgetMapper(), new FilterUpdater(), singletonCImpl.resourceProviderImpl(), parentSearchTab, filtersFound);
            }
          };

          case 27: // restaurant.guru.presentation.screens.galleryWithCategory.store.GalleryNewStore.Factory
          // Accepts only the place-gallery variant of GalleryIncomingType, so the compiler stops
          // profile galleries from reaching this store.
          return (T) new GalleryNewStore.Factory() {
            @Override
            public GalleryNewStore create(GalleryIncomingType.FromPlaceGallery incomingType) {
              return new GalleryNewStore(singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.reviewInteractorProvider.get(), new RestaurantMediaToMediaByCategoryMapper(), incomingType);
            }
          };

          case 28: // restaurant.guru.presentation.screens.galleryProfile.store.GalleryProfileStore.Factory
          // Accepts only the profile variant; reads the cached auth repository directly besides
          // the profile interactor.
          return (T) new GalleryProfileStore.Factory() {
            @Override
            public GalleryProfileStore create(GalleryIncomingType.FromProfile incomingType) {
              return new GalleryProfileStore(viewModelCImpl.profileInteractor(), viewModelCImpl.profileToProfileDetailMapper(), singletonCImpl.resourceProviderImpl(), singletonCImpl.reviewInteractorProvider.get(), singletonCImpl.provideAuthRepositoryImplProvider.get(), incomingType);
            }
          };

          case 29: // restaurant.guru.presentation.screens.gallery.store.GalleryStore.Factory
          // Takes any GalleryIncomingType, unlike the two narrower gallery factories.
          return (T) new GalleryStore.Factory() {
            @Override
            public GalleryStore create(GalleryIncomingType incomingType) {
              return new GalleryStore(singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.reviewInteractorProvider.get(), viewModelCImpl.profileInteractor(), viewModelCImpl.profileToProfileGalleryMapper(), singletonCImpl.resourceProviderImpl(), new RestaurantMediaToMediaWidgetMapper(), incomingType);
            }
          };

          case 30: // restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsStore.Factory
          // Passes isSkip and notificationId through unchanged as the last two arguments.
          return (T) new HomeRestaurantsStore.Factory() {
            @Override
            public HomeRestaurantsStore create(boolean isSkip, String notificationId) {
              return new HomeRestaurantsStore(singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.mapAvailableCheckerImpl(), singletonCImpl.resourceProviderImpl(), singletonCImpl.windowUtilsImpl(), singletonCImpl.filterAndSortingInteractorProvider.get(), new SuggestPlaceToPlaceFilter(), viewModelCImpl.restaurantsToPlaceWidgets(), viewModelCImpl.shareLinkInteractor(), singletonCImpl.preferencesImpl(), singletonCImpl.locationInteractor(), isSkip, notificationId);
            }
          };

          case 31: // restaurant.guru.presentation.screens.tab_home.search.store.HomeSearchStore.Factory
          // The fromHome flag is the only caller input and is passed last.
          return (T) new HomeSearchStore.Factory() {
            @Override
            public HomeSearchStore create(boolean fromHome) {
              return new HomeSearchStore(singletonCImpl.searchInteractorProvider.get(), singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.resourceProviderImpl(), viewModelCImpl.searchScreenMapper(), singletonCImpl.mapAvailableCheckerImpl(), singletonCImpl.locationInteractor(), singletonCImpl.filterAndSortingInteractorProvider.get(), new PlaceDistanceToSuggestPlace(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), fromHome);
            }
          };

          case 32: // restaurant.guru.presentation.screens.tab_home.HomeStore.Factory
          // restaurantId is a boxed Long, so callers may pass null; what the store does with null
          // is up to HomeStore.
          return (T) new HomeStore.Factory() {
            @Override
            public HomeStore create(Long restaurantId) {
              return new HomeStore(viewModelCImpl.homeInteractor(), new HomeScreenMapperNew(), singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.locationInteractor(), viewModelCImpl.settingsInteractor(), singletonCImpl.resourceProviderImpl(), viewModelCImpl.articlesInteractor(), restaurantId);
            }
          };

          case 33: // restaurant.guru.presentation.screens.notification.geo.NotificationGeoStore.Factory
          // Uses the cached notification interactor plus fresh location and settings interactors.
          return (T) new NotificationGeoStore.Factory() {
            @Override
            public NotificationGeoStore create(NotificationConfigUi notificationConfigUi) {
              return new NotificationGeoStore(singletonCImpl.notificationInteractorProvider.get(), singletonCImpl.locationInteractor(), viewModelCImpl.settingsInteractor(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), notificationConfigUi);
            }
          };

          case 34: // restaurant.guru.presentation.screens.notification.type.NotificationTypeStore.Factory
          // Only the cached notification interactor and the caller's config are needed.
          return (T) new NotificationTypeStore.Factory() {
            @Override
            public NotificationTypeStore create(NotificationConfigUi notificationConfigUi) {
              return new NotificationTypeStore(singletonCImpl.notificationInteractorProvider.get(), notificationConfigUi);
            }
          };

          case 35: // restaurant.guru.presentation.screens.restaurant.PlaceStore.Factory
          // placeId is a primitive long, unlike HomeStore's id, so no null can be passed here.
          return (T) new PlaceStore.Factory() {
            @Override
            public PlaceStore create(long placeId, ParentSearchTab parentTab) {
              return new PlaceStore(singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.reviewInteractorProvider.get(), singletonCImpl.authInteractorProvider.get(), singletonCImpl.filterAndSortingInteractorProvider.get(), viewModelCImpl.restaurantsToPlaceWidgets(), viewModelCImpl.shareLinkInteractor(), viewModelCImpl.commentVoteHandler(), singletonCImpl.resourceProviderImpl(), placeId, parentTab);
            }
          };

          case 36: // restaurant.guru.presentation.screens.map.point.PointStore.Factory
          // The previous map widget info and point result come from the caller; filters use the
          // cached FiltersInteractor directly.
          return (T) new PointStore.Factory() {
            @Override
            public PointStore create(MapPointResult result, ParentSearchTab parentTab,
                MapWidgetInfo prevInfo) {
              return new PointStore(singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.filtersInteractorProvider.get(), result, parentTab, prevInfo);
            }
          };

          case 37: // restaurant.guru.presentation.screens.tab_profile.reset_password.store.ResetPasswordStore.Factory
          // The token from the caller goes in third, before the Context.
          return (T) new ResetPasswordStore.Factory() {
            @Override
            public ResetPasswordStore create(String token) {
              return new ResetPasswordStore(singletonCImpl.resourceProviderImpl(), singletonCImpl.authInteractorProvider.get(), token, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            }
          };

          case 38: // restaurant.guru.presentation.screens.review.reviews.ReviewsStore.Factory
          // A Bundle supplied by the caller is passed as the last argument; how it is read is up
          // to ReviewsStore.
          return (T) new ReviewsStore.Factory() {
            @Override
            public ReviewsStore create(Bundle bundle) {
              return new ReviewsStore(singletonCImpl.reviewInteractorProvider.get(), singletonCImpl.authInteractorProvider.get(), singletonCImpl.restaurantInteractorProvider.get(), viewModelCImpl.commentVoteHandler(), bundle);
            }
          };

          case 39: // restaurant.guru.presentation.screens.map.single_restaurant.SingleRestaurantMapStore.Factory
          // The factory takes parentSearchTab first and placeId second, and the constructor keeps
          // that order at its end.
          return (T) new SingleRestaurantMapStore.Factory() {
            @Override
            public SingleRestaurantMapStore create(ParentSearchTab parentSearchTab, long placeId) {
              return new SingleRestaurantMapStore(singletonCImpl.restaurantInteractorProvider.get(), singletonCImpl.locationInteractor(), viewModelCImpl.restaurantsToPlaceWidgets(), singletonCImpl.filterAndSortingInteractorProvider.get(), viewModelCImpl.shareLinkInteractor(), parentSearchTab, placeId);
            }
          };

          case 40: // restaurant.guru.presentation.screens.splash.SplashStore.Factory
          // Each splash store gets a new SplashInteractor, so splash-time repository instances are
          // not shared with other screens.
          return (T) new SplashStore.Factory() {
            @Override
            public SplashStore create(IntentData intentData) {
              return new SplashStore(viewModelCImpl.splashInteractor(), singletonCImpl.resourceProviderImpl(), intentData);
            }
          };

          case 41: // restaurant.guru.presentation.screens.tabs.TabsStore.Factory
          // Combines tab and intent input with the cached notification interactor and auth
          // repository.
          return (T) new TabsStore.Factory() {
            @Override
            public TabsStore create(BottomTab bottomTab, IntentData intentData) {
              return new TabsStore(viewModelCImpl.reviewAppInteractor(), singletonCImpl.notificationInteractorProvider.get(), singletonCImpl.appMarketByFlavorImpl(), singletonCImpl.provideAuthRepositoryImplProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), bottomTab, intentData);
            }
          };

          // Reached only if an id outside 0–41 was assigned; throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component retained across configuration changes; it owns one ActivityRetainedLifecycle and
  // creates activity builders.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck keeps one lifecycle object for the life of this retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activity components built here all share this retained component as parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same cached lifecycle on every call.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Switching provider with a single case; it keeps the same id-based structure as the other
     * components.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // The lifecycle comes from a static factory with no arguments.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 is valid here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component; it performs member injection for the two services it declares.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectLocationService(LocationService locationService) {
      // Delegates to the helper, which sets two fields on the service.
      injectLocationService2(locationService);
    }

    @Override
    public void injectFirebaseMessageService(FirebaseMessageService firebaseMessageService) {
      // Delegates to the helper, which sets the FCM interceptor and the message handler.
      injectFirebaseMessageService2(firebaseMessageService);
    }

    private LocationService injectLocationService2(LocationService instance) {
      // A fresh LocationProviderImpl is injected, separate from the one inside the cached
      // LocationRepository, while the notification interactor is the shared singleton.
      LocationService_MembersInjector.injectLocationProvider(instance, singletonCImpl.locationProviderImpl());
      LocationService_MembersInjector.injectNotificationInteractor(instance, singletonCImpl.notificationInteractorProvider.get());
      return instance;
    }

    private FirebaseMessageService injectFirebaseMessageService2(FirebaseMessageService instance) {
      // The interceptor is set before the handler; both are new objects on each injection.
      FirebaseMessageService_MembersInjector.injectFcmInterceptor(instance, fcmInterceptor());
      FirebaseMessageService_MembersInjector.injectMessageHandler(instance, singletonCImpl.remoteMessageHandlerImpl());
      return instance;
    }

    private FcmInterceptor fcmInterceptor() {
      // Builds a new interceptor over a fresh AppRepositoryImpl each time a FirebaseMessageService
      // is injected.
      return new FcmInterceptor(singletonCImpl.appRepositoryImpl());
    }
  }
}
