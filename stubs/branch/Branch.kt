// Stand-in for the Branch SDK's session and link calls (io.branch.referral.Branch): there is no Branch server here,
// so a link the app makes carries its parameters as query parameters, and a link opened in the app resolves to them.
package io.branch.referral

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import org.json.JSONObject

class Branch private constructor(private val context: Context) {

    /** The parameters of the link the last session opened; `+clicked_branch_link` is false without one. */
    var latestReferringParams = JSONObject().put("+clicked_branch_link", false)
        private set
    private var lastActivity: Activity? = null

    /** The link for these parameters: the app's deep-link scheme with the parameters as its query. */
    internal fun makeLink(params: Map<String, String>): String {
        val id = context.resources.getIdentifier("deeplink_scheme", "string", context.packageName)
        val builder = Uri.Builder().scheme(if (id != 0) context.getString(id) else "https").authority("open")
        params.forEach { (k, v) -> builder.appendQueryParameter(k, v) }
        return builder.build().toString()
    }

    private fun resolve(data: Uri?, universal: BranchUniversalReferralInitListener?, plain: BranchReferralInitListener?) {
        val names = if (data?.isHierarchical == true) data.queryParameterNames else emptySet()
        val params = JSONObject().put("+clicked_branch_link", names.isNotEmpty())
        if (names.isNotEmpty()) {
            names.forEach { params.put(it, data!!.getQueryParameter(it)) }
            params.put("~referring_link", data.toString())
        }
        latestReferringParams = params
        Handler(Looper.getMainLooper()).post {
            universal?.onInitFinished(if (names.isNotEmpty()) BranchUniversalObject.fromParams(params) else null, LinkProperties(), null)
            plain?.onInitFinished(params, null)
        }
    }

    fun initSession(callback: BranchUniversalReferralInitListener): Boolean {
        resolve(lastActivity?.intent?.data, callback, null)
        return true
    }

    fun initSession(callback: BranchUniversalReferralInitListener, data: Uri?, activity: Activity): Boolean {
        resolve(data ?: activity.intent?.data, callback, null)
        return true
    }

    class InitSessionBuilder internal constructor(private val activity: Activity) {
        private var universal: BranchUniversalReferralInitListener? = null
        private var plain: BranchReferralInitListener? = null
        private var data: Uri? = null

        fun withCallback(callback: BranchUniversalReferralInitListener) = apply { universal = callback }
        fun withCallback(callback: BranchReferralInitListener) = apply { plain = callback }
        fun withData(data: Uri?) = apply { this.data = data }
        fun init() = getInstance(activity).resolve(data ?: activity.intent?.data, universal, plain)
        fun reInit() = init()
    }

    fun interface BranchUniversalReferralInitListener {
        fun onInitFinished(branchUniversalObject: BranchUniversalObject?, linkProperties: LinkProperties?, error: BranchError?)
    }

    fun interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    fun interface BranchLinkCreateListener {
        fun onLinkCreate(url: String?, error: BranchError?)
    }

    interface BranchLinkShareListener {
        fun onShareLinkDialogLaunched()
        fun onShareLinkDialogDismissed()
        fun onLinkShareResponse(sharedLink: String?, sharedChannel: String?, error: BranchError?)
        fun onChannelSelected(channelName: String)
    }

    companion object {
        private var instance: Branch? = null

        @JvmStatic
        fun enableLogging() {}

        /** Also notes the activity last created, whose link a plain initSession opens. */
        @JvmStatic
        fun getAutoInstance(context: Context): Branch = instance ?: Branch(context.applicationContext).also { branch ->
            instance = branch
            (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, state: Bundle?) { branch.lastActivity = activity }
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) { if (branch.lastActivity === activity) branch.lastActivity = null }
            })
        }

        @JvmStatic
        fun getInstance(): Branch = checkNotNull(instance) { "Branch.getAutoInstance was not called" }

        @JvmStatic
        fun getInstance(context: Context): Branch = getAutoInstance(context)

        @JvmStatic
        fun sessionBuilder(activity: Activity) = InitSessionBuilder(activity)
    }
}

class BranchError(val message: String, val errorCode: Int)
