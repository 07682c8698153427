/*
 * Fetches a share link for a review object from GuruApiService, sending the enum's objectType
 * value with the id, and returns only the url from the response.
 */
package restaurant.guru.data.repository.impl

import restaurant.guru.data.model.reviews.ReviewObjectType
import restaurant.guru.data.remoteDataSource.api.GuruApiService
import restaurant.guru.data.repository.ShareLinkRepository

class ShareLinkRepositoryImpl(
    private val guruApiService: GuruApiService,
) : ShareLinkRepository {

    override suspend fun fetchLinkForShare(objectType: ReviewObjectType, objectId: String): String {
        return guruApiService.fetchLinkForShare(
            objectType = objectType.objectType,
            objectId = objectId,
        ).url
    }
}
