/*
 * Dagger bindings for the IO dispatcher, a Gson from GsonManager and a logger that writes errors
 * to Log.e. Without a scope, each injection of Gson builds a new instance.
 */
package restaurant.guru.di

import android.util.Log
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import restaurant.guru.data.LoggerInConsole
import restaurant.guru.data.remoteDataSource.gson.GsonManager

@Module
interface UtilsModule {

    companion object Companion_2 {

        @Provides
        fun provideDispatcherIo(): CoroutineDispatcher = Dispatchers.IO

        @Provides
        fun provideGson(): Gson = GsonManager().getGson()

        @Provides
        fun provideLoggerInConsole(): LoggerInConsole = object : LoggerInConsole {
            override fun error(tag: String, log: String) {
                Log.e(tag, log)
            }
        }
    }
}
