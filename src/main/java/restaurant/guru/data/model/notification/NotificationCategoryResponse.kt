/*
 * Gson-mapped notification category with one icon field per platform; every field is nullable, so
 * a missing JSON key leaves it null.
 */
package restaurant.guru.data.model.notification

import com.google.gson.annotations.SerializedName

data class NotificationCategoryResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("icon_ios")
    val iconIos: String?,
    @SerializedName("icon_android")
    val iconAndroid: String?
)
