/*
 * Shows a recommendation's restaurants around a city as a vertical list, fetched one page at a
 * time. onCreate reads the extras, builds the adapter and calls reload, which clears the list and
 * asks for page 1. Each request goes through CommandGetDataRestaurants and reports its states to
 * commandHandler. A success appends the page, advances page and hands the rows and the total to
 * the adapter. The loading flag stays set from start to finish, so loadNextPage does not start a
 * second request in the meantime.
 */
package restaurant.guru.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.R;
import restaurant.guru.adapter.RestaurantsListAdapter;
import restaurant.guru.command.Command;
import restaurant.guru.command.CommandGetDataRestaurants;
import restaurant.guru.command.CommandHandlerWrapper;
import restaurant.guru.command.ICommand;
import restaurant.guru.command.ILifecycleCommand;
import restaurant.guru.command.ProtocolError;
import restaurant.guru.fragment.RestaurantFilterData;
import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.ListItem;
import restaurant.guru.protocol.LocData;
import restaurant.guru.protocol.Place;
import restaurant.guru.protocol.Recommendation;
import restaurant.guru.protocol.Restaurant;
import restaurant.guru.widgets.CommonViewHolder;
import restaurant.guru.widgets.Decorators;

/**
 * The restaurants of a recommendation around a place (extras RECOMMENDATION, CITY, CITY_REQUIRED,
 * LIST_FILTER_DATA), loaded page by page.
 */
public class ListActivity extends BaseActivity implements CommonViewHolder.ReloadListener, CommonViewHolder.PageLoader {
    private RestaurantsListAdapter adapter;
    private RestaurantFilterData filterData;
    private LocData city;
    /**
     * Holds every page loaded since the last reload; the adapter gets this list after each page.
     */
    private final List<Restaurant> restaurants = new ArrayList<>();
    /**
     * The next page to request, counted from 1.
     */
    private int page = 1;
    private boolean loading;

    private final CommandHandlerWrapper commandHandler = new CommandHandlerWrapper(new ILifecycleCommand() {
        @Override
        public Lifecycle getLifecycle() {
            return ListActivity.this.getLifecycle();
        }

        @Override
        public boolean onCommandState(Command command, ICommand.CommandState state) {
            // States of other commands are not handled here.
            if (!(command instanceof CommandGetDataRestaurants)) return false;
            switch (state) {
                case STARTED:
                    loading = true;
                    // The general loading indicator shows only for the first page; later pages
                    // load behind the rows already shown.
                    setLoading(page == 1);
                    break;
                case SUCCESS:
                    CommandGetDataRestaurants data = (CommandGetDataRestaurants) command;
                    restaurants.addAll(data.getData());
                    // The total comes from the pager when the server sends one, or else it is the
                    // number loaded so far: with no pager and 20 rows loaded, found is 20.
                    int found = data.getPager() != null ? data.getPager().found : restaurants.size();
                    // The page advances only on success, so a page that failed is requested again
                    // by the next loadNextPage.
                    page++;
                    adapter.setWaiting(false);
                    adapter.setData(restaurants, found);
                    break;
                case FINISHED:
                    // Until FINISHED clears loading, loadNextPage does nothing.
                    loading = false;
                    setLoading(false);
                    break;
            }
            return false;
        }

        @Override
        public boolean onCommandError(Command command, ProtocolError error) {
            showErrorMessage(error, ListActivity.this);
            return true;
        }
    }, true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whishlist);
        Intent intent = getIntent();
        Recommendation recommendation = intent.getParcelableExtra("RECOMMENDATION");
        city = intent.getParcelableExtra("CITY");
        filterData = intent.getParcelableExtra("LIST_FILTER_DATA");
        if (filterData == null) {
            filterData = new RestaurantFilterData();
        }
        // A required city restricts the list to that city rather than a radius around it.
        if (intent.getBooleanExtra("CITY_REQUIRED", false) && city != null && city.hasLocationType(Place.Type.CITY)) {
            Place place = city.getPlace(Place.Type.CITY);
            // This writes into the filter data taken from the intent, so the city goes out with
            // every page request.
            filterData.cityId = place.id;
            filterData.cityName = place.name;
        }

        adapter = new RestaurantsListAdapter(this, this, this);
        // The adapter shows its waiting state until the first page succeeds.
        adapter.setWaiting(true);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.addItemDecoration(new Decorators.ListItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.restaurant_list_spacing),
                getResources().getDimensionPixelSize(R.dimen.restaurant_list_padding)));
        list.setAdapter(adapter);

        // The title and subtitle may each be null when the recommendation or city extra is
        // missing.
        setToolbarMode(ToolbarMode.PLAIN_TITLE, recommendation != null ? recommendation.name : null,
                city != null ? city.getLocationName(null) : null);
        reload();
    }

    @Override
    public void reload() {
        // Cancels any request still running so that its page is not appended to the list cleared
        // next.
        commandHandler.cancel();
        restaurants.clear();
        page = 1;
        loadPage();
    }

    @Override
    public void loadNextPage() {
        if (!loading) {
            loadPage();
        }
    }

    private void loadPage() {
        CommandGetDataRestaurants command = new CommandGetDataRestaurants(commandHandler);
        // The city's geo point is sent as text; without a city or a geo point the parameter is
        // null.
        BaseResponse.GeoPoint geo = city != null ? city.getGeo() : null;
        command.setParams(filterData, geo != null ? geo.toString() : null);
        command.setPaging(page, true);
        command.execute();
    }

    @Override
    public void itemClick(View view, ListItem item) {
        if (item != null) {
            Intent intent = new Intent(this, RestaurantPageActivity.class);
            // RestaurantPageActivity reads RESTAURANT_ID as a long or an int and passes it on to
            // the main screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("RESTAURANT_ID", item.getId());
            startActivity(intent);
        }
    }

    @Override
    public String getMessage() {
        return getString(R.string.no_restaurants);
    }

    @Override
    public int getImage() {
        return R.drawable.critic_no_data;
    }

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
