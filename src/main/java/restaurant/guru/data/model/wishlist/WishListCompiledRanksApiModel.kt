/*
 * Holds the compiled-ranks JSON object read through Gson, with each key bound to a property by
 * SerializedName.
 */
package restaurant.guru.data.model.wishlist

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that stays null when its key is absent from the payload.
 */
data class WishListCompiledRanksApiModel(
    @SerializedName("common")
    val common: String? = null,
    @SerializedName("set_5")
    val set5: String? = null,
    @SerializedName("set_1")
    val set1: String? = null,
    @SerializedName("set_10")
    val set10: String? = null,
    @SerializedName("set_3")
    val set3: String? = null,
    @SerializedName("best_rate")
    val bestRate: String? = null
)
