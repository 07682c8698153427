/*
 * Shows the signed-in user's profile as tabs backed by a ViewPager. A headless
 * UserDataRetainFragment, found by the tag "work", is retargeted to the selected page's fragment
 * each time a page is selected. The activity finishes when no user id is stored, and it treats a
 * spontaneous logout as critical.
 */
package restaurant.guru.activity;

import android.location.Location;
import android.os.Bundle;
import android.view.Menu;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import restaurant.guru.R;
import restaurant.guru.adapter.UserPageTabAdapter;
import restaurant.guru.fragment.UserDataRetainFragment;
import restaurant.guru.util.StoredData;
import restaurant.guru.widgets.CommonViewHolder;

public class UserProfileActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.user_tabs)
    TabLayout tabLayout;

    @BindView(R.id.user_pager)
    ViewPager viewPager;

    private UserPageTabAdapter pageAdapter;
    private UserDataRetainFragment workFragment;

    public UserProfileActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user);

        ButterKnife.bind(this);

        long userId = StoredData.get(this).getUserId();
        // An id of 0 or less means there is no user. finish() does not return, so the rest of
        // onCreate still runs.
        if (userId <= 0) {
            finish();
        }

        // Assigns the inherited error view holder to this layout's message area.
        errorViewHolder = new CommonViewHolder.ErrorMessageViewHolder(findViewById(R.id.message_layout));

        pageAdapter = new UserPageTabAdapter(getSupportFragmentManager(), R.id.user_pager);

        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(this);

        // Added without a container and found again by tag after recreation, so only one instance
        // exists.
        workFragment = (UserDataRetainFragment) getSupportFragmentManager().findFragmentByTag("work");
        if (workFragment == null) {
            workFragment = new UserDataRetainFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(workFragment, "work").commit();

        }
    }

    public int getCurrentPage() {
        // Returns -1 when the pager is not bound.
        return viewPager != null ? viewPager.getCurrentItem() : -1;
    }

    public UserDataRetainFragment getWorkFragment() {
        return workFragment;
    }

    @Override
    public void updateLocation(Location location) {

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
    public boolean useRefreshLayout() {
        return false;
    }

    @Override
    public void onSpontaneousLogoutEvent(SpontaneousLogoutEvent event) {
        // Marked critical before the base class handles the logout.
        event.critical = true;
        super.onSpontaneousLogoutEvent(event);
    }

    // ViewPager listeners
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The work fragment is pointed at the visible page's fragment and then told to update it.
        workFragment.setTargetFragment(pageAdapter.getFragment(position), 0);
        workFragment.updateTargetFragment();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // Dragging away from the first page hides the keyboard.
        if (viewPager.getCurrentItem() == 0 && state == ViewPager.SCROLL_STATE_DRAGGING) {
            setKeyboardVisible(null, false);
        }
    }

}
