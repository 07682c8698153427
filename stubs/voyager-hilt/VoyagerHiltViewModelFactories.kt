// Stand-in for voyager-hilt (cafe.adriel.voyager.hilt, not served): the factory that lets a Voyager screen's
// ViewModelStore create @HiltViewModel stores. It hands on to Hilt's own HiltViewModelFactory, built from the
// view-model keys and component builder that the generated activity component supplies.
package cafe.adriel.voyager.hilt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

object VoyagerHiltViewModelFactories {

    fun getVoyagerFactory(
        activity: ComponentActivity,
        delegateFactory: ViewModelProvider.Factory,
    ): ViewModelProvider.Factory =
        EntryPoints.get(activity, HiltWrapper_VoyagerHiltViewModelFactories_ViewModelFactoryEntryPoint::class.java)
            .internalViewModelFactory()
            .fromActivity(delegateFactory)

    class InternalViewModelFactory(
        private val keySet: Map<Class<*>, Boolean>,
        private val viewModelComponentBuilder: ViewModelComponentBuilder,
    ) {
        fun fromActivity(delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
            HiltViewModelFactory(keySet, delegateFactory, viewModelComponentBuilder)
    }
}

/** The activity-component entry point Hilt would generate for VoyagerHiltViewModelFactories. */
interface HiltWrapper_VoyagerHiltViewModelFactories_ViewModelFactoryEntryPoint {
    fun internalViewModelFactory(): VoyagerHiltViewModelFactories.InternalViewModelFactory
}
