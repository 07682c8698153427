/*
 * Defines two string constants that are visible only within this file.
 */
package restaurant.guru.utils.map

private const val GMS_BUILD = "gms"

private const val HMS_BUILD = "hms"
