package restaurant.guru.presentation.screens.common

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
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

/**
 * Scrolls the screen down, then back up, until [text] shows, for lists whose sections load at their own pace
 * (a section that arrives late lands above what is on screen).
 */
fun Device.scrollTo(text: String) {
    for (way in listOf("down", "up")) repeat(12) {
        step("screenshot /dev/null")
        if (texts().any { it.contains(text, true) }) return
        step("scroll $way")
    }
    see(text)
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
 * Touches the window at [x] (a fraction of its width) midway between the texts [above] and
 * [below], for elements without a text of their own (rating stars, photos).
 */
fun Device.touchBetween(above: String, below: String, x: Float) {
    step("screenshot /dev/null")
    val root = composeRoot(activity)
    val nodes = root.semanticsNodes()
    fun bounds(text: String) = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }.boundsInRoot
    val y = (bounds(above).bottom + bounds(below).top) / 2
    val at = root.view.width * x
    val t = SystemClock.uptimeMillis()
    root.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at, y, 0))
    root.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at, y, 0))
    step("screenshot /dev/null")
}

/** The Compose root drawn in [activity]'s window. */
fun composeRoot(activity: Activity): ViewRootForTest = roots(activity.window.decorView).first()

/** Every semantics node under this root, unmerged, level by level. */
fun ViewRootForTest.semanticsNodes(): List<SemanticsNode> =
    generateSequence(listOf(semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()

private fun roots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}
