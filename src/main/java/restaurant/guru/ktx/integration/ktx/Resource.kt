/*
 * Pairs a loaded Glide resource with its status, first-resource flag and data source, and exposes
 * it as a GlideFlowInstant.
 */
package restaurant.guru.ktx.integration.ktx

import com.bumptech.glide.load.DataSource

public data class Resource<ResourceT>(
    override val status: Status,
    public val resource: ResourceT,
    public val isFirstResource: Boolean,
    public val dataSource: DataSource,
) : GlideFlowInstant<ResourceT>() {
    init {
        // CLEARED is rejected here, so building a Resource with it throws
        // IllegalArgumentException.
        require(status in arrayOf(Status.SUCCEEDED, Status.FAILED, Status.RUNNING))
    }

    /**
     * Copies every field but forces the status to FAILED.
     */
    public fun asFailure(): Resource<ResourceT> =
        Resource(Status.FAILED, resource, isFirstResource, dataSource)
}
