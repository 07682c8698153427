package restaurant.guru.utils.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.ExperimentalRequestListener
import com.bumptech.glide.request.target.Target

/**
 * Reports only success or failure of a load, through the two callbacks.
 */
class GlideLoadSpeedStubListener(
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) : ExperimentalRequestListener<Drawable>() {

    override fun onRequestStarted(model: Any?) {
        super.onRequestStarted(model)
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        onFailure()
        // Returning false does not consume the failure, so the request's normal error handling
        // still runs.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>,
        dataSource: DataSource?,
        isAlternateCacheKey: Boolean,
        isFirstResource: Boolean
    ): Boolean {
        // Both onResourceReady overloads call onSuccess, so success is reported whichever one is
        // invoked.
        onSuccess()
        // False keeps the default handling, so the resource is still delivered.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onSuccess()
        return false
    }

}
