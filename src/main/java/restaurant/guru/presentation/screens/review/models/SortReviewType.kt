/*
 * Lists the two types a SortReview can have.
 */
package restaurant.guru.presentation.screens.review.models

enum class SortReviewType {
    Language,
    WithPhoto,
}
