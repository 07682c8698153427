/*
 * Hosts UserPreferencesFragment and shows a loading indicator while stored preferences are being
 * updated, clearing it and refreshing the fragment when a profile change arrives.
 */
package restaurant.guru.activity;

import android.location.Location;
import android.os.Bundle;
import android.view.Menu;

import restaurant.guru.R;
import restaurant.guru.fragment.UserPreferencesFragment;
import restaurant.guru.protocol.UserProfile;
import restaurant.guru.util.StoredData;

public class UserPreferencesActivity extends BaseActivity {

    private UserPreferencesFragment prefFragment;

    public UserPreferencesActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looked up by tag first, so a recreated activity reuses the restored fragment instead of
        // adding a second one.
        prefFragment = (UserPreferencesFragment) getSupportFragmentManager().findFragmentByTag("pref");
        if (prefFragment == null) {
            prefFragment = new UserPreferencesFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.mainLayout, prefFragment, "pref").commit();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Re-read on every start, since an update may have started or finished while the activity
        // was stopped.
        setLoading(StoredData.isUpdatingPreferences());
    }

    @Override
    public void onProfileModified(UserProfile.ProfileModifiedEvent event) {
        super.onProfileModified(event);

        // A profile change ends the loading state before the fragment reloads its preferences.
        setLoading(false);

        if (prefFragment != null)
            prefFragment.updatePreferences();
    }

    @Override
    public ToolbarMode getPageToolbarMode() {
        return ToolbarMode.LOGO;
    }

    @Override
    public boolean createMenu(Menu menu) {
        return true;
    }

    @Override
    public void updateLocation(Location location) {

    }

    @Override
    public boolean useRefreshLayout() {
        return false;
    }
}
