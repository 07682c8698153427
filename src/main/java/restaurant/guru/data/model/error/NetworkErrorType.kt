/*
 * Names the kind of network failure that NetworkError reports.
 */
package restaurant.guru.data.model.error

enum class NetworkErrorType {
    SSL,
    CONNECTION,
    UNKNOWN
}
