/*
 * Implements AppRepository by forwarding each call straight to GuruApiService, with no caching,
 * mapping or error handling, so API exceptions reach the caller.
 */
package restaurant.guru.data.repository.impl

import restaurant.guru.data.model.CheckAppVersionResponse
import restaurant.guru.data.remoteDataSource.api.GuruApiService
import restaurant.guru.data.repository.AppRepository

class AppRepositoryImpl(
    private val guruApiService: GuruApiService
) : AppRepository {

    override suspend fun checkAppVersion(): CheckAppVersionResponse {
        return guruApiService.checkAppVersion()
    }

    /**
     * Any value assignToken returns is ignored.
     */
    override suspend fun sendDeviceToken(token: String) {
        guruApiService.assignToken(token)
    }

}
