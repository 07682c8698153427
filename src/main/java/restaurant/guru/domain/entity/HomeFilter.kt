package restaurant.guru.domain.entity

import java.io.Serializable

/**
 * Class for the filter items on the home page
 * */
data class HomeFilter(
    val id: Int,
    val icon: String,
    val name: String
) : Serializable
