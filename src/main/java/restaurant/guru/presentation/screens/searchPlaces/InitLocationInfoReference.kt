/*
 * Lets a store hand its initLocationInfo method, with the receiver bound at construction, to code
 * that expects a suspend function taking a LocationInfo. The file-level suppression grants access
 * to stdlib reference types that are otherwise hidden.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.guru.presentation.screens.searchPlaces

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference
import restaurant.guru.location.domain.model.LocationInfo

// Exposes the non-suspend initLocationInfo as a suspend function reference.
internal class InitLocationInfoReference(receiver: Any?) : AdaptedFunctionReference(2, receiver, AbstractSearchStore::class.java, "initLocationInfo", "initLocationInfo(Lrestaurant/guru/location/domain/model/LocationInfo;)V", 4), Function2<LocationInfo, Continuation<Unit>, Any?>, SuspendFunction {
    /**
     * The receiver must be an AbstractSearchStore, or the cast throws. The continuation is
     * ignored, so the call runs at once and returns Unit without suspending.
     */
    override fun invoke(info: LocationInfo, continuation: Continuation<Unit>): Any? {
        (this.receiver as AbstractSearchStore).initLocationInfo(info);
        return Unit;
    }
}
