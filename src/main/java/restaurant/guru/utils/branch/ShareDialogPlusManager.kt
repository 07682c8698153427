/*
 * Shows a DialogPlus sheet of apps that can take a plain-text SEND intent, then sends the chosen
 * app the message body and URL. shareLink copies the included app names and the icon size from the
 * style. createShareDialog then queries the package manager, splits the targets into preferred and
 * remaining, and builds and shows the sheet. appList is shared state: the adapter reads it, and
 * the footer button switches it from the preferred subset to the full list. The callback hears
 * launch, channel choice, share response and dismissal, and is cleared on the first dismissal.
 */
package restaurant.guru.utils.branch

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.orhanobut.dialogplus.DialogPlus

import io.branch.referral.Branch
import io.branch.referral.BranchError

import java.util.Locale

import restaurant.guru.R

class ShareDialogPlusManager(
    private val context: Context,
    private val url: String,
    private val style: DialogPlusShareStyle,
    private var callback: Branch.BranchLinkShareListener?
) {

    /**
     * This is the list AppListArrayAdapter reads; after replacing it, notifyDataSetChanged must be
     * called or the sheet will not redraw.
     */
    var appList: List<ResolveInfo> = emptyList()

    private var dialog: DialogPlus? = null

    private var includeInShareSheet: List<String> = ArrayList()

    /**
     * One instance serves both the package query and the final share, so setPackage and the extras
     * are written into this same intent.
     */
    private val shareLinkIntent: Intent = Intent(Intent.ACTION_SEND).apply { type = "text/plain" }
    private var isShareInProgress = false

    /**
     * Side length passed to setBounds for each icon; shareLink overwrites it from the style, and 0
     * keeps the drawable's own bounds.
     */
    private var iconSize = 50

    /**
     * Exceptions from building or showing the dialog do not propagate; they are reported to the
     * callback as a BranchError with code -110. The method returns whatever dialog was created,
     * which may be null.
     */
    fun shareLink(): DialogPlus? {
        includeInShareSheet = style.includedInShareSheet
        iconSize = style.iconSize
        try {
            createShareDialog()
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onLinkShareResponse (null, null, BranchError("Trouble sharing link", -110)
            )
        }

        return dialog
    }

    private fun createShareDialog() {
        val packageManager = context.packageManager
        val preferredList = ArrayList<ResolveInfo>()
        val systemShareOptionList = packageManager.queryIntentActivities(shareLinkIntent, PackageManager.MATCH_DEFAULT_ONLY)
        val strippedShareList = ArrayList(includeInShareSheet)

        // Each system target joins the preferred list at most once. It joins on the first
        // preferred name whose lowercase form appears in its lowercased package name; for example
        // TWITTER matches a package name containing twitter.
        for (option in systemShareOptionList) {
            val activityName = option.activityInfo.packageName
            val preferredListIterator = strippedShareList.iterator()

            while (preferredListIterator.hasNext()) {
                val preferredAppName = preferredListIterator.next()
                if (option.activityInfo != null) {
                    val formattedAppName = preferredAppName.lowercase(Locale.getDefault())
                    if (activityName.lowercase(Locale.getDefault()).contains(formattedAppName)) {
                        preferredList.add(option)
                        break
                    }
                }
            }
        }
        // After the matches are removed, only non-preferred targets remain; these may pad the
        // preferred list and are later placed after it.
        systemShareOptionList.removeAll(preferredList)

        //Add other share options to the preferred list if sufficient apps are not found in the preferred list.
        if (preferredList.size < style.getMinPreferredAppsCount()) {
            val countRemainingPreferredApps = style.getMinPreferredAppsCount() - preferredList.size

            if (countRemainingPreferredApps > 0) {
                // Padding is limited by what is left: needing 6 with 2 matched adds 4, but if only
                // 3 others remain it adds 3, giving 5 preferred.
                val countToAddInPreferredList = Math.min(countRemainingPreferredApps, systemShareOptionList.size)

                for (i in 0 until countToAddInPreferredList) {
                    // each removal shifts the list, so the next option is always at the front
                    val shareOption = systemShareOptionList[0]
                    systemShareOptionList.remove(shareOption)
                    preferredList.add(shareOption)
                }
            }
        }

        // Putting the preferred targets back at the front keeps them first in the full list.
        systemShareOptionList.addAll(0, preferredList)
        val allShareOptionList = ArrayList(systemShareOptionList)
        // A single preferred app does not count. With one or none, the sheet opens on the full
        // list and no footer is added.
        val isPreferredListExists = preferredList.size > 1
        appList = if (isPreferredListExists) preferredList else allShareOptionList

        val adapter = AppListArrayAdapter(context)

        val dialogBuilder = DialogPlus.newDialog(context)
        .setAdapter(adapter)
        .setOnClickListener { dialog, view ->
            view?.let {
                when(it.id) {
                    R.id.close_button -> {
                        cancelShareLinkDialog()
                    }
                    // The button is hidden once pressed because the full list is already showing
                    // after the swap.
                    R.id.footer_confirm_button -> {
                        it.visibility = View.INVISIBLE
                        appList = allShareOptionList
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        .setOnItemClickListener { dialog, item, view, position ->
            when(item) {
                is MoreShareItem -> {
                    appList = allShareOptionList
                    adapter.notifyDataSetChanged()
                }
                is ResolveInfo -> {
                    // The app label is loaded only when there is a listener to receive it.
                    if (callback != null) {
                        val appName = item.loadLabel(context.packageManager).toString()
                        callback?.onChannelSelected(appName)
                    }

                    // Order matters: the channel is reported, then the share is started, then
                    // dismiss runs the dismiss listener, which reports dismissal and clears the
                    // callback.
                    adapter.notifyDataSetChanged()
                    invokeSharingClient(item)
                    dialog?.dismiss()
                }
            }

        }
        .setOnDismissListener {
            // Clearing the callback after the first dismissal stops onShareLinkDialogDismissed
            // from firing twice and silences any later events.
            callback?.let {
                it.onShareLinkDialogDismissed()
                callback = null
            }

            dialog = null
        }.apply {
            setCancelable(true)
            setContentHolder(style.getLayoutHolder())
            setGravity(style.getGravity())
            setHeader(R.layout.share_header)
            setContentWidth(WindowManager.LayoutParams.MATCH_PARENT)
            // The footer with its confirm button is added only when the sheet opens on the
            // preferred subset.
            if (isPreferredListExists) {
                setFooter(R.layout.share_footer)
            }
        }

        dialog = dialogBuilder.create()
        dialog?.show()

        // This is reported only after show succeeds; a failure in create or show skips it and
        // lands in shareLink's catch.
        callback?.onShareLinkDialogLaunched()
    }

    /**
     * Dismiss the share dialog if it is showing.
     */
    private fun cancelShareLinkDialog() {
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    /**
     * Share the link using the user chosen application.
     */
    private fun invokeSharingClient(selectedResolveInfo: ResolveInfo) {
        isShareInProgress = true

        val appName = selectedResolveInfo.loadLabel(context.packageManager).toString()

        shareWithClient(selectedResolveInfo, url, appName)
    }

    /**
     * Shares the link with the particular client.
     *
     * @param resolveInfo Selected Sharing client.
     * @param url         URL to be shared.
     * @param channelName Name of the selected sharing client.
     */
    private fun shareWithClient(resolveInfo: ResolveInfo, url: String, channelName: String) {
        // The response is reported before the app is launched, so it marks the choice, not a
        // finished share.
        if (callback != null) {
            callback?.onLinkShareResponse(url, channelName, null)
        } else {
            Log.i("BranchSDK", "Shared link with $channelName")
        }

        // A copy-link entry stops after the report, and no intent is started.
        if (resolveInfo is CopyLinkItem) return

        shareLinkIntent.setPackage((resolveInfo.activityInfo.packageName))
        val sharingTitle = style.messageTitle
        val shareBody = style.messageBody

        // The subject is added only when the title has text other than whitespace.
        if (!sharingTitle?.trim()?.toString().isNullOrEmpty()) {
            shareLinkIntent.putExtra(Intent.EXTRA_SUBJECT, sharingTitle)
        }

        // The body and the URL are joined by a newline into one text extra.
        shareLinkIntent.putExtra(Intent.EXTRA_TEXT, "$shareBody\n$url")
        context.startActivity(shareLinkIntent)
    }

    /**
     * [BaseAdapter] for constructing the Grid/List view for share via dialog
     */
    inner class AppListArrayAdapter constructor(context: Context) : BaseAdapter() {
        private val inflater: LayoutInflater
        var selectedPos = -1

        init {
            inflater = LayoutInflater.from(context)
        }

        override fun getCount(): Int = appList.size

        override fun getItem(position: Int): Any {
            return appList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Once selectedPos is zero or more, every row is disabled; at -1 all rows accept clicks.
         */
        override fun isEnabled(position: Int): Boolean {
            if (selectedPos >= 0) {
                return false
            }
            return true
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var viewInstance = convertView

            if (viewInstance == null) {
                viewInstance = inflater.inflate(R.layout.share_item, parent, false)
            }
            // Rows are recycled through convertView, and the holder is reused from the view's tag
            // when one is set.
            val viewHolder = if (viewInstance?.tag != null)
                viewInstance.tag as ShareItemViewHolder
            else
                ShareItemViewHolder(viewInstance)

            val isSelected = position == selectedPos
            val appInfo = getItem(position) as ResolveInfo
            // A More entry uses the style's text and icon and is never shown as selected.
            if (appInfo is MoreShareItem) {
                viewHolder.bind(
                    style.moreOptionText,
                    style.moreOptionIcon,
                    false
                )
            } else {
                viewHolder.bind(
                    appInfo.loadLabel(this@ShareDialogPlusManager.context.packageManager).toString(),
                    appInfo.loadIcon(this@ShareDialogPlusManager.context.packageManager),
                    isSelected
                )
            }

            return viewInstance
        }
    }

    /**
     * Custom [ResolveInfo] holder for copy link
     */
    inner class CopyLinkItem : ResolveInfo() {
        override fun loadIcon(pm: PackageManager): Drawable {
            return style.copyUrlIcon
        }

        override fun loadLabel(pm: PackageManager): CharSequence {
            return style.copyURlText
        }
    }

    /**
     * Custom [ResolveInfo] holder for more option
     */
    inner class MoreShareItem : ResolveInfo() {
        override fun loadIcon(pm: PackageManager): Drawable {
            return style.moreOptionIcon
        }

        override fun loadLabel(pm: PackageManager): CharSequence {
            return style.moreOptionText
        }
    }

    /**
     * View holder for dialog item list.
     */
    inner class ShareItemViewHolder constructor(wrapper: View?) {
        var image: ImageView? = null
        var text: TextView? = null

        init {
            image = wrapper?.findViewById(R.id.image_view)
            text = wrapper?.findViewById(R.id.text_view)
            // The row is made non-clickable so taps reach the item click listener set on the
            // dialog.
            wrapper?.isClickable = false
        }

        fun bind(appName: String, appIcon: Drawable?, selected: Boolean) {
            text!!.text = appName
            text!!.tag = appName

            if (appIcon != null) {
                // With the default size of 50, each icon is drawn in a 50 by 50 box; a size of 0
                // leaves the icon's existing bounds unchanged.
                if (iconSize != 0) appIcon.setBounds(0, 0, iconSize, iconSize)

                image!!.setImageDrawable(appIcon)
            }
        }
    }
}
