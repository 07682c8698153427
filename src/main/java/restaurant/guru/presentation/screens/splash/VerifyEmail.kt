/*
 * Serializable holder for an email verification token and its id.
 */
package restaurant.guru.presentation.screens.splash

import java.io.Serializable

class VerifyEmail(
    val token: String,
    val id: String
) : Serializable
