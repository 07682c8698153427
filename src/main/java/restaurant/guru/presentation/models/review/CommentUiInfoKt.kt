package restaurant.guru.presentation.models.review

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import restaurant.guru.domain.entity.Review

/**
 * objectId and isBySnippet have no Review field and are dropped, so they must be supplied again
 * when converting back with toUi; each child is converted the same way.
 */
fun CommentUiInfo.toDomain(): Review = Review(
    id = this.commentId,
    userId = this.userId,
    author = this.author,
    avatar = this.avatar,
    review = this.review,
    isUser = this.isUser,
    postedDate = this.postedDate,
    score = this.score,
    like = this.likeCount.value,
    dislike = this.dislikeCount.value,
    isLiked = this.isLike.value,
    isDisLiked = this.isDislike.value,
    reviews = this.child.map { it.toDomain() },
    parentId = this.parentId,
    replyId = this.replyId,
    isActions = this.isActions,
    isModerated = this.isModerated,
    isShowFull = this.isShowFull,
    isShowComments = this.isShowComments,
    photos = this.photos,
    childsCnt = this.childsCnt,
    color = this.color,
    answers = this.answers,
    additions = this.additions
)

/**
 * objectId is copied to every comment in the tree, but children are converted without
 * snippetReviewId, so only the top comment can be marked; for example, snippetReviewId "42" with
 * id 42 gives true, and null gives false.
 */
fun Review.toUi(
    objectId: Long,
    snippetReviewId: String? = null
): CommentUiInfo = CommentUiInfo(
    userId = this.userId,
    author = this.author,
    avatar = this.avatar,
    review = this.review,
    isUser = this.isUser,
    postedDate = this.postedDate,
    score = this.score,
    likeCount = mutableIntStateOf(this.like),
    dislikeCount = mutableIntStateOf(this.dislike),
    isLike = mutableStateOf(this.isLiked),
    isDislike = mutableStateOf(this.isDisLiked),
    parentId = this.parentId,
    replyId = this.replyId,
    isActions = this.isActions,
    isModerated = this.isModerated,
    isShowFull = this.isShowFull,
    isShowComments = this.isShowComments,
    photos = this.photos,
    childsCnt = this.childsCnt,
    color = this.color,
    answers = this.answers,
    commentId = this.id,
    objectId = objectId,
    isBySnippet = snippetReviewId.contentEquals(this.id.toString()),
    child = this.reviews.map { it.toUi(objectId) },
    additions = this.additions
)
