package restaurant.guru.presentation.screens.splash.shared

import java.io.Serializable
import restaurant.guru.presentation.screens.splash.VerifyEmail
import restaurant.guru.utils.SharedEvent

/**
 * Serializable, so every payload field must be serializable too, or writing it fails at runtime.
 */
sealed interface IntentData : SharedEvent, Serializable {
    data object EMPTY : IntentData
    data class ResetToken(val resetToken: String) : IntentData
    data class VerifyEmailData(val verifyEmail: VerifyEmail) : IntentData
    data class OpenRestaurant(val restaurantId: String) : IntentData
    data class OpenArticle(val articleId: String) : IntentData
    data class OpenPlaces(val notificationId: String) : IntentData
}
