/*
 * Satisfies MapInitializer with an injectable no-op: invoke does nothing.
 */
package common.map

import javax.inject.Inject

import restaurant.guru.common.map.MapInitializer

internal class MapInitializerImpl @Inject constructor() : MapInitializer {

    override fun invoke() {
    }

}
