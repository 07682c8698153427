/*
 * Declares a check for whether an app review can be shown, and sending one.
 */
package restaurant.guru.data.repository

interface ReviewAppRepository {
    suspend fun checkIsCanShowReview(): Boolean

    suspend fun sendReviewApp(
        text: String,
        rate: Int
    ): Boolean
}
