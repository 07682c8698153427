/*
 * Lists the six status kinds a RestaurantStatus can carry, including None.
 */
package restaurant.guru.domain.entity

enum class RestaurantStatusType {
    Open,
    Close,
    TempClosed,
    ProbableClosed,
    Soon,
    None
}
