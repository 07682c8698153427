/*
 * Sends the collected speed logs and image logs on an hourly ticker that runs in an IO scope.
 * saveLogs cancels that ticker and then has both repositories save their logs, so sendLogs must be
 * called again to resume sending. A failure in the main log send ends the ticker, while image send
 * failures are only skipped for that tick.
 */
package restaurant.guru.domain

import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import restaurant.guru.data.repository.SpeedLogImageRepository
import restaurant.guru.data.repository.SpeedLogRepository
import restaurant.guru.utils.coroutines.tickerFlow
import timber.log.Timber

/**
 * Periodically sends the collected speed logs and saves them on demand
 */
class SpeedLogInteractor @Inject constructor(
    private val speedLogRepository: SpeedLogRepository,
    private val speedLogCoilRepository: SpeedLogImageRepository
) {

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    fun sendLogs() {
        val delay = speedLogRepository.initialDelay()
        // With a stored time 30 minutes old, the first tick comes 30 minutes from now; a time over
        // 60 minutes old gives a negative delay.
        tickerFlow(
            period = PERIOD,
            // First tick is scheduled PERIOD after the time stored by the repository
            initialDelay = PERIOD.inWholeMilliseconds + delay - System.currentTimeMillis()
        ).onEach {
            val model = speedLogRepository.logs()
            if (model.logs.isNotEmpty()) {
                speedLogRepository.sendLogs(model.logs)
                // Logs are cleared only after sending returns; a throw skips clearing and ends the
                // flow in catch.
                speedLogRepository.clearLogs()
            }
            // Image log failures are swallowed so the ticker keeps running.
            runCatching {
                speedLogCoilRepository.sendImageLogs()
                speedLogCoilRepository.clearLogs()
            }
        }
            .catch { Timber.e(it) }
            .launchIn(scope)
    }

    fun saveLogs() {
        // Only the children are cancelled, so the scope stays usable and sendLogs can launch
        // again.
        scope.coroutineContext.cancelChildren()
        speedLogRepository.saveLogs()
        speedLogCoilRepository.saveLogs()
    }

    private companion object {

        private val PERIOD = 60.toDuration(DurationUnit.MINUTES)

    }
}
