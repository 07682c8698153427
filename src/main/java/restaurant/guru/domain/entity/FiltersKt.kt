@file:JvmName("FiltersKt")

package restaurant.guru.domain.entity

import restaurant.guru.data.model.FiltersApiModel

/**
 * Function to convert the [FiltersApiModel] data model into [Filters]
 */
fun FiltersApiModel.toFilters() =
    Filters(
        this.cuisines,
        this.sets,
        this.types,
        this.features,
        this.sorting,
        this.meals,
        this.newFeatures
    )
