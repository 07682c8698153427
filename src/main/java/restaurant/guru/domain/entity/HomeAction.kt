package restaurant.guru.domain.entity

/**
 * Class for the action items on the home page
 * */
data class HomeAction(
    val id: Int,
    val name: String,
    val image: String
)
