/*
 * Wires the data layer into the Dagger graph by mapping each repository interface, and
 * Preferences, to one implementation class. The abstract @Binds methods in the interface only
 * route a request for an interface to its implementation type. The companion object's @Provides
 * methods then build those implementations by hand from the API services, Preferences, loggers and
 * listeners already in the graph. Four providers are @Singleton: Dishes, Filters, Restaurants and
 * Auth. Their instances are shared by every injection point, and the others are rebuilt on each
 * request. Binding the same interface twice, or leaving a constructor argument unbound, fails at
 * compile time.
 */
package restaurant.guru.di

import com.google.gson.Gson

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import restaurant.guru.data.LoggerInConsole
import restaurant.guru.data.Preferences
import restaurant.guru.data.PreferencesImpl
import restaurant.guru.data.remoteDataSource.SpeedEventListener
import restaurant.guru.data.remoteDataSource.api.ArticleApi
import restaurant.guru.data.remoteDataSource.api.AuthApi
import restaurant.guru.data.remoteDataSource.api.ChatApi
import restaurant.guru.data.remoteDataSource.api.CommentsApi
import restaurant.guru.data.remoteDataSource.api.DishesApi
import restaurant.guru.data.remoteDataSource.api.FiltersApi
import restaurant.guru.data.remoteDataSource.api.GeoApi
import restaurant.guru.data.remoteDataSource.api.GuruApiService
import restaurant.guru.data.remoteDataSource.api.LogApi
import restaurant.guru.data.remoteDataSource.api.NotificationApi
import restaurant.guru.data.remoteDataSource.api.RestaurantsApi
import restaurant.guru.data.remoteDataSource.api.SearchApi
import restaurant.guru.data.remoteDataSource.api.UserApi
import restaurant.guru.data.remoteDataSource.api.WishListApi
import restaurant.guru.data.remoteDataSource.coil.CoilHttpEventListener
import restaurant.guru.data.repository.AppRepository
import restaurant.guru.data.repository.ArticlesRepository
import restaurant.guru.data.repository.AuthRepository
import restaurant.guru.data.repository.ChatRepository
import restaurant.guru.data.repository.DishesRepository
import restaurant.guru.data.repository.FilterRepository
import restaurant.guru.data.repository.HomeRepository
import restaurant.guru.data.repository.NotificationRepository
import restaurant.guru.data.repository.RestaurantRepository
import restaurant.guru.data.repository.ReviewAppRepository
import restaurant.guru.data.repository.ReviewRepository
import restaurant.guru.data.repository.SearchRepository
import restaurant.guru.data.repository.ShareLinkRepository
import restaurant.guru.data.repository.SpeedLogImageRepository
import restaurant.guru.data.repository.SpeedLogRepository
import restaurant.guru.data.repository.WishlistRepository
import restaurant.guru.data.repository.impl.AppRepositoryImpl
import restaurant.guru.data.repository.impl.ArticlesRepositoryImpl
import restaurant.guru.data.repository.impl.AuthRepositoryImpl
import restaurant.guru.data.repository.impl.ChatRepositoryImpl
import restaurant.guru.data.repository.impl.DishesRepositoryImpl
import restaurant.guru.data.repository.impl.FilterRepositoryImpl
import restaurant.guru.data.repository.impl.HomeRepositoryImpl
import restaurant.guru.data.repository.impl.NotificationRepositoryImpl
import restaurant.guru.data.repository.impl.RestaurantRepositoryImpl
import restaurant.guru.data.repository.impl.ReviewAppRepositoryImpl
import restaurant.guru.data.repository.impl.ReviewRepositoryImpl
import restaurant.guru.data.repository.impl.SearchRepositoryImpl
import restaurant.guru.data.repository.impl.ShareLinkRepositoryImpl
import restaurant.guru.data.repository.impl.SpeedLogCoilRepositoryImpl
import restaurant.guru.data.repository.impl.SpeedLogGlideRepositoryImpl
import restaurant.guru.data.repository.impl.SpeedLogRepositoryImpl
import restaurant.guru.data.repository.impl.WishListRepositoryImpl

