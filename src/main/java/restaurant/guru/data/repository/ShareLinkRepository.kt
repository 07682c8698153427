/*
 * Declares fetching a share link string for a review object type and id.
 */
package restaurant.guru.data.repository

import restaurant.guru.data.model.reviews.ReviewObjectType

interface ShareLinkRepository {
    suspend fun fetchLinkForShare(objectType: ReviewObjectType, objectId: String): String
}
