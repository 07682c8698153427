// Stand-in for the Branch SDK's session and link calls (io.branch.referral.Branch): there is no Branch server here,
// so a link the app makes carries its parameters as query parameters, and a link opened in the app resolves to them.
// As Branch does, a session answers after its round trip (never within the call), and the link an activity's intent
// brought is handed over once: the intent is marked used, so a later session on it has no link.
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

    private fun resolve(activity: Activity?, given: Uri?, universal: BranchUniversalReferralInitListener?, plain: BranchReferralInitListener?) {
        val used = activity?.intent?.getBooleanExtra(LINK_USED, false) == true
        val data = if (used) null else given ?: activity?.intent?.data
        activity?.intent?.putExtra(LINK_USED, true)
        val names = if (data?.isHierarchical == true) data.queryParameterNames else emptySet()
        val params = JSONObject().put("+clicked_branch_link", names.isNotEmpty())
        if (names.isNotEmpty()) {
            names.forEach { params.put(it, data!!.getQueryParameter(it)) }
            params.put("~referring_link", data.toString())
        }
        Handler(Looper.getMainLooper()).postDelayed({
            latestReferringParams = params
            universal?.onInitFinished(if (names.isNotEmpty()) BranchUniversalObject.fromParams(params) else null, LinkProperties(), null)
            plain?.onInitFinished(params, null)
        }, ROUND_TRIP_MS)
    }

    fun initSession(callback: BranchUniversalReferralInitListener): Boolean {
        resolve(lastActivity, null, callback, null)
        return true
    }

    fun initSession(callback: BranchUniversalReferralInitListener, data: Uri?, activity: Activity): Boolean {
        resolve(activity, data, callback, null)
        return true
    }

    class InitSessionBuilder internal constructor(private val activity: Activity) {
        private var universal: BranchUniversalReferralInitListener? = null
        private var plain: BranchReferralInitListener? = null
        private var data: Uri? = null

        fun withCallback(callback: BranchUniversalReferralInitListener) = apply { universal = callback }
        fun withCallback(callback: BranchReferralInitListener) = apply { plain = callback }
        fun withData(data: Uri?) = apply { this.data = data }
        fun init() = getInstance(activity).resolve(activity, data, universal, plain)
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
        /** The intent extra Branch sets on an intent whose link it has read. */
        private const val LINK_USED = "branch_used"
        /** The time the session's request to Branch's server takes. */
        private const val ROUND_TRIP_MS = 400L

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
