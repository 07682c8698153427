/*
 * Pairs a Northeast and a Southwest corner read from JSON; either stays null when its key is
 * absent.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

data class Viewport(
    @SerializedName("northeast") val northeast: Northeast? = null,
    @SerializedName("southwest") val southwest: Southwest? = null
)
