/*
 * Lists the lifecycle states; Resource accepts every state except CLEARED.
 */
package restaurant.guru.ktx.integration.ktx

public enum class Status {
    CLEARED,
    RUNNING,
    SUCCEEDED,
    FAILED,
}
