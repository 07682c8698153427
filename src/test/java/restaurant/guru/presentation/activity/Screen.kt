package restaurant.guru.presentation.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import restaurant.guru.driver.Device

/**
 * Waits until a text is on screen, drawing the window each round: some screens (lazy lists, screen transitions)
 * update their semantics only when drawn.
 */
fun Device.see(text: String) {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        val view = activity.window.decorView
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        if (texts().any { it.contains(text, true) }) return
        check(System.currentTimeMillis() < end) { "\"$text\" is not on screen: ${texts()}" }
        settle(300)
    }
}
