package restaurant.guru.presentation.screens.articles.detail.mapper

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.text.HtmlCompat

import kotlinx.collections.immutable.toImmutableList

import restaurant.guru.R
import restaurant.guru.common.map.GuruMarkerOption
import restaurant.guru.domain.entity.article.ArticleComment
import restaurant.guru.domain.entity.article.ArticleItemBlock
import restaurant.guru.domain.entity.article.ArticleSet
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.utils.toAnnotatedString

private const val RESTAURANT_GURU_PATH = "https://dining-portal.example"
private const val ABOUT_US_URL = "$RESTAURANT_GURU_PATH/aboutus"
private const val PRIVACY_POLICY_URL = "$RESTAURANT_GURU_PATH/privacy_policy"
private const val DISCLAIMER_URL = "$RESTAURANT_GURU_PATH/disclaimer"
private const val HELP_URL = "$RESTAURANT_GURU_PATH/tutorial"
private const val FEEDBACK_URL = "$RESTAURANT_GURU_PATH/contactus"
private const val REQUEST_REMOVE_INFO_URL = "$RESTAURANT_GURU_PATH/request_content_removal"



fun ArticleSet.toBestCuisinesOrPlace(cityId: String): ArticleInfo.BestCuisineOrPlaceInfo {

    // The filter key is always typeFilter itself. Only "cuisines" takes cuisineId as its value;
    // any other type takes setId.
    val objectFilter = if (typeFilter == "cuisines") {
        typeFilter to cuisineId
    } else {
        typeFilter to setId
    }

    // A places value that is not numeric gives a count of 0. In the params map a later pair wins,
    // so a typeFilter of "city_id" or "sorting" is overwritten.
    return ArticleInfo.BestCuisineOrPlaceInfo(
        title = name,
        placesCount = places.toIntOrNull() ?: 0,
        imageUrl = image,
        params = mapOf(objectFilter, "city_id" to cityId, "sorting" to order)
    )
}

fun ArticleItemBlock.toRestaurantItem(): ArticleInfo.RestaurantItemInfo {
    return ArticleInfo.RestaurantItemInfo(
        placeId = id,
        isLiked = mutableStateOf(isLiked),
        photos = photos,
        name = name,
        rank = rank,
        address = address,
        time = schedule
    )
}

fun ArticleItemBlock.toRestaurantMarkerItem(): GuruMarkerOption {
    return GuruMarkerOption(
        id = id,
        resId = R.drawable.ic_restaurant_map_pin,
        geo = geo
    )
}

/**
 * A 16 spacer goes before every reply, so n replies give 2n items and an empty list gives none.
 */
fun List<@JvmSuppressWildcards ArticleComment>.toChild(): List<ArticleInfo> {
    val list = mutableListOf<ArticleInfo>()
    for (item in this) {
        list.add(ArticleInfo.ArticleSpacer(16))
        list.add(item.toCommentInfo(isChild = true))
    }
    return list
}

/**
 * Replies are always built with replying allowed, not moderating and collapsed.
 */
fun ArticleComment.toCommentInfo(isChild: Boolean): ArticleInfo.ArticleCommentInfo {
    val htmlParsedContent = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
    val contentText = htmlParsedContent.toAnnotatedString()
    return ArticleInfo.ArticleCommentInfo(
        imageUrl = photoUrl,
        authorName = authorName,
        date = shortPublishDateStamp,
        content = contentText,
        isChild = isChild,
        images = photos.toImmutableList(),
        commentsCount = childsCount,
        canReply = true,
        isCommentOwner = isCommentOwner,
        isExpanded = mutableStateOf(false),
        isModerating = false,
        parentId = parentId?.toLongOrNull()?.let { if (it == 0L) null else it },
        authorId = replyId.toLongOrNull(),
        commentId = id.toLongOrNull() ?: -1,
        objectId = objectId.toLongOrNull() ?: -1,
        likes = mutableIntStateOf(likesCount),
        dislikes = mutableIntStateOf(dislikesCount),
        isLiked = mutableStateOf(isLike),
        isDisliked = mutableStateOf(isDislike)
    )
}
