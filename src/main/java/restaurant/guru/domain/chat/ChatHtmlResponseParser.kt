/*
 * Turns HTML text from the chat service into example questions, history entries and chat messages
 * with their AI buttons. Each public method returns an empty list for null or blank input, swaps
 * the `&mdash;` entity for a dash, and cuts the text into fragments at fixed marker strings. It
 * then pulls values out of each fragment with lookbehind/lookahead regexes and drops any fragment
 * that lacks a required value. `parseMessages` gets each message's text, time and buttons from
 * `message`, `time` and `splitAiButtons`. The regexes and markers are fixed values, so a parser
 * instance holds no changing state.
 */
package restaurant.guru.domain.chat

import javax.inject.Inject
import restaurant.guru.domain.entity.chat.ChatHistoryItem
import restaurant.guru.domain.entity.chat.ChatMessage
import restaurant.guru.domain.entity.chat.ChatMessageAiButton
import restaurant.guru.domain.entity.chat.ChatMessageButtonType
import restaurant.guru.domain.entity.chat.ChatMessageSenderType
import restaurant.guru.location.domain.model.Location

/**
 * Класс парсинга данных полученных с сервиса
 */
class ChatHtmlResponseParser @Inject constructor() {

    /**
     * Парсинг примеров вопросов
     * @param value исходная строка
     * @return массив с примерами вопросов
     */
    fun parseExamples(value: String?): List<String> {
        if (value.isNullOrBlank()) return emptyList()

        // Text before the first `<span onclick` has no left key and is filtered out. For `<span
        // onclick="PierreAssistConf.submitAutoReply(this)">Top &quot;pizza&quot;</span>` the
        // result is `Top pizza`.
        return value.replace(DASH, DASH_HUMAN)
            .split(EXAMPLES_DELIMITERS)
            .filter { item -> item.contains(EXAMPLE_LEFT_KEY) }
            .map { item ->
                item.substringAfter(EXAMPLE_LEFT_KEY)
                    .substringBefore(EXAMPLE_RIGHT_KEY)
                    .replace(QUOT, "")
            }
            .filter { example -> example.isNotBlank() }
    }

    /**
     * Парсинг истории чата
     * @param value исходная строка
     * @return массив с историей чата
     */
    fun parseHistories(value: String?): List<ChatHistoryItem> {
        if (value.isNullOrBlank()) return emptyList()

        // When the header or `</div>` is absent, `substringAfter`/`substringBefore` return the
        // whole string, so the full text is split instead of just the list block.
        return value.replace(DASH, DASH_HUMAN)
            .substringAfter(HISTORIES_HEADER)
            .substringBefore(END_DIV)
            .split(HISTORIES_DELIMITER)
            .mapNotNull { item ->
                val hash = historyHashRegex.find(item)?.value
                // `.` does not match line breaks here, so each greedy match ends at the last
                // `</span>` on the same line.
                val title = historyTitleRegex.find(item)?.value

                // An entry needs both a hash and a title; a missing date becomes an empty string.
                if (hash.isNullOrBlank() || title.isNullOrBlank()) return@mapNotNull null

                ChatHistoryItem(
                    title = title,
                    date = historyDateRegex.find(item)?.value ?: "",
                    hash = hash
                )
            }
    }

    /**
     * Парсинг сообщений в чате
     * @param value исходная строка
     * @return массив с сообщениями в чате
     */
    fun parseMessages(value: String?): List<ChatMessage> {
        if (value.isNullOrBlank()) return emptyList()

        // The split removes both opening tags, so a fragment's sender is decided by the
        // `chat__item-ai-wrap` marker, not by which delimiter came before it.
        return value.replace(DASH, DASH_HUMAN)
            .split(AI_MESSAGE_DELIMITER, USER_MESSAGE_DELIMITER)
            .mapNotNull { item ->
                val isAi = item.contains(IS_AI_MESSAGE)
                val messageValue = message(item)
                val timeValue = time(item)
                // Buttons are parsed for every fragment but attached only to AI messages.
                val aiButtons = splitAiButtons(item)

                when {
                    // A fragment whose text is missing or blank, such as the one before the first
                    // delimiter, maps to null and is dropped.
                    isAi && !messageValue.isNullOrBlank() -> {
                        ChatMessage(
                            message = messageValue.trim(),
                            time = timeValue.orEmpty(),
                            senderType = ChatMessageSenderType.AI,
                            buttons = aiButtons
                        )
                    }

                    !isAi && !messageValue.isNullOrBlank() -> {
                        ChatMessage(
                            message = messageValue.trim(),
                            time = timeValue.orEmpty(),
                            senderType = ChatMessageSenderType.User
                        )
                    }

                    else -> null
                }
            }
    }

    /**
     * Парсинг нового ответа
     * @param value исходный ответ
     * @return признак содержимое парсинга
     */
    fun isValueContainMessage(value: String?): Boolean {
        // Null input is treated as empty text, so it gives false. Only the AI message pattern is
        // checked.
        return aiMessageRegex.find(value.orEmpty())?.value != null
    }

    /**
     * Парсинг текста сообщения
     * @param source исходная строка
     * @return сообщение
     */
    private fun message(source: String): String? {
        return aiMessageRegex.find(source)?.value ?: userMessageRegex.find(source)?.value // Первым всегда должен выполняться ИИ так как оба раннера сработают
    }

    /**
     * Парсинг времени сообщения
     * @param source исходная строка
     * @return время сообщения
     */
    private fun time(source: String): String? {
        // The lazy match stops at the first `</div>` after the time marker, with one optional
        // space allowed before it.
        return messageTimeRegex.find(source)?.value
    }

