/*
 * Injectable pass-through to the repository: checks whether a review can be shown and sends review
 * text with a rating, returning the repository's Boolean.
 */
package restaurant.guru.domain

import javax.inject.Inject
import restaurant.guru.data.repository.ReviewAppRepository

class ReviewAppInteractor @Inject constructor(
    private val reviewAppRepository: ReviewAppRepository
) {


    suspend fun checkIsCanShowReview(): Boolean = reviewAppRepository.checkIsCanShowReview()
    suspend fun sendReviewApp(
        text: String,
        rate: Int
    ): Boolean = reviewAppRepository.sendReviewApp(text, rate)
}