@Module
interface DataModule {
    @Binds
    fun bindAppRepository(impl: AppRepositoryImpl): AppRepository

    @Binds
    fun bindArticlesRepository(impl: ArticlesRepositoryImpl): ArticlesRepository

    @Binds
    fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    @Binds
    fun bindChatRepository(impl: ChatRepositoryImpl): ChatRepository

    @Binds
    fun bindDishesRepository(impl: DishesRepositoryImpl): DishesRepository

    @Binds
    fun bindFiltersRepository(impl: FilterRepositoryImpl): FilterRepository

    @Binds
    fun bindHomeRepository(impl: HomeRepositoryImpl): HomeRepository

    @Binds
    fun bindNotificationRepository(impl: NotificationRepositoryImpl): NotificationRepository

    @Binds
    fun bindPreferencesRepository(impl: PreferencesImpl): Preferences

    @Binds
    fun bindRestaurantsRepository(impl: RestaurantRepositoryImpl): RestaurantRepository

    @Binds
    fun bindReviewAppRepository(impl: ReviewAppRepositoryImpl): ReviewAppRepository

    @Binds
    fun bindReviewRepository(impl: ReviewRepositoryImpl): ReviewRepository

    @Binds
    fun bindSearchRepository(impl: SearchRepositoryImpl): SearchRepository

    @Binds
    fun bindShareLinksRepository(impl: ShareLinkRepositoryImpl): ShareLinkRepository

    /**
     * Requests for SpeedLogImageRepository resolve to the Glide variant. Switching image-timing
     * logging to the Coil variant means changing only the parameter type here, because a provider
     * for SpeedLogCoilRepositoryImpl already sits in the companion.
     */
    @Binds
    fun bindSpeedLogGlideRepository(impl: SpeedLogGlideRepositoryImpl): SpeedLogImageRepository

    @Binds
    fun bindSpeedLogRepository(impl: SpeedLogRepositoryImpl): SpeedLogRepository

    @Binds
    fun bindWishListRepository(impl: WishListRepositoryImpl): WishlistRepository

