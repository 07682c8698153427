/*
 * Filter groups that Gson reads from lowercase names; Unknown has no serialized name.
 */
package restaurant.guru.data.model.filters

import com.google.gson.annotations.SerializedName

enum class FilterSetClass {
    @SerializedName("type")
    Type,
    @SerializedName("cuisine")
    Cuisine,
    @SerializedName("meal")
    Meal,
    Unknown
}
