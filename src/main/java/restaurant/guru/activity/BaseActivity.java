package restaurant.guru.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import restaurant.guru.R;
import restaurant.guru.protocol.UserProfile;
import restaurant.guru.services.FusedLocationService;
import restaurant.guru.util.Tracklist;
import restaurant.guru.util.Wishlist;

/**
 * An old screen that follows the user's location, profile, wishlist and history.
 */
public abstract class BaseActivity extends AbstractBaseActivity {

    public abstract void updateLocation(Location location);

    @Override
    protected void onStart() {
        super.onStart();
        // Loads the signed-in user's wishlist once, now that this screen hears the WishlistEvent.
        Wishlist.update(false);
    }

    /**
     * @return true if the menu is rebuilt when the wishlist changes
     */
    public boolean updateWishlist() {
        return true;
    }

    /**
     * @return true if the menu is rebuilt when the history of viewed restaurants changes
     */
    public boolean updateTracklist() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationUpdated(FusedLocationService.LocationUpdatedEvent event) {
        if (event.location != null) {
            updateLocation(event.location);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWishlistUpdated(Wishlist.WishlistEvent event) {
        if (updateWishlist()) {
            supportInvalidateOptionsMenu();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTracklistChanged(Tracklist.TracklistEvent event) {
        if (updateTracklist()) {
            supportInvalidateOptionsMenu();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileModified(UserProfile.ProfileModifiedEvent event) {
        updateUsersMenu();
    }

    public void updateUsersMenu() {
        supportInvalidateOptionsMenu();
    }

    public void showOfflineMode() {
        startActivity(new Intent(this, OfflineModeActivity.class));
    }

    public void buildAlertToTurnWifi(Context context) {
        buildAlert(context, R.string.error_message_no_internet, Settings.ACTION_WIFI_SETTINGS);
    }

    public void buildAlertToTurnOnline(Context context) {
        buildAlert(context, R.string.error_message_no_internet, Settings.ACTION_WIRELESS_SETTINGS);
    }

    /**
     * Asks the user to open the given system settings.
     */
    private void buildAlert(Context context, int messageRes, String settingsAction) {
        new AlertDialog.Builder(context)
                .setMessage(messageRes)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    context.startActivity(new Intent(settingsAction));
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