    companion object {
        /**
         * This provider is unscoped, so every injection of AppRepository gets a new
         * AppRepositoryImpl built around the same-or-new GuruApiService, depending on how that
         * service is scoped.
         */
        @Provides
        fun provideAppRepositoryImpl(
            guruApiService: GuruApiService,
        ): AppRepositoryImpl {
            return AppRepositoryImpl(guruApiService)
        }

        @Provides
        fun provideReviewAppRepositoryImpl(
            guruApiService: GuruApiService,
        ): ReviewAppRepositoryImpl {
            return ReviewAppRepositoryImpl(guruApiService)
        }

        @Provides
        fun provideShareLinkRepositoryImpl(
            guruApiService: GuruApiService,
        ): ShareLinkRepositoryImpl {
            return ShareLinkRepositoryImpl(guruApiService)
        }

        @Provides
        fun provideWishListRepositoryImpl(
            guruApiService: WishListApi,
        ): WishListRepositoryImpl {
            return WishListRepositoryImpl(guruApiService)
        }

        @Provides
        fun provideReviewRepositoryImpl(
            commentsApi: CommentsApi,
            preferences: Preferences
        ): ReviewRepositoryImpl {
            return ReviewRepositoryImpl(commentsApi,preferences)
        }
        @Provides
        @Singleton
        fun provideDishesRepositoryImp (
            dishesApi: DishesApi
        ): DishesRepositoryImpl{
            return DishesRepositoryImpl(dishesApi)
        }
        @Provides
        fun provideSearchRepositoryImpl(
            searchApi: SearchApi,
            geoApi: GeoApi,
            preferences: Preferences
        ): SearchRepositoryImpl {
            return SearchRepositoryImpl(searchApi, geoApi, preferences)
        }

        @Provides
        fun provideArticlesRepositoryImpl(
            articleApi: ArticleApi,
            commentsApi: CommentsApi,
            wishListApi: WishListApi,
        ): ArticlesRepositoryImpl {
            return ArticlesRepositoryImpl(articleApi, commentsApi, wishListApi)
        }

        /**
         * Scoped like Dishes: one FilterRepositoryImpl and its Preferences-backed state serve
         * every screen that injects FilterRepository.
         */
        @Provides
        @Singleton
        fun provideFiltersRepositoryImpl(
            filtersApi: FiltersApi,
            preferences: Preferences,
        ): FilterRepositoryImpl {
            return FilterRepositoryImpl(filtersApi, preferences)
        }

        /**
         * A single RestaurantRepositoryImpl is shared app-wide. HomeRepositoryImpl below uses the
         * same RestaurantsApi type but stays unscoped, so each Home injection builds its own
         * instance.
         */
        @Provides
        @Singleton
        fun provideRestaurantsRepositoryImpl(
            filtersApi: RestaurantsApi,
        ): RestaurantRepositoryImpl {
            return RestaurantRepositoryImpl(filtersApi)
        }
        @Provides
        fun provideHomeRepositoryImpl(
            restaurantApi: RestaurantsApi,
        ): HomeRepositoryImpl {
            return HomeRepositoryImpl(restaurantApi)
        }

        /**
         * Auth is a singleton, so every consumer of AuthRepository sees the same instance across
         * AuthApi, UserApi, CommentsApi and Preferences.
         */
        @Provides
        @Singleton
        fun provideAuthRepositoryImpl(
            authApi: AuthApi,
            userApi: UserApi,
            commentsApi: CommentsApi,
            preferences: Preferences,
        ): AuthRepositoryImpl {
            return AuthRepositoryImpl(authApi, userApi, commentsApi, preferences)
        }

        /**
         * The SpeedEventListener passed in comes from elsewhere in the graph. Whether two
         * SpeedLogRepositoryImpl instances see the same listener depends on that listener's own
         * scope, not on this unscoped provider.
         */
        @Provides
        fun provideSpeedLogRepositoryImpl(
            speedLogApi: LogApi,
            speedEventListener: SpeedEventListener,
        ): SpeedLogRepositoryImpl {
            return SpeedLogRepositoryImpl(speedLogApi, speedEventListener)
        }

        /**
         * No interface is bound to this class in this module. It is obtained only by injecting
         * SpeedLogCoilRepositoryImpl by its concrete type, or by changing
         * bindSpeedLogGlideRepository's parameter to it.
         */
        @Provides
        fun provideSpeedLogCoilRepositoryImpl(
            speedLogApi: LogApi,
            coilHttpEventListener: CoilHttpEventListener,
            preferences: Preferences,
        ): SpeedLogCoilRepositoryImpl {
            return SpeedLogCoilRepositoryImpl(speedLogApi, coilHttpEventListener, preferences)
        }

        @Provides
        fun provideSpeedLogGlideRepositoryImpl(
            speedLogApi: LogApi,
            preferences: Preferences,
            loggerInConsole: LoggerInConsole,
        ): SpeedLogGlideRepositoryImpl {
            return SpeedLogGlideRepositoryImpl(speedLogApi, preferences, loggerInConsole)
        }
        @Provides
        fun provideSChatRepositoryImpl(
            chatApi: ChatApi,
            preferences: Preferences,
            loggerInConsole: LoggerInConsole,
        ): ChatRepositoryImpl {
            return ChatRepositoryImpl(chatApi, preferences, loggerInConsole)
        }

        /**
         * Gson is not provided in this module, so another module in the same component must supply
         * it, or the graph fails to compile.
         */
        @Provides
        fun provideNotificationRepositoryImpl(
            notificationApi: NotificationApi,
            preferences: Preferences,
            gson: Gson
        ): NotificationRepositoryImpl {
            return NotificationRepositoryImpl(notificationApi,preferences,gson)
        }
    }
}
