package restaurant.guru.presentation.screens.review.reviews.composable

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

// Calls onSearchClick once a press on the search field is released.
internal class OnSearchPressCollector(
    val onSearchClick: () -> Unit,
) : FlowCollector<Interaction> {

    override suspend fun emit(interaction: Interaction) {
        // Only Release opens search; Press and Cancel are ignored, so a cancelled press never
        // triggers it.
        if (interaction is PressInteraction.Release) {
            onSearchClick()
        }
    }
}
