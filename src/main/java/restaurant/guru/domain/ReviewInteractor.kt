/*
 * Coordinates reviews for one object: it fetches paged review lists with the user's location
 * attached, creates or edits reviews and replies with optional images, handles likes, comment
 * threads, complaints and image removal, and keeps an in-memory photo cache. Each fetch or post
 * runs inside singleFlow, so callers get a Flow. The repository does the remote work, and the
 * mapper turns API models into domain entities. Posting runs in a fixed order: save the comment,
 * upload images under the returned id, then refresh the signed-in user's data.
 */
package restaurant.guru.domain

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import restaurant.guru.data.model.ComplainObjectType
import restaurant.guru.data.repository.AuthRepository
import restaurant.guru.data.repository.ReviewRepository
import restaurant.guru.domain.entity.Review
import restaurant.guru.domain.entity.Reviews
import restaurant.guru.domain.mapper.review.ReviewsApiToReviewMapper
import restaurant.guru.location.data.LocationRepository
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo
import restaurant.guru.utils.coroutines.singleFlow

@Singleton
class ReviewInteractor @Inject constructor(
    internal val reviewRepository: ReviewRepository,
    private val reviewMapper: ReviewsApiToReviewMapper,
    internal val authRepository: AuthRepository,
    private val locationRepository: LocationRepository,
    private val fileToMultiPartParser: FileToMultiPartParser
) {

    /**
     * Photo lists keyed by id, held only in memory for the life of this singleton;
     * cacheTempReviews fills it and fetchPhotos reads it.
     */
    private val cacheReviews = mutableMapOf<Long,List<MediaWidgetInfo>>()

    fun getReviews(
        id: Long,
        query: String?,
        page: Int,
        withPhoto: Int?,
        perpage: Int = 20,
        bylang: Int?,
        negativeSort: Int?,
        agencies: String?,
        ratings: Float?,
        meals: String?,
        ignoreIsEmpty: Boolean = false,
        snippetWord: String? = null,
        snippetReviewId: String? = null
    ): Flow<Reviews?> = singleFlow {
        // Uses the first location emission, falling back to the IP-based city location when no
        // device location is set.
        val locationInfo = locationRepository.getLocationInfoFlow().first()
        val location = locationInfo.location ?: locationInfo.cityByIpData.location
        return@singleFlow reviewRepository.getReviews(
            id,
            query,
            page,
            perpage,
            withPhoto,
            bylang,
            negativeSort,
            agencies,
            ratings,
            meals,
            location.latitude,
            location.longitude,
            snippetWord,
            snippetReviewId
        ).let {
            // This check comes before the null check, so the flag wins: with ignoreIsEmpty true, a
            // missing or empty list yields null; with it false, a null reviews field throws, while
            // an empty list is still mapped.
            if (it.reviews?.reviews.isNullOrEmpty() && ignoreIsEmpty) {
                return@let null
            }
            if (it.reviews == null) {
                throw IllegalStateException()
            }

            reviewMapper.reviewsApiModelToReviews(it)
        }
    }


    fun review(
        objectType: String,
        name: String? = null,
        email: String? = null,
        rating: Int,
        content: String,
        objectId: String,
        langId: Int,
        parentId: Long? = null,
        reply: Long? = null,
        cid: Long? = null,
        files: List<String>
    ): Flow<Long> = singleFlow {
        // Branch choice: no cid and no parentId creates a top-level review; only parentId creates
        // a reply using reply; any cid edits that comment and ignores parentId and reply. The else
        // branch is reached only with a non-null cid, which the !! relies on.
        val commentId: String = when {
            cid == null && parentId == null -> {
                reviewRepository.addComment(
                    name, email,
                    rating = rating, content = content, objectId = objectId, langId = langId,
                    objectType = objectType, imagesUploading = files.isNotEmpty()
                )
            }
            cid == null && parentId != null -> {
                reviewRepository.addComment(
                    name = name,
                    content = content,
                    objectId = objectId,
                    langId = langId,
                    parentId = parentId,
                    reply = reply,
                    email = email,
                    objectType = objectType,
                    rating = rating,
                    imagesUploading = files.isNotEmpty()
                )
            }
            else -> {
                reviewRepository.editComment(
                    name = name,
                    content = content,
                    cid = cid!!,
                    objectId = objectId,
                    langId = langId,
                    objectType = objectType,
                    email = email,
                    rating = rating,
                    imagesUploading = files.isNotEmpty()
                )
            }
        }
        // Images are sent only after the comment is saved, because the upload needs its id; the
        // same files.isNotEmpty() value was passed as imagesUploading above.
        if (files.isNotEmpty()) {
            uploadImages(commentId, objectType, files)
        }

        //If we have auth user then we are updating our user information.
        if (authRepository.user() != null) {
            authRepository.loadUserData(authRepository.userId())
        }

        // The returned id string is parsed, so a non-numeric id throws NumberFormatException.
        return@singleFlow commentId.toLong()
    }

    /**
     * Turns file path strings into multipart parts through the parser, then attaches them to the
     * given comment id.
     */
    suspend fun uploadImages(commentId: String, objectType: String, files: List<String>) {
        reviewRepository.reviewAddImage(
            commentId,
            objectType = objectType,
            files = fileToMultiPartParser.prepareImageFiles(files)
        )
    }


    /**
     * isLike is passed through unchanged as an Int, and the matching removal below takes the same
     * arguments.
     */
    suspend fun reviewAddLikeDisLike(commentId: Long, objectId: Long, isLike: Int) {
        reviewRepository.addLikeDislike(commentId, objectId, isLike)
    }

    suspend fun reviewRemoveLikeDisLike(commentId: Long, objectId: Long, isLike: Int) {
        reviewRepository.delLikeDislike(commentId, objectId, isLike)
    }

    fun getReviewComments(objectId: Long, parentId: Long, limit: Int): Flow<List<Review>> =
        singleFlow {

            // Loads up to limit replies under parentId and maps them to Review entities.
            return@singleFlow reviewMapper.reviewCommentsApiModelToReviews(
                reviewRepository.getReviewComments(
                    objectId,
                    parentId,
                    limit
                )
            )
        }

    fun reportProblem(
        objectId: String,
        comment: String,
        cause: String,
        complainObjectType: ComplainObjectType
    ) = singleFlow {

        return@singleFlow reviewRepository.reportProblem(
            objectId,
            comment,
            cause,
            complainObjectType
        )

    }

    fun reviewRemoveImage(objectId: String, imageId: String?) = singleFlow {
        // A null imageId is sent as an empty string.
        return@singleFlow reviewRepository.reviewRemoveImage(objectId, imageId ?: "")
    }

    /**
     * getValue throws NoSuchElementException for an id never passed to cacheTempReviews.
     */
    fun fetchPhotos(id: Long) = cacheReviews.getValue(id)

    fun cacheTempReviews(id: Long, data: List<MediaWidgetInfo>) {
        // Caching the same id again replaces its earlier list.
        cacheReviews[id] = data
    }

}
