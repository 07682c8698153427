/*
 * Lists the login screen's three modes as Serializable singletons, so the current mode can be
 * written through Java serialization.
 */
package restaurant.guru.presentation.screens.login

import java.io.Serializable

sealed class LoginScreenState : Serializable {
    data object SignIn : LoginScreenState()
    data object SignUn : LoginScreenState()
    data object PasswordRecovery : LoginScreenState()
}
