/*
 * Describes a filter set by id and name, with an optional FilterSetClass and optional string
 * lists.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import restaurant.guru.data.model.filters.FilterSetClass

/**
 * types, cuisines and meals default to null, so Kotlin callers may leave them out; unlike the
 * other models here, this class is not Serializable.
 */
data class SetFilterResponse(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("set_class")
        val setClass: FilterSetClass?,
        @SerializedName("types")
        val types: List<String>? = null,
        @SerializedName("cuisines")
        val cuisines: List<String>? = null,
        @SerializedName("meals")
        val meals: List<String>? = null,
)
