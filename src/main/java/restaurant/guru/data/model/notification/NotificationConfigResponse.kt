/*
 * Holds notification settings parsed by Gson and flattens them into a string map whose keys match
 * the JSON names, leaving out blank values.
 */
package restaurant.guru.data.model.notification

import com.google.gson.annotations.SerializedName

data class NotificationConfigResponse(
    @SerializedName("wherein")
    val wherein: String?,
    @SerializedName("city_id")
    val cityId: String?,
    @SerializedName("geo")
    val geo: String?,
    @SerializedName("categories")
    val categories: List<String>?,
    @SerializedName("price_range")
    val priceRange: List<String>?,
    @SerializedName("city_name")
    val cityName: String?,
    @SerializedName("subscribed")
    val subscribed: Boolean?
) {
    fun toMap(): Map<String, String> {
        val map = buildMap {
            put("wherein", wherein.orEmpty())
            put("city_id", cityId.orEmpty())
            put("geo", geo.orEmpty())
            // Null lists become empty and are dropped; ["1","2"] gives "1,2".
            put("categories", categories?.joinToString(",") { it }.orEmpty())
            put("price_range", priceRange?.joinToString(",") { it }.orEmpty())
            // Null becomes "false", so this key is never blank and is always kept.
            put("subscribed", (subscribed ?: false).toString())
        }

        return map.filter { it.value.isNotBlank() }
    }
}
