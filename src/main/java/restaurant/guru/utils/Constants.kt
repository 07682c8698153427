/*
 * Shared text constants: a plain space, a non-breaking space, and an empty string.
 */
package restaurant.guru.utils

const val WHITESPACE = " "
const val BAD_WHITESPACE = "\u00A0"
const val EMPTY_STRING = ""
