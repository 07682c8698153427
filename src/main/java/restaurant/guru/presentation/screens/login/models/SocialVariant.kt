/*
 * Lists the social login providers, each paired with a lowercase name string.
 */
package restaurant.guru.presentation.screens.login.models

enum class SocialVariant(val socialName: String) {
    Google("google"),
    Facebook("facebook"),
}
