/*
 * Screen for creating and managing map areas stored for offline use. It switches between a Create
 * state, which shows a ProfileCreateFragment for choosing a viewport and zoom range, and a Manage
 * state, which lists the saved profiles. updateViewState is the only place the state changes, and
 * after each change it resyncs the switch and floating buttons. Starting a new area first runs
 * CommandUpdateProfileStat. Its success handler saves an OfflineProfile and asks
 * OfflineDownloadProgressService for the next profile. Between onStart and onStop a broadcast
 * receiver keeps the list and buttons in step with the service's progress.
 */
package restaurant.guru.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.ORM.OfflineProfile;
import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.adapter.OfflineProfilesRecyclerAdapter;
import restaurant.guru.command.Command;
import restaurant.guru.command.CommandController;
import restaurant.guru.command.CommandDeleteOfflineData;
import restaurant.guru.command.CommandDownloadOfflineData;
import restaurant.guru.command.CommandHandlerWrapper;
import restaurant.guru.command.CommandUpdateProfileStat;
import restaurant.guru.command.ICommand;
import restaurant.guru.command.ILifecycleCommand;
import restaurant.guru.command.ProtocolError;
import restaurant.guru.fragment.ProfileCreateFragment;
import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.OfflineStatResponse;
import restaurant.guru.services.OfflineDownloadProgressService;
import restaurant.guru.util.OfflineMode;
import restaurant.guru.util.Utils;
import restaurant.guru.widgets.Decorators;

public class OfflineModeActivity extends BaseActivity implements View.OnClickListener, OfflineProfilesRecyclerAdapter.ActionListener {

    @BindView(R.id.wifi_only)
    CheckBox wifiOnly;
    @BindView(R.id.add_profile)
    FloatingActionButton addProfile;

    @BindView(R.id.stop_download)
    FloatingActionButton stopDownload;

    @BindView(R.id.restart_download)
    FloatingActionButton restartDownload;

    @BindView(R.id.activate_offline)
    SwitchCompat activateOffline;

    @BindView(R.id.profile_list)
    RecyclerView profileList;

    private OfflineProfilesRecyclerAdapter adapter;
    /**
     * Starts as null, so the first updateViewState call always applies its state.
     */
    private ViewState currentState;

