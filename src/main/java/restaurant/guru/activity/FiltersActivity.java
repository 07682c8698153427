/*
 * Shows the full filter panel in its own screen and hands the edited filter data back as the
 * activity result. State comes from the saved bundle after a recreation, or else from the
 * launching intent's extras, under the same keys. The panel fragment calls back through
 * FilterListener and reads geo, viewport and filter data through FilterProvider. Each change
 * rebuilds the result, so it is current whenever the screen closes.
 */
package restaurant.guru.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;

import restaurant.guru.R;
import restaurant.guru.adapter.FilterAdapter;
import restaurant.guru.adapter.FilterType;
import restaurant.guru.adapter.SetListFilterAdapter;
import restaurant.guru.fragment.BaseFilterFragment;
import restaurant.guru.fragment.FiltersFullFragment;
import restaurant.guru.fragment.RestaurantFilterData;
import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.Filters;
import restaurant.guru.protocol.Place;

/**
 * The full filter panel as a screen. It edits the filter data it is given and returns it, with the
 * ratings choice, as its result.
 */
public class FiltersActivity extends BaseActivity implements FilterAdapter.FilterProvider, BaseFilterFragment.FilterListener {
    /**
     * These keys serve as intent extras and as saved-state keys; FILTER_DATA_EXTRA and
     * SHOW_RATINGS_EXTRA also name the result extras.
     */
    public static final String FILTER_DATA_EXTRA = "LIST_FILTER_DATA";
    public static final String FILTERS_EXTRA = "FILTERS";
    public static final String PLACE_EXTRA = "PLACE";
    public static final String GEO_EXTRA = "GEO";
    public static final String VIEWPORT_EXTRA = "VIEWPORT";
    public static final String SHOW_RATINGS_EXTRA = "SHOW_RATINGS";

    private RestaurantFilterData filterData;
    private Filters filters;
    private Place place;
    private boolean showRatings;
    private FiltersFullFragment filtersFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, so edits made before a recreation are not replaced by
        // the launch values.
        Bundle source = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        filterData = source != null ? source.getParcelable(FILTER_DATA_EXTRA) : null;
        // Without data the panel starts from an empty RestaurantFilterData; filters and place stay
        // null if absent, and showRatings defaults to false.
        if (filterData == null) {
            filterData = new RestaurantFilterData();
        }
        filters = source != null ? source.getParcelable(FILTERS_EXTRA) : null;
        place = source != null ? source.getParcelable(PLACE_EXTRA) : null;
        showRatings = source != null && source.getBoolean(SHOW_RATINGS_EXTRA);

        // After a recreation the fragment manager restores the fragment under its tag, so looking
        // it up first avoids adding a second panel.
        filtersFragment = (FiltersFullFragment) getSupportFragmentManager().findFragmentByTag("filters");
        if (filtersFragment == null) {
            filtersFragment = new FiltersFullFragment();
            // commitNow attaches the fragment before onCreate returns, so onStart can call it.
            getSupportFragmentManager().beginTransaction().add(R.id.mainLayout, filtersFragment, "filters").commitNow();
        }
        // Setting a result here means that leaving without any change still returns RESULT_OK with
        // the starting data.
        setResults();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The panel's views exist from here on.
        filtersFragment.updateFilters(showRatings, filterData, filters, place);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(FILTER_DATA_EXTRA, filterData);
        outState.putParcelable(FILTERS_EXTRA, filters);
        outState.putParcelable(PLACE_EXTRA, place);
        outState.putBoolean(SHOW_RATINGS_EXTRA, showRatings);
    }

    private void setResults() {
        Intent result = new Intent();
        // The cast picks the Parcelable overload of putExtra.
        result.putExtra(FILTER_DATA_EXTRA, (Parcelable) filterData);
        result.putExtra(SHOW_RATINGS_EXTRA, showRatings);
        setResult(RESULT_OK, result);
    }

    @Override
    public void onFilterChanged(FilterType type) {
        // The type is not used: any change rebuilds the whole result from the current filterData.
        setResults();
    }

    @Override
    public void onShowRatingsChanged(boolean visible) {
        showRatings = visible;
        setResults();
    }

    /**
     * Lists every set, type, cuisine, dish and feature; a pick applies like one in the panel.
     */
    @Override
    public void onShowAllSets() {
        new AlertDialog.Builder(this)
                .setAdapter(new SetListFilterAdapter(this, filters, filtersFragment), null)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public BaseResponse.GeoPoint getGeo() {
        // Geo and viewport come only from the launching intent, which the activity keeps across
        // recreation, so they are not put in the saved state.
        return getIntent().getParcelableExtra(GEO_EXTRA);
    }

    @Override
    public BaseResponse.Viewport getViewport() {
        return getIntent().getParcelableExtra(VIEWPORT_EXTRA);
    }

    @Override
    public RestaurantFilterData getFilterData() {
        return filterData;
    }

    /**
     * Location updates are ignored; the panel works around the geo and viewport passed in.
     */
    @Override
    public void updateLocation(Location location) {
    }

    @Override
    public ToolbarMode getPageToolbarMode() {
        return ToolbarMode.PLAIN_TITLE;
    }

    @Override
    public boolean createMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean useRefreshLayout() {
        return false;
    }
}
