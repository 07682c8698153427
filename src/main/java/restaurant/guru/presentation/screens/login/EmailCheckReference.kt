package restaurant.guru.presentation.screens.login

// Adapts checkEmailIsValid to a suspending (String) -> Unit callback, leaving its Boolean parameter at the default.
private fun LoginStore.emailCheckReference(): suspend (String) -> Unit = this::checkEmailIsValid
