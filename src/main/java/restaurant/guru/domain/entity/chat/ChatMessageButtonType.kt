/*
 * Lists the kinds of button that a chat message button can be.
 */
package restaurant.guru.domain.entity.chat

enum class ChatMessageButtonType {
    Default, Hidden, Link, RequestGeo, OpenGoogleMap, OpenGoogleView
}
