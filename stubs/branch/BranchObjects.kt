// Stand-in for the Branch SDK's content and link objects (io.branch.indexing.BranchUniversalObject,
// io.branch.referral.util.{ContentMetadata, LinkProperties, ShareSheetStyle}): a short URL is made here, not on
// Branch's server, and carries the content's metadata and the link's parameters as its query.
package io.branch.indexing

import android.content.Context
import io.branch.referral.Branch
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import org.json.JSONObject

class BranchUniversalObject {
    var canonicalIdentifier: String? = null
        private set
    var title: String? = null
        private set
    var imageUrl: String? = null
        private set
    var contentMetadata = ContentMetadata()
        private set

    fun setCanonicalIdentifier(id: String) = apply { canonicalIdentifier = id }
    fun setTitle(title: String) = apply { this.title = title }
    fun setContentImageUrl(url: String?) = apply { imageUrl = url }
    fun setContentMetadata(metadata: ContentMetadata) = apply { contentMetadata = metadata }

    /**
     * Builds the link locally from these parameters through makeLink, with no network call; the
     * SDK's getShortUrl asks Branch's servers for it.
     */
    fun getShortUrl(context: Context, linkProperties: LinkProperties): String {
        val params = LinkedHashMap<String, String>()
        canonicalIdentifier?.let { params["\$canonical_identifier"] = it }
        title?.let { params["\$og_title"] = it }
        imageUrl?.let { params["\$og_image_url"] = it }
        linkProperties.feature?.let { params["~feature"] = it }
        params += linkProperties.controlParams
        params += contentMetadata.customMetadata
        return Branch.getInstance(context).makeLink(params)
    }

    /** The content as the link's parameters name it. */
    fun convertToJson(): JSONObject = JSONObject().apply {
        canonicalIdentifier?.let { put("\$canonical_identifier", it) }
        title?.let { put("\$og_title", it) }
        imageUrl?.let { put("\$og_image_url", it) }
        contentMetadata.customMetadata.forEach { (k, v) -> put(k, v) }
    }

    /**
     * Calls back at once on the caller's thread with a null error; the SDK answers asynchronously
     * after a server request.
     */
    fun generateShortUrl(context: Context, linkProperties: LinkProperties, callback: Branch.BranchLinkCreateListener) =
        callback.onLinkCreate(getShortUrl(context, linkProperties), null)

    companion object {
        internal fun fromParams(params: JSONObject) = BranchUniversalObject().apply {
            canonicalIdentifier = params.optString("\$canonical_identifier").ifEmpty { null }
            title = params.optString("\$og_title").ifEmpty { null }
            imageUrl = params.optString("\$og_image_url").ifEmpty { null }
            params.keys().forEach { if (it[0].isLetterOrDigit()) contentMetadata.addCustomMetadata(it, params.getString(it)) }
        }
    }
}
