/*
 * Converts the notification config response, whose fields may be null, into the domain models.
 * Each missing string becomes an empty string and each missing list becomes an empty list, so the
 * result never holds nulls. Category and price items go through toCategory and toPrice.
 */
package restaurant.guru.domain.notifications

import restaurant.guru.data.model.notification.NotificationCategoryResponse
import restaurant.guru.data.model.notification.NotificationLoadConfigResponse
import restaurant.guru.data.model.notification.NotificationPriceResponse

fun NotificationLoadConfigResponse.toConfig(): NotificationConfig {
    // A missing wherein and an unknown wherein both give None, because the empty string matches
    // only None's value.
    return NotificationConfig(
        whereIn = NotificationConfigWhereIn.getByValue(config.wherein ?: ""),
        cityId = config.cityId ?: "",
        cityName = config.cityName ?: "",
        categories = config.categories ?: emptyList(),
        geo = config.geo ?: "",
        priceRange = config.priceRange ?: emptyList(),
        info = NotificationInfo(
            category = info.category?.map { it.toCategory() } ?: emptyList(),
            price = info.price?.map { it.toPrice() } ?: emptyList()
        )
    )
}

fun NotificationCategoryResponse.toCategory(): NotificationCategory {
    return NotificationCategory(
        id = id ?: "",
        name = name ?: "",
        iconUrl = iconAndroid ?: ""
    )
}

/**
 * Price items map the same fields as categories, with the Android icon going into iconUrl.
 */
fun NotificationPriceResponse.toPrice(): NotificationPrice {
    return NotificationPrice(
        id = id ?: "",
        name = name ?: "",
        iconUrl = iconAndroid ?: ""
    )
}
