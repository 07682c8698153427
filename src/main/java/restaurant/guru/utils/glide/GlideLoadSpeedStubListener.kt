package restaurant.guru.utils.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.ExperimentalRequestListener
import com.bumptech.glide.request.target.Target
import restaurant.guru.data.LoadImageListener

/**
 * Reports success or failure of a load through the two callbacks, and times a load by URL in
 * LoadImageListener for the image speed log.
 */
class GlideLoadSpeedStubListener(
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) : ExperimentalRequestListener<Drawable>() {

    override fun onRequestStarted(model: Any?) {
        super.onRequestStarted(model)
        (model as? String)?.let(LoadImageListener::startLoad)
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        onFailure()
        LoadImageListener.loadFailure(model.toString())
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
        // Glide calls both onResourceReady overloads for each load, so success is reported once, by
        // the other one. False keeps the default handling, so the resource is still delivered.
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
        LoadImageListener.loadSuccess(model.toString(), null)
        return false
    }

}
