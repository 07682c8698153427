/*
 * Declares suspending calls that check the app version and send a device token.
 */
package restaurant.guru.data.repository

import restaurant.guru.data.model.CheckAppVersionResponse

interface AppRepository {
    suspend fun checkAppVersion(): CheckAppVersionResponse

    suspend fun sendDeviceToken(token: String)
}
