/*
 * Lets callers suspend for a share link for an object, given its review object type and id, and
 * returns the repository's string unchanged.
 */
package restaurant.guru.domain

import javax.inject.Inject
import restaurant.guru.data.model.reviews.ReviewObjectType
import restaurant.guru.data.repository.ShareLinkRepository

class ShareLinkInteractor @Inject constructor(
    private val shareLinkRepository: ShareLinkRepository
){
    suspend fun fetchShareLink(objectType: ReviewObjectType, objectId: String): String {
        return shareLinkRepository.fetchLinkForShare(objectType, objectId)
    }
}
