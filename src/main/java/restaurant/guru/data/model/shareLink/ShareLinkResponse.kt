/*
 * Gson model holding the share URL read from "url".
 */
package restaurant.guru.data.model.shareLink

import com.google.gson.annotations.SerializedName

data class ShareLinkResponse(
    @SerializedName("url") val url: String
)
