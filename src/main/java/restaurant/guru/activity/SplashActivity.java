/*
 * Acts as the launch screen: it requests permissions, opens a Branch deep-link session, then
 * routes to a restaurant page, a shared restaurant list or the main screen. Two paths can
 * navigate, the Branch callback and onPermissionsFinished. The callback only launches when no
 * permission request is in progress, and onPermissionsFinished only launches once
 * branchInitialized is set, so the later of the two opens the next screen. Link data is kept in
 * fields so that the later path can use it. Link parameters can also store email-verification and
 * password-reset tokens. The activity is on EventBus while started, so it can show a toast when an
 * email is verified.
 */
package restaurant.guru.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.analytics.Analytics;
import restaurant.guru.presentation.activity.MainActivity;
import restaurant.guru.analytics.AnalyticsEvent;
import restaurant.guru.apprate.PreferenceHelper;
import restaurant.guru.command.CommandStatVisit;
import restaurant.guru.command.CommandVerifyEmail;
import restaurant.guru.fragment.RestaurantFilterData;
import restaurant.guru.protocol.LocData;
import restaurant.guru.protocol.Recommendation;
import restaurant.guru.util.StoredData;
import restaurant.guru.util.Utils;
import restaurant.guru.util.social.BranchShareHelper;

public class SplashActivity extends PermissionsControlActivity {

    /**
     * Set on every Branch callback, with or without an error; onPermissionsFinished waits for it
     * so it never navigates before the link data is known.
     */
    private boolean branchInitialized = false;

    /**
     * Restaurant id from a shared link; the default 0 means there is none, which
     * onPermissionsFinished checks with > 0.
     */
    private int restaurantId;
    /**
     * Decoded list-link objects; all three must be non-null for the list screen to open.
     */
    private Recommendation recommendation;
    private LocData location;
    private RestaurantFilterData filter;


    public SplashActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Permissions are requested before the Branch session starts in onStart, so
        // permissionsInProgress() later decides which path performs the launch.
        requestAllPermissions();

        // Phones are locked to portrait and tablets keep rotation.
        if (!RestaurantGuide.isTablet())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs each time the activity becomes visible, and EventBus rejects a second
        // registration of the same subscriber, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);


