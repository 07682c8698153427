package restaurant.guru.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import restaurant.guru.R;
import restaurant.guru.command.ProtocolError;
import restaurant.guru.protocol.UserProfile;
import restaurant.guru.widgets.CommonViewHolder;
import restaurant.guru.util.FiltersData;

/**
 * The frame of the old screens: a toolbar, the page's own layout under it, a loading indicator
 * and an error message with retry. While started, the activity is registered on the EventBus.
 */
public abstract class AbstractBaseActivity extends RegisterableForResultActivity {

    /**
     * True while any of these screens is started.
     */
    public static boolean isAnyRunning = false;
    private static int startedCount = 0;

    public enum ToolbarMode {
        LOGO,
        PLAIN_TITLE
    }

    /**
     * Posted when the server reports the session ended. A critical one closes screens that need
     * the user signed in.
     */
    public static class SpontaneousLogoutEvent {
        public final UserProfile profile;
        public final boolean authRequired;
        public boolean critical;

        public SpontaneousLogoutEvent(UserProfile profile, boolean authRequired) {
            this.profile = profile;
            this.authRequired = authRequired;
            this.critical = authRequired;
        }
    }

    protected CommonViewHolder.ErrorMessageViewHolder errorViewHolder;
    private Toolbar toolbar;
    private SwipeRefreshLayout refreshLayout;
    private ViewGroup mainLayout;
    private ToolbarMode currentToolbarMode;

    public abstract ToolbarMode getPageToolbarMode();

    public abstract boolean createMenu(Menu menu);

    public abstract boolean useRefreshLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The old screens and their downloads read the filter dictionaries (FiltersData), kept a day.
        FiltersData.update();
        super.setContentView(R.layout.activity_base);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(!isTaskRoot());
        mainLayout = findViewById(R.id.mainLayout);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnabled(useRefreshLayout());
        errorViewHolder = new CommonViewHolder.ErrorMessageViewHolder(findViewById(R.id.message_layout));
        setToolbarMode(getPageToolbarMode(), getTitle() != null ? getTitle().toString() : null, null);
    }

    /**
     * The page's layout goes under the toolbar.
     */
    @Override
    public void setContentView(int layoutResID) {
        mainLayout.removeAllViews();
        getLayoutInflater().inflate(layoutResID, mainLayout, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startedCount++;
        isAnyRunning = true;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        startedCount = Math.max(0, startedCount - 1);
        isAnyRunning = startedCount > 0;
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return createMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public ToolbarMode getCurrentToolbarMode() {
        return currentToolbarMode;
    }

    /**
     * LOGO shows the app's logo and no text; PLAIN_TITLE shows title and subtitle.
     */
    public void setToolbarMode(ToolbarMode mode, String title, String subtitle) {
        currentToolbarMode = mode;
        if (mode == ToolbarMode.LOGO) {
            toolbar.setLogo(R.drawable.ic_rg_with_logo_mini);
            toolbar.setTitle(null);
            toolbar.setSubtitle(null);
        } else {
            toolbar.setLogo(null);
            toolbar.setTitle(title);
            toolbar.setSubtitle(subtitle);
        }
    }

    public void setLoading(boolean loading) {
        refreshLayout.setRefreshing(loading);
    }

    public void showErrorMessage(ProtocolError error, CommonViewHolder.ReloadListener reloadListener) {
        showErrorMessage(error, v -> {
            hideErrorMessage();
            reloadListener.reload();
        });
    }

    /**
     * Shows the server's message, else the HTTP one, else a network error; a tap calls retry.
     */
    public void showErrorMessage(ProtocolError error, View.OnClickListener retryListener) {
        String message = error == null ? null
                : !TextUtils.isEmpty(error.protocolMessage) ? error.protocolMessage : error.httpMessage;
        if (error == null || error.type == ProtocolError.Type.NETWORK_ERROR) {
            message = getString(R.string.error_message_no_internet);
        } else if (TextUtils.isEmpty(message)) {
            message = getString(R.string.error_message_default_error);
        }
        errorViewHolder.show(message, retryListener);
    }

    public void hideErrorMessage() {
        errorViewHolder.hide();
    }

    /**
     * Shows the keyboard for view, or hides it; a null view means the focused one.
     */
    public void setKeyboardVisible(View view, boolean visible) {
        View target = view != null ? view : getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (visible && target != null) {
            target.requestFocus();
            imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
        } else if (!visible) {
            imm.hideSoftInputFromWindow(target != null ? target.getWindowToken() : getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpontaneousLogoutEvent(SpontaneousLogoutEvent event) {
        Toast.makeText(this, R.string.error_message_auth, Toast.LENGTH_LONG).show();
        invalidateOptionsMenu();
        if (event.critical) {
            finish();
        }
    }
}
