/*
 * Retrofit endpoints for review and article comments: adding, voting, paging replies, reporting
 * and managing review images. Many write calls mark their queries encoded = true, so Retrofit
 * sends those values unescaped and the caller must percent-encode them first. Null optional values
 * are dropped from the URL.
 */
package restaurant.guru.data.remoteDataSource.api

import okhttp3.MultipartBody
import okhttp3.RequestBody

import restaurant.guru.data.model.AddCommentResponse
import restaurant.guru.data.model.DefaultReviewsApiModel
import restaurant.guru.data.model.ReviewCommentsApiModel
import restaurant.guru.data.model.article.ArticleCommentsResponse
import restaurant.guru.data.model.reviews.AnswersApiModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CommentsApi {
    /**
     * Same endpoint as commenting, but here the comment text travels as the request body instead
     * of a query parameter, and cid can be set.
     */
    @POST("/api/v2/comment_add")
    suspend fun addComment(
        @Query("name", encoded = true) name: String?,
        @Query("email", encoded = true) email: String?,
        @Query("user_id", encoded = true) userId: Long?,
        @Query("rating", encoded = true) rating: Int? = null,
        @Query("object_id", encoded = true) objectId: String,
        @Query("lang_id", encoded = true) langId: Int,
        @Query("images_uploading", encoded = true) imagesUploading: Boolean,
        @Query("object_type", encoded = true) objectType: String,
        @Query("cid", encoded = true) cid: Long? = null,
        @Body content: RequestBody,
    ): AddCommentResponse

    /**
     * isLike is sent as an integer; delLikeDislike takes the same three values to remove a vote.
     */
    @POST("/api/v2/comment_vote_create")
    suspend fun addLikeDislike(@Query("comment_id") id: Long, @Query("object_id") objectId: Long, @Query("is_like") isLike: Int)

    /**
     * The text goes in the content query parameter, so the caller must encode it. Parent and reply
     * are omitted when null.
     */
    @POST("/api/v2/comment_add")
    suspend fun commenting(
        @Query("name", encoded = true) name: String?,
        @Query("email", encoded = true) email: String?,
        @Query("object_type", encoded = true) objectType: String,
        @Query("user_id", encoded = true) userId: Long?,
        @Query("rating", encoded = true) rating: Int? = null,
        @Query("content", encoded = true) content: String,
        @Query("object_id", encoded = true) objectId: String,
        @Query("lang_id", encoded = true) langId: Int,
        @Query("images_uploading", encoded = true) imagesUploading: Boolean,
        @Query("parent", encoded = true) parentId: Long? = null,
        @Query("reply", encoded = true) reply: Long? = null
    ): AddCommentResponse

    @POST("/api/v2/comment_vote_delete")
    suspend fun delLikeDislike(@Query("comment_id") id: Long, @Query("object_id") objectId: Long, @Query("is_like") isLike: Int)

    /**
     * userId is a String here rather than a Long. langId defaults to 1 and objectType to article.
     */
    @POST("api/v2/articles_comment/{articleId}")
    suspend fun sendArticleReview(
        @Path("articleId") articleId: String,
        @Query("name", encoded = true) name: String?,
        @Query("email", encoded = true) email: String?,
        @Query("user_id", encoded = true) userId: String?,
        @Query("content", encoded = true) content: String,
        @Query("lang_id", encoded = true) langId: Int = 1,
        @Query("images_uploading", encoded = true) imagesUploading: Boolean,
        @Query("object_type", encoded = true) objectType: String? = "article",
        @Query("cid", encoded = true) cid: Long? = null,
    ): AddCommentResponse

    /**
     * Fetches the replies under one article comment; the fixed tphotos=w400 query is joined with
     * the comment parameter.
     */
    @GET("api/v2/articles/{article_id}/reviews?tphotos=w400")
    suspend fun fetchArticleReviewChild(
        @Path("article_id") articleId: String,
        @Query("comment") parentCommentId: String
    ): ArticleCommentsResponse

    /**
     * Fixed queries pin object_type to restaurant and request the first ten answers from offset 0.
     * The parent id is sent as parent, not parent_id.
     */
    @GET("api/v2/load_rg_reviews?object_type=restaurant&offset=0&limit=10")
    suspend fun loadAnswersForReview(@Query("object_id") objectId: Long, @Query("parent") parent: Long): AnswersApiModel

    /**
     * Paged variant: limit is required, and offset, max_comment_id and fragment_id are sent only
     * when non-null. objectType defaults to restaurant.
     */
    @GET("/api/v2/load_rg_reviews")
    suspend fun placeReviewComments(
        @Query("object_id") objectId: Long,
        @Query("parent_id") parentId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int? = null,
        @Query("max_comment_id") maxCommentId: Int? = null,
        @Query("fragment_id") fragmentId: Int? = null,
        @Query("object_type") objectType: String = "restaurant",
    ): ReviewCommentsApiModel

    /**
     * All filter and paging parameters come from the caller's map, alongside the place id in the
     * path.
     */
    @GET("/api/v2/places/{id}/reviews")
    suspend fun placeReviews(
        @Path("id") placeId: Long,
        @QueryMap parameter: Map<String, String>
    ): DefaultReviewsApiModel

    @POST("/api/v2/report_problem")
    suspend fun reportProblem(@QueryMap report: Map<String, String>)

    /**
     * Multipart request: each Part in images becomes one section of the body, while the map
     * entries go out as query parameters.
     */
    @Multipart
    @POST("/api/v2/comment_upload_image")
    suspend fun reviewAddImage(
        @QueryMap query: Map<String, String>,
        @Part images: List<MultipartBody.Part>
    )

    @POST("/api/v2/review_remove_image")
    suspend fun reviewRemoveImage(@QueryMap map: Map<String, String>)
}
