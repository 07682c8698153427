/*
 * Models every item an article detail screen can show as variants of one sealed interface, so a
 * `when` over ArticleInfo must handle each variant or use an else branch. Most variants are
 * immutable data classes. Some fields are Compose MutableState holders instead: wishlist flags,
 * comment votes and expansion, auth flags, photo lists and text inputs. Composables that read
 * these holders recompose when a value is assigned, without the list item being replaced.
 * ArticleCommentInfo also implements CommentRequiredFiled, so it can be handled wherever that
 * comment contract is expected.
 */
package restaurant.guru.presentation.screens.articles.detail.models

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.ImmutableList
import restaurant.guru.presentation.screens.common.models.CommentRequiredFiled
import restaurant.guru.ui.textfields.TextFieldState

/**
 * [TitleInfo] - title
 * [TagsInfo] - tags, ex: sightseeing, food & drink, etc
 * [ExpandableContentInfo] - expandable short info about content
 * [HeaderInfo] - main information: image, title, author and header buttons
 * [ContentItemImageInfo] - image type header
 * [BestCuisineOrPlaceInfo] - best cuisine or place, like: pizza, burger, new york, berlin, etc
 * [TitleWithButtonInfo] - title section with view all button
 * [DescriptionInfo] - description
 * [DishInfo] - dish
 * [RestaurantItemInfo] - restaurant
 * [Divider] - horizontal divider
 * [DisclaimerInfo] - disclaimer item
 * [ArticleSpacer] - spacer between items
 * [ArticleCommentHeaderInfo] - header comment section
 * [ArticleCommentInfo] - item comment
 * [AddReviewInfo] - add comment item
 * [SubscribeOnNewInfo] - subscribe on news section
 * [RelatedArticle] - related articles item
 */
sealed interface ArticleInfo {

    data class TitleInfo(
        val title: String,
    ) : ArticleInfo

    data class TagsInfo(
        val title: String,
        val tags: List<ArticleTag>
    ) : ArticleInfo

    data class ExpandableContentInfo(
        val shorts: List<ArticleContentShortInfo>,
    ) : ArticleInfo

    data class HeaderInfo(
        val title: String,
        val authorImageUrl: String,
        val authorName: String,
        val buttons: List<ArticleContentHeaderButton>,
        val imageUrl: String,
    ) : ArticleInfo

    data class ContentItemImageInfo(
        val imageUrl: String,
    ) : ArticleInfo

    data class BestCuisineOrPlaceInfo(
        val name: String,
        val placeCount: Int,
        val imageUrl: String,
        val query: Map<String, String>,
    ) : ArticleInfo

    data class TitleWithButtonInfo(
        val type: ArticleViewAllType,
        val title: String,
        val buttonTitle: String,
    ) : ArticleInfo

    data class DescriptionInfo(
        val description: String,
    ) : ArticleInfo

    data class DishInfo(
        val mealId: String,
        val name: String,
        val description: String,
        val imageUrl: String,
        val subText: String,
        val subTextUrl: String,
        val query: Map<String, String>,
    ) : ArticleInfo

    /**
     * isInWishList is a MutableState, so a wishlist toggle writes to the holder rather than
     * rebuilding the item. copy() is shallow, so every copy of an item shares the same holder and
     * sees the same toggle.
     */
    data class RestaurantItemInfo(
        val id: String,
        val isInWishList: MutableState<Boolean>,
        val images: List<String>,
        val name: String,
        val rank: String,
        val address: String,
        val workTime: String
    ) : ArticleInfo

    /**
     * As a data object this variant has exactly one instance, with generated equals and toString,
     * so every divider in a list is the same value.
     */
    data object Divider : ArticleInfo

    data class DisclaimerInfo(
        val feedBackUrl: String,
        val listItems: List<DisclaimerItem>,
        val year: String,
    ) : ArticleInfo

    data class ArticleSpacer(
        val height: Int,
    ) : ArticleInfo

    data class ArticleCommentHeaderInfo(
        val commentCount: Int,
    ) : ArticleInfo

    /**
     * Fields marked override satisfy CommentRequiredFiled, while the rest serve only this screen.
     * The vote counts and like/dislike flags are MutableState holders, so a vote changes the shown
     * numbers in place. child defaults to an empty list when no replies are supplied. parentId and
     * replyId are nullable, so a comment may have neither.
     */
    data class ArticleCommentInfo(
        val authorImageUrl: String,
        val authorName: String,
        val postedDate: String,
        val content: AnnotatedString,
        val isChild: Boolean,
        val photos: ImmutableList<String>,
        val childCount: Int,
        val isModerated: Boolean,
        val isCommentOwner: Boolean,
        val isExpandContent: MutableState<Boolean>,
        val isChildLoaded: Boolean,
        val parentId: Long?,
        val replyId: Long?,
        override val commentId: Long,
        override val objectId: Long,
        override val likeCount: MutableState<Int>,
        override val dislikeCount: MutableState<Int>,
        override val isLike: MutableState<Boolean>,
        override val isDislike: MutableState<Boolean>,
        override val child: List<CommentRequiredFiled> = emptyList(),
    ) : ArticleInfo, CommentRequiredFiled

    /**
     * photos wraps a read-only List in MutableState, so readers are notified only when a new list
     * is assigned to the holder. The name, email and comment inputs are held directly as
     * TextFieldState objects.
     */
    data class AddReviewInfo(
        val isAuth: MutableState<Boolean>,
        val name: TextFieldState,
        val email: TextFieldState,
        val comment: TextFieldState,
        val photos: MutableState<List<String>>
    ) : ArticleInfo

    /**
     * Unlike AddReviewInfo, the email field is a TextFieldState wrapped in MutableState. Assigning
     * a new TextFieldState therefore replaces the whole input and notifies readers of the holder.
     */
    data class SubscribeOnNewInfo(
        val email: MutableState<TextFieldState>,
        val isAuth: MutableState<Boolean>,
    ) : ArticleInfo

    /**
     * isWishList follows the same pattern as RestaurantItemInfo. Copies of a related article share
     * one MutableState, so a toggle shows on every copy.
     */
    data class RelatedArticle(
        val id: String,
        val imageUrl: String,
        val title: String,
        val datePublish: String,
        val numberOfViews: String,
        val isWishList: MutableState<Boolean>,
    ) : ArticleInfo
}
