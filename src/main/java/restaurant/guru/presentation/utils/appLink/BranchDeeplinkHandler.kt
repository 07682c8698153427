/*
 * Turns the parameter object of an incoming Branch link into at most one navigation event and
 * emits it on the shared event flow. The keys are checked in a fixed priority: type, then
 * verification token, then reset token, then restaurant id. Only the first key found is used, and
 * nothing is emitted when none of them is present.
 */
package restaurant.guru.presentation.utils.appLink

import android.util.Log
import javax.inject.Inject
import org.json.JSONObject
import restaurant.guru.presentation.screens.splash.VerifyEmail
import restaurant.guru.presentation.screens.splash.shared.IntentData
import restaurant.guru.utils.SharedMemoryStorage

class BranchDeeplinkHandler @Inject constructor() {

    companion object {
        /*Branch keys*/
        private const val PARAM_TYPE = "type"
        private const val PARAM_ID = "id"

        /*Branch predefined values*/
        private const val PARAM_TYPE_RESTAURANT = "restaurant"
        private const val PARAM_TYPE_ARTICLE = "article"

        private const val PARAM_VERIFICATION_TOKEN = "verificationToken"
        private const val PARAM_RESTAURANT_ID = "restaurantId"
        private const val PARAM_RESET_TOKEN = "resetToken"
    }

    /**
     * Handles Branch deep link params: a "type" with an "id" (restaurant or article),
     * a verification token with an "id", a reset token, or a restaurant id.
     */
    fun handleBranchDeeplink(params: JSONObject) {
        // Logs only the key names, never their values, so tokens are not written to the log.
        Log.e("handleOnNewIntent", "handleBranchDeeplink, keys=${params.keys().asSequence().toList()}")
        // Type wins over every other key, so a link carrying both type and resetToken is handled
        // only as a typed link.
        if (params.has(PARAM_TYPE)) {
            val type = params.getString(PARAM_TYPE)
            // Any type other than restaurant or article falls through both branches and emits
            // nothing.
            if (type == PARAM_TYPE_RESTAURANT) {
                // org.json getString throws JSONException when the key is missing, so a typed link
                // without an id ends here with an exception and emits no event.
                val restaurantId = params.getString(PARAM_ID)
                SharedMemoryStorage.eventFlow.tryEmit(IntentData.OpenRestaurant(restaurantId))
            } else if (type == PARAM_TYPE_ARTICLE) {
                val articleId = params.getString(PARAM_ID)
                SharedMemoryStorage.eventFlow.tryEmit(IntentData.OpenArticle(articleId))
            }
        } else if (params.has(PARAM_VERIFICATION_TOKEN)) {
            // Check for verification token in Branch params
            val verificationToken = params.getString(PARAM_VERIFICATION_TOKEN)
            // The user id is read from the generic id key, and it is required here as well.
            val userId = params.getString(PARAM_ID)
            SharedMemoryStorage.eventFlow.tryEmit(
                IntentData.VerifyEmailData(
                    VerifyEmail(
                        verificationToken, userId
                    )
                )
            )
        } else if (params.has(PARAM_RESET_TOKEN)) {
            val resetToken = params.getString(PARAM_RESET_TOKEN)
            SharedMemoryStorage.eventFlow.tryEmit(
                IntentData.ResetToken(
                    resetToken
                )
            )
        } else if (params.has(PARAM_RESTAURANT_ID)) {
            // Emits the same OpenRestaurant event as the typed route, but is reached only when no
            // type, verification token or reset token key is present.
            SharedMemoryStorage.eventFlow.tryEmit(
                IntentData.OpenRestaurant(
                    params.getString(PARAM_RESTAURANT_ID)
                )
            )
        }
    }
}
