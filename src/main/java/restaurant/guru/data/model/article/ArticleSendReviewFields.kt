/*
 * Bundles values for submitting an article review; articleId and content are required, the rest
 * nullable or defaulted.
 */
package restaurant.guru.data.model.article

data class ArticleSendReviewFields(
    val articleId: String,
    val name: String?,
    val email: String?,
    val userId: String?,
    val content: String,
    val langId: Int = 1,
    val imagesUploading: Boolean = false,
    val objectType: String? = "article",
    val cid: Long? = null
)
