package restaurant.guru.presentation.screens.common

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import restaurant.guru.driver.Device

/**
 * Under Robolectric a changed Compose screen is laid out only when its window is drawn, so each
 * look draws the window first, until [text] shows (20 s at most).
 */
fun Device.see(text: String) {
    val end = System.currentTimeMillis() + 20_000
    do {
        step("screenshot /dev/null")
        check(System.currentTimeMillis() < end) { "\"$text\" is not on screen: ${texts()}" }
    } while (texts().none { it.contains(text, true) })
}

/** From the start, through the Search tab's suggest, to the page of the restaurant [name]. */
fun Device.openPlace(query: String, name: String) {
    step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
    see("Ristorante La Scala")
    step("tap Tab search")
    see("Suggest cuisines")
    step("type $query")
    see("Suggest restaurants")
    step("tap $name")
    see("Restaurant rout")
}

/**
 * Clicks the [index]-th (left to right) clickable element lying between the texts [above] and
 * [below], for elements without a text of their own (stars, photos).
 */
fun Device.tapBetween(above: String, below: String, index: Int) {
    val nodes = roots(activity.window.decorView).flatMap { root ->
        generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
    }
    fun top(text: String) = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }.boundsInRoot
    val band = top(above).bottom..top(below).top
    nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.center.y in band }
        .sortedBy { it.boundsInRoot.left }[index].config[SemanticsActions.OnClick].action!!.invoke()
    step("screenshot /dev/null")
}

private fun roots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}