    /**
     * Парсинг кнопок от ИИ
     * @param source исходная строка
     * @return кнопки от ИИ
     */
    private fun splitAiButtons(source: String): List<ChatMessageAiButton> {
        if (source.isBlank()) return emptyList()
        // A fragment without the button container has no buttons.
        if (!source.contains(BUTTON_CONTAINER_START)) return emptyList()

        // The block ends at the first `</div>`, so any nested div would cut the button list short.
        val buttonsBlock = source
            .substringAfter(BUTTON_CONTAINER_START)
            .substringBefore(END_DIV)

        if (buttonsBlock.isBlank()) return emptyList()

        // The piece before the first `<a` usually has no `<span>` name and is dropped below.
        return buttonsBlock.replace(DASH, DASH_HUMAN)
            .split("<a")
            .mapNotNull { item ->
                val coordinates = dataCoordinates.find(item)?.value
                    ?.split(',')
                    .orEmpty()

                // `"55.7,37.6"` becomes `Location(55.7, 37.6)`. A part that cannot be parsed
                // becomes 0.0, and any count other than two gives `Location(0.0, 0.0)`.
                val location = if (coordinates.count() == 2) {
                    Location(
                        latitude = coordinates[0].toDoubleOrNull() ?: 0.0,
                        longitude = coordinates[1].toDoubleOrNull() ?: 0.0
                    )
                } else {
                    Location(0.0, 0.0)
                }

                val name = buttonNameRegex.find(item)?.value
                val openUrl = buttonLinkRegex.find(item)?.value.orEmpty()

                // Order matters: the geo and accept markers win over map flags and links. A flag
                // of 1 means map and 0 means view; any other digit falls through to `Link` when an
                // href exists, else `Default`.
                val type = when {
                    item.contains(BUTTON_REQUEST_GEO) -> ChatMessageButtonType.RequestGeo
                    item.contains(BUTTON_ACCEPT) -> ChatMessageButtonType.Hidden
                    openConfirmMap.find(item)?.value?.toIntOrNull() == 1 -> ChatMessageButtonType.OpenGoogleMap
                    openConfirmMap.find(item)?.value?.toIntOrNull() == 0 -> ChatMessageButtonType.OpenGoogleView
                    openUrl.isNotBlank() -> ChatMessageButtonType.Link
                    else -> ChatMessageButtonType.Default
                }

                // A button without a name is dropped, whatever type was found for it.
                if (name.isNullOrBlank()) return@mapNotNull null
                ChatMessageAiButton(
                    title = name,
                    link = openUrl,
                    buttonType = type,
                    location = location
                )
            }
    }

    /**
     * The AI pattern needs one whitespace character right after the opening tag, while the user
     * pattern needs none. The user pattern therefore also matches AI markup, which is why
     * `message` tries the AI pattern first.
     */
    private val aiMessageRegex = Regex("(?<=<div class=\"chat__item-txt\">\\s)(.*)(?=<\\s?/div>)")
    private val userMessageRegex = Regex("(?<=class=\"chat__item-txt\">)(.*)(?=<\\s?/p>)")
    private val messageTimeRegex = Regex("(?<=chat__item-time\">)(.*?)(?=\\s?</div>)")
    private val buttonNameRegex = Regex("(?<=<span>)(.*)(?=</span>)")
    private val buttonLinkRegex = Regex("(?<=href=\")(.*)(?=\"\\s*target)")
    private val historyHashRegex = Regex("(?<=selectChat\\()(.*)(?=\\)\">)")
    private val historyTitleRegex = Regex("(?<=<span class=\"title-list__item-txt\">)(.*)(?=</span>)")
    /**
     * `[^#]` skips spans whose text starts with `#`, so only date-like spans match.
     */
    private val historyDateRegex = Regex("(?<=<span>)([^#].*)(?=</span>)")
    private val dataCoordinates = Regex("(?<=data-coords=\")(.*)(?=\"\\s*onclick)")
    /**
     * Captures the single digit passed after `this, ` in the `openConfirmMap` call.
     */
    private val openConfirmMap = Regex("(?<=openConfirmMap\\(this,\\s)(\\d)(?=\\)\")")

    companion object {
        // Only this entity is turned into a character; `&quot;` is removed just from examples, and
        // other entities stay as they are.
        private const val DASH = "&mdash;"
        private const val QUOT = "&quot;"
        private const val END_DIV = "</div>"
        private const val DASH_HUMAN = "—"

        private const val AI_MESSAGE_DELIMITER = "<div class=\"chat__item-ai\">"
        private const val USER_MESSAGE_DELIMITER = "<div class=\"chat__item-user\">"

        private const val EXAMPLES_DELIMITERS = "<span onclick"
        private const val EXAMPLE_LEFT_KEY = "\"PierreAssistConf.submitAutoReply(this)\">"
        private const val EXAMPLE_RIGHT_KEY = "</span>"

        private const val HISTORIES_DELIMITER = "<span class=\"title-list__item\" onclick="
        private const val HISTORIES_HEADER = "pierre_header__title-list"

        private const val IS_AI_MESSAGE = "chat__item-ai-wrap"

        // The `PierreAssistConf` handler names are matched as plain substrings of each anchor.
        private const val BUTTON_CONTAINER_START = "<div class=\"chat__btns-wrap\">"
        private const val BUTTON_REQUEST_GEO = "PierreAssistConf.requestGeo()"
        private const val BUTTON_ACCEPT = "PierreAssistConf.acceptFilters()"
    }
}
