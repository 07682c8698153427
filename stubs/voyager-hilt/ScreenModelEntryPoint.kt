// Stand-in for voyager-hilt (cafe.adriel.voyager.hilt, not served): the entry point and Dagger module the
// generated Hilt components in the tree implement and list (App_HiltComponents.ActivityC).
package cafe.adriel.voyager.hilt

import cafe.adriel.voyager.core.model.ScreenModel
import dagger.Module
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.multibindings.Multibinds
import javax.inject.Provider

/** Marker for assisted factories of ScreenModels bound into the activity component. */
interface ScreenModelFactory

@EntryPoint
@InstallIn(ActivityComponent::class)
interface ScreenModelEntryPoint {
    fun screenModelFactories(): Map<Class<out ScreenModelFactory>, @JvmSuppressWildcards Provider<ScreenModelFactory>>
    fun screenModels(): Map<Class<out ScreenModel>, @JvmSuppressWildcards Provider<ScreenModel>>
}

/** Declares both maps so they may stay empty when nothing is bound into them. */
@Module
@InstallIn(ActivityComponent::class)
abstract class OptionalMultibindingsModule {
    @Multibinds
    abstract fun screenModelFactories(): Map<Class<out ScreenModelFactory>, @JvmSuppressWildcards ScreenModelFactory>

    @Multibinds
    abstract fun screenModels(): Map<Class<out ScreenModel>, @JvmSuppressWildcards ScreenModel>
}
