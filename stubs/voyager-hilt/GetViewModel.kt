// Stand-in for voyager-hilt (cafe.adriel.voyager.hilt, not served): a @HiltViewModel store kept in the
// current screen's ViewModelStore, created by Hilt; the second form builds it through its assisted factory.
package cafe.adriel.voyager.hilt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.internal.componentActivity
import dagger.hilt.android.lifecycle.withCreationCallback

/**
 * Unlike the library's getViewModel, this form takes no ViewModelProvider.Factory argument, so the
 * delegate is always the lifecycle owner's default factory.
 */
@Composable
inline fun <reified T : ViewModel> Screen.getViewModel(): T =
    rememberHiltViewModel(T::class.java) { it }

@Composable
inline fun <reified VM : ViewModel, F> Screen.getViewModel(
    noinline viewModelFactory: (F) -> VM,
): VM = rememberHiltViewModel(VM::class.java) { it.withCreationCallback(viewModelFactory) }

@PublishedApi
@Composable
internal fun <T : ViewModel> rememberHiltViewModel(
    viewModelClass: Class<T>,
    extras: (CreationExtras) -> CreationExtras,
): T {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    return remember(viewModelClass) {
        val owner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
            "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
        }
        ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            VoyagerHiltViewModelFactories.getVoyagerFactory(context.componentActivity, owner.defaultViewModelProviderFactory),
            extras(owner.defaultViewModelCreationExtras),
        )[viewModelClass]
    }
}
