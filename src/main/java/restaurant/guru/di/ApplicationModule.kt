/*
 * Provides a single app-private SharedPreferences file, named by PREFS_NAME, to any class that
 * injects SharedPreferences.
 */
package restaurant.guru.di

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class ApplicationModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences = context
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private companion object {
        // Renaming this opens a different file, and values saved under the old name are no longer
        // read.
        private const val PREFS_NAME = "settings"
    }
}
