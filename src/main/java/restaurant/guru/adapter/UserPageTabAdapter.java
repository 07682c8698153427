/*
 * Supplies a two-page ViewPager: page 0 is the profile and page 1 is photos and reviews. getItem
 * and getPageTitle add one to the position before switching, which shifts the cases. getFragment
 * finds a page fragment the pager has already added, by rebuilding the tag that
 * FragmentPagerAdapter gives its fragments.
 */
package restaurant.guru.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import restaurant.guru.R;
import restaurant.guru.fragment.UserPhotoAndReviewsFragment;
import restaurant.guru.fragment.UserPreferencesFragment;
import restaurant.guru.fragment.UserProfileFragment;
import restaurant.guru.util.Utils;

public class UserPageTabAdapter extends FragmentPagerAdapter {
    private static final int PAGE_COUNT = 2;

    private final FragmentManager fragmentManager;
    private final int viewPagerId;

    public UserPageTabAdapter(FragmentManager fm, int viewPagerId) {
        super(fm);
        fragmentManager = fm;
        this.viewPagerId = viewPagerId;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is shifted by one, so position 0 hits case 1 (profile) and position 1 hits
        // case 2 (photos and reviews).
        switch (position + 1) {
            case 2:
                return new UserPhotoAndReviewsFragment();
            case 1:
                return new UserProfileFragment();
            case 0:
                return new UserPreferencesFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position + 1) {
            case 0:
                return Utils.getString(R.string.user_pref);
            case 1:
                return Utils.getString(R.string.profile_info);
            case 2:
                return Utils.getString(R.string.photos_reviews);
            default:
                return "";
        }
    }

    /**
     * Returns null if the pager has not yet created the fragment for that position.
     */
    public Fragment getFragment(int position) {
        return fragmentManager.findFragmentByTag(getFragmentTag(position));
    }

    private String getFragmentTag(int position) {
        // Matches FragmentPagerAdapter's tag format, where the default item id is the position.
        return "android:switcher:" + viewPagerId + ":" + position;
    }
}
