/*
 * Defines the one callback contract for the article detail screen. It extends thirteen
 * widget-level intent interfaces, so a single implementation receives every widget's events. It
 * also adds screen-wide callbacks for going back, showing and dismissing the place bottom sheet,
 * reporting a comment, confirming or cancelling comment removal, handling picked files and
 * receiving permission results.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import android.net.Uri

import restaurant.guru.presentation.screens.articles.detail.composables.ArticleCommentWidgetIntent
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesAddReviewWidgetIntent
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesBestCuisineOrPlaceIntent
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesDisclaimerIntent
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesDishIntent
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesExpandableContentIntent
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesHeaderIntent
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesRelatedIntent
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesRestaurantIntent
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesSubscribeOnNewIntent
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesTagsIntent
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesTextWidgetIntent
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesTitleWithButtonIntent
import restaurant.guru.presentation.screens.restaurant.PlaceBottomSheetState

interface
ArticlesIntent : ArticlesAddReviewWidgetIntent, ArticlesBestCuisineOrPlaceIntent,
    ArticlesRestaurantIntent, ArticlesDisclaimerIntent, ArticlesDishIntent,
    ArticlesExpandableContentIntent, ArticlesHeaderIntent, ArticlesRelatedIntent,
    ArticlesSubscribeOnNewIntent, ArticlesTagsIntent, ArticlesTitleWithButtonIntent,
    ArticleCommentWidgetIntent, ArticlesTextWidgetIntent {
    fun onBackClick()
    // The caller supplies the complete sheet state; nothing here merges it with the current sheet.
    fun showBottomSheet(bottomSheetState: PlaceBottomSheetState)
    fun onDismissBottomSheet()
    // Carries the comment's id together with its text and the chosen cause, all as plain strings.
    fun onReportProblemClick(commentId: String, comment: String, cause: String)
    // Confirms a pending comment removal; onCancelRemoveCommentClick is the matching way to back
    // out of it.
    fun onApplyRemoveCommentClick()
    fun onCancelRemoveCommentClick()
    // The list may hold several URIs, or none if nothing was picked.
    fun onFilePickedFromStorage(uris: List<Uri>)
    // Each key is a permission name mapped to whether it was granted, the shape of Android's
    // multiple-permission request result.
    fun onPermissionResult(result: Map<String, Boolean>)
}
