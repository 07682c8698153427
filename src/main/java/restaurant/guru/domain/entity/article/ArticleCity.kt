/*
 * Pairs a city identifier with its coordinates as one immutable value.
 */
package restaurant.guru.domain.entity.article

import restaurant.guru.presentation.screens.places.models.GuruLatLng

data class ArticleCity(
    val id: String,
    val geo: GuruLatLng
)
