/*
 * Callbacks through which an add-review form passes user actions to its owner. Text edits arrive
 * as whole TextFieldValue objects, and a photo to delete is named by a String.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

import androidx.compose.ui.text.input.TextFieldValue

interface ArticlesAddReviewWidgetIntent {
    fun onArticlesAddReviewSignInClick()
    fun onArticlesAddReviewNameChange(value: TextFieldValue)
    fun onArticlesAddReviewEmailChange(value: TextFieldValue)
    fun onArticlesAddReviewMessageChange(value: TextFieldValue)
    fun onArticlesAddReviewPickPhotoClick()
    fun onArticlesAddReviewDelPhotoClick(photo: String)
    fun onArticlesAddReviewSendReviewClick()
}
