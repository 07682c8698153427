/*
 * Holds a non-null list of agencies; unlike the other two models, it is not Serializable.
 */
package restaurant.guru.data.model

data class ReviewAgenciesResponse(
    val agencies: List<AgencyResponse>
)
