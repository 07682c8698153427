/*
 * Bundles one restaurant entry from an article with a map marker option, holding both together as
 * a single value.
 */
package restaurant.guru.presentation.screens.articles.map

import restaurant.guru.common.map.GuruMarkerOption
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo

/**
 * As a data class, equality and hashing compare both the info and the marker option.
 */
data class ArticleRestaurantInfoWithMarker(
    val info: ArticleInfo.RestaurantItemInfo,
    val markerOption: GuruMarkerOption,
)
