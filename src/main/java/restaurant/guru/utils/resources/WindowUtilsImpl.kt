/*
 * Divides by the display density of the application context's resources; for example, 300 px at
 * density 3.0 gives 100 dp.
 */
package restaurant.guru.utils.resources

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class WindowUtilsImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : WindowUtils {
    override fun pxToDp(px: Float): Float {
        return px / context.resources.displayMetrics.density
    }
}
