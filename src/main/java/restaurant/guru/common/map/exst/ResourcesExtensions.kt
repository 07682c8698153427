/*
 * Resource helpers: color resolves a color resource with no theme, and
 * generateBitmapFromVectorResource renders a drawable at its intrinsic size, throwing
 * IllegalArgumentException with the id when getDrawable returns null.
 */
package restaurant.guru.common.map.exst

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

fun Resources.color(@ColorRes id: Int): Int = ResourcesCompat.getColor(this, id, null)

/**
 * Draws a drawable resource (vector or bitmap) at its intrinsic size.
 */
fun generateBitmapFromVectorResource(resources: Resources, @DrawableRes id: Int): Bitmap =
    requireNotNull(ResourcesCompat.getDrawable(resources, id, null)) { "No drawable $id" }.toBitmap()
