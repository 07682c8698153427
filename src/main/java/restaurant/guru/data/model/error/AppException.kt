/*
 * Carries an AppError inside an unchecked exception; each constructor passes its other arguments
 * to the matching RuntimeException constructor and stores the error.
 */
package restaurant.guru.data.model.error

/**
 * Custom exception for errors.
 */
class AppException : RuntimeException {
    val appError : AppError

    constructor(appError: AppError) : super() {
        this.appError = appError
    }
    constructor(appError: AppError, message: String) : super(message) {
        this.appError = appError
    }
    constructor(appError: AppError, message: String, cause: Throwable) : super(message, cause) {
        this.appError = appError
    }
    constructor(appError: AppError, cause: Throwable) : super(cause) {
        this.appError = appError
    }

    /**
     * Drops a null superclass message, then joins with ", "; e.g. "timeout" plus HttpError(500)
     * gives "timeout, HttpError(httpCode=500)".
     */
    override val message: String
        get() = listOf(super.message, appError.toString()).mapNotNull { it }.joinToString()
}
