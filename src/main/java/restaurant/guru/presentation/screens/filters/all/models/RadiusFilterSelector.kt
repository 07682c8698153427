/*
 * Set of search radius choices that convert themselves to request filter parameters.
 */
package restaurant.guru.presentation.screens.filters.all.models

import java.io.Serializable

enum class RadiusFilterSelector(
    val radius: Int,
    val radiusValue: Number
) : Serializable {
    Radius200(200, 0.2),
    Radius500(500, 0.5),
    Radius1000(1000, 1),
    Radius2000(2000, 2),
    Radius5000(5000, 5),
    Radius10000(10000, 10),
    Radius20000(20000, 20),
    Radius50000(50000, 50),
    Radius75000(75000, 75),
    Radius100000(100000, 100),
    RadiusNone(0, 0);

    /**
     * Radius500 gives radius=500, while RadiusNone, with zero, gives an empty map.
     */
    fun filter(): Map<String, String> = if (radius > 0) mapOf("radius" to radius.toString()) else mapOf()
}
