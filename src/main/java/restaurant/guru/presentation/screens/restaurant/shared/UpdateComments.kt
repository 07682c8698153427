/*
 * SharedEvent carrying a nullable parentId; as a data class, two events with the same parentId
 * compare equal.
 */
package restaurant.guru.presentation.screens.restaurant.shared

import restaurant.guru.utils.SharedEvent

data class UpdateComments(val parentId: Long?) : SharedEvent
