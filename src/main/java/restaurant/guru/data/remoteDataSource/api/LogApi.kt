/*
 * Sends aggregated request timing statistics to the speed log endpoint in one POST, with all data
 * carried as query parameters.
 */
package restaurant.guru.data.remoteDataSource.api

import retrofit2.http.POST
import retrofit2.http.Query

interface LogApi {

    /**
     * Retrofit leaves out null arguments, so only the provided averages and counts appear. encoded
     * = true inserts values as given, without escaping. The nocache key carries the isImageLog
     * flag.
     */
    @POST("/api/v2/speed_log")
    suspend fun speedLog(
        @Query("nocache") isImageLog: Boolean,
        @Query("mode", encoded = true) uri: String,
        @Query("average_ms", encoded = true) commonAverageTime: String? = null,
        @Query("average_failure", encoded = true) averageFailureTime: String? = null,
        @Query("average_success", encoded = true) averageSuccessTime: String? = null,
        @Query("success_count", encoded = true) successCount: String? = null,
        @Query("failed_count", encoded = true) failureCount: String? = null,
    )

}
