/*
 * Lets Dagger inject ResourceProvider as ResourceProviderImpl, which the graph must build by
 * itself.
 */
package restaurant.guru.di

import dagger.Binds
import dagger.Module

import restaurant.guru.utils.resources.ResourceProvider
import restaurant.guru.utils.resources.ResourceProviderImpl

@Module
interface ResourceModule {
    @Binds
    fun bindResourceProvider(provider: ResourceProviderImpl): ResourceProvider
}
