/*
 * Describes a button on a chat message, with a title, a link that may be left out, a button type
 * and a Location.
 */
package restaurant.guru.domain.entity.chat

import restaurant.guru.location.domain.model.Location

data class ChatMessageAiButton(
    val title: String,
    val link: String = "",
    val buttonType: ChatMessageButtonType,
    val location: Location
)
