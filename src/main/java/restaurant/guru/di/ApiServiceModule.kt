/*
 * Builds the app's network stack for dependency injection. Cookies persist through a store backed
 * by Preferences, and every cookie is accepted. A single HttpClientBuilder collects the cookie
 * manager and the interceptors. It produces one OkHttp client for the main Retrofit and another
 * for the chat Retrofit, which is qualified by @ChatRetrofit. Image loading uses a separate client
 * for Coil, with its own event listener. Each API interface is created from one of the two shared
 * Retrofit instances.
 */
package restaurant.guru.di

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.net.CookieManager
import java.net.CookiePolicy

import javax.inject.Singleton

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

import restaurant.guru.data.Preferences
import restaurant.guru.data.remoteDataSource.HttpClientBuilder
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
import restaurant.guru.data.remoteDataSource.coil.CoilHttpClientBuilder
import restaurant.guru.data.remoteDataSource.coil.CoilHttpEventListener
import restaurant.guru.data.remoteDataSource.cookie.PersistentCookieStore
import restaurant.guru.data.remoteDataSource.error_handler.CoroutineErrorHandlerRetrofitFactory
import restaurant.guru.data.remoteDataSource.gson.GsonManager
import restaurant.guru.data.remoteDataSource.interceptors.ChatQueryInterceptor
import restaurant.guru.data.remoteDataSource.interceptors.PortInterceptor
import restaurant.guru.data.remoteDataSource.interceptors.QueryInterceptor
import restaurant.guru.data.remoteDataSource.interceptors.UserAgentInterceptor
import restaurant.guru.di.qualifiers.ChatRetrofit
import restaurant.guru.di.qualifiers.CoilHttpClient
import restaurant.guru.utils.RetrieveDeviceIdJava
import restaurant.guru.utils.resources.LocaleProvider

import retrofit2.Retrofit

@Module
class ApiServiceModule {

    @Provides
    @Singleton
    fun providePersistentCookieStore(preferences: Preferences): PersistentCookieStore =
        PersistentCookieStore(preferences)

    /**
     * With ACCEPT_ALL, every cookie the server sets is handed to the PersistentCookieStore
     * singleton, so all clients built with this manager share one cookie jar.
     */
    @Provides
    @Singleton
    fun provideCookieManager(
        persistentCookieStore: PersistentCookieStore
    ): CookieManager = CookieManager(
        persistentCookieStore,
        CookiePolicy.ACCEPT_ALL
    )

    @Provides
    @Singleton
    fun provideGsonManager(): GsonManager = GsonManager()

    @Provides
    @Singleton
    fun provideCoilHttpEventListener(): CoilHttpEventListener = CoilHttpEventListener()

    /**
     * The qualifier keeps this client apart from other OkHttpClient bindings. It is built by
     * CoilHttpClientBuilder, not by HttpClientBuilder, and gets the Coil event listener.
     */
    @Provides
    @Singleton
    @CoilHttpClient
    fun provideCoilHttpClient(
        eventListener: CoilHttpEventListener
    ): OkHttpClient = CoilHttpClientBuilder().buildCoilClient(eventListener)

    /**
     * Both Retrofit providers below draw their clients from this one builder, so changing an
     * interceptor here affects main and chat traffic alike.
     */
    @Provides
    @Singleton
    fun provideHttpClientBuilder(
        @ApplicationContext context: Context,
        cookieManager: CookieManager,
        localeProvider: LocaleProvider,
        speedLogInterceptor: SpeedEventListener,
        portInterceptor: PortInterceptor,
        preferences: Preferences,
        chatQueryInterceptor: ChatQueryInterceptor
    ): HttpClientBuilder {

        // The second argument turns on Chucker's notification for captured calls.
        val chuckerCollector = ChuckerCollector(
            context,
            true
        )

        // The locale and device id are read once, when this singleton is built. A locale change
        // after that does not reach this interceptor. The same digits go to UserAgentInterceptor
        // below as a string, so changing one without the other sends two different values.
        val queryInterceptor = QueryInterceptor(
            3503196942L,
            RetrieveDeviceIdJava.retrieveDeviceId(context),
            localeProvider.locale
        )

        // http.agent is the platform's default agent string and is passed through unchanged, even
        // if it is null.
        val userAgentInterceptor = UserAgentInterceptor(
            "3503196942",
            System.getProperty("http.agent")
        )

        // Chucker keeps at most 250000 bytes of each captured body.
        val chuckerInterceptor = ChuckerInterceptor.Builder(context)
            .collector(chuckerCollector)
            .maxContentLength(250000L)
            .build()

        // The arguments are positional, so their order must match the HttpClientBuilder
        // constructor exactly.
        return HttpClientBuilder(
            queryInterceptor,
            userAgentInterceptor,
            cookieManager,
            false,
            speedLogInterceptor,
            chuckerInterceptor,
            preferences,
            portInterceptor,
            chatQueryInterceptor
        )
    }

