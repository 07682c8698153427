/*
 * Turns a lambda into a step on a Glide request builder that runs once the resource is ready.
 * Invoking it adds a listener and returns that same builder, so it fits in a call chain. A failed
 * load never calls onComplete.
 */
package restaurant.guru.utils.glide

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun interface GlideOnComplete<T> : (RequestBuilder<T>) -> RequestBuilder<T> {

    override fun invoke(builder: RequestBuilder<T>): RequestBuilder<T> {
        builder.addListener(object : RequestListener<T>{
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<T?>,
                isFirstResource: Boolean
            ): Boolean {
                // False lets Glide go on to notify the target of the failure as usual.
                return false
            }

            override fun onResourceReady(
                resource: T & Any,
                model: Any,
                target: Target<T?>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onComplete()
                // False lets Glide still deliver the resource to the target after the callback.
                return false
            }
        })
        return builder
    }

    fun onComplete()
}
