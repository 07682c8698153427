/*
 * Copies a domain history item's title, date and hash unchanged into ChatHistoryItemUi.
 */
package restaurant.guru.presentation.screens.tab_chat.main.models

import restaurant.guru.domain.entity.chat.ChatHistoryItem

fun ChatHistoryItem.toUi(): ChatHistoryItemUi = ChatHistoryItemUi(
    title = title,
    date = date,
    hash = hash,
)
