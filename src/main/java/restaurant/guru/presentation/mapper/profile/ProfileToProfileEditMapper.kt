/*
 * Converts a domain Profile into the edit screen's model. The editable name, website and about
 * texts are wrapped in TextFieldState, and the sign-in date is formatted as month and year.
 * Missing optional values become empty strings.
 */
package restaurant.guru.presentation.mapper.profile

import restaurant.guru.domain.entity.Profile
import restaurant.guru.presentation.screens.tab_profile.editNew.models.ProfileEditInfo
import restaurant.guru.ui.textfields.TextFieldState
import restaurant.guru.utils.dateTime.DateParser
import javax.inject.Inject

class ProfileToProfileEditMapper @Inject constructor(
    private val dateParser: DateParser
) {

    operator fun invoke(domain: Profile): ProfileEditInfo {
        // nameChar is the name's first character, or empty when the name is blank. A missing
        // cityId becomes Int.MIN_VALUE rather than null.
        return domain.let { profile ->
            ProfileEditInfo(
                photoUrl = profile.photoUrl ?: "",
                nameChar = if (profile.name.isBlank()) "" else profile.name.first().toString(),
                dateSignIn = dateParser.parseToMonthYEar(profile.dateFirst),
                nameTextFieldValue = TextFieldState(profile.name),
                email = profile.email ?: "",
                city = profile.cityName ?: "",
                cityId = profile.cityId?.toInt() ?: Int.MIN_VALUE,
                webSite = TextFieldState(profile.webSite ?: ""),
                aboutMe = TextFieldState(profile.about ?: "")
            )
        }
    }
}
