package restaurant.guru.domain.entity

import restaurant.guru.R

/**
 * Weekday constants in Monday-first order, so the ordinal runs from Mon 0 to Sun 6.
 */
enum class Days(val nameRes: Int) {
    Mon(R.string.mon_full), Tue(R.string.tue_full), Wed(R.string.wed_full),
    Thu(R.string.thu_full), Fri(R.string.fri_full), Sat(R.string.sat_full), Sun(R.string.sun_full)
}
