/*
 * Callbacks from the features UI: back navigation and feature taps by id.
 */
package restaurant.guru.presentation.screens.features.models

interface FeatureIntent {
    
    fun onBackClick()
    
    fun onFeatureClick(id: String)
}
