/*
 * Models the article header's buttons as a closed set of variants, each with an icon and Compose
 * selection state; Route and Share also carry their coordinates or link.
 */
package restaurant.guru.presentation.screens.articles.detail.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import restaurant.guru.presentation.screens.places.models.GuruLatLng

/**
 * Because the class is sealed, a when over it can cover all four variants without an else branch.
 */
sealed class ArticleContentHeaderButton private constructor(
    open val icon: Int,
    open val isSelected: MutableState<Boolean>
) {
    /**
     * isSelected defaults to a new state for each instance, so toggling one button leaves the
     * others unchanged unless a caller passes in a shared state.
     */
    data class Comment(
        override val icon: Int,
        override val isSelected: MutableState<Boolean> = mutableStateOf(false)
    ) : ArticleContentHeaderButton(
        icon = icon,
        isSelected = isSelected
    )

    data class Route(
        val latLng: GuruLatLng,
        override val icon: Int,
        override val isSelected: MutableState<Boolean> = mutableStateOf(false)
    ) : ArticleContentHeaderButton(
        icon = icon,
        isSelected = isSelected
    )

    data class Share(
        val link: String,
        override val icon: Int,
        override val isSelected: MutableState<Boolean> = mutableStateOf(false)
    ) : ArticleContentHeaderButton(
        icon = icon,
        isSelected = isSelected
    )

    data class WishList(
        override val icon: Int,
        override val isSelected: MutableState<Boolean> = mutableStateOf(false)
    ) : ArticleContentHeaderButton(
        icon = icon,
        isSelected = isSelected
    )
}