        Branch.getInstance().initSession(new Branch.BranchUniversalReferralInitListener() {
            @Override
            public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error) {

                // Set before the error check so that a failed session still lets
                // onPermissionsFinished fall back to the main screen.
                branchInitialized = true;

                if (error == null) {

                    if (branchUniversalObject != null) {

                        // Link parameters are read from the latest referring params, not from the
                        // universal object itself.
                        JSONObject sessionParams = Branch.getInstance(getApplicationContext()).getLatestReferringParams();

                        if (sessionParams != null) {
                            try {
                                // A missing key makes getBoolean throw, so handling jumps to the
                                // catch, logs, and then falls through to the main-screen launch.
                                boolean isClicked = sessionParams.getBoolean("+clicked_branch_link");
                                if (isClicked) {

                                    // SHARE_INSTALL is only counted on the first launch, when the
                                    // install came through a link.
                                    if (PreferenceHelper.isFirstLaunch(SplashActivity.this))
                                        Analytics.sendHit(AnalyticsEvent.SHARE_INSTALL);

                                    final String referringLink = sessionParams.getString("~referring_link");
                                    new CommandStatVisit(referringLink, null).execute();

                                    // Stored for use by other screens; "id" must also be present,
                                    // otherwise getString throws and the rest of the link handling
                                    // is skipped.
                                    if (sessionParams.has("verificationToken")) {
                                        String token = sessionParams.getString("verificationToken");
                                        String id = sessionParams.getString("id");
                                        StoredData.get(SplashActivity.this).setEmailToken(token, id);
                                    }

                                    if (sessionParams.has("resetToken")) {
                                        String token = sessionParams.getString("resetToken");
                                        StoredData.get(SplashActivity.this).setResetPasswordToken(token);
                                    }

                                    // A restaurant link takes priority over a list link. The
                                    // return skips the main-screen launch. If permissions are
                                    // still pending, onPermissionsFinished opens the restaurant
                                    // later from the stored field, without sending SHARE_LINK.
                                    if (sessionParams.has("restaurantId")) {
                                        restaurantId = sessionParams.getInt("restaurantId");
                                        if (!permissionsInProgress()) {
                                            Analytics.sendHit(AnalyticsEvent.SHARE_LINK);
                                            launchRestaurantActivity(restaurantId);
                                        }
                                        return;
                                    } else if (sessionParams.has("list_recommendation")
                                            && sessionParams.has("list_location")
                                            && sessionParams.has("list_filter")) {

                                        String recommendationSerial = sessionParams.getString("list_recommendation");
                                        // Literal backslash-n pairs are turned back into real
                                        // newlines before decoding, e.g. "ab\\ncd" becomes "ab",
                                        // newline, "cd".
                                        recommendationSerial = recommendationSerial.replace("\\n", "\n");
                                        String locationSerial = sessionParams.getString("list_location");
                                        locationSerial = locationSerial.replace("\\n", "\n");
                                        String filterSerial = sessionParams.getString("list_filter");
                                        filterSerial = filterSerial.replace("\\n", "\n");

                                        if (recommendationSerial != null
                                                && locationSerial != null
                                                && filterSerial != null) {

                                            recommendation = (Recommendation) BranchShareHelper.fromBase64String(recommendationSerial);
                                            location = (LocData) BranchShareHelper.fromBase64String(locationSerial);
                                            filter = (RestaurantFilterData) BranchShareHelper.fromBase64String(filterSerial);

                                            // If any decode yields null, control falls through to
                                            // the main-screen launch below.
                                            if (recommendation != null && location != null && filter != null && !permissionsInProgress()) {
                                                Analytics.sendHit(AnalyticsEvent.SHARE_LINK);
                                                launchListActivity(recommendation, location, filter);
                                                return;
                                            }
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                Utils.logError(e);
                            }

                        }
                    }

                    Utils.log("Branch session initialized");

                } else {
                    Utils.logError(error.getMessage());
                }

                // Reached after errors, after sessions without a clicked link and after link data
                // that led to no launch.
                if (!permissionsInProgress()) {
                    launchMainActivity();
                }

            }
        }, getIntent().getData(), this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    private void launchMainActivity() {
        // Finishing first keeps the splash off the back stack; NEW_TASK with CLEAR_TASK also
        // clears the rest of the task.
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void launchResetPassword(String token) {
    }

    private void launchRestaurantActivity(int restaurantId) {
        finish();
        // Unlike the main screen, no task flags are set here.
        Intent intent = new Intent(this, RestaurantPageActivity.class);
        intent.putExtra("RESTAURANT_ID", restaurantId);
        startActivity(intent);
    }

    private void launchListActivity(Recommendation recommendation, LocData city, RestaurantFilterData filter) {
        finish();
        Intent intent = new Intent(this, ListActivity.class);
        // The objects are passed as Parcelable extras, so these types must implement Parcelable.
        // CITY_REQUIRED is always true on this path.
        intent.putExtra("RECOMMENDATION", (Parcelable) recommendation);
        intent.putExtra("CITY", (Parcelable) city);
        intent.putExtra("CITY_REQUIRED", true);
        intent.putExtra("LIST_FILTER_DATA", (Parcelable) filter);
        startActivity(intent);
    }

    @Override
    protected void onPermissionsFinished() {
        super.onPermissionsFinished();

        // If the Branch callback has not run yet, nothing happens here, and the callback navigates
        // later because permissions are no longer in progress.
        if (branchInitialized) {
            if (restaurantId > 0) {
                launchRestaurantActivity(restaurantId);
                return;
            }

            if (recommendation != null && location != null && filter != null)
                launchListActivity(recommendation, location, filter);
            else
                launchMainActivity();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread for verification events posted while the activity is started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmailVerified(CommandVerifyEmail.EmailVerifiedEvent event) {
        Toast.makeText(this, R.string.verify_user_success, Toast.LENGTH_LONG).show();
    }
}