    /**
     * This is the unqualified Retrofit binding that the API providers use by default. The factory
     * takes lambdas for the client, the base URL and Gson.
     */
    @Provides
    @Singleton
    fun provideRetrofitApi(
        httpClientBuilder: HttpClientBuilder,
        gsonManager: GsonManager
    ): Retrofit = CoroutineErrorHandlerRetrofitFactory(
        {
            // If the app.api.host system property is set, it overrides the base URL. toHttpUrl
            // throws IllegalArgumentException on a malformed value.
            httpClientBuilder.buildHttpClient(false)
        },
        {
            (System.getProperty("app.api.host") ?: "https://api.example").toHttpUrl()
        },
        {
            gsonManager.getGson()
        }
    ).createRetrofit()

    /**
     * This instance reads the same app.api.host property as the main Retrofit but adds a trailing
     * slash to it.
     */
    @Provides
    @Singleton
    @ChatRetrofit
    fun provideChatRetrofit(
        httpClientBuilder: HttpClientBuilder,
        gsonManager: GsonManager
    ): Retrofit = CoroutineErrorHandlerRetrofitFactory(
        {
            // The chat client comes from a separate build method on the shared builder, not from
            // buildHttpClient.
            httpClientBuilder.buildChatHttpClient()
        },
        {
            (System.getProperty("app.api.host")?.let { "$it/" } ?: "https://chat.example/").toHttpUrl()
        },
        {
            gsonManager.getGson()
        }
    ).createRetrofit()

    @Provides
    @Singleton
    fun providePortInterceptor(): PortInterceptor {
        return PortInterceptor()
    }

    /**
     * The interceptor receives the Preferences singleton, so it works from the same stored
     * settings as the cookie store.
     */
    @Provides
    @Singleton
    fun provideChatQueryInterceptor(
        preferences: Preferences
    ): ChatQueryInterceptor {
        return ChatQueryInterceptor(preferences)
    }

    /**
     * This listener is injected into provideHttpClientBuilder above as speedLogInterceptor.
     */
    @Provides
    @Singleton
    fun provideSpeedEventListener(
        preferences: Preferences
    ): SpeedEventListener = SpeedEventListener(preferences)

    /**
     * Every API provider except ChatApi takes the unqualified Retrofit, so those calls resolve
     * against the main base URL.
     */
    @Provides
    fun provideArticleApi(
        retrofit: Retrofit
    ): ArticleApi = retrofit.create(ArticleApi::class.java)

    @Provides
    fun provideAuthApi(
        retrofit: Retrofit
    ): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides
    fun provideCommentsApi(
        retrofit: Retrofit
    ): CommentsApi = retrofit.create(CommentsApi::class.java)

    @Provides
    fun provideDishesApi(
        retrofit: Retrofit
    ): DishesApi = retrofit.create(DishesApi::class.java)

    @Provides
    fun provideFiltersApi(
        retrofit: Retrofit
    ): FiltersApi = retrofit.create(FiltersApi::class.java)

    @Provides
    fun provideGeoApi(
        retrofit: Retrofit
    ): GeoApi = retrofit.create(GeoApi::class.java)

    @Provides
    fun provideGuruApi(
        retrofit: Retrofit
    ): GuruApiService = retrofit.create(GuruApiService::class.java)

    @Provides
    fun provideLogApi(
        retrofit: Retrofit
    ): LogApi = retrofit.create(LogApi::class.java)

    @Provides
    fun provideRestaurantApi(
        retrofit: Retrofit
    ): RestaurantsApi = retrofit.create(RestaurantsApi::class.java)

    @Provides
    fun provideSearchApi(
        retrofit: Retrofit
    ): SearchApi = retrofit.create(SearchApi::class.java)

    @Provides
    fun provideUserApi(
        retrofit: Retrofit
    ): UserApi = retrofit.create(UserApi::class.java)

    @Provides
    fun provideWishListApi(
        retrofit: Retrofit
    ): WishListApi = retrofit.create(WishListApi::class.java)

    @Provides
    fun provideChatApi(
        @ChatRetrofit retrofit: Retrofit
    ): ChatApi = retrofit.create(ChatApi::class.java)

    @Provides
    fun provideNotificationAPi(
        retrofit: Retrofit
    ): NotificationApi = retrofit.create(NotificationApi::class.java)
}
