/*
 * Lets the user pick a point on a map and save it as the selected location. onCreate attaches the
 * map fragment, fills the shared filterData from the stored default location and hides the apply
 * button. The fragment then reads geo, viewport and filter values back through getGeo, getViewport
 * and getFilterData. Each onLocationSelected call records the tapped point and city, switches the
 * filter to a radius search and refreshes the map. The apply button then stores the point, returns
 * RESULT_OK and finishes.
 */
package restaurant.guru.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;

import restaurant.guru.R;
import restaurant.guru.adapter.FilterAdapter;
import restaurant.guru.fragment.RestaurantFilterData;
import restaurant.guru.fragment.map.BaseMapFragment;
import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.ListItem;
import restaurant.guru.protocol.LocData;
import restaurant.guru.protocol.Place;
import restaurant.guru.util.MapUtils;
import restaurant.guru.util.OfflineMode;
import restaurant.guru.util.StoredData;
import restaurant.guru.widgets.CommonViewHolder;

public class MapActivity extends BaseActivity implements CommonViewHolder.ActionListener, MapUtils.OnMapPositionListener, FilterAdapter.FilterProvider, View.OnClickListener {

    private LocData location;
    private BaseMapFragment mapFragment;
    private final RestaurantFilterData filterData = new RestaurantFilterData();

    @BindView(R.id.sendButton)
    Button applyButton;

    private Place selectedCity = null;
    private LatLng selectedPoint = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_picker);
        ButterKnife.bind(this);

        // Looking the fragment up by its "map" tag first means a fragment restored after
        // recreation is reused instead of a second one being added.
        mapFragment = (BaseMapFragment)getSupportFragmentManager().findFragmentByTag("map");
        if (mapFragment == null) {
            mapFragment = OfflineMode.createMapFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.mapFragment, mapFragment, "map").commit();
        }

        location = StoredData.get(this).getDefaultLocation();

        // A city is used only when the stored location has no coordinates. Otherwise place is
        // null, so cityId becomes 0 and the radius falls back to DEFAULT_RADIUS. With a city, the
        // radius is 0 and the search goes by city id.
        Place place = location.getCoordinates() == null ? location.getPlace(Place.Type.CITY) : null;
        filterData.cityId = place != null ? place.id : 0;
        filterData.userSelectedRadius = place != null ? 0 : LocData.DEFAULT_RADIUS;

        mapFragment.setDistanceInfo(location.getLocationHint(filterData.userSelectedRadius, filterData.cityId == 0, false));
        mapFragment.setLongTapHintVisible(false);
        mapFragment.setCanClickOnMap(true);
        mapFragment.setCanLongClickOnMap(false);
        applyButton.setOnClickListener(this);
        // The button stays hidden until onLocationSelected gets a non-null position, so nothing
        // can be applied before a point is chosen.
        applyButton.setVisibility(View.INVISIBLE);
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
    public boolean createMenu(Menu menu) {
        return true;
    }

    @Override
    public void itemClick(View view, ListItem item) {
        if (item == null){
            return;
        }
        Intent intent = new Intent(this, RestaurantPageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("RESTAURANT_ID", item.getId());
        startActivity(intent);
    }

    @Override
    public void updateLocation(Location location) {

    }

    private void applyLocation() {
        // With no selected point a click does nothing, so the stored filters are not cleared and
        // the activity stays open.
        if (selectedPoint != null) {
            StoredData.clearFilterData(this);
            StoredData.setSelectedLocation(MapActivity.this, selectedPoint, selectedCity);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        applyLocation();
    }

    @Override
    public BaseResponse.GeoPoint getGeo() {
        return location.getGeo();
    }

    @Override
    public BaseResponse.Viewport getViewport() {
        // A positive cityId asks for a viewport fitted to the city rather than to a radius.
        return location.getViewport(0, filterData.cityId > 0);
    }

    @Override
    public RestaurantFilterData getFilterData() {
        return filterData;
    }

    @Override
    public void onLocationSelected(LatLng position, Place city, boolean panned) {
        applyButton.setVisibility(position != null ? View.VISIBLE : View.INVISIBLE);

        // location is the same object read by getGeo and getViewport, so the refresh below works
        // from the new coordinates.
        location.setCoordinates(position);
        selectedCity = city;
        selectedPoint = position;

        // Setting cityId to 0 and the radius to DEFAULT_RADIUS moves the search from the city to a
        // radius around the tapped point before the map refreshes.
        filterData.cityId = 0;
        filterData.userSelectedRadius = LocData.DEFAULT_RADIUS;
        mapFragment.refresh();
    }
}
