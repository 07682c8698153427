package restaurant.guru.domain.entity

/**
 * Изменение статуса избранного через Domain слой
 */
sealed class FavoriteChange {

    /**
     * Изменение статуса избранного ресторана
     */
    data class Place(val id: Long, val isFavorite: Boolean) : FavoriteChange()

    /**
     * Изменение статуса избранной акции
     */
    data class Promotion(val id: Long, val isFavorite: Boolean) : FavoriteChange()
}
