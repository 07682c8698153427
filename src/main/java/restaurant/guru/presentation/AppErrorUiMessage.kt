/*
 * Turns app errors into text for the user, mostly from Android string resources. An AppException
 * passes its wrapped AppError on, and the when-expression picks by subtype: a localized resource
 * string for network, parsing, auth and HTTP errors, or the message the error already carries for
 * API and HTML errors.
 */
package restaurant.guru.presentation

import android.content.res.Resources
import restaurant.guru.R
import restaurant.guru.data.model.error.AppError
import restaurant.guru.data.model.error.AppException
import restaurant.guru.data.model.error.NetworkErrorType

fun AppException.uiMessage(resources: Resources) =
    appError.uiMessage(resources)

fun AppError.uiMessage(resources: Resources): String = when (this) {
    is AppError.NetworkError -> when (type) {
        NetworkErrorType.SSL -> resources.getString(R.string.network_error_message_certificate)
        NetworkErrorType.CONNECTION -> resources.getString(R.string.network_error_message_connection)
        // Unknown network errors share the connection message instead of having their own string.
        NetworkErrorType.UNKNOWN -> resources.getString(R.string.network_error_message_connection)
    }
    is AppError.ResponseParsingError -> StringBuilder().also { stringBuilder ->
        stringBuilder.append(
            resources.getString(R.string.network_error_message_data_format)
        )
        // The field name is added only when non-empty, for example field "price" gives the format
        // message followed by " (price)".
        if (fieldName.isNotEmpty()) {
            stringBuilder.append(" ($fieldName)")
        }
    }.toString()
    is AppError.HtmlApiError -> htmlBody.message
    is AppError.AuthError -> resources.getString(R.string.error_message_auth)
    is AppError.HttpError -> resources.getString(R.string.error_message_unknown_with_code, "$httpCode")
    is AppError.MultipleApiError -> errorList.joinToString(separator = "\n") { error -> error.message }
    is AppError.ApiError -> message
}
