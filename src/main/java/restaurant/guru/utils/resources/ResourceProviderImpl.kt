/*
 * Each lookup is delegated to the application context, so results follow the app-level
 * configuration and theme rather than any activity's.
 */
package restaurant.guru.utils.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.PluralsRes
import androidx.appcompat.content.res.AppCompatResources
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ResourceProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : ResourceProvider {

    override fun getString(res: Int): String = context.getString(res)

    /**
     * The spread operator passes args as separate format arguments; without it the whole array
     * would fill only the first placeholder.
     */
    override fun getString(res: Int, vararg args: Any): String = context.getString(res, *args)

    override fun getStringArray(res: Int): Array<String> = context.resources.getStringArray(res)

    /**
     * AppCompatResources is used so that vector drawables also load on older platforms; its result
     * is nullable.
     */
    override fun getDrawable(res: Int): Drawable? = AppCompatResources.getDrawable(context, res)

    /**
     * The quantity only chooses the locale's plural form, and args fill the placeholders, so the
     * count usually has to appear in args as well to be shown.
     */
    override fun getQuantityString(@PluralsRes res: Int, quantity: Int, vararg args: Any): String =
        context.resources.getQuantityString(res, quantity, *args)
}
