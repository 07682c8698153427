/*
 * Backs the features screen and fills its state with cached features, mapped for display, once
 * they have loaded. A feature click requests navigation to the dish restaurant screen. It then
 * publishes a dish filter event built from that feature and the injected location entry. Back
 * clicks navigate up, and the assisted factory supplies the location entry and parent tab for each
 * instance.
 */
package restaurant.guru.presentation.screens.features.store

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.domain.DishesInteractor
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.dishes.features.FeaturesScreenMapper
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.features.models.FeatureIntent
import restaurant.guru.presentation.screens.features.state.FeatureState
import restaurant.guru.presentation.screens.places.shared.OnDishesFilterEvent
import restaurant.guru.presentation.screens.tab_dishes.restaurants.DishRestaurantScreen
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.loadAsResource

class FeatureStore @AssistedInject constructor(
    private val dishesInteractor: DishesInteractor,
    private val featuresScreenMapper: FeaturesScreenMapper,
    @Assisted private val locationEntry: Pair<String, String>,
    @Assisted private val parentSearchTab: ParentSearchTab
) : BaseStore<FeatureState>(), FeatureIntent {

    override val initialState: FeatureState
        get() = FeatureState.INITIAL

    init {
        intent {
            // The reducer keeps the current state for every resource that is not Loaded, so
            // loading or error emissions never clear features already shown.
            loadAsResource(
                flow = dishesInteractor.getCacheFeatures(),
                dataMapper = { src -> featuresScreenMapper.invoke(src) },
                stateReducer = { state, resource ->
                    val featuresData = resource as? Resource.Loaded
                    state.takeIf { featuresData == null }
                        ?: state.copy(features = featuresData!!.data)
                }
            )
        }
    }

    override fun onFeatureClick(id: String) {
        // An id that matches no loaded feature does nothing: no navigation and no event.
        val targetFeature = state.features.find { it.id == id } ?: return
        intent {
            postSideEffect(CompositeEffect.Navigate(DishRestaurantScreen(parentSearchTab)))
        }
        viewModelScope.launch {
            // The event goes out 200 ms after the navigation intent is queued, not at the same
            // moment.
            delay(200L)
            // The filter map pairs the feature's type with its typeId and adds the location entry;
            // if both share a key, the location entry's value wins.
            postSharedEvent(
                OnDishesFilterEvent(
                    persistentMapOf(targetFeature.type to targetFeature.typeId, locationEntry),
                    parentSearchTab
                )
            )
        }
    }

    override fun onBackClick() {
        intent {
            postSideEffect(CompositeEffect.NavigateUp)
        }
    }

    @AssistedFactory
    interface Factory {

        fun create(
            locationEntry: Pair<String, String>,
            parentSearchTab: ParentSearchTab
        ): FeatureStore
    }
}
