/*
 * Models the three time choices of the filter screen as a serializable sealed type. Each turns
 * itself into query parameters through filter(): no parameters, an open-now flag, or a day with a
 * start minute and an hour span.
 */
package restaurant.guru.presentation.screens.filters.all.compose

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import java.io.Serializable

sealed interface TimeFilterSelector : Serializable {

    @Immutable
    @Stable
    data object Any : TimeFilterSelector {
        override fun filter(): Map<String, String> = emptyMap()
    }

    @Immutable
    @Stable
    data object Now : TimeFilterSelector {
        override fun filter(): Map<String, String> = mapOf("opened" to "1")
    }

    @Immutable
    @Stable
    data class Current(
        val startHourIndex: Int,
        val endHourIndex: Int,
        val dayIndex: Int,
    ) : TimeFilterSelector {
        override fun filter(): Map<String, String> {
            // The start is sent in minutes from midnight; for example, index 9 gives 540.
            val hourStartInt = startHourIndex * 60
            var hourIntervalInt = 0
            if (endHourIndex < startHourIndex) {
                // interval wraps past midnight: count hours until the end hour
                var temp = startHourIndex
                // Steps forward one hour at a time and wraps 23 to 0. Start 22 with end 2 goes 22,
                // 23, 0, 1, 2, so the span is 4 hours.
                while (temp != endHourIndex) {
                    if (temp != 23) {
                        temp++
                        ++hourIntervalInt
                    } else {
                        temp = 0
                        ++hourIntervalInt
                    }
                }
            } else {
                // Equal indices give a zero-hour span.
                hourIntervalInt = endHourIndex - startHourIndex
            }
            return mapOf(
                "op_d" to dayIndex.toString(),
                "op_h" to hourStartInt.toString(),
                "op_int" to hourIntervalInt.toString(),
            )
        }
    }

    fun filter(): Map<String, String>

}
