/*
 * Empty SharedEvent with no fields, so the type alone identifies the event.
 */
package restaurant.guru.presentation.screens.map.single_restaurant.shared

import restaurant.guru.utils.SharedEvent

class ShowSimilarRestaurants : SharedEvent
