/*
 * Shows restaurants on a Google map view, keeping a pool of markers that the parent class
 * refreshes through updateMarkers, and turns taps into restaurant selection or a picked point.
 * onCreateView starts the map view and asks for the map asynchronously. onMapReady stores the map,
 * sets zoom limits and gestures, registers this fragment as every map listener and draws the
 * user's marker, so the methods that touch the map rely on that callback having run. The selected
 * marker, the picked-point marker and the pooled list are shared by the marker refresh, the click
 * handlers and the info window adapter, which reuses one view for whichever marker is shown.
 */
package restaurant.guru.fragment.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.R;
import restaurant.guru.fragment.map.RestaurantMarkerHolder.MarkerTag;
import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.Restaurant;
import restaurant.guru.util.MapUtils;
import restaurant.guru.util.StoredData;
import restaurant.guru.widgets.CommonViewHolder;
import restaurant.guru.widgets.MapWrapperLayout;
import restaurant.guru.widgets.OnInfoWindowButtonTouchListener;

public class RestaurantGoogleMapFragment extends BaseMapFragment
    implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener {

  @BindView(R.id.mapView) MapView mapView;
  @BindView(R.id.mapLayout) MapWrapperLayout mapLayout;
  private GoogleMap map;
  private Marker user;
  private Marker selected;
  private Marker point;
  /**
   * Pool of restaurant markers, indexed like the last tag list; extra entries are hidden rather
   * than removed so later updates can reuse them.
   */
  private List<Marker> markers = new ArrayList<>();

  public RestaurantGoogleMapFragment() {
    // An empty argument bundle is set up front, so getArguments returns a bundle rather than null.
    setArguments(new Bundle());
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // The map view gets onCreate with the saved state before getMapAsync; the map then arrives in
    // onMapReady.
    MapsInitializer.initialize(getContext());
    mapView.onCreate(savedInstanceState);
    mapView.getMapAsync(this);
    return view;
  }

  @Override public void onMapReady(GoogleMap googleMap) {
    map = googleMap;
    map.setMinZoomPreference(7f);
    map.setMaxZoomPreference(20f);
    map.getUiSettings().setRotateGesturesEnabled(false);
    map.getUiSettings().setMapToolbarEnabled(false);
    map.getUiSettings().setTiltGesturesEnabled(false);
    map.setOnMapLoadedCallback(this);
    map.setOnMarkerClickListener(this);
    map.setOnMapClickListener(this);
    map.setOnMapLongClickListener(this);
    map.setInfoWindowAdapter(new MapInfoWindowAdapter(getActivity().getLayoutInflater()));
    // Empties the pool so updateMarkers creates fresh markers on this map instead of reusing ones
    // from an earlier callback.
    markers.clear();

    LatLng currentLocation = null;
    // The user marker is drawn only when a stored location exists; the 0.5, 0.5 anchor centres the
    // icon on that position.
    if ((currentLocation = StoredData.get(getContext()).getCurrentLocation()) != null) {
      user = map.addMarker(new MarkerOptions().position(currentLocation));
      user.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
      user.setAnchor(0.5f, 0.5f);
    }
    mapView.onResume();

    mapLayout.init(map, 120);
    super.onMapReady();
  }

  @Override public void onMapLoaded() {
    super.onMapLoaded();
  }

  @Override protected void updateMarkers(List<MarkerTag> tags) {
    if (map == null) {
      return;
    }
    // Keeps the selected restaurant id before clearing the selection, because tags are reassigned
    // to pooled markers by index. If restaurant 42 was on marker 3 and the new list puts it first,
    // marker 0 becomes selected. With no selection the id is -1, and only positive ids are
    // matched.
    MarkerTag selectedTag = getMarkerTag(selected);
    long selectedRestaurantId =
        selectedTag != null ? selectedTag.restaurantId : -1;
    setSelectedMarker(null);
    // Loops to the larger size. With 5 tags and 8 markers, markers 0–4 are reused and 5–7 hidden.
    // With 8 tags and 5 markers, 0–4 are reused and three are added by initMarkerOnMap.
    int size = Math.max(tags.size(), markers.size());
    for (int i = 0; i < size; i++) {
      if (i < tags.size()) {
        MarkerTag tag = tags.get(i);
        Marker marker = initMarkerOnMap(i < markers.size() ? markers.get(i) : null, tag);
        marker.setVisible(true);
        if (selectedRestaurantId > 0 && selectedRestaurantId == tag.restaurantId) {
          setSelectedMarker(marker);
        }
      } else {
        markers.get(i).setVisible(false);
      }
    }

  }

  @Override protected BaseResponse.Viewport getViewport() {
    return MapUtils.getMapViewport(map);
  }

  @Override protected BaseResponse.GeoPoint getCenter() {
    return MapUtils.getMapCenter(map);
  }

  @Override protected int getDistanceFromPixels(int pixels) {
    return (int) MapUtils.calculateCellSize(map, pixels);
  }

  /**
   * Reuses the given marker or creates one and appends it. Because i equals the pool size at that
   * moment, the index stays aligned with the tag. With no map or no tag, the input marker is
   * returned unchanged.
   */
  private Marker initMarkerOnMap(Marker marker, MarkerTag tag) {
    if (map != null && tag != null) {
      LatLng position = new LatLng(tag.lat, tag.lng);
      if (marker == null) {
        marker = map.addMarker(new MarkerOptions().position(position));
        markers.add(marker);
      }
      marker.setPosition(position);
      marker.setIcon(BitmapDescriptorFactory.fromBitmap(getMarkerIcon(false, tag.color)));
      marker.setTag(tag);
      marker.setZIndex(1f);
    }
    return marker;
  }

  /**
   * Selected markers get the selected icon and z-index 2, so they draw above unselected ones at 1.
   */
  private void updateMarkerIcon(Marker marker, boolean selected) {
    if (marker != null && marker.getTag() != null && marker.getTag() instanceof MarkerTag) {
      marker.setIcon(
          BitmapDescriptorFactory.fromBitmap(getMarkerIcon(selected, getMarkerTag(marker).color)));
      marker.setZIndex(selected ? 2f : 1f);
    }
  }

  /**
   * The previous selection is first reset to its normal icon. Tapping the same marker again
   * toggles it off. Otherwise the new marker is highlighted. The info window is hidden only when
   * clearing with null, and shown only for tags with a positive restaurant id.
   */
  private void setSelectedMarker(Marker marker) {
    if (marker == null && selected != null) {
      selected.hideInfoWindow();
    }
    updateMarkerIcon(selected, false);
    if (marker != null && marker.equals(selected)) {
      // tapping the selected marker again deselects it
      selected = null;
      return;
    }
    updateMarkerIcon(marker, true);
    selected = marker;
    MarkerTag tag = getMarkerTag(selected);
    if (tag != null && tag.restaurantId > 0) {
      marker.showInfoWindow();
    }
  }

  @Override public boolean onMarkerClick(Marker marker) {
    setSelectedMarker(marker);
    // Returning true consumes the tap, so the map skips its default behaviour of moving the camera
    // and opening the info window itself.
    return true;
  }

  @Override public void onMapClick(LatLng point) {
    setSelectedMarker(null);
    pointPicked(point, false);
  }

  @Override public void onMapLongClick(LatLng point) {
    // A long tap hides the long-tap hint before picking the point.
    longTapHint.setVisibility(View.GONE);
    setSelectedMarker(null);
    pointPicked(point, true);
  }

  /**
   * One reused marker shows the picked point. Its visibility follows canAnyClickOnMap, and the
   * coordinates go to onPointSelected along with whether the tap was long.
   */
  private void pointPicked(LatLng point, boolean longTap) {
    if (this.point == null) {
      this.point = map.addMarker(new MarkerOptions().position(point));
    } else {
      this.point.setPosition(point);
    }
    this.point.setVisible(canAnyClickOnMap());
    this.point.setPosition(point);
    onPointSelected(point.latitude, point.longitude, longTap);
  }

  /**
   * One inflated window and view holder serve every marker. The three touch listeners are pointed
   * at the current marker's wrapper each time contents are requested.
   */
  private class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private View markerWindow;
    private MapInfoWindowViewHolder windowViewHolder;
    private GoogleMapMarkerWrapper markerWrapper;
    private OnInfoWindowButtonTouchListener navigateListener;
    private OnInfoWindowButtonTouchListener bookTableListener;
    private OnInfoWindowButtonTouchListener itemListener;

    private MapInfoWindowAdapter(LayoutInflater inflater) {
      markerWindow = inflater.inflate(R.layout.restaurant_info_window, null);
      windowViewHolder = new MapInfoWindowViewHolder(markerWindow, false);
      navigateListener =
          new OnInfoWindowButtonTouchListener(windowViewHolder.navigateButton,
              R.color.grey_text_background) {
            @Override
            protected void onClickConfirmed(View v, MarkerWindowWrapper markerWindow) {
              windowViewHolder.navigate(getActivity());
            }
          };
      windowViewHolder.navigateButton.setOnTouchListener(navigateListener);
      bookTableListener =
          new OnInfoWindowButtonTouchListener(windowViewHolder.bookButton,
              R.color.grey_text_background) {
            @Override
            protected void onClickConfirmed(View v, MarkerWindowWrapper markerWindow) {
              windowViewHolder.bookTable(getActivity());
            }
          };
      windowViewHolder.bookButton.setOnTouchListener(bookTableListener);
      itemListener =
          new OnInfoWindowButtonTouchListener(windowViewHolder.getRootView(),
              R.color.grey_text_background) {
            @Override
            protected void onClickConfirmed(View v, MarkerWindowWrapper markerWindow) {
              selectRestaurant();
            }
          };
      windowViewHolder.getRootView().setOnTouchListener(itemListener);
    }

    @Override public View getInfoWindow(Marker marker) {
      // Returning null here makes the map draw its default frame around the view from
      // getInfoContents.
      return null;
    }

    @Override public View getInfoContents(Marker marker) {
      if (render(marker)) {
        if (markerWrapper == null) {
          markerWrapper = new GoogleMapMarkerWrapper(marker);
        } else {
          markerWrapper.setMarker(marker);
        }
        navigateListener.setMarker(markerWrapper);
        bookTableListener.setMarker(markerWrapper);
        itemListener.setMarker(markerWrapper);
        // Hands the marker and its window view to the wrapper layout before returning the view to
        // the map.
        mapLayout.setMarkerWithInfoWindow(marker, markerWindow);
        return markerWindow;
      }
      return null;
    }

    /**
     * Refills the holder only when the tag's restaurant differs from the holder's id, so reopening
     * the same restaurant skips fill. Any marker with a MarkerTag returns true, even when
     * getRestaurant yields null, and the view then keeps its earlier contents.
     */
    private boolean render(Marker marker) {
      if (marker == null || !(marker.getTag() instanceof MarkerTag)) {
        return false;
      }
      MarkerTag tag = (MarkerTag) marker.getTag();
      if (tag != null && tag.restaurantId != windowViewHolder.id) {
        Restaurant restaurant =
            getRestaurant(tag.restaurantId);
        if (restaurant != null) {
          windowViewHolder.fill(restaurant, new GoogleMapMarkerWrapper(marker));
        }
      }
      return tag != null;
    }
  }

  /**
   * Adapts a Marker to MarkerWindowWrapper so the info-window listeners can query, show and close
   * its window.
   */
  private class GoogleMapMarkerWrapper extends MarkerWindowWrapper<Marker> {

    GoogleMapMarkerWrapper(Marker marker) {
      super(marker);
    }

    @Override public boolean isInfoWindowShown() {
      return getMarker().isInfoWindowShown();
    }

    @Override public void showInfoWindow() {
      getMarker().showInfoWindow();
    }

    @Override public void closeInfoWindow() {
      getMarker().hideInfoWindow();
    }
  }

  /**
   * Yields null for a null marker, a marker with no tag, or a tag of another type.
   */
  private MarkerTag getMarkerTag(Marker marker) {
    MarkerTag tag =
        marker != null && marker.getTag() != null && marker.getTag() instanceof MarkerTag
            ? (MarkerTag) marker.getTag()
            : null;
    return tag;
  }

  @Override public void onPause() {
    super.onPause();
    mapView.onPause();
  }

  @Override protected IMapCameraController getCameraController() {
    // Wraps the current map in a new controller on each call; before onMapReady that map is null.
    return new GoogleMapCameraController(map);
  }

  @Override public void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
  }

  @Override boolean resetByGeo() {
    return false;
  }

  /**
   * Reached from a touch on the info window body. The selection is cleared first, then the
   * restaurant goes to the activity, which must implement CommonViewHolder.ActionListener or the
   * cast throws ClassCastException.
   */
  private void selectRestaurant() {
    MarkerTag tag = getMarkerTag(selected);
    if (tag != null && tag.restaurantId > 0) {
      setSelectedMarker(null);
      ((CommonViewHolder.ActionListener) getActivity()).itemClick(null,
          getRestaurant(tag.restaurantId));
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.google_map_fragment;
  }
}
