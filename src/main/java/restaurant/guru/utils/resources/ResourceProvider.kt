/*
 * Gives access to string, string-array, plural and drawable resources by resource id, so callers
 * need no Context.
 */
package restaurant.guru.utils.resources

import android.graphics.drawable.Drawable
import androidx.annotation.PluralsRes

interface ResourceProvider {
    fun getString(res: Int): String

    fun getString(res: Int, vararg args: Any): String

    fun getStringArray(res: Int): Array<String>

    fun getDrawable(res: Int): Drawable?

    fun getQuantityString(@PluralsRes res: Int, quantity: Int, vararg args: Any): String
}
