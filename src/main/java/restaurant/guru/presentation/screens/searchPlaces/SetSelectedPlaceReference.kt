/*
 * Lets a store hand its setSelectedPlace method, with the receiver bound at construction, to code
 * that expects a suspend function taking a nullable distance filter. The file-level suppression
 * grants access to otherwise hidden stdlib reference types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.guru.presentation.screens.searchPlaces

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference
import restaurant.guru.presentation.screens.filters.models.PlacesFilters

// Exposes the non-suspend setSelectedPlace as a suspend function reference.
internal class SetSelectedPlaceReference(receiver: Any?) :
    AdaptedFunctionReference(2, receiver, AbstractSearchStore::class.java, "setSelectedPlace", "setSelectedPlace(Lrestaurant/guru/presentation/screens/filters/models/PlacesFilters\$Distance;)V", 4),
    Function2<PlacesFilters.Distance?, Continuation<Unit>?, Any?>, SuspendFunction {
    /**
     * A null distance is passed straight to the store. The continuation, which may be null, is
     * never used, so nothing suspends and Unit comes back immediately.
     */
    override fun invoke(distance: PlacesFilters.Distance?, continuation: Continuation<Unit>?): Any? {
        (receiver as AbstractSearchStore).setSelectedPlace(distance)
        return Unit
    }
}
