/*
 * Models category choices as a Serializable sealed hierarchy: either an All entry or one concrete
 * category, each carrying its selection flag.
 */
package restaurant.guru.presentation.screens.notification.models

import java.io.Serializable

sealed class NotificationCategoryUi(open val isSelected: Boolean) : Serializable {

    data class All(override val isSelected: Boolean) : NotificationCategoryUi(
        isSelected = isSelected
    )

    data class Category(
        val id: String,
        val name: String,
        val iconUrl: String,
        override val isSelected: Boolean
    ) : NotificationCategoryUi(isSelected)
}
