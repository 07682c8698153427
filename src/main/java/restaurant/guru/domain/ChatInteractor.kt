/*
 * Turns chat repository calls into parsed chat content for the UI. Opening a chat either parses an
 * existing conversation directly or seeds a first message and polls until its answer is ready.
 * Sending a message only posts it, while startPingAi streams waiting states and then the final
 * answer as the reply arrives. Selecting a history clears the current chat, then parses the chosen
 * conversation.
 */
package restaurant.guru.domain

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import restaurant.guru.data.repository.ChatRepository
import restaurant.guru.domain.chat.ChatHtmlResponseParser
import restaurant.guru.domain.entity.chat.ChatContent
import restaurant.guru.domain.entity.chat.ChatWaitingContent

@Singleton
class ChatInteractor @Inject constructor(
    private val chatRepository: ChatRepository,
    private val chatHtmlResponseParser: ChatHtmlResponseParser
) {

    suspend fun openChat(city: String?): ChatContent {
        val openResult = chatRepository.open(city = city)
        // If the opening page already holds messages, messages, examples and histories are all
        // parsed from it and no polling happens.
        return if (chatHtmlResponseParser.isValueContainMessage(openResult.content)) {
            val messages = chatHtmlResponseParser.parseMessages(openResult.content)
            val examples = chatHtmlResponseParser.parseExamples(openResult.examples)
            val histories = chatHtmlResponseParser.parseHistories(openResult.content)
            ChatContent(
                histories = histories,
                message = messages,
                promts = examples
            )
        } else {
            chatRepository.setFirstMessageToChat(city)
            // Poll every second until the first answer is ready
            var pingResult = chatRepository.ping()
            // A null success counts as not ready, and there is no cap on attempts, so this waits
            // for as long as the server keeps reporting not ready.
            while (pingResult.success != true) {
                delay(1000L)
                pingResult = chatRepository.ping()
            }
            val messages = chatHtmlResponseParser.parseMessages(pingResult.response)
            val examples = chatHtmlResponseParser.parseExamples(pingResult.examples)
            // Histories still come from the open result, since only the response and examples are
            // read from the ping result here.
            val histories = chatHtmlResponseParser.parseHistories(openResult.content)
            ChatContent(
                histories = histories,
                message = messages,
                promts = examples,
            )
        }
    }

    suspend fun sendMessage(
        content: String,
        hidden: Boolean,
        city: String?
    ) {
        // The hidden flag is passed to the repository as its first parameter.
        chatRepository.message(
            message = content,
            first = hidden,
            city = city
        )
    }

    fun startPingAi(): Flow<ChatWaitingContent> {
        // The flow is cold, so nothing pings until it is collected, and each collector runs its
        // own polling loop.
        return flow {
            // Emit waiting states until the answer arrives, then emit the answer
            var pingResult = chatRepository.ping()
            while (pingResult.success != true) {
                val examples = chatHtmlResponseParser.parseExamples(pingResult.examples)
                emit(
                    ChatWaitingContent(
                        message = null,
                        waitingMessage = pingResult.waitMessage.orEmpty(),
                        promts = examples
                    )
                )
                delay(2500L)
                pingResult = chatRepository.ping()
            }
            // Only the first parsed message is emitted; first() throws NoSuchElementException if
            // the response yields no messages.
            val chatMessage = chatHtmlResponseParser.parseMessages(pingResult.response).first()
            val examples = chatHtmlResponseParser.parseExamples(pingResult.examples)
            emit(
                ChatWaitingContent(
                    message = chatMessage,
                    waitingMessage = "",
                    promts = examples
                )
            )
        }
    }

    suspend fun clearHistory() {
        chatRepository.clear()
    }

    suspend fun selectHistory(hash: String): ChatContent {
        chatRepository.clear()
        val result = chatRepository.selectHistory(hash)
        val histories = chatHtmlResponseParser.parseHistories(result.history)
        val messages = chatHtmlResponseParser.parseMessages(result.content)
        // No examples are parsed for a selected history, so promts is always empty here.
        return ChatContent(
            histories = histories,
            message = messages,
            promts = emptyList(),
        )
    }
}
