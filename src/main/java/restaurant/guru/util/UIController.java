/*
 * Opens the preferences screen directly, or the profile screen when a profile is stored and the
 * preferences screen otherwise. The reorder flag brings an existing preferences screen to the
 * front instead of stacking a new one. Both methods always return true.
 */
package restaurant.guru.util;

import android.content.Context;
import android.content.Intent;

import restaurant.guru.activity.UserPreferencesActivity;
import restaurant.guru.activity.UserProfileActivity;

public class UIController {
	public static boolean showUserPreferences(Context context) {
		Intent intent = new Intent(context, UserPreferencesActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		context.startActivity(intent);

		return true;
	}

	public static boolean showUserProfile(Context context) {
		Intent intent;
		if (StoredData.get(context).getUserProfile() != null)
			intent = new Intent(context, UserProfileActivity.class);
		else {
			intent = new Intent(context, UserPreferencesActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		}
		context.startActivity(intent);

		return true;
	}
}
