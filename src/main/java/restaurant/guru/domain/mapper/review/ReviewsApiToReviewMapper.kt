/*
 * Builds domain reviews from API responses, either as a paged Reviews result with counts, platform
 * summaries and a sort-language label, or as a plain list of comment reviews. Both paths go
 * through toReview, which splits the review text into the cleaned text and its additions using
 * ParserReviewAdditions, labels the posted date with the source agency, flags the current user's
 * reviews and gives each review a random color.
 */
package restaurant.guru.domain.mapper.review

import android.content.Context

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlin.random.Random

import restaurant.guru.R
import restaurant.guru.data.model.AgencyResponse
import restaurant.guru.data.model.DefaultReviewsApiModel
import restaurant.guru.data.model.ReviewApiModel
import restaurant.guru.data.model.ReviewCommentsApiModel
import restaurant.guru.data.repository.AuthRepository
import restaurant.guru.data.repository.FilterRepository
import restaurant.guru.domain.entity.Agencies
import restaurant.guru.domain.entity.Photo
import restaurant.guru.domain.entity.Platform
import restaurant.guru.domain.entity.Review
import restaurant.guru.domain.entity.Reviews
import restaurant.guru.domain.entity.ReviewsPager
import restaurant.guru.domain.entity.User
import restaurant.guru.domain.entity.toDomain
import restaurant.guru.domain.entity.toUser
import restaurant.guru.domain.reviews.ParserReviewAdditions

/**
 * Key looked up in each photo's urls map; only that size is kept.
 */
private const val IMAGE_W310 = "w310"

class ReviewsApiToReviewMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authRepository: AuthRepository,
    private val filterRepository: FilterRepository,
    private val parserReviewAdditions: ParserReviewAdditions
) {

    /**
     * A null data.reviews still yields a Reviews value with an empty list, zero counts and a
     * zeroed pager; agencies are always taken from data.
     */
    suspend fun reviewsApiModelToReviews(
        data: DefaultReviewsApiModel
    ): Reviews = data.reviews.run {
        // Filters are fetched even when there are no reviews, because byLang reads from them.
        val filters = filterRepository.fetchFilters()
        // A missing pager maps to all-zero fields, such as max 0 and next 0.
        val pager = this?.pager
        val reviewsPager = ReviewsPager(
            max = pager?.max ?: 0,
            current = pager?.current ?: 0,
            next = pager?.next ?: 0,
            found = pager?.found ?: 0
        )
        // authRepository.user() is called again for every review rather than once per list.
        Reviews(
            review = this?.reviews?.map { toReview(it, authRepository.user().toUser()) } ?: emptyList(),
            pager = reviewsPager,
            counts = this?.counts?.total?.toLong() ?: 0,
            agencies = data.agencies.agencies.toPlatformList(),
            byLang = with(filters) {
                // Only a preferLang of exactly 0 clears byLang; null counts or a null preferLang
                // fall through to the filter lookup.
                if (this@run?.counts?.preferLang == 0) {
                    ""
                } else {
                    // Nested lookup: the "bylang" sorting entry, then its "name" value; an empty
                    // string if either is absent.
                    sorting["bylang"]?.get("name") ?: ""
                }
            }
        )
    }

    /**
     * Same per-review mapping as the paged path, with no pager, counts or agencies.
     */
    fun reviewCommentsApiModelToReviews(data: ReviewCommentsApiModel) =
        data.reviews.map { toReview(it, authRepository.user().toUser()) }

    /**
     * Non-numeric ids become 0. moderated needs agency to be exactly "rg", while
     * generatePostedDate lowercases first. isActions is true for any moderation other than 1.
     * Photos without a w310 URL are dropped. iconColor changes on every mapping.
     */
    private fun toReview(model: ReviewApiModel, user: User?) = model.run {
        // If user is null, isUser is true only when the review's userId is also null.
        Review(
            id = id.toLongOrNull() ?: 0L,
            userId = userId,
            author = author,
            avatar = avatar,
            review = parserReviewAdditions.removeReviewAdditionalFromReview(review ?: ""),
            postedDate = generatePostedDate(postedDate ?: "", agency),
            score = score,
            like = likesCount,
            dislike = dislikesCount,
            parentId = parentId,
            replyId = replyId,
            isModerated = model.agency == "rg",
            isActions = model.moderation != 1,
            photos = photos?.mapNotNull { photo ->
                photo.urls[IMAGE_W310]?.let { urls ->
                    Photo(
                        photoId = photo.ciId,
                        uri = urls,
                        width = photo.width,
                        height = photo.height
                    )
                }
            } ?: emptyList(),
            childsCnt = childsCnt,
            isUser = user?.id == model.userId,
            color = randomColor(),
            isLiked = isLiked,
            isDisLiked = isDisliked,
            answers = answer?.map { answer -> answer.toDomain() } ?: emptyList(),
            additions = parserReviewAdditions.getReviewAdditionalFromReview(review ?: "")
        )
    }

    /**
     * Builds "postedDate <from> label", where the label is the app's title string for agency "rg"
     * in any letter case and the capitalized agency otherwise. For example, agency "google" gives
     * "12.03 <from> Google", and a null or blank agency returns postedDate unchanged.
     */
    private fun generatePostedDate(postedDate: String, agency: String?) =
        with(
            agency?.lowercase()?.let { agencyName ->
                if ("rg" == agencyName) {
                    // Used for any casing of "rg", such as "RG", while isModerated in toReview
                    // needs lowercase "rg".
                    context.getString(R.string.title)
                } else {
                    // Capitalizes the original agency string, not the lowercased copy, using the
                    // current locale.
                    agency.capitalize(Locale.current)
                }
            }
        ) {
            // The receiver is a nullable String here, so the explicit comparison with false is
            // what makes the null case take the else branch.
            if (isNullOrBlank() == false) {
                "$postedDate ${context.getString(R.string.from)} $this"
            } else {
                postedDate
            }
        }

    /**
     * Each channel is drawn from 0 to 255, and the default alpha of 255 makes the color fully
     * opaque.
     */
    private fun randomColor(alpha: Int = 255) = Color(
        Random.nextInt(256),
        Random.nextInt(256),
        Random.nextInt(256),
        alpha
    )

    /**
     * Keeps only agencies whose name matches an Agencies constant; unknown names are dropped. A
     * missing review count becomes -1 and a missing rating becomes 0.
     */
    private fun List<AgencyResponse>.toPlatformList() =
        mapNotNull { agenciesResponse ->
            Agencies.entries.firstOrNull {
                // Exact, case-sensitive match against the enum constant's name; a null response
                // name never matches.
                it.name.contentEquals(agenciesResponse.name)
            }?.let { correctAgenciesEnum ->
                Platform(
                    type = correctAgenciesEnum,
                    count = agenciesResponse.countReviews ?: -1,
                    rating = agenciesResponse.rating ?: 0f,
                    linkName = agenciesResponse.linkName ?: "",
                    linkOnAgencyReviews = agenciesResponse.linkOnAgencyReviews ?: ""
                )
            }
        }
}
