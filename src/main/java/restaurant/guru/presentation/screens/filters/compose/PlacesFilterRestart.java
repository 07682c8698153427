package restaurant.guru.presentation.screens.filters.compose;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlinx.collections.immutable.ImmutableList;
import restaurant.guru.presentation.screens.places.intent.PlacesIntent;
import restaurant.guru.presentation.screens.places.models.SortWidgetInfo;

/**
 * Draws PlacesFilterPanelWidget again into a given composer, as its recompose scope does. Kotlin
 * cannot pass a composer to a composable itself; its compiled form takes it, with the changed flags
 * and the mask of the parameters left to their defaults.
 */
final class PlacesFilterRestart {
    private PlacesFilterRestart() {
    }

    @SuppressWarnings("unchecked")
    static void panelWidget(Modifier modifier, boolean isElevated, ImmutableList<?> list, SortWidgetInfo info,
                            State<?> state, PlacesIntent intent, ModalBottomSheetState sheetState,
                            Composer composer, int changed, int changedMask) {
        PlacesFilterKt.PlacesFilterPanelWidget(modifier, isElevated, (ImmutableList) list, info, (State) state,
                intent, sheetState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedMask);
    }
}
