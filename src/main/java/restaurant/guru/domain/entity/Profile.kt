/*
 * Serializable user profile with identity fields, optional city and contact details, two integer
 * counters and a first date kept as text. It also holds lists of reviews and media whose entries
 * may be null.
 */
package restaurant.guru.domain.entity

import androidx.compose.ui.graphics.Color
import java.io.Serializable
import kotlin.random.Random

data class Profile(
    val id: Long,
    val email: String?,
    val name: String,
    val cityId: Long?,
    val cityName: String?,
    val photoUrl: String?,
    val profileUrl: String?,
    val about: String?,
    val webSite: String?,
    val favorite: Int,
    val promo: Int,
    val dateFirst: String,
    val reviews: List<ProfileReview?>,
    val photos: List<ProfileMedia?>
) : Serializable {

    /**
     * Reads no profile field; each call draws red, green and blue separately from 0 to 255, so
     * repeated calls give different colors, and alpha defaults to 255, fully opaque.
     */
    fun randomColor(alpha: Int = 255): Color = Color(
        red = Random.nextInt(256),
        green = Random.nextInt(256),
        blue = Random.nextInt(256),
        alpha = alpha,
    )


}
