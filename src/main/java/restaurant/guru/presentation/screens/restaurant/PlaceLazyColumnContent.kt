/*
 * Renders the place details screen as one lazy vertical list. invoke opens the LazyColumn and
 * hands its scope to buildPlaceItems, which appends sections in a fixed order: header, address,
 * recommendations, description, tags, promos, ratings, gallery, features, reviews, review prompts
 * and related places. Optional sections appear only when the matching place data is non-empty or
 * the screen state allows them. Most section classes are built with the place and screen, then
 * invoked with the item scope as receiver. The pager states, coroutine scope and sheet state pass
 * through to the promo and gallery sections.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.CoroutineScope
import restaurant.guru.domain.entity.Agency
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.places.models.isRecommendedNotEmpty

internal class PlaceLazyColumnContent(
    private val screen: PlaceScreen,
    private val place: PlaceFullWidgetInfo,
    private val pagerPromoState: PagerState,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val agencies: List<Agency>,
    private val pagerState: LazyListState,
) {
    @Composable
    operator fun invoke() {
        LazyColumn(
            modifier = Modifier
                .testTag("placeLazyColumn")
                .fillMaxWidth()
        ) {
            buildPlaceItems(
                place = place,
                agencies = agencies,
                screen = screen,
                pagerPromoState = pagerPromoState,
                scope = scope,
                sheetState = sheetState,
                pagerState = pagerState,
            )
        }
    }

    /**
     * As an extension on LazyListScope, each item call here appends to the enclosing column, and
     * the parameters carry the same values as the constructor fields. Every key must be unique
     * across the whole list, because a lazy list rejects duplicate keys.
     */
    private fun LazyListScope.buildPlaceItems(
        place: PlaceFullWidgetInfo,
        agencies: List<Agency>,
        screen: PlaceScreen,
        pagerPromoState: PagerState,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState,
        pagerState: LazyListState,
    ) {
        // The header is added unconditionally. Fixed integer keys let each section keep its
        // identity when other sections appear or disappear.
        item(key = 0, contentType = 0) {
            PlaceHeaderItem(
                screen = screen,
                place = place
            )
        }
        // isNotBlank also hides an address made only of whitespace.
        if (place.address.isNotBlank()) {
            item(key = 2, contentType = 2) {
                PlaceAddressItem(
                    place = place,
                    screen = screen
                )(this)
            }
        }
        if (place.isRecommendedNotEmpty()) {
            item(
                key = 3,
                contentType = 3
            ) {
                PlaceRecommendedItem(
                    place = place
                )(this)
            }
        }
        if (place.placeDescription.isNotBlank()) {
            item(
                key = 4,
                contentType = 4
            ) {
                PlaceDescriptionItem(
                    place = place,
                    screen = screen
                )(this)
            }
        }
        if (place.tags.isNotEmpty()) {
            item(key = 5, contentType = 5) {
                PlaceTagsItem(
                    place = place,
                    screen = screen
                )(this)
            }
        }
        if (place.promos.isNotEmpty()) {
            item(key = 6, contentType = 6) {
                PlacePromosItem(
                    pagerPromoState = pagerPromoState,
                    place = place,
                    screen = screen,
                    scope = scope,
                    sheetState = sheetState
                )(this)
            }
        }
        if (place.agencies.isNotEmpty()) {
            // The presence check reads place.agencies, but the Michelin lookup and the rows below
            // use the agencies parameter. The first Michelin entry is taken, or null if there is
            // none.
            val michelinAgency = agencies.find { it is Agency.Michelin } as Agency.Michelin?
            // The Michelin header is shown only when the Michelin agency has content
            if (michelinAgency != null && !michelinAgency.isEmpty()) {
                // This item has no key, so the list identifies it by its position.
                item {
                    MichelinRatingItem(
                        agency = michelinAgency,
                        screen = screen
                    )(this)
                }
            }
            item(
                key = 7,
                contentType = 7
            ) {
                // The title receives michelinAgency even when it is null or empty.
                RatingsTitleItem(agency = michelinAgency)(this)
            }
            // Each row is keyed by the Agency value itself, so two equal agencies in the list
            // would share a key.
            items(
                agencies.size,
                key = { index -> agencies[index] }
            ) { index ->
                PlaceAgencyItemContent(
                    items = agencies,
                    screen = screen
                )(this, index)
            }
        }
        if (place.medias.isNotEmpty()) {
            item(key = 8, contentType = 8) {
                // Unlike the other sections, the gallery is called directly instead of being built
                // and then invoked with the item scope.
                PlaceGalleryItem(
                    pagerState = pagerState,
                    place = place,
                    screen = screen
                )
            }
        }
        item(key = 10, contentType = 10) {
            PlaceFeaturesItem(
                place = place,
                screen = screen
            )(this)
        }
        item(key = 11, contentType = 11) {
            PlaceScreenCommentsItem(place = place, screen = screen)(this)
        }
        if (screen.state.isReviewsLoading) {
            // While reviews load, three empty items are appended before whatever reviews the state
            // already holds.
            items(3) {}
        }
        val reviews = screen.state.reviews
        // Keying by commentId lets each comment keep its item state when the review list changes.
        // The null content type is shared by every review row.
        itemsIndexed(
            items = reviews,
            key = { _, item -> item.commentId },
            contentType = { _, _ -> null }
        ) { index: Int, item ->
            PlaceCommentItemContent(
                items = reviews,
                screen = screen
            )(this, index)
        }
        item(
            key = 12,
            contentType = 12
        ) {
            PlaceReviewsItem(
                screen = screen,
                place = place
            )(this)
        }
        // The leave-review prompt is added only while screen.state.isReviewed is false.
        if (!screen.state.isReviewed) {
            item(
                key = 13,
                contentType = 13
            ) {
                LeaveReviewItem(
                    screen = screen
                )(this)
            }
        }
        item(key = 14, contentType = 14) {
            PlaceScreenLeaveFeedbackItem(
                screen = screen
            )(this)
        }
        if (place.related.isNotEmpty()) {
            // The related-places title is shown only when there are related places.
            item(
                key = 15,
                contentType = 15
            ) {
                with(ComposableSingletonsPlaceScreenKt) { lambda_3() }
            }
        }
        val relatedItems = place.related
        // These rows need no emptiness guard, because a count of zero adds nothing. The key joins
        // id and numberInCity as text: for example, id 12 and numberInCity 3 give "123".
        items(
            count = relatedItems.size,
            key = { index: Int -> relatedItems[index].id.toString() + relatedItems[index].numberInCity }
        ) { index ->
            PlaceRelatedItemContent(
                items = relatedItems,
                screen = screen
            )(this, index)
        }
    }
}
