/*
 * Supplies a Compose indication whose node watches the press interactions of its
 * InteractionSource. It animates a scale factor that the node applies when drawing the content.
 * The factory is a singleton, and each component using it gets its own node and animation state.
 */
package restaurant.guru.ui.animations

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.launch

/**
 * Press indication that shrinks the pressed content to 95% and springs it back on release.
 */
object ScaleIndication : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode =
        ScaleIndicationNode(interactionSource)

    /**
     * Identity equality and hash let Compose see the same indication across recompositions and
     * keep the existing node.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = System.identityHashCode(this)
}

private class ScaleIndicationNode(
    private val interactionSource: InteractionSource
) : Modifier.Node(), DrawModifierNode {
    /**
     * Starts at 1, full size; only the press handlers change it.
     */
    private val scale = Animatable(1f)

    override fun onAttach() {
        // The node's coroutineScope is cancelled on detach, which ends this collection.
        coroutineScope.launch {
            // Each animation runs in its own child coroutine so collecting goes on. A new
            // animateTo cancels the one in progress, so a quick release interrupts the shrink.
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> launch { scale.animateTo(0.95f) }
                    is PressInteraction.Release, is PressInteraction.Cancel -> launch { scale.animateTo(1f) }
                }
            }
        }
    }

    override fun ContentDrawScope.draw() {
        // Reading scale.value while drawing makes each animation frame redraw; the scale pivots on
        // the centre.
        scale(scale.value) {
            this@draw.drawContent()
        }
    }
}
