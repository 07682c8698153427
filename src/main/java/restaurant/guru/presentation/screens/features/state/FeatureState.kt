/*
 * Pairs the features screen's load status with the list of feature cards it shows.
 */
package restaurant.guru.presentation.screens.features.state

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_dishes.models.FeatureWidgetInfo

data class FeatureState(
    val resource: Resource<Unit>,
    val features: ImmutableList<FeatureWidgetInfo>
){
    
    companion object {
        /**
         * Starts in the Loaded state with an empty list, so the initial state carries no features
         * and no loading status.
         */
        val INITIAL = FeatureState(
            resource = Resource.Loaded(Unit),
            features = persistentListOf()
        )
    }
}
