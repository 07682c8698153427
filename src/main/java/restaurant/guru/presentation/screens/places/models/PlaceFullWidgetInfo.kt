/*
 * Holds the data one screen needs to show a single place as one record: text, Compose colors and
 * icons, map marker data, ranks, review figures and nested widget lists. Many values are kept as
 * strings, colors or vector icons rather than raw numbers, so the screens that read it can show
 * them as they are. Most collections use the kotlinx immutable types, while the wish-list flag,
 * favourite icon and rating visibility are MutableState holders that can change without building a
 * new record.
 */
package restaurant.guru.presentation.screens.places.models

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.maps.android.compose.MarkerState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentHashMapOf
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.domain.entity.Agency
import restaurant.guru.domain.entity.RestaurantFeature
import restaurant.guru.domain.entity.RestaurantGroupData
import restaurant.guru.domain.entity.RestaurantStatus
import restaurant.guru.domain.entity.RestaurantWord
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.places.RestaurantCustomRankUi
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo
import restaurant.guru.presentation.screens.restaurant.model.PlacePromoWidgetInfo
import restaurant.guru.presentation.screens.restaurant.model.PlaceRecommendedItemInfo
import restaurant.guru.presentation.screens.restaurant.model.PlaceRelatedWidgetInfo
import restaurant.guru.presentation.screens.restaurant.model.PlaceTagWidgetInfo

/**
 * Only the id, name, location, review counts and rating, the colors without defaults and the three
 * MutableState holders must be passed; all other fields fall back to empty strings, false, null,
 * empty persistent collections or defaults such as markerIconRes of -1. Because copy() is shallow,
 * each copy shares the same isInWishList, favouriteIcon and isRatingVisible holders with the
 * original, so writing to one copy's state shows in all of them. The generated equals also
 * compares those holders, so two records match only if these holder fields are equal as well.
 */
data class PlaceFullWidgetInfo(
    val placeId: Long,
    val placeName: String,
    val placeDescription: String = "",
    val imageUrl: String = "",
    val isReviewed: Boolean = false,
    val priceScoreImage: ImageVector? = null,
    val types: String = "",
    val cuisines: String = "",
    val cuisinesList: List<String> = listOf(),
    val cuisinesColor: Color,
    val metro: String = "",
    val metroIconUrl: String = "",
    val distance: String = "",
    val agencies: ImmutableMap<String, Agency> = persistentHashMapOf(),
    val isPromo: Boolean = false,
    val placeBackgroundColor: Color,
    val isHaveEvent: Boolean = false,
    val eventTitle: String = "",
    val eventColor: Color,
    val images: ImmutableList<String> = persistentListOf(),
    val map: String = "",
    val address: String = "",
    val averagePrice: String = "",
    val phone: String = "",
    val whatsApp: String = "",
    val menuUrl: String = "",
    val reservationLink: String = "",
    val location: Location,
    val webSite: String = "",
    val instagram: String = "",
    val instagramId: String = "",
    val timeColor: Color,
    val timeStatus: RestaurantStatus? = null,
    val timeTitle: String = "",
    val timeIsUnknown: Boolean = false,
    val timeIsBold: Boolean = false,
    val markerTag: Long? = null,
    val markerState: MarkerState? = null,
    val markerIconRes: Int = -1,
    val markerZIndex: Float = 0f,
    val agencyMichelin: Agency.Michelin? = null,
    val slug: String = "",
    val previewRank: RestaurantCustomRankUi = RestaurantCustomRankUi(),
    val placeRanksNew: ImmutableList<Pair<String, List<RestaurantCustomRankUi>>> = persistentListOf(),
    val reviewsRating: Float,
    val ratingsWithReviewsCount: Int,
    val reviewRatingTitleColor: Color,
    val reviewsCount: Int,
    val averagePriceColor: Color,
    val isIconPriceVisible: Boolean = false,
    val isInWishList: MutableState<Boolean>,
    val favouriteIcon: MutableState<ImageVector>,
    val isRatingVisible: MutableState<Boolean>,
    val recommendedTitle: String = "",
    val recommendedBody: String = "",
    val recommendedItems: ImmutableList<PlaceRecommendedItemInfo> = persistentListOf(),
    val isClosed: Boolean = false,
    val isClosedTitle: String = "",
    val isClosedDescription: String = "",
    val tags: ImmutableMap<String, ImmutableList<PlaceTagWidgetInfo>> = persistentHashMapOf(),
    val restaurantWords: ImmutableList<RestaurantWord> = persistentListOf(),
    val promos: ImmutableList<PlacePromoWidgetInfo> = persistentListOf(),
    val medias: ImmutableList<MediaWidgetInfo> = persistentListOf(),
    val related: ImmutableList<PlaceRelatedWidgetInfo> = persistentListOf(),
    val features: ImmutableList<RestaurantFeature> = persistentListOf(),
    val groupData: RestaurantGroupData = RestaurantGroupData(),
    val city: String = "",
    val cityId: String = ""
)
