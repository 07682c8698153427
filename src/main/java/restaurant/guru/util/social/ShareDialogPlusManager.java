/*
 * Builds and shows a bottom-sheet style share dialog that lists the apps able to receive a
 * plain-text ACTION_SEND intent and sends a link to the app the user picks. shareLink stores the
 * link, style and listener, then createShareDialog queries the package manager, sorts preferred
 * apps to the front and wires a DialogPlus to an adapter that always reads the shared appList
 * field. Swapping that field and calling notifyDataSetChanged is how the dialog switches from the
 * short preferred list to the full list. A pick runs invokeSharingClient and shareWithClient,
 * which report to the listener and start the chosen app. Dismissal notifies the listener once and
 * clears the state.
 */
package restaurant.guru.util.social;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;

class ShareDialogPlusManager {

    Context context;
    /**
     * Source of the icon size, preferred packages, dialog layout and texts. It is nulled on
     * dismiss unless a share was started.
     */
    private BranchShareHelper.DialogPlusShareStyle style;
    /**
     * Listener for launch, channel choice, share result and dismissal. The dismiss handler sets it
     * to null, so later events from this manager reach no one.
     */
    Branch.BranchLinkShareListener callback;
    /**
     * Set just before the chosen app is started. The dismiss handler reads it to decide whether to
     * keep context and style.
     */
    private boolean isShareInProgress = false;
    private String url;
    /**
     * A single intent reused for every share. shareWithClient overwrites its target package and
     * extras on each call.
     */
    private Intent shareLinkIntent;
    /**
     * Replaced by the style's value in shareLink. 0 means drawables keep their own bounds.
     */
    private int iconSize = 50;
    /**
     * Case-insensitive substrings of package names whose apps are listed first.
     */
    private List<String> includeInShareSheet = new ArrayList<>();
    /**
     * The list the adapter currently shows. It is either the preferred apps alone or the full
     * list, and is swapped by the footer and "more" handlers.
     */
    private List<ResolveInfo> appList;



    /**
     * Current dialog, or null before creation and after dismissal.
     */
    DialogPlus dialog;

