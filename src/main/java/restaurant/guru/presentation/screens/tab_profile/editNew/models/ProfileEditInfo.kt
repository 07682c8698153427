/*
 * Holds the profile fields the edit screen shows. Name, website and about-me use
 * TextFieldState.INITIAL by default, the other strings are empty, and cityId is -1.
 * ProfileEditNewState.INITIAL builds its info from these defaults.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.models

import restaurant.guru.ui.textfields.TextFieldState

data class ProfileEditInfo(
    val photoUrl: String = "",
    val nameChar: String = "",
    val dateSignIn: String = "",
    val nameTextFieldValue: TextFieldState = TextFieldState.INITIAL,
    val email: String = "",
    val password: String = "",
    val city: String = "",
    val cityId: Int = -1,
    val webSite: TextFieldState = TextFieldState.INITIAL,
    val aboutMe: TextFieldState = TextFieldState.INITIAL
)
