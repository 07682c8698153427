/*
 * Lists the kinds of object a complaint can target, each carrying a lowercase query string.
 */
package restaurant.guru.data.model

enum class ComplainObjectType(val query: String) {
    Photo("photo"),
    Image("image"),
    Review("review"),
}