    /**
     * Returns the dialog field. If createShareDialog throws before a dialog is created, the error
     * is reported to the callback as a BranchError with code -110, or only logged when there is no
     * callback. In that case the return value may be null.
     */
    public DialogPlus shareLink(Context context, String url, BranchShareHelper.DialogPlusShareStyle style, Branch.BranchLinkShareListener callback) {
        this.url = url;
        this.style = style;
        this.context = context;
        this.callback = callback;
        // The type must be set before the package-manager query in createShareDialog, because it
        // decides which activities match.
        shareLinkIntent = new Intent(Intent.ACTION_SEND);
        shareLinkIntent.setType("text/plain");
        includeInShareSheet = style.getIncludedInShareSheet();
        iconSize = style.getIconSize();
        try {
            createShareDialog();
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onLinkShareResponse(null, null, new BranchError("Trouble sharing link", -110));
            } else {
                Log.i("BranchSDK", "Unable create share options. Couldn't find applications on device to share the link.");
            }
        }
        return dialog;
    }

    /**
     * Has no effect after dismissal, since the dismiss handler nulls the dialog field.
     */
    public void cancelShareLinkDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * <p> Function to create and display the dialog with the list of sharing options. Preferred apps are listed first.</p>
     */
    private void createShareDialog() {
        PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> preferredApps = new ArrayList<>();
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which are the
        // ones a plain startActivity can reach.
        final List<ResolveInfo> appList = pm.queryIntentActivities(shareLinkIntent, PackageManager.MATCH_DEFAULT_ONLY);

        // Each app counts as preferred if its package name contains any entry, ignoring case. For
        // example, an entry "whats" matches "com.whatsapp".
        List<String> matches = new ArrayList<>(includeInShareSheet);

        for (ResolveInfo resInfo : appList) {
            String pkgName = resInfo.activityInfo.packageName;
            boolean isMatch = false;
            for (String match : matches) {
                if (resInfo.activityInfo != null && pkgName.toLowerCase().contains(match.toLowerCase())) {
                    isMatch = true;
                    break;
                }
            }
            if (isMatch) {
                preferredApps.add(resInfo);
            }
        }
        // Removes preferred apps from the query result so they are not listed twice when they are
        // reinserted at the front.
        appList.removeAll(preferredApps);
        // Tops the preferred group up to the style's minimum by taking apps from the front of the
        // remaining list. With a minimum of 3, one match and ten other apps, countDiff is 2, so
        // the first two others are moved. Math.min stops early when fewer apps remain.
        if (preferredApps.size() < style.getMinPreferredAppsCount()) {
            int countDiff = style.getMinPreferredAppsCount() - preferredApps.size();
            if (countDiff > 0) {
                for (int i = 0, n = Math.min(countDiff, appList.size()); i < n; i++) {
                    ResolveInfo resolveInfo = appList.get(0);
                    appList.remove(resolveInfo);
                    preferredApps.add(resolveInfo);
                }
            }
        }
        // Preferred apps now lead the list, followed by the rest in query order.
        appList.addAll(0, preferredApps);

        // A copy taken after reordering. The handlers swap this copy in when the user asks for the
        // full list.
        final List<ResolveInfo> fullAppList = new ArrayList<>(appList);

        // With more than one preferred app, show only those first and offer the full list in the footer
        boolean showTitleOthers = preferredApps.size() > 1;
        this.appList = showTitleOthers ? preferredApps : fullAppList;
        // The adapter has no list of its own. It reads ShareDialogPlusManager.appList on every
        // call.
        final AppListArrayAdapter adapter = new AppListArrayAdapter(context);


        DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(context)
                .setAdapter(adapter)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialogPlus, View view) {
                        if (view != null) {
                            switch (view.getId()) {
                                // Footer button that hides itself and replaces the preferred-only
                                // list with the full list.
                                case R.id.footer_confirm_button:
                                    view.setVisibility(View.INVISIBLE);
                                    //Show full list
                                    ShareDialogPlusManager.this.appList = fullAppList;
                                    adapter.notifyDataSetChanged();
                                    break;
                                case R.id.close_button:
                                    cancelShareLinkDialog();
                                    break;
                            }
                        }
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialogPlus, Object obj, View view, int i) {
                        // Opens the full list in place instead of sharing.
                        if (obj instanceof MoreShareItem) {
                            // Show full list
                            ShareDialogPlusManager.this.appList = fullAppList;
                            adapter.notifyDataSetChanged();
                        } else if (obj instanceof ResolveInfo) {
                            ResolveInfo info = (ResolveInfo) obj;
                            // The channel label is reported before sharing starts and before the
                            // dialog is dismissed, because the dismiss handler nulls the callback.
                            if (ShareDialogPlusManager.this.callback != null) {
                                String name = ShareDialogPlusManager.this.context != null ? info.loadLabel(ShareDialogPlusManager.this.context.getPackageManager()).toString() : "";
                                callback.onChannelSelected(name);
                            }
                            adapter.notifyDataSetChanged();
                            invokeSharingClient(info);
                            if (dialogPlus != null) {
                                dialogPlus.dismiss();
                            }
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    // Notifies the listener exactly once, then drops it. Context and style are
                    // released only when no share was started. Clearing the dialog field makes
                    // later cancelShareLinkDialog calls do nothing.
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        if (callback != null) {
                            callback.onShareLinkDialogDismissed();
                            callback = null;
                        }
                        if (!isShareInProgress) {
                            context = null;
                            style = null;
                        }
                        ShareDialogPlusManager.this.dialog = null;
                    }
                })
                .setCancelable(true)
                .setContentHolder(style.getLayoutHolder())
                .setGravity(style.getGravity())
                .setHeader(R.layout.share_header)
                .setContentWidth(RestaurantGuide.isTablet() ? Math.min(RestaurantGuide.screenHeight(), RestaurantGuide.screenWidth()) : ViewGroup.LayoutParams.MATCH_PARENT);
        // The "show all" footer exists only when the dialog opens on the preferred-only list,
        // meaning more than one preferred app.
        if (showTitleOthers) {
            dialogBuilder.setFooter(R.layout.share_footer);
        }

        dialog = dialogBuilder.create();
        dialog.show();
        // Called only after show, so the listener hears about the launch once the dialog is on
        // screen.
        if (callback != null) callback.onShareLinkDialogLaunched();
    }

    private void invokeSharingClient(ResolveInfo resInfo) {
        // Must be set before shareWithClient, because the dismiss that follows in the item-click
        // handler reads it.
        isShareInProgress = true;
        String sharedChannelName = resInfo.loadLabel(context.getPackageManager()).toString();
        shareWithClient(resInfo, url, sharedChannelName);
    }

    /**
     * <p> Function to report the share and invoke the application of the sharing client specified by user on which to share the link. </p>
     *
     * @param selectedResolveInfo The {@link ResolveInfo} selected by the user from available applications.
     * @param url                 The {@link String} Branch.io URL for shared link.
     * @param sharedChannelName   {@link String} with value of the channel name user has selected for sharing.
     */
    private void shareWithClient(ResolveInfo selectedResolveInfo, String url, String sharedChannelName) {
        // The link is reported as shared as soon as an app is chosen, before that app is started.
        // There is no confirmation that the share completed.
        if (callback != null) {
            callback.onLinkShareResponse(url, sharedChannelName, null);
        } else {
            Log.i("BranchSDK", "Shared link with " + sharedChannelName);
        }

        // A copy-link entry is reported but does not start any activity.
        if (!(selectedResolveInfo instanceof CopyLinkItem)) {
            // Setting the package turns the implicit intent into one aimed at the chosen app, so
            // no system chooser appears.
            shareLinkIntent.setPackage(selectedResolveInfo.activityInfo.packageName);
            String title = style.getMessageTitle();
            String message = style.getMessageBody();
            if (title != null && title.trim().length() > 0) {
                shareLinkIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            }
            shareLinkIntent.putExtra(Intent.EXTRA_TEXT, message + "\n" + url);
            context.startActivity(shareLinkIntent);
        }
    }


    /**
     * Renders whatever list the outer appList field holds. Row ids are simply positions.
     */
    private class AppListArrayAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        public int selectedPos = -1;

        AppListArrayAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return appList.size();
        }

        @Override
        public Object getItem(int position) {
            return appList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View shareItemView = convertView;
            if (shareItemView == null) {
                shareItemView = inflater.inflate(R.layout.share_item, parent, false);
            }

            ShareItemViewHolder viewHolder;
            // look for holder
            if (shareItemView.getTag() != null) {
                viewHolder = (ShareItemViewHolder) shareItemView.getTag();
            } else {
                viewHolder = new ShareItemViewHolder(shareItemView);
            }

            // No shown code sets selectedPos, so it remains -1 unless something else writes to it.
            boolean isSelectedItem = position == selectedPos;
            ResolveInfo item = (ResolveInfo) getItem(position);
            // The "more" entry takes its label and icon from the style rather than from the
            // package manager.
            if (item instanceof MoreShareItem) {
                viewHolder.bind(style.getMoreOptionText(), style.getMoreOptionIcon(), false);
            } else {
                viewHolder.bind(item.loadLabel(context.getPackageManager()).toString(), item.loadIcon(context.getPackageManager()), isSelectedItem);
            }
            return shareItemView;
        }

        @Override
        public boolean isEnabled(int position) {
            // Items are disabled once one has been selected
            return selectedPos < 0;
        }
    }


    /**
     * <p> Fake {@link ResolveInfo} item to present the "Copy link" option.</p>
     */
    private class CopyLinkItem extends ResolveInfo {

        @Override
        public CharSequence loadLabel(PackageManager pm) {
            return style.getCopyURlText();
        }

        @Override
        public Drawable loadIcon(PackageManager pm) {
            return style.getCopyUrlIcon();
        }
    }

    /**
     * A placeholder row with the style's "more" label and icon. The item-click handler recognises
     * it with instanceof and swaps in the full app list.
     */
    private class MoreShareItem extends ResolveInfo {

        @Override
        public CharSequence loadLabel(PackageManager pm) {
            return style.getMoreOptionText();
        }

        @Override
        public Drawable loadIcon(PackageManager pm) {
            return style.getMoreOptionIcon();
        }
    }

    /**
     * ButterKnife fills the image and text fields from the row view's ids R.id.image_view and
     * R.id.text_view.
     */
    class ShareItemViewHolder {
        @BindView(R.id.image_view)
        ImageView image;

        @BindView(R.id.text_view)
        TextView text;

        ShareItemViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            // A clickable row view would consume its own touches, so this leaves clicks to the
            // dialog's item-click listener.
            itemView.setClickable(false);
        }

        void bind(String name, Drawable icon, boolean isSelected) {
            text.setText(name);
            // The label is also stored as the text view's tag.
            text.setTag(name);
            if (icon != null) {
                if (iconSize != 0) {
                    // Forces a square iconSize × iconSize bounds, so icons of different sizes line
                    // up. When iconSize is 0 the drawable's own bounds are kept.
                    icon.setBounds(0, 0, iconSize, iconSize);
                }
                image.setImageDrawable(icon);
            }
        }
    }
}
