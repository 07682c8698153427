/*
 * Shows the restaurants in the current tracklist in a vertical RecyclerView, loading them page by
 * page through a RestaurantDataLoader. onTracklistUpdated runs once from onCreate and again on
 * each TracklistEvent. It restarts the loader when the tracklist has entries and clears the
 * adapter when it is empty. Loader results fill the adapter, and then the tablet padding is
 * recomputed, because it depends on whether the list is empty. The adapter calls back into the
 * activity for reloads, next pages, item clicks and the empty-state image and text.
 */
package restaurant.guru.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.adapter.RestaurantsListAdapter;
import restaurant.guru.loader.BaseLoader;
import restaurant.guru.loader.LoaderID;
import restaurant.guru.loader.LoaderToken;
import restaurant.guru.loader.RestaurantDataLoader;
import restaurant.guru.protocol.ListItem;
import restaurant.guru.protocol.Restaurant;
import restaurant.guru.util.Tracklist;
import restaurant.guru.widgets.CommonViewHolder;
import restaurant.guru.widgets.Decorators;

public class TracklistActivity extends BaseActivity implements CommonViewHolder.ReloadListener, CommonViewHolder.PageLoader {

    private RecyclerView resultsList;
    private RestaurantsListAdapter adapter;
    private Decorators.ListItemDecoration decorator;

    public TracklistActivity() {
    }


    /**
     * Each restartLoader call creates a fresh loader over the tracklist ids as they are at that
     * moment.
     */
    private LoaderManager.LoaderCallbacks loaderCallbacks = new LoaderManager.LoaderCallbacks<LoaderToken<List<Restaurant>>>() {

        @Override
        public Loader<LoaderToken<List<Restaurant>>> onCreateLoader(int id, Bundle args) {
            RestaurantDataLoader loader = new RestaurantDataLoader(TracklistActivity.this, true);
            loader.setIds(Tracklist.getCurrentTracklist());
            return loader;
        }

        @Override
        public void onLoadFinished(Loader<LoaderToken<List<Restaurant>>> loader, LoaderToken<List<Restaurant>> token) {

            // Only the RESTAURANTS_LIST loader is handled; other ids are ignored.
            if (loader.getId() == LoaderID.RESTAURANTS_LIST.value()) {
                RestaurantDataLoader restaurantsLoader = (RestaurantDataLoader) loader;

                // The loading indicator is only shown for the first page, so later pages load
                // without it.
                setLoading(token.getLoading() && restaurantsLoader.isFirstPage());

                if (token.hasError()) {
                    showErrorMessage(token.getError(), TracklistActivity.this);
                    return;
                }

                // Tokens that are not complete leave the adapter untouched; the found count is
                // passed along for paging.
                if (token.complete() && adapter != null) {

                    adapter.setData(token.getData(), restaurantsLoader.getFound());
                    updateListPadding();

                }

            }

        }

        @Override
        public void onLoaderReset(Loader loader) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whishlist);

        adapter = new RestaurantsListAdapter(this, this, this);

        resultsList = findViewById(R.id.list);

        int listPadding = getResources().getDimensionPixelSize(R.dimen.restaurant_list_padding);
        int itemSpacing = getResources().getDimensionPixelSize(R.dimen.restaurant_list_spacing);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        resultsList.setLayoutManager(layoutManager);
        decorator = new Decorators.ListItemDecoration(itemSpacing, listPadding);
        resultsList.addItemDecoration(decorator);
        resultsList.setAdapter(adapter);

        setLoading(true);
        // The event parameter is not read, so passing null triggers the initial load or the empty
        // state.
        onTracklistUpdated(null);

        // This runs before any data arrives, so on tablets the padding starts at 0 while the
        // adapter is empty.
        updateListPadding();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTracklistUpdated(Tracklist.TracklistEvent event) {


        if (!Tracklist.isEmpty()) {
            reload();
        } else {
            setLoading(false);
            adapter.setData(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateListPadding();

        // Items are rebound so that they lay out again for the new configuration.
        adapter.notifyDataSetChanged();
    }

    public void updateListPadding() {

        // Padding is only adjusted on tablets; on phones it is left as it is.
        if (RestaurantGuide.isTablet()) {

            int padding;

            // Landscape centres a column as wide as the shorter screen side: at 1920 by 1200,
            // (1920 - 1200) / 2 = 360 on each side.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                padding = (RestaurantGuide.screenWidth() - Math.min(RestaurantGuide.screenWidth(), RestaurantGuide.screenHeight())) / 2;
            else
                padding = getResources().getDimensionPixelSize(R.dimen.restaurant_list_horizontal_padding);

            // An empty list gets no padding, so the empty-state stub spans the full width.
            if (adapter == null || adapter.isEmpty())
                padding = 0;

            resultsList.setPadding(padding, 0, padding, 0);

        }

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
    public boolean updateTracklist() {
        return true;
    }

    @Override
    public boolean useRefreshLayout() {
        return false;
    }


    /**
     * Double cast because the loader is fetched with a ListItem token type; returns null before
     * the first reload has created it.
     */
    public RestaurantDataLoader getLoader() {
        return (RestaurantDataLoader) (BaseLoader) getSupportLoaderManager()
                .<LoaderToken<List<ListItem>>>getLoader(LoaderID.RESTAURANTS_LIST.value());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void reload() {
        getSupportLoaderManager().restartLoader(LoaderID.RESTAURANTS_LIST.value(), null, loaderCallbacks);
    }

    @Override
    public void loadNextPage() {
        RestaurantDataLoader loader = getLoader();
        // The adapter may ask for a next page before any loader exists.
        if (loader != null)
            loader.loadNextPage();
    }

    // Listeners
    @Override
    public void itemClick(View view, ListItem item) {
        Intent intent = new Intent(this, RestaurantPageActivity.class);
        // An existing restaurant page is brought to the front rather than stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("RESTAURANT_ID", item.getId());
        startActivity(intent);
    }


    // Empty list stub
    @Override
    public int getImage() {
        // Image and text shown by the adapter when the tracklist has no restaurants.
        return R.drawable.critic_no_data;
    }

    @Override
    public String getMessage() {
        return getResources().getString(R.string.no_restaurants);
    }
}
