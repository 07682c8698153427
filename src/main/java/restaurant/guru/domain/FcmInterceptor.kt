/*
 * Sends a device messaging token through the app repository, wrapping the call in singleFlow so
 * callers collect a Flow<Unit>.
 */
package restaurant.guru.domain

import kotlinx.coroutines.flow.Flow
import restaurant.guru.data.repository.AppRepository
import restaurant.guru.utils.coroutines.singleFlow
import javax.inject.Inject

class FcmInterceptor @Inject constructor(
    private val appRepository: AppRepository
) {

    fun sendDeviceToken(token: String): Flow<Unit> = singleFlow { appRepository.sendDeviceToken(token) }
}
