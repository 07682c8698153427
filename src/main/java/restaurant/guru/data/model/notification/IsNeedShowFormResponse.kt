/*
 * Gson-mapped reply holding the single is_need_show_form flag.
 */
package restaurant.guru.data.model.notification

import com.google.gson.annotations.SerializedName

data class IsNeedShowFormResponse(
    @SerializedName("is_need_show_form")
    val isNeedShowForm: Boolean
)
