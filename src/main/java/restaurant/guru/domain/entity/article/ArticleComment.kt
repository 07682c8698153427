/*
 * Holds one article comment as immutable data, with most values kept as strings, including the
 * publish date and noticeSended.
 */
package restaurant.guru.domain.entity.article

/**
 * parentId is the only nullable field, and the counts of replies, likes and dislikes are integers.
 */
data class ArticleComment(
    val id: String,
    val objectId: String,
    val objectType: String,
    val isChild: Boolean,
    val langId: String,
    val content:String,
    val publishDate:String,
    val status:String,
    val authorName:String,
    val authorEmail:String,
    val authorUrl:String,
    val photoUrl:String,
    val parentId:String?,
    val replyId:String,
    val noticeSended:String,
    val shortPublishDateStamp:String,
    val translate:Boolean,

    /** Количество ответов */
    val childsCount:Int,
    val likesCount:Int,
    val dislikesCount:Int,

    val isCommentOwner:Boolean,
    val isLike:Boolean,
    val isDislike:Boolean,

    val photos:List<String>
)
