/*
 * Implements BaseMapFragment's map hooks on an osmdroid MapView. onCreateView wires the tile
 * provider, zoom limits of 4 to 18 and a MapEventsOverlay that routes taps here, then calls
 * onMapReady at once and onMapLoaded after the first layout. updateMarkers rebuilds the restaurant
 * markers from MarkerTags and keeps the selected restaurant highlighted across rebuilds. Taps and
 * long presses move a single point marker and are passed on through onPointSelected.
 * OSMCameraController turns scroll and zoom events into one delayed refresh.
 */
package restaurant.guru.fragment.map;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;

import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.tilesource.TileSourcePolicy;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.R;
import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.util.MapTileProvider;
import restaurant.guru.widgets.CommonViewHolder;

/**
 * The restaurant map drawn with OpenStreetMap tiles, for offline mode: tiles come from the
 * offline store when offline. A tap on a marker selects it; a tap on the selected one opens its
 * restaurant through the activity's CommonViewHolder.ActionListener.
 */
public class RestaurantOSMFragment extends BaseMapFragment implements MapEventsReceiver, Marker.OnMarkerClickListener {
    /**
     * The tile source and the MapView both get these bounds, so they stay in step.
     */
    private static final int MIN_ZOOM = 4;
    private static final int MAX_ZOOM = 18;

    /**
     * The map's tile source, over osmdroid's standard OpenStreetMap tiles, which the offline download
     * fetches in bulk; the system property "app.tiles.host" names another tile host ({host}/tiles/),
     * as "app.api.host" names the API's.
     */
    public static class SoftDeluxeMapSource extends OnlineTileSourceBase {
        /**
         * Tiles are 256 px PNGs. The base URL is read once per construction: with app.tiles.host
         * unset it is the MAPNIK base URL, and with the property set to "x" it is "x/tiles/".
         */
        public SoftDeluxeMapSource(int zoomMin, int zoomMax) {
            super("SoftDeluxe", zoomMin, zoomMax, 256, ".png",
                    new String[]{System.getProperty("app.tiles.host") == null ? TileSourceFactory.MAPNIK.getBaseUrl()
                            : System.getProperty("app.tiles.host") + "/tiles/"}, null,
                    new TileSourcePolicy());
        }

        @Override
        public String getTileURLString(long index) {
            return getBaseUrl() + MapTileIndex.getZoom(index) + "/" + MapTileIndex.getX(index) + "/"
                    + MapTileIndex.getY(index) + mImageFilenameEnding;
        }
    }

