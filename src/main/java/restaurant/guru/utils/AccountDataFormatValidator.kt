/*
 * Checks that the whole string matches Android's built-in email address pattern.
 */
package restaurant.guru.utils

import android.util.Patterns

object AccountDataFormatValidator {

    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
