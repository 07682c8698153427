/*
 * Gson maps each JSON string to a constant through its SerializedName value.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

enum class PlaceType {
    @SerializedName("city") CITY,
    @SerializedName("other") LANDMARK,
    @SerializedName("malls") MALL,
    @SerializedName("other") OTHER,
    @SerializedName("island") ISLAND
}
