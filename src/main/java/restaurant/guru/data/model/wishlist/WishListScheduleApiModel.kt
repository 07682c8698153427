/*
 * Gson-mapped weekly schedule with one list of strings per day, keyed by three-letter English day
 * names.
 */
package restaurant.guru.data.model.wishlist

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and days absent from the JSON
 * stay empty lists.
 */
data class WishListScheduleApiModel(
    @SerializedName("Mon") val mon: ArrayList<String> = arrayListOf(),
    @SerializedName("Tue") val tue: ArrayList<String> = arrayListOf(),
    @SerializedName("Wed") val wed: ArrayList<String> = arrayListOf(),
    @SerializedName("Thu") val thu: ArrayList<String> = arrayListOf(),
    @SerializedName("Fri") val fri: ArrayList<String> = arrayListOf(),
    @SerializedName("Sat") val sat: ArrayList<String> = arrayListOf(),
    @SerializedName("Sun") val sun: ArrayList<String> = arrayListOf(),
)
