/*
 * Models a search filter as a closed set of variants, each pairing one criterion with a
 * SuggestPlace, so a `when` over SearchFilter can cover every case without an else branch. Being
 * data classes, two filters with equal fields compare equal.
 */
package restaurant.guru.presentation.screens.places.shared

import restaurant.guru.domain.entity.RestaurantGroupData
import restaurant.guru.domain.entity.search.SearchCuisine
import restaurant.guru.domain.entity.search.SearchType
import restaurant.guru.domain.entity.search.SuggestMeal
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.domain.entity.search.SuggestSet
import restaurant.guru.domain.entity.search.SuggestTagMeal

/**
 * Every variant overrides suggestPlace in its own constructor, so the place is readable from the
 * base type whatever the variant.
 */
sealed class SearchFilter(
    open val suggestPlace: SuggestPlace
) {
    data class Cuisine(val cuisine: SearchCuisine, override val suggestPlace: SuggestPlace) :
        SearchFilter(suggestPlace)
    data class Group(val groupData: RestaurantGroupData, override val suggestPlace: SuggestPlace) :
        SearchFilter(suggestPlace)
    /**
     * Location carries no criterion beyond the place itself.
     */
    data class Location(override val suggestPlace: SuggestPlace) :
        SearchFilter(suggestPlace)
    data class Meal(val meal: SuggestMeal, override val suggestPlace: SuggestPlace) :
        SearchFilter(suggestPlace)
    /**
     * Qwery holds raw text in q rather than a domain entity.
     */
    data class Qwery(val q: String, override val suggestPlace: SuggestPlace) : SearchFilter(
        suggestPlace
    )

    data class Set(val set: SuggestSet, override val suggestPlace: SuggestPlace) :
        SearchFilter(suggestPlace)
    data class TagMeal(val tagMeal: SuggestTagMeal, override val suggestPlace: SuggestPlace) :
        SearchFilter(suggestPlace)
    data class Type(val type: SearchType, override val suggestPlace: SuggestPlace) :
        SearchFilter(suggestPlace)
}
