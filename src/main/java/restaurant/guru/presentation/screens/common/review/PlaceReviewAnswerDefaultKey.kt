/*
 * Key function that ignores its item and returns null for every input.
 */
package restaurant.guru.presentation.screens.common.review

object PlaceReviewAnswerDefaultKey : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? = null
}