    private ProfileCreateFragment createFragment;
    private boolean isListening;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_mode);
        ButterKnife.bind(this);

        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.restaurant_list_padding);
        int verticalPadding = getResources().getDimensionPixelSize(R.dimen.restaurant_list_spacing);

        adapter = new OfflineProfilesRecyclerAdapter(this, this);
        ((SimpleItemAnimator)profileList.getItemAnimator()).setSupportsChangeAnimations(false);
        profileList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        profileList.addItemDecoration(new Decorators.ListItemDecoration(verticalPadding, horizontalPadding));
        profileList.setAdapter(adapter);
        profileList.setHasFixedSize(true);

        addProfile.setOnClickListener(this);
        stopDownload.setOnClickListener(this);
        restartDownload.setOnClickListener(this);

        activateOffline.setOnCheckedChangeListener((b, checked) -> OfflineMode.setOfflineMode(checked));

        wifiOnly.setChecked(OfflineMode.isWifiOnly());
        wifiOnly.setOnCheckedChangeListener((buttonView, isChecked) -> OfflineMode.setUseWifiOnly(isChecked));

        BaseResponse.GeoPoint location = null;
        // The extra is read only on first creation. After recreation savedInstanceState is
        // non-null, so a location in the old intent is not applied again.
        if (savedInstanceState == null && getIntent() != null) {
            location = getIntent().getParcelableExtra(LOCATION_EXTRA);
        }
        // Manage is chosen only when profiles exist and no location was passed. For example, two
        // saved profiles plus a location extra still open Create.
        updateViewState(!DatabaseHelper.getAllFromCache(OfflineProfile.class).isEmpty() && location == null ? ViewState.Manage : ViewState.Create);
        if (location != null) {
            // createFragment is non-null here because a non-null location forces Create, and
            // updateViewState(Create) has just created the fragment.
            createFragment.setLocation(location);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        BaseResponse.GeoPoint location = intent != null ? intent.getParcelableExtra(LOCATION_EXTRA) : null;
        if (location != null) {
            // Create makes sure createFragment exists. If Create was already active, the early
            // return in updateViewState keeps the existing fragment.
            updateViewState(ViewState.Create);
            createFragment.setLocation(location);
        }
    }

    @Override
    public boolean useRefreshLayout() {
        return false;
    }

    @Override
    public ToolbarMode getPageToolbarMode() {
        return ToolbarMode.LOGO;
    }

    @Override
    protected void onStart() {
        super.onStart();

        IntentFilter intentFilter = new IntentFilter("restaurant.guru.services.progress");
        registerReceiver(profileChangeListener, intentFilter);
        // isListening makes onStop unregister only a receiver that onStart actually registered.
        isListening = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateFloatingButtons();
        // Broadcasts are not received while the activity is stopped, so the list and buttons are
        // refreshed here to catch up.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (isListening) {
            unregisterReceiver(profileChangeListener);
            isListening = false;
        }
    }

    @Override
    public void updateLocation(Location location) {
        if (createFragment != null) {
            createFragment.setLocationButtonVisible(true);
        }
    }

    @Override
    public boolean createMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search);
        menuItem.setVisible(false);
        return true;
    }

    @Override
    public void restartDownload(int profileId) {
        OfflineDownloadProgressService.downloadNextProfile();
    }

    @Override
    public void deleteProfile(int profileId) {
        showConfirmDialog(R.string.delete_profile, R.string.delete_profile_confirm_text, () -> {
            // The delete runs only after the user confirms; the list is updated later from the
            // service's stop broadcast.
            new CommandDeleteOfflineData(profileId, null).execute();
        }, true);
    }

    private void updateViewState(ViewState state) {
        // Repeating the current state is a no-op, so the fragment is not added twice and the
        // switch and buttons are left alone.
        if (currentState == state) {
            return;// do nothing
        }
        currentState = state;
        switch (currentState) {
            case Create:
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (createFragment == null) {
                    createFragment = new ProfileCreateFragment();
                    // The fragment is added only once and afterwards just shown or hidden, so its
                    // state survives switching between Create and Manage.
                    transaction.add(R.id.map_container, createFragment);
                } else {
                    transaction.show(createFragment);
                }
                transaction.commit();

                // The limitations dialog is shown each time Create is entered, until the user opts
                // out in that dialog.
                if (OfflineMode.needShowOfflineLimitations()) {
                    showOfflineLimitationDialog();
                }
                break;
            case Manage:
                if (createFragment != null) {
                    getSupportFragmentManager().beginTransaction().hide(createFragment).commit();
                }
                break;
        }

        boolean isInOfflineMode = OfflineMode.isInOfflineMode();
        // setChecked fires the switch listener, which writes the same value back through
        // OfflineMode.setOfflineMode.
        activateOffline.setChecked(isInOfflineMode);

        updateFloatingButtons();
    }

    private void updateFloatingButtons() {
        boolean hasDownloads = CommandController.hasRunning(CommandDownloadOfflineData.class);
        boolean hasDeletes = CommandController.hasRunning(CommandDeleteOfflineData.class);
        // In Manage, Stop shows only while a download command runs. Restart doubles as the start
        // button in Create and otherwise shows only when nothing is downloading and a profile is
        // incomplete. Add hides while a delete runs.
        setButtonVisibility(stopDownload, currentState == ViewState.Manage && hasDownloads);
        setButtonVisibility(restartDownload, currentState == ViewState.Create || (!hasDownloads && adapter.hasIncomplete()));
        setButtonVisibility(addProfile, currentState == ViewState.Manage && !hasDeletes);

        // The offline switch is offered only in Manage, with at least one profile, none incomplete
        // and no delete running.
        activateOffline.setVisibility(currentState == ViewState.Manage && !hasDeletes && !adapter.hasIncomplete() && !adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The isOrWillBe checks skip buttons already shown or hidden, or on their way there, so a
     * running animation is not restarted.
     */
    private void setButtonVisibility(FloatingActionButton button, boolean visible) {
        if (visible) {
            if (!button.isOrWillBeShown()) {
                button.show();
            }
        } else {
            if (!button.isOrWillBeHidden()) {
                button.hide();
            }
        }
    }

    private final BroadcastReceiver profileChangeListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int id = intent.getIntExtra("PROFILE_ID", 0);
            String action = intent.getStringExtra("ACTION");
            // A stop for a profile that is no longer in the cache removes its row. Any other
            // broadcast just redraws the list.
            if ("restaurant.guru.services.stop".equals(action) && DatabaseHelper.getFromCache(OfflineProfile.class, id) == null) {
                adapter.deleteProfile(id);
            } else {
                adapter.notifyDataSetChanged();
            }
            // When the last profile is gone, offline mode is turned off and the screen returns to
            // Create.
            if (adapter.isEmpty()) {
                OfflineMode.setOfflineMode(false);
                updateViewState(ViewState.Create);
            } else {
                updateFloatingButtons();
            }

            if ("restaurant.guru.services.complete".equals(action)) {
                OfflineDownloadProgressService.cancel(OfflineModeActivity.this);
            }
        }
    };

    /**
     * The Wi-Fi-only box decides both which connectivity isOnline checks and which alert is shown.
     * The method returns false whenever the check fails.
     */
    private boolean checkNetworkPreference() {
        if (!RestaurantGuide.isOnline(wifiOnly.isChecked())) {
            if (wifiOnly.isChecked()) {
                buildAlertToTurnWifi(this);
            } else {
                buildAlertToTurnOnline(this);
            }
            return false;
        }
        return true;
    }

    private void createAndDownload() {
        if (checkNetworkPreference()) {
            // Requests stats for the chosen viewport and zoom range. The outcome arrives in
            // profileStatUpdateListener, which saves the profile only on success.
            new CommandUpdateProfileStat(createFragment.getViewport(), createFragment.getZoomMin(), createFragment.getZoomMax(), profileStatUpdateListener).execute();
        }
    }

    private ICommand profileStatUpdateListener = new CommandHandlerWrapper(new ILifecycleCommand() {
        @Override
        public Lifecycle getLifecycle() {
            // The handler reports the activity's lifecycle to the command wrapper.
            return OfflineModeActivity.this.getLifecycle();
        }

        @Override
        public boolean onCommandState(Command command, ICommand.CommandState state) {
            if (command instanceof CommandUpdateProfileStat) {
                CommandUpdateProfileStat profileStat = ((CommandUpdateProfileStat) command);
                OfflineStatResponse stat;
                switch (state) {
                    case STARTED:
                        setLoading(true);
                        break;
                    case FINISHED:
                        setLoading(false);
                        break;
                    case SUCCESS:
                        stat = (OfflineStatResponse)profileStat.getResponseData();
                        // An overlap with an existing area asks for confirmation first. OK
                        // downloads the area without the found-count check below.
                        if (profileStat.hasViewportIntersection) {
                            showConfirmDialog(R.string.error_download_profile, R.string.error_download_viewport, () -> {
                                createAndDownload(stat);
                            }, true);
                            return false;
                        }
                        // Downloads only if the stats report at least one restaurant. A null
                        // response, null pager or zero found shows an OK-only message instead.
                        if (stat != null && stat.pager != null && stat.pager.found > 0) {
                            createAndDownload(stat);
                        } else {
                            showConfirmDialog(R.string.error_download_profile, R.string.no_restaurants, null, true);
                        }
                        return false;
                    default:
                        return false;
                }
            }
            return false;
        }

        @Override
        public boolean onCommandProgress(Command command, int progress) {
            return false;
        }

        @Override
        public boolean onCommandError(Command command, ProtocolError error) {
            return false;
        }
    }, true);

    private void createAndDownload(OfflineStatResponse stat) {
        // The new profile gets the next free id and an empty name. Its bounds and zoom range are
        // read from the fragment again at this point.
        OfflineProfile profile = new OfflineProfile(OfflineProfile.getNextId(), "");
        BaseResponse.Viewport viewport = createFragment.getViewport();
        profile.setMapParams(viewport.northeast.lat, viewport.northeast.lng, viewport.southwest.lat, viewport.southwest.lng, createFragment.getZoomMin(), createFragment.getZoomMax());
        profile.updateFromStat(stat);
        DatabaseHelper.save(profile);

        // The profile is saved before the load flag is set and the service is asked for the next
        // profile. The screen then switches to Manage and the new row is added.
        OfflineMode.setLoadOfflineData(true);
        OfflineDownloadProgressService.downloadNextProfile();
        updateViewState(ViewState.Manage);
        adapter.addProfile(profile);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_profile) {
            updateViewState(ViewState.Create);
        } else if (id == R.id.restart_download) {
            // In Create this button starts a new area. In Manage it resumes pending downloads, but
            // only if the network check passes.
            if (currentState == ViewState.Create) {
                createAndDownload();
            } else {
                if (checkNetworkPreference()) {
                    OfflineMode.setLoadOfflineData(true);
                    OfflineDownloadProgressService.downloadNextProfile();
                }
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.stop_download) {
            // Only notifies the service to cancel; the buttons update when its broadcasts arrive.
            OfflineDownloadProgressService.notifyCancel();
            adapter.notifyDataSetChanged();
        }
    }

    private void showConfirmDialog(int titleRes, int messageRes, Runnable runnable, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (runnable != null) {
                        runnable.run();
                    }
                    dialog.dismiss();
                });
        // A Cancel button appears only when there is an action to confirm. A null runnable gives
        // an OK-only message.
        if (runnable != null) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        }

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showOfflineLimitationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View v = getLayoutInflater().inflate(R.layout.dialog_checkbox_message, null);
        CheckBox checkBox = v.findViewById(R.id.checkbox);
        builder
                .setTitle(Utils.getString(R.string.offline_mode))
                .setMessage(Utils.getString(R.string.offline_limitations))
                .setCancelable(true)
                .setView(v)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Ticking the box before OK stops the dialog from being shown on later visits
                    // to Create.
                    OfflineMode.setShowOfflineLimitations(!checkBox.isChecked());
                    dialog.dismiss();
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    private enum ViewState {
        Create,
        Manage
    }

    /**
     * Intent extra holding a GeoPoint. When present, the activity opens Create at that location.
     */
    public static final String LOCATION_EXTRA = "OfflineModeActivity.LOCATION_EXTRA";
    public static class OfflineEvent {
    }
}
