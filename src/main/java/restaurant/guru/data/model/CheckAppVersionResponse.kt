/*
 * Holds two update flags and the version as a Long, and is not Serializable, unlike most models
 * here.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

data class CheckAppVersionResponse(
    @SerializedName("show_update")
    val showUpdate: Boolean,
    @SerializedName("needUpdate")
    val needUpdate: Boolean,
    @SerializedName("actual_version")
    val actualVersion: Long
) {
    override fun toString(): String {
        return "CheckAppVersionResponse(showUpdate=$showUpdate, needUpdate=$needUpdate, actualVersion=$actualVersion)"
    }
}
