/*
 * Plain enum: three names matching bottom tabs, plus Unknown.
 */
package restaurant.guru.presentation.screens.tabs

enum class ParentSearchTab {
    Search,
    Best,
    Home,
    Unknown
}
