/*
 * Lets the user pick a square map area for an offline profile on an osmdroid map, and shows the
 * areas already saved. SelectorOverlay recomputes a square on every draw. The square is centered
 * on the map center, its half-side reaches a pixel margin in from the left edge, and it is capped
 * at a maximum radius. getViewport and getZoomMin read the box and zoom from that last draw.
 * ProfileOverlay draws one cached profile's viewport, and updateProfileOverlays rebuilds those
 * overlays from the cache. The overlays, centering and click handlers are set up only after the
 * map's first layout, in onMapReady.
 */
package restaurant.guru.fragment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Iterator;
import java.util.Set;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.ORM.OfflineProfile;
import restaurant.guru.R;
import restaurant.guru.fragment.map.RestaurantOSMFragment;
import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.util.MapUtils;
import restaurant.guru.util.StaticConstants;
import restaurant.guru.util.StoredData;
import restaurant.guru.widgets.CitySearchDialog;

public class ProfileCreateFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.map_container) View mapContainer;
    @BindView(R.id.map) MapView mapView;
    @BindView(R.id.zoomInButton) FloatingActionButton zoomInButton;
    @BindView(R.id.zoomOutButton) FloatingActionButton zoomOutButton;
    @BindView(R.id.zoomViewportButton) FloatingActionButton zoomViewportButton;
    @BindView(R.id.locationButton) View locationButton;
    @BindView(R.id.search_button) View searchButton;
    /**
     * Created in onCreateView and read by getViewport and getZoomMin, which guard on mapView
     * rather than on this field.
     */
    private SelectorOverlay selectorOverlay;
    /**
     * Used for first centering and by the location button; set by setLocation, or in onCreate from
     * the stored user location when still null.
     */
    private BaseResponse.GeoPoint defaultLocation;
    private OnlineTileSourceBase tileSource;

    /**
     * Returns the box from the selector's most recent draw, which is the selection square and not
     * the whole visible map; gives null when there is no view.
     */
    public BaseResponse.Viewport getViewport() {
        if (mapView != null) {
            BoundingBox box = selectorOverlay.box;
            return new BaseResponse.Viewport(box.getLatNorth(), box.getLonEast(), box.getLatSouth(), box.getLonWest());
        }
        return null;
    }

    /**
     * Lowest zoom for the selection, never below the map minimum of 4. While the square fits under
     * the cap this is the current zoom; once capped it is the zoom computed for the maximum
     * radius.
     */
    public int getZoomMin() {
        return mapView != null ? Math.max(4, selectorOverlay.boxMinZoom) : 0;
    }

    /**
     * Allows three levels beyond the current zoom, capped at the map maximum of 18: zoom 13 gives
     * 16, and zoom 16 gives 18.
     */
    public int getZoomMax() {
        return mapView != null ? Math.min(18, mapView.getZoomLevel() + 3) : 0;
    }

    /**
     * Starts with an empty arguments bundle, so getArguments returns a bundle even when the
     * creator passes none.
     */
    public ProfileCreateFragment() {
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tile range of 4 to 18 matches the min and max zoom set on the map in onCreateView.
        tileSource = new RestaurantOSMFragment.SoftDeluxeMapSource(4, 18);
        // Keeps a location already given through setLocation before onCreate.
        if (defaultLocation == null) {
            defaultLocation = StoredData.get(getContext()).getUserLocation().getGeo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rebuilds the profile rectangles each time the fragment is shown again, so the list
        // matches the current cache.
        if (!hidden) {
            updateProfileOverlays();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.offline_profile_fragment, container, false);
        ButterKnife.bind(this, view);
        // The selector is capped at the last entry of StaticConstants.distances and measured from
        // 50 pixels inside the left edge.
        selectorOverlay = new SelectorOverlay(StaticConstants.distances[StaticConstants.distances.length -1], 50);
        mapView.setTileSource(tileSource);
        mapView.setMinZoomLevel(4.);
        mapView.setMaxZoomLevel(18.);
        mapView.addOnFirstLayoutListener((v, left, top, right, bottom) -> onMapReady());
        if (defaultLocation == null) {
            setLocationButtonVisible(false);
        }
        // The zoom buttons stay hidden until onMapReady shows zoom-in and zoom-out; the viewport
        // button is not shown anywhere here.
        zoomInButton.hide();
        zoomOutButton.hide();
        zoomViewportButton.hide();
        return view;
    }

    /**
     * Fits the map to the viewport without animation; without a view the call does nothing and the
     * viewport is not kept.
     */
    public void setLocation(BaseResponse.Viewport viewport) {
        if(mapView != null) {
            BoundingBox box = new BoundingBox(viewport.northeast.lat, viewport.northeast.lng,
                    viewport.southwest.lat, viewport.southwest.lng);
            mapView.zoomToBoundingBox(box, false);
        }
    }

    public void setLocation(BaseResponse.GeoPoint location) {
        // A null argument falls back to the stored user location. The value is kept even without a
        // view, so onMapReady centers on it later.
        this.defaultLocation = location == null ? StoredData.get(getContext()).getUserLocation().getGeo() : location;
        if (mapView != null) {
            mapView.getController().animateTo(new GeoPoint(defaultLocation.lat, defaultLocation.lng));
        }
    }

    private void onMapReady() {
        mapView.setBuiltInZoomControls(false);
        mapView.setMultiTouchControls(true);
        if (defaultLocation != null) {
            mapView.getController().animateTo(new GeoPoint(defaultLocation.lat, defaultLocation.lng));
        }
        mapView.getController().setZoom(13);
        // The selector is added first, so profile overlays appended after it are drawn over it.
        mapView.getOverlays().add(selectorOverlay);
        updateProfileOverlays();
        locationButton.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        zoomInButton.show();
        zoomOutButton.show();
        searchButton.setOnClickListener(this);
    }

    public void updateProfileOverlays() {
        if (mapView != null) {
            // Drops the old profile overlays before adding new ones, so repeated calls don't stack
            // duplicate rectangles.
            Iterator<Overlay> i = mapView.getOverlays().iterator();
            while (i.hasNext()) {
                Overlay o = i.next();
                if (o instanceof ProfileOverlay) {
                    mapView.getOverlayManager().remove(o);
                }
            }
            // One overlay per cached profile; an empty cache leaves only the selector.
            Set<OfflineProfile> list = DatabaseHelper.getAllFromCache(OfflineProfile.class);
            for (OfflineProfile profile: list) {
                mapView.getOverlays().add(new ProfileOverlay(profile));
            }
        }
    }

    public void setLocationButtonVisible(boolean isVisible) {
        locationButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    class SelectorOverlay extends Overlay {
        private final Paint overlayFillPaint;
        private final Paint overlayBorderPaint;
        private final TextPaint textPaint;
        private BoundingBox box;
        private final int maxRadius;
        private final int margin;
        /**
         * boxMinZoom is rewritten on every draw and read by getZoomMin; boxMaxRadiusZoom stays
         * fixed after construction.
         */
        private int boxMinZoom, boxMaxRadiusZoom;

        SelectorOverlay(int maxRadius, int margin) {
            this.maxRadius = maxRadius;
            this.margin = margin;
            int color = getResources().getColor(R.color.map_selector_color);
            overlayFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            overlayFillPaint.setStyle(Paint.Style.FILL);
            overlayFillPaint.setColor(color);
            // setAlpha overrides the resource color's alpha: the fill uses 30 of 255 and the
            // border uses 80.
            overlayFillPaint.setAlpha(30);
            overlayFillPaint.setAntiAlias(true);

            overlayBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            overlayBorderPaint.setStyle(Paint.Style.STROKE);
            overlayBorderPaint.setColor(color);
            overlayBorderPaint.setAlpha(80);
            overlayBorderPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.offline_selector_rect_border_width));
            overlayBorderPaint.setAntiAlias(true);

            textPaint = new TextPaint();
            textPaint.setTextSize(getResources().getDimension(R.dimen.small_text_size));
            textPaint.setColor(Color.BLACK);

            // Zoom computed by MapUtils from the maximum radius; it serves as the minimum until a
            // draw finds the square smaller than the cap.
            boxMaxRadiusZoom = MapUtils.getZoomFromDistance(maxRadius, 1);
            boxMinZoom = boxMaxRadiusZoom;
        }

        @Override
        public void draw(Canvas canvas, MapView mapView, boolean shadow) {
            GeoPoint geoCenter = ((GeoPoint)mapView.getProjection().getCurrentCenter());
            // Distance in meters from the map center to the point margin pixels in from the left
            // edge at half the screen height, which is the square's half-side before capping.
            double dist = geoCenter.distanceToAsDouble(mapView.getProjection().fromPixels(margin, mapView.getProjection().getIntrinsicScreenRect().height() / 2));
            // While that distance is under the cap, the current zoom becomes the minimum. Once the
            // cap applies, the fixed zoom for the maximum radius is used.
            boxMinZoom = dist < maxRadius ? mapView.getZoomLevel() : boxMaxRadiusZoom;
            // Multiplying by the square root of two turns the half-side into a half-diagonal, so
            // bearings 45 and 225 give opposite corners. For example, a half-side of 1000 m gives
            // 1414 m, which is about 1000 m north and 1000 m east.
            dist = Math.min(dist, maxRadius) * Math.sqrt(2);
            GeoPoint pointNE = geoCenter.destinationPoint(dist, 45);
            GeoPoint pointSW = geoCenter.destinationPoint(dist, 225);
            // Stored before drawing so that getViewport returns exactly the square shown.
            box = new BoundingBox(pointNE.getLatitude(), pointNE.getLongitude(), pointSW.getLatitude(), pointSW.getLongitude());
            Point ne = mapView.getProjection().toPixels(pointNE, null);
            Point sw = mapView.getProjection().toPixels(pointSW, null);
            // Left and right come from sw.x and ne.x; top is ne.y and bottom is sw.y, because
            // screen y grows downward.
            canvas.drawRect(sw.x, ne.y, ne.x, sw.y, overlayFillPaint);
            canvas.drawRect(sw.x, ne.y, ne.x, sw.y, overlayBorderPaint);
        }
    }

    class ProfileOverlay extends Overlay {
        private final Paint overlayFillPaint;
        private final Paint overlayBorderPaint;
        private final boolean dataLoaded;
        private BaseResponse.Viewport viewport;

        ProfileOverlay(OfflineProfile profile) {
            viewport = profile.getViewport();
            dataLoaded = profile.isDataLoaded();
            // Profiles with loaded data and profiles without it get different colors.
            int color = getResources().getColor(dataLoaded
                    ? R.color.map_downloaded_overlay_color
                    : R.color.map_not_downloaded_overlay_color);

            overlayFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            overlayFillPaint.setStyle(Paint.Style.FILL);
            overlayFillPaint.setColor(color);
            overlayFillPaint.setAlpha(30);
            overlayFillPaint.setAntiAlias(true);

            overlayBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            overlayBorderPaint.setStyle(Paint.Style.STROKE);
            overlayBorderPaint.setColor(color);
            overlayBorderPaint.setAlpha(80);
            overlayBorderPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.offline_selector_rect_border_width));
            overlayBorderPaint.setAntiAlias(true);
        }

        @Override
        public void draw(Canvas canvas, MapView mapView, boolean shadow) {
            // A profile without a viewport draws nothing.
            if (viewport != null) {
                Point ne = mapView.getProjection().toPixels(viewport.northeast.toOSMGeoPoint(), null);
                Point sw = mapView.getProjection().toPixels(viewport.southwest.toOSMGeoPoint(), null);
                // Skips rectangles lying wholly outside the screen.
                if (mapView.getProjection().getIntrinsicScreenRect().intersects(sw.x, ne.y, ne.x, sw.y)) {
                    canvas.drawRect(sw.x, ne.y, ne.x, sw.y, overlayFillPaint);
                    canvas.drawRect(sw.x, ne.y, ne.x, sw.y, overlayBorderPaint);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zoomInButton: {
                mapView.getController().zoomIn();
                break;
            }
            case R.id.zoomOutButton: {
                mapView.getController().zoomOut();
                break;
            }
            case R.id.locationButton: {
                if (defaultLocation != null) {
                    // Centers on the default location and jumps to zoom 18, the map maximum; does
                    // nothing when there is no default location.
                    mapView.getController().setCenter(new GeoPoint(defaultLocation.lat, defaultLocation.lng));
                    mapView.getController().setZoom(18);
                }
                break;
            }
            case R.id.search_button: {
                CitySearchDialog.createAndShow(getChildFragmentManager());
                break;
            }
        }
    }
}
