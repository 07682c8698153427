/*
 * Asks the API service whether the app-review prompt should be shown and submits a review text
 * with its rating, returning only each response's boolean flag.
 */
package restaurant.guru.data.repository.impl

import restaurant.guru.data.remoteDataSource.api.GuruApiService
import restaurant.guru.data.repository.ReviewAppRepository

class ReviewAppRepositoryImpl(
    private val guruApiService: GuruApiService
): ReviewAppRepository {
    override suspend fun checkIsCanShowReview(): Boolean {
        val response = guruApiService.isNeedReview()
        return response.isNeedReview
    }

    override suspend fun sendReviewApp(text: String, rate: Int): Boolean {
        val response = guruApiService.sendReviewApp(text, rate)
        return response.success
    }
}
