/*
 * Models failures as a closed set of cases, so a when over AppError can be exhaustive; every case
 * but AuthError carries a payload.
 */
package restaurant.guru.data.model.error

/**
 * error types
 */
sealed class AppError {
    data class NetworkError(val type: NetworkErrorType) : AppError()
    data class HtmlApiError(val htmlBody: ApiError) : AppError()
    data class MultipleApiError(val errorList: List<ApiError>) : AppError()
    data class ApiError(val message: String) : AppError() {
        companion object {
            fun of(message: String) = ApiError(message)
        }
    }
    data class HttpError(val httpCode: Int) : AppError()
    data class ResponseParsingError(val fieldName: String = "") : AppError()
    /**
     * Objects get no data-class toString, so this gives a readable name.
     */
    object AuthError : AppError() {
        override fun toString() = "AuthError"
    }
}
