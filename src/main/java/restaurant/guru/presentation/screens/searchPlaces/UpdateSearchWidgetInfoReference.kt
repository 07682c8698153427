/*
 * Lets a store hand its updateSearchWidgetInfoByLocationParameters method, with the receiver bound
 * at construction, to code that expects a suspend function taking LocationParametersEnables. The
 * file-level suppression grants access to otherwise hidden stdlib reference types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.guru.presentation.screens.searchPlaces

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference
import restaurant.guru.location.data.model.LocationParametersEnables

// Exposes the non-suspend updateSearchWidgetInfoByLocationParameters as a suspend function reference.
internal class UpdateSearchWidgetInfoReference(receiver: Any?) : AdaptedFunctionReference(2, receiver, AbstractSearchStore::class.java, "updateSearchWidgetInfoByLocationParameters", "updateSearchWidgetInfoByLocationParameters(Lrestaurant/guru/location/data/model/LocationParametersEnables;)V", 4), Function2<LocationParametersEnables, Continuation<Unit>, Any?>, SuspendFunction {
    /**
     * The receiver must be an AbstractSearchStore, or the cast throws. The continuation is never
     * used, so the widget update runs synchronously on the caller's thread.
     */
    override fun invoke(enables: LocationParametersEnables, continuation: Continuation<Unit>): Any? {
        (this.receiver as AbstractSearchStore).updateSearchWidgetInfoByLocationParameters(enables);
        // Returning Unit rather than a suspension marker tells the caller the call has already
        // finished.
        return Unit;
    }
}
