/*
 * Extends Branch's ShareSheetStyle with the settings ShareDialogPlusManager reads to lay out its
 * DialogPlus sheet: gravity, grid column count, list or grid layout, and the minimum number of
 * preferred apps. Each setter returns this so calls can be chained, and getLayoutHolder turns the
 * chosen layout into a DialogPlus content holder.
 */
package restaurant.guru.utils.branch

import android.content.Context
import android.view.Gravity

import com.orhanobut.dialogplus.GridHolder
import com.orhanobut.dialogplus.Holder
import com.orhanobut.dialogplus.ListHolder

import io.branch.referral.util.ShareSheetStyle

class DialogPlusShareStyle(context: Context, messageTitle: String, messageBody: String): ShareSheetStyle(context, messageTitle, messageBody)  {

    private var gravity = Gravity.BOTTOM
    /**
     * Used only when the layout is Grid; callers may also derive the minimum preferred count from
     * it.
     */
    private var gridColumnCount = 3
    private var layout = Layout.List
    /**
     * Zero means the preferred list is never padded with other apps.
     */
    private var minPreferredAppsCount = 0

    fun getGravity() = gravity

    fun getGridColumnCount() = gridColumnCount

    fun getMinPreferredAppsCount() = minPreferredAppsCount

    fun setGridColumnCount(columnCount: Int): DialogPlusShareStyle {
        gridColumnCount = columnCount
        return this
    }

    fun setLayout(layout: Layout): DialogPlusShareStyle {
        this.layout = layout
        return this

    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun setGravity(gravity: Int): DialogPlusShareStyle {
        this.gravity = gravity
        return this
    }

    fun setMinPreferredAppsCount(count: Int): DialogPlusShareStyle {
        minPreferredAppsCount = count
        return this
    }

    fun getLayoutHolder(): Holder =
        when (layout) {
            Layout.List -> ListHolder()
            // The column count is read when the holder is created, so setGridColumnCount must be
            // called before getLayoutHolder.
            Layout.Grid -> GridHolder(gridColumnCount)
            else -> ListHolder()
        }

    enum class Layout {
        List, Grid
    }
}
