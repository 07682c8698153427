/*
 * Turns review-repository calls into CommentsApi requests: paged place reviews with optional
 * filters, reply lists, posting and editing comments, votes, complaints, and adding or removing
 * review images. Most methods only reshape their arguments, either into a string query map built
 * from nullable filters or into a multipart form holding the comment text, and then return one
 * field of the response or nothing. For the first addComment overload and for editComment, the
 * user id comes from the user stored in Preferences, while the reply overload takes it from the
 * caller. No state is kept between calls beyond the two injected dependencies.
 */
package restaurant.guru.data.repository.impl

import okhttp3.MultipartBody
import okhttp3.RequestBody
import restaurant.guru.data.Preferences
import restaurant.guru.data.model.ComplainObjectType
import restaurant.guru.data.model.DefaultReviewsApiModel
import restaurant.guru.data.model.ReviewCommentsApiModel
import restaurant.guru.data.remoteDataSource.api.CommentsApi
import restaurant.guru.data.repository.ReviewRepository

class ReviewRepositoryImpl(
    private val commentsApi: CommentsApi,
    private val preferences: Preferences,
) : ReviewRepository {

    /**
     * Builds a query map from the paging values and whichever filters are non-null, then requests
     * one page of reviews for place id.
     */
    override suspend fun getReviews(
        id: Long,
        query: String?,
        page: Int,
        perpage: Int,
        withPhoto: Int?,
        bylang: Int?,
        negativeSort: Int?,
        agencies: String?,
        ratings: Float?,
        meals: String?,
        lat: Double,
        lng: Double,
        snippetWord: String?,
        snippetReviewId: String?
    ): DefaultReviewsApiModel {

        // Paging and the photo size entry are always sent, and every other entry is added only
        // when its input is present, so a null filter is left out instead of being sent as a
        // value.
        val map = mutableMapOf<String, String>().apply {
            put(PARAM_PERPAGE, "$perpage")
            put(PARAM_PAGE, "$page")
            put("tphotos", "w400")

            // A blank or whitespace-only query is dropped just like a null one.
            if (!query.isNullOrBlank()) {
                put(PARAM_QUERY, query)
            }

            withPhoto?.let { put(PARAM_WITH_PHOTO, "$it") }
            bylang?.let { put(PARAM_BY_LANG, "$it") }
            negativeSort?.let { put(PARAM_NEGATIVE_SORT, "$it") }
            agencies?.let { put(PARAM_AGENCIES, it) }
            // Numbers are sent in their Kotlin string form, so a rating of 4.5f becomes "4.5".
            ratings?.let { put(PARAM_RATING, "$it") }
            // lat and lng are used only here. With meals given, lat 40.7 and lng -74.0 send geo as
            // "40.7,-74.0" together with the meal and location name entries, and without meals the
            // coordinates are not sent at all.
            meals?.let {
                put(PARAM_GEO, "$lat,$lng")
                put(PARAM_LOCATION_NAME, "")
                put(PARAM_MEAL, meals)
            }

            // Snippet filter is applied only when both the word and the review are given
            if (snippetWord != null && snippetReviewId != null) {
                put(PARAM_WORD, snippetWord)
                put(PARAM_REVIEW, snippetReviewId)
            }
        }

        return commentsApi.placeReviews(id, map)
    }

    override suspend fun getReviewComments(
        objectId: Long,
        parentId: Long,
        limit: Int
    ): ReviewCommentsApiModel {
        return commentsApi.placeReviewComments(objectId, parentId, limit)
    }

    /**
     * Posts a comment through the same API call that editComment uses, with null in the slot where
     * editComment passes cid.
     */
    override suspend fun addComment(
        name: String?,
        email: String?,
        rating: Int?,
        content: String,
        objectId: String,
        langId: Int,
        objectType: String,
        imagesUploading: Boolean,
    ): String {
        // userId is null when no user is stored, and the request then carries no user id.
        val userProfile = preferences.getUser()
        val userId: Long? = userProfile?.id
        // The content is the only form part; name, email, rating and the other fields are separate
        // call arguments.
        val body: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(PARAM_CONTENT, content)
            .build()

        return commentsApi.addComment(
            name, email, userId, rating, objectId, langId, imagesUploading, objectType, null, body
        )
            .commentId
    }

    /**
     * Reply overload: unlike the one above, it takes userId from the caller rather than from
     * Preferences, sends content as a plain argument instead of a multipart body, and passes
     * parentId and reply through.
     */
    override suspend fun addComment(
        name: String?,
        email: String?,
        userId: Long?,
        content: String,
        objectId: String,
        langId: Int,
        parentId: Long,
        reply: Long?,
        objectType: String,
        rating: Int?,
        imagesUploading: Boolean
    ): String {
        return commentsApi.commenting(
            name,
            email,
            objectType,
            userId,
            rating,
            content,
            objectId,
            langId,
            imagesUploading,
            parentId,
            reply
        )
            .commentId
    }

    /**
     * Builds the same request as the first addComment, with cid filled in, and returns the comment
     * id from the response.
     */
    override suspend fun editComment(
        cid: Long,
        name: String?,
        email: String?,
        rating: Int?,
        content: String,
        objectId: String,
        langId: Int,
        objectType: String,
        imagesUploading: Boolean
    ): String {
        val userProfile = preferences.getUser()
        val userId: Long? = userProfile?.id
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(PARAM_CONTENT, content)
            .build()

        return commentsApi.addComment(
            name, email, userId, rating, objectId, langId, imagesUploading, objectType, cid, body
        ).commentId
    }

    /**
     * isLike is passed through unchanged; this method and delLikeDislike differ only in which API
     * call they make.
     */
    override suspend fun addLikeDislike(commentId: Long, objectId: Long, isLike: Int) {
        commentsApi.addLikeDislike(commentId, objectId, isLike)
    }

    override suspend fun delLikeDislike(commentId: Long, objectId: Long, isLike: Int) {
        commentsApi.delLikeDislike(commentId, objectId, isLike)
    }

    /**
     * The object type is sent as the enum's query value, not as its name.
     */
    override suspend fun reportProblem(
        objectId: String,
        comment: String,
        cause: String,
        complainObjectType: ComplainObjectType,
    ) {
        commentsApi.reportProblem(mapOf(
            PARAM_OBJECT_ID to objectId,
            PARAM_OBJECT_TYPE to complainObjectType.query,
            PARAM_COMMENT to comment,
            PARAM_CAUSE to cause,
        ))
    }

    /**
     * objectId is sent under the rid key rather than object_id.
     */
    override suspend fun reviewRemoveImage(objectId: String, imageId: String) {
        commentsApi.reviewRemoveImage(mapOf(
            PARAM_REVIEW_ID to objectId,
            PARAM_IMAGE_ID to imageId
        ))
    }

    /**
     * Attaches image parts that are already built to a comment, with object type and comment id
     * sent in a separate string map.
     */
    override suspend fun reviewAddImage(
        commentId: String,
        files: List<MultipartBody.Part>,
        objectType: String
    ) {
        val body: MutableMap<String, String> = mutableMapOf(
            PARAM_OBJECT_TYPE to objectType,
            PARAM_COMMENT_ID to commentId
        )

        // The parts are handed to the API unchanged.
        commentsApi.reviewAddImage(
            query = body,
            images = files
        )
    }

    /**
     * Request keys used by the methods above; changing a constant's value changes the key in every
     * request that uses it.
     */
    private companion object {
        // Review params
        const val PARAM_QUERY = "q"
        const val PARAM_PERPAGE = "perpage"
        const val PARAM_PAGE = "page"
        const val PARAM_WITH_PHOTO = "with_photo"
        const val PARAM_BY_LANG = "bylang"
        const val PARAM_NEGATIVE_SORT = "negative_sort"
        /**
         * The [0] suffix makes these indexed keys, so each request carries at most one agency
         * string and one rating.
         */
        const val PARAM_AGENCIES = "agencies[0]"
        const val PARAM_RATING = "ratings[0]"
        const val PARAM_MEAL = "meal"
        const val PARAM_GEO = "geo"
        const val PARAM_LOCATION_NAME = "location_name"

        // Snippet params
        const val PARAM_WORD = "word"
        const val PARAM_REVIEW = "review"

        // report problem
        const val PARAM_COMMENT = "comment"
        const val PARAM_CAUSE = "cause"

        // addComment. Post like data
        const val PARAM_CONTENT = "content"

        // report problem, add image
        const val PARAM_OBJECT_TYPE = "object_type"
        const val PARAM_OBJECT_ID = "object_id"

        //add & remove image, Review
        const val PARAM_REVIEW_ID = "rid"
        const val PARAM_IMAGE_ID = "image_id"

        const val PARAM_COMMENT_ID = "comment_id"
    }
}
