/*
 * Handles the broadcast the system share chooser sends once the user picks a target app. It
 * rebuilds the shared object from its JSON extra and passes the link, the chosen package and the
 * object to BranchShareHelper.sendShareData.
 */
package restaurant.guru.services;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import restaurant.guru.util.Utils;
import restaurant.guru.util.social.BranchShareHelper;

/**
 * Told by the share chooser which app the user picked; reports the share with that app's
 * package as the channel.
 */
public class ActivityChooserReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName component = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        // Without a chosen component there is no channel to report, so nothing is sent.
        if (component == null) {
            return;
        }
        JSONObject object = null;
        String json = intent.getStringExtra("SHARE_OBJECT");
        // A missing or unparsable SHARE_OBJECT leaves object null; a parse error is logged and the
        // share is still reported.
        if (json != null) {
            try {
                object = new JSONObject(json);
            } catch (JSONException e) {
                Utils.logError(e);
            }
        }
        BranchShareHelper.sendShareData(context, intent.getStringExtra("SHARE_LINK"), component.getPackageName(), object);
    }
}
