/*
 * A marker subtype of the restaurant widget intent type that adds no members.
 */
package restaurant.guru.presentation.screens.map.places.intent

import restaurant.guru.presentation.screens.places.compose.ActionsRestaurantWidgetIntent

interface MapPlaceIntentRestaurant: ActionsRestaurantWidgetIntent
