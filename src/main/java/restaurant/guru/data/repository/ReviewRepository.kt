/*
 * Declares review and comment operations on an object given by id and type: adding, editing and
 * reporting comments, attaching or removing images, liking and disliking, and paging reviews or
 * reply comments. addComment has two overloads: the longer one also carries userId, parentId and
 * reply, the shorter one only the core fields.
 */
package restaurant.guru.data.repository

import okhttp3.MultipartBody
import restaurant.guru.data.model.ComplainObjectType
import restaurant.guru.data.model.DefaultReviewsApiModel
import restaurant.guru.data.model.ReviewCommentsApiModel

interface ReviewRepository {
    /**
     * name, email and userId default to null; parentId is required, while reply may be null.
     */
    suspend fun addComment(
        name: String? = null,
        email: String? = null,
        userId: Long? = null,
        content: String,
        objectId: String,
        langId: Int,
        parentId: Long,
        reply: Long?,
        objectType: String,
        rating: Int?,
        imagesUploading: Boolean
    ): String

    /**
     * This shorter overload has no userId, parentId or reply, and rating comes right after name
     * and email.
     */
    suspend fun addComment(
        name: String? = null,
        email: String? = null,
        rating: Int?,
        content: String,
        objectId: String,
        langId: Int,
        objectType: String,
        imagesUploading: Boolean
    ): String

    /**
     * Takes the same fields as the shorter addComment, plus cid.
     */
    suspend fun editComment(
        cid: Long,
        name: String? = null,
        email: String? = null,
        rating: Int?,
        content: String,
        objectId: String,
        langId: Int,
        objectType: String,
        imagesUploading: Boolean
    ): String

    /**
     * Takes a list of multipart parts, so several files can be sent in one call.
     */
    suspend fun reviewAddImage(
        commentId: String,
        files: List<MultipartBody.Part>,
        objectType: String
    )

    suspend fun reviewRemoveImage(
        objectId: String,
        imageId: String
    )

    /**
     * isLike is an Int rather than a Boolean, and add and del take the same three arguments.
     */
    suspend fun addLikeDislike(commentId: Long, objectId: Long, isLike: Int)

    suspend fun delLikeDislike(commentId: Long, objectId: Long, isLike: Int)

    /**
     * parentId and limit select which comments come back for the object.
     */
    suspend fun getReviewComments(
        objectId: Long,
        parentId: Long,
        limit: Int
    ): ReviewCommentsApiModel

    /**
     * complainObjectType is a ComplainObjectType here, while the other calls pass the object type
     * as a String.
     */
    suspend fun reportProblem(
        objectId: String,
        comment: String,
        cause: String,
        complainObjectType: ComplainObjectType
    )

    /**
     * The optional filters are nullable; lat and lng are always required. The snippet filter is
     * sent only when both snippetWord and snippetReviewId are given.
     */
    suspend fun getReviews(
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
    ): DefaultReviewsApiModel
}
