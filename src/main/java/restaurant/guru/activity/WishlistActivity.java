/*
 * Shows the user's wishlisted restaurants in a vertical RecyclerView, filled by a
 * RestaurantDataLoader built from the current wishlist ids. onCreate puts the adapter in its
 * waiting state and calls reload unless the wishlist is still synchronizing. reload either
 * restarts the loader or, for an empty wishlist, switches the adapter straight to its empty view.
 * Loader results reach the adapter through loaderCallbacks, and wishlist change events call reload
 * again. A scroll listener swaps the toolbar between logo and plain title, and updateListPadding
 * narrows the list on tablets.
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

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.adapter.RestaurantsListAdapter;
import restaurant.guru.loader.BaseLoader;
import restaurant.guru.loader.LoaderID;
import restaurant.guru.loader.LoaderToken;
import restaurant.guru.loader.RestaurantDataLoader;
import restaurant.guru.protocol.ListItem;
import restaurant.guru.protocol.Restaurant;
import restaurant.guru.util.Utils;
import restaurant.guru.util.Wishlist;
import restaurant.guru.widgets.CommonViewHolder;
import restaurant.guru.widgets.Decorators;

public class WishlistActivity extends BaseActivity implements CommonViewHolder.ReloadListener, CommonViewHolder.PageLoader {
    private RestaurantsListAdapter adapter;
    private RecyclerView resultsList;
    private Decorators.ListItemDecoration decorator;
    private String textTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whishlist);
        textTitle = Utils.getString(R.string.wishlist);
        adapter = new RestaurantsListAdapter(this, this, this);
        // While waiting, the adapter shows a single placeholder row until data arrives or reload
        // finds the wishlist empty.
        adapter.setWaiting(true);
        adapter.setDistanceVisibility(false);
        adapter.setSearchVisibility(false);
        resultsList = (RecyclerView) findViewById(R.id.list);
        int padding = getResources().getDimensionPixelSize(R.dimen.restaurant_list_padding);
        int spacing = getResources().getDimensionPixelSize(R.dimen.restaurant_list_spacing);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        resultsList.setLayoutManager(layoutManager);
        decorator = new Decorators.ListItemDecoration(spacing, padding);
        resultsList.addItemDecoration(decorator);
        resultsList.setAdapter(adapter);
        resultsList.addOnScrollListener(scrollListener);
        // During synchronization the loading indicator stays on and no load starts here, so the
        // list keeps its placeholder until onWishlistUpdated calls reload.
        setLoading(Wishlist.isSynchronizing());
        if(Wishlist.isSynchronizing() == false) {
            reload();
        }
        updateListPadding();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void updateLocation(Location location) {

    }

    @Override
    public boolean useRefreshLayout() {
        return false;
    }

    @Override
    public boolean updateWishlist() {
        return false;
    }

    @Override
    public void reload() {
        // restartLoader drops any earlier loader with this id, so onCreateLoader reads the
        // wishlist ids again.
        if(Wishlist.isEmpty() == false) {
            getSupportLoaderManager().restartLoader(LoaderID.RESTAURANTS_LIST.value(), null, loaderCallbacks);
        } else {
            // The waiting flag must be cleared, or the adapter keeps its placeholder instead of
            // the empty view with getMessage and getImage.
            setLoading(false);
            adapter.setWaiting(false);
            adapter.setData(new ArrayList());
            adapter.notifyDataSetChanged();
            updateListPadding();
        }
    }

    @Override
    public void loadNextPage() {
        // The adapter calls this when its trailing loading row is bound; the loader is null if no
        // load was started, for example with an empty wishlist.
        RestaurantDataLoader loader = getLoader();
        if(loader != null) {
            loader.loadNextPage();
        }
    }

    private LoaderManager.LoaderCallbacks loaderCallbacks = new LoaderManager.LoaderCallbacks<LoaderToken<List<Restaurant>>>() {
        @Override
        public Loader<LoaderToken<List<Restaurant>>> onCreateLoader(int id, Bundle args) {
            RestaurantDataLoader loader = new RestaurantDataLoader(WishlistActivity.this, true);
            // The ids are fixed when the loader is created, which is why reload restarts it rather
            // than reusing it.
            loader.setIds(Wishlist.getCurrentWishlist());
            return loader;
        }

        @Override
        public void onLoadFinished(Loader<LoaderToken<List<Restaurant>>> loader, LoaderToken<List<Restaurant>> token) {
            if(loader.getId() == LoaderID.RESTAURANTS_LIST.value()) {
                RestaurantDataLoader dataLoader = (RestaurantDataLoader) loader;
                // The full-screen indicator covers only the first page; later pages show through
                // the adapter's trailing loading row.
                setLoading(token.getLoading() && dataLoader.isFirstPage());
                // On error the adapter keeps its current rows and waiting state.
                if(token.hasError()) {
                    showErrorMessage(token.getError(), WishlistActivity.this);
                } else if(token.complete() && adapter != null) {
                    adapter.setWaiting(false);
                    // getFound becomes the adapter's capacity; while it exceeds the loaded count,
                    // a loading row is appended that requests the next page.
                    adapter.setData(token.getData(), dataLoader.getFound());
                    updateListPadding();
                }
            }
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }
    };

    @Override
    public void itemClick(View view, ListItem item) {
        if(item != null) {
            Intent i = new Intent(this, RestaurantPageActivity.class);
            // An existing restaurant page is brought forward instead of stacking a new one on top.
            i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.putExtra("RESTAURANT_ID", item.getId());
            startActivity(i);
        }
    }

    @Override
    public AbstractBaseActivity.ToolbarMode getPageToolbarMode() {
        return AbstractBaseActivity.ToolbarMode.LOGO;
    }

    public RestaurantDataLoader getLoader() {
        // The cast goes through BaseLoader because the loader manager hands back a plain Loader.
        return (RestaurantDataLoader) (BaseLoader) getSupportLoaderManager().getLoader(LoaderID.RESTAURANTS_LIST.value());
    }

    @Override
    public boolean createMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onWishlistUpdated(Wishlist.WishlistEvent event) {
        super.onWishlistUpdated(event);
        // Guards against events that arrive before onCreate has built the adapter.
        if(adapter != null) {
            reload();
        }
    }

    @Override
    public String getMessage() {
        return getResources().getString(R.string.wishlist_empty);
    }

    @Override
    public int getImage() {
        return R.drawable.critic_no_wishlist;
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            AbstractBaseActivity.ToolbarMode currentMode;
            LinearLayoutManager layoutManager = ((LinearLayoutManager) view.getLayoutManager());
            // Past the first row the toolbar shows the wishlist title; back at the top it returns
            // to the page mode. Comparing modes first avoids resetting the toolbar on every scroll
            // event.
            if(layoutManager != null && layoutManager.findFirstVisibleItemPosition() > 0) {
                currentMode = AbstractBaseActivity.ToolbarMode.PLAIN_TITLE;
            } else {
                currentMode = getPageToolbarMode();
            }
            if(getCurrentToolbarMode() != currentMode) {
                setToolbarMode(currentMode, textTitle, null);
            }
        }
    };

    /**
     * Only tablets are affected. In landscape each side gets half the gap between the screen width
     * and the shorter screen side, so the content is as wide as the shorter side: 1920 by 1200
     * gives (1920 - 1200) / 2 = 360 px. An empty or missing adapter gets zero padding so the empty
     * view uses the full width.
     */
    public void updateListPadding() {
        if (RestaurantGuide.isTablet()) {
            int p = 0;
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                int totalWidth = RestaurantGuide.screenWidth();
                int maxWidth = Math.min(RestaurantGuide.screenWidth(), RestaurantGuide.screenHeight());
                p = (totalWidth - maxWidth) / 2;
            } else {
                p = getResources().getDimensionPixelSize(R.dimen.restaurant_list_horizontal_padding);
            }
            if(adapter == null || adapter.isEmpty()) {
                p = 0;
            }
            resultsList.setPadding(p, 0, p, 0);
        }
    }
}
