/*
 * Maps a postal address from JSON through Gson keys; being Serializable, it can be passed where
 * Java serialization is used.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AddressResponse(
    @SerializedName("street")
    val street: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("city_id")
    val cityId: String?,
    @SerializedName("region")
    val region: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("postal_code")
    val postalCode: String
) : Serializable {

}