    private MapView mapView;
    /**
     * The restaurant markers currently on the map, kept apart so updateMarkers can remove exactly
     * these and leave the events overlay and the point marker alone.
     */
    private final List<Marker> markers = new ArrayList<>();
    /**
     * The highlighted marker, either null or one of markers.
     */
    private Marker selected;
    /**
     * The marker for a tapped or long-pressed point, created on the first pick and only moved
     * after that.
     */
    private Marker point;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mapView = view.findViewById(R.id.map);
        mapView.setTileProvider(new MapTileProvider(getContext(), new SoftDeluxeMapSource(MIN_ZOOM, MAX_ZOOM)));
        mapView.setMinZoomLevel((double) MIN_ZOOM);
        mapView.setMaxZoomLevel((double) MAX_ZOOM);
        mapView.setMultiTouchControls(true);
        mapView.setTilesScaledToDpi(true);
        // The events overlay sends single taps and long presses to singleTapConfirmedHelper and
        // longPressHelper.
        mapView.getOverlays().add(new MapEventsOverlay(this));
        // onMapReady runs right after setup. onMapLoaded waits for the first layout, when the view
        // has its size.
        onMapReady();
        mapView.addOnFirstLayoutListener((v, left, top, right, bottom) -> onMapLoaded());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView gets the fragment's resume and pause: resume after super, pause before it.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.osm_map_fragment;
    }

    @Override
    protected BaseResponse.GeoPoint getCenter() {
        return new BaseResponse.GeoPoint(mapView.getMapCenter().getLatitude(), mapView.getMapCenter().getLongitude());
    }

    @Override
    protected IMapCameraController getCameraController() {
        // Each call builds a new controller, which adds itself to the MapView's map listeners in
        // its constructor.
        return new OSMCameraController();
    }

    @Override
    protected BaseResponse.Viewport getViewport() {
        BoundingBox box = mapView.getBoundingBox();
        return new BaseResponse.Viewport(box.getLatNorth(), box.getLonEast(), box.getLatSouth(), box.getLonWest());
    }

    @Override
    boolean resetByGeo() {
        return false;
    }

    @Override
    protected int getDistanceFromPixels(int pixels) {
        // Meters per pixel at the centre's latitude and current zoom, times the pixel count,
        // truncated to int. Ground resolution falls toward the poles, so the same pixels cover
        // fewer meters at high latitudes.
        return (int) (TileSystem.GroundResolution(mapView.getMapCenter().getLatitude(), mapView.getZoomLevelDouble()) * pixels);
    }

    @Override
    protected void updateMarkers(List<RestaurantMarkerHolder.MarkerTag> tags) {
        // The selection is remembered by restaurant id because the old Marker objects are
        // discarded; -1 means nothing is selected.
        long selectedId = selected != null ? ((RestaurantMarkerHolder.MarkerTag) selected.getRelatedObject()).restaurantId : -1;
        selected = null;
        // Removes only the previous restaurant markers, so the events overlay and the point marker
        // stay.
        mapView.getOverlays().removeAll(markers);
        markers.clear();
        for (RestaurantMarkerHolder.MarkerTag tag : tags) {
            Marker marker = new Marker(mapView);
            marker.setPosition(new GeoPoint(tag.lat, tag.lng));
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
            marker.setRelatedObject(tag);
            marker.setInfoWindow(null);
            marker.setOnMarkerClickListener(this);
            // Re-selects the new marker of the same restaurant. If that restaurant is no longer
            // among the tags, selected stays null.
            boolean active = tag.restaurantId == selectedId;
            setIcon(marker, active);
            if (active) selected = marker;
            markers.add(marker);
        }
        mapView.getOverlays().addAll(markers);
        mapView.invalidate();
    }

    /**
     * Redraws the marker from its tag's colour through getMarkerIcon, in its active or normal
     * form.
     */
    private void setIcon(Marker marker, boolean active) {
        RestaurantMarkerHolder.MarkerTag tag = (RestaurantMarkerHolder.MarkerTag) marker.getRelatedObject();
        marker.setIcon(new BitmapDrawable(getResources(), getMarkerIcon(active, tag.color)));
    }

    @Override
    public boolean onMarkerClick(Marker marker, MapView mapView) {
        RestaurantMarkerHolder.MarkerTag tag = (RestaurantMarkerHolder.MarkerTag) marker.getRelatedObject();
        if (marker == selected) {
            // If the activity is not an ActionListener, a tap on the selected marker does nothing
            // but is still consumed.
            if (getActivity() instanceof CommonViewHolder.ActionListener) {
                ((CommonViewHolder.ActionListener) getActivity()).itemClick(null, getRestaurant(tag.restaurantId));
            }
            return true;
        }
        // Only the previous and the new selection get new icons; the other markers are left as
        // they are.
        if (selected != null) setIcon(selected, false);
        selected = marker;
        setIcon(marker, true);
        mapView.invalidate();
        return true;
    }

    @Override
    public boolean singleTapConfirmedHelper(GeoPoint p) {
        if (selected != null) {
            setIcon(selected, false);
            selected = null;
        }
        pointPicked(p, false);
        return true;
    }

    @Override
    public boolean longPressHelper(GeoPoint p) {
        // The hint is hidden by the first long press and is not shown again here.
        longTapHint.setVisibility(View.GONE);
        pointPicked(p, true);
        return true;
    }

    private void pointPicked(GeoPoint p, boolean longTap) {
        if (point == null) {
            point = new Marker(mapView);
            point.setInfoWindow(null);
            mapView.getOverlays().add(point);
        }
        point.setPosition(p);
        // The point marker is visible only when canAnyClickOnMap allows it, but onPointSelected is
        // called either way.
        point.setVisible(canAnyClickOnMap());
        mapView.invalidate();
        onPointSelected(p.getLatitude(), p.getLongitude(), longTap);
    }

    /**
     * Runs the refresh MAP_UPDATE_DELAY_MS after the map stops moving, unless the last move was
     * made with programInitiation false; a new move replaces a pending refresh.
     */
    private class OSMCameraController implements IMapCameraController, MapListener {
        /**
         * Bound to the main looper, so onIdle and the refresh run on the UI thread.
         */
        private final Handler updateTimer = new Handler(Looper.getMainLooper());
        private final Runnable idle = this::onIdle;
        private Runnable updateRunnable;
        /**
         * True when the latest move was not program-initiated. onIdle skips the refresh for it and
         * then resets the flag.
         */
        private boolean userInput;

        OSMCameraController() {
            mapView.addMapListener(this);
        }

        @Override
        public void start(Runnable runnable) {
            updateRunnable = runnable;
        }

        @Override
        public void stop() {
            // Drops any pending idle callback. updateRunnable is kept, so later moves still
            // schedule refreshes.
            updateTimer.removeCallbacksAndMessages(null);
        }

        @Override
        public void move(BaseResponse.Viewport viewport, boolean animate, boolean programInitiation) {
            if (viewport != null) {
                mapView.zoomToBoundingBox(new BoundingBox(viewport.northeast.lat, viewport.northeast.lng,
                        viewport.southwest.lat, viewport.southwest.lng), animate);
                // The flag is read only when the delayed onIdle runs, so setting it after the move
                // still covers that refresh.
                userInput = !programInitiation;
                moved();
            }
        }

        @Override
        public void move(LatLng latLng, boolean animate, boolean programInitiation) {
            if (latLng != null) {
                // A point is always shown at zoom level 15.
                mapView.getController().setZoom(15.0);
                if (animate) {
                    mapView.getController().animateTo(new GeoPoint(latLng.latitude, latLng.longitude));
                } else {
                    mapView.getController().setCenter(new GeoPoint(latLng.latitude, latLng.longitude));
                }
                userInput = !programInitiation;
                moved();
            }
        }

        @Override
        public void zoomIn(int count) {
            // A count of zero or less does nothing; each step is a separate controller zoom.
            for (int i = 0; i < count; i++) mapView.getController().zoomIn();
        }

        @Override
        public void zoomOut(int count) {
            for (int i = 0; i < count; i++) mapView.getController().zoomOut();
        }

        @Override
        public boolean onScroll(ScrollEvent event) {
            moved();
            return false;
        }

        @Override
        public boolean onZoom(ZoomEvent event) {
            moved();
            return false;
        }

        private void moved() {
            // Removing the pending callback first makes a burst of events end in one onIdle,
            // MAP_UPDATE_DELAY_MS after the last event. With a delay D, events at 0 and 200 ms
            // give a single refresh at 200 + D ms.
            updateTimer.removeCallbacks(idle);
            updateTimer.postDelayed(idle, BaseMapFragment.MAP_UPDATE_DELAY_MS);
        }

        private void onIdle() {
            // Skipped when start gave no runnable. userInput is cleared either way, so one flagged
            // move suppresses only one refresh.
            if (!userInput && updateRunnable != null) {
                updateRunnable.run();
            }
            userInput = false;
        }
    }
}
