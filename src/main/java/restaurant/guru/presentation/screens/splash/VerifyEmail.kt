package restaurant.guru.presentation.screens.splash

/**
 * Holds a token and an id as given, with no validation.
 */
class VerifyEmail(
    val token: String,
    val id: String
)
