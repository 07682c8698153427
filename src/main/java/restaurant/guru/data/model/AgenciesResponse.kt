/*
 * Its agencies map is keyed by the property name itself, lacking SerializedName.
 */
package restaurant.guru.data.model

data class AgenciesResponse(
    val agencies: Map<String, String>
)
