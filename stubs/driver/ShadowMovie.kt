// Stands in for the GIF player of the device's android.graphics.Movie, which Robolectric's native graphics lack
// (Movie.decodeStream gives null there), so that an animated GIF shown by the app (the splash) plays and ends:
// the first frame is drawn for the whole run, and the run lasts as long as the GIF's frame delays add up to.
package restaurant.guru.driver

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Movie
import android.graphics.Paint
import java.io.InputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

@Implements(Movie::class)
class ShadowMovie {
    private lateinit var frame: Bitmap
    private var durationMs = 0

    companion object {
        @JvmStatic
        @Implementation
        fun decodeStream(input: InputStream): Movie? {
            val bytes = input.readBytes()
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
            return Shadow.newInstanceOf(Movie::class.java).also {
                Shadow.extract<ShadowMovie>(it).apply { frame = bitmap; durationMs = gifDuration(bytes) }
            }
        }

        /** Sum of the delays (1/100 s) of the GIF's graphic control blocks: 21 F9 04 flags delay(lo, hi). */
        private fun gifDuration(b: ByteArray): Int = (0 until b.size - 5)
            .filter { b[it] == 0x21.toByte() && b[it + 1] == 0xF9.toByte() && b[it + 2] == 4.toByte() }
            .sumOf { ((b[it + 4].toInt() and 0xFF) or ((b[it + 5].toInt() and 0xFF) shl 8)) * 10 }
    }

    @Implementation fun width(): Int = frame.width
    @Implementation fun height(): Int = frame.height
    @Implementation fun duration(): Int = durationMs
    @Implementation fun isOpaque(): Boolean = !frame.hasAlpha()
    @Implementation fun setTime(relativeMilliseconds: Int): Boolean = true
    @Implementation fun draw(canvas: Canvas, x: Float, y: Float, paint: Paint?) = canvas.drawBitmap(frame, x, y, paint)
    @Implementation protected fun finalize() = Unit
}
