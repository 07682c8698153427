/*
 * Maps a domain notification config to its UI model, copying location fields unchanged.
 */
@file:JvmName("NotificationConfigUiKt")

package restaurant.guru.presentation.screens.notification.models

import restaurant.guru.domain.notifications.NotificationConfig

/**
 * Rows follow the option order in info; each row is selected when its id appears in categories or
 * priceRange, so options a,b with categories [b] give only b selected.
 */
fun NotificationConfig.toUi() = NotificationConfigUi(
    whereIn = whereIn,
    cityId = cityId,
    cityName = cityName,
    geo = geo,
    categories = info.category.map { category ->
        NotificationCategoryUi.Category(
            id = category.id,
            name = category.name,
            iconUrl = category.iconUrl,
            isSelected = categories.contains(category.id),
        )
    },
    price = info.price.map { price ->
        NotificationPriceUi(
            id = price.id,
            name = price.name,
            iconUrl = price.iconUrl,
            isSelected = priceRange.contains(price.id),
        )
    }
)
