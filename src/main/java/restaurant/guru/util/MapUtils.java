/*
 * Static map helpers shared by the Google Maps and osmdroid screens: they convert between the
 * app's Viewport and GeoPoint types and Google Maps bounds, build camera updates, and turn map or
 * pixel sizes into meters, radii and zoom levels. getMapViewport and getMapCenter return null, and
 * getBoundsRadius returns 1000, when the map or its visible region is missing. getBoundsRadius and
 * getRadiusViewport roughly invert each other on a square around a center. A nested holder tints
 * marker views, and a listener interface lets screens report a chosen location.
 */
package restaurant.guru.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.MapView;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.protocol.BaseResponse.GeoPoint;
import restaurant.guru.protocol.BaseResponse.Viewport;
import restaurant.guru.protocol.Place;

public class MapUtils {

    public final static int MIN_ZOOM = 7;
    public final static int DEFAULT_ZOOM = 15;
    public final static int MAX_ZOOM = 20;

    public final static int MIN_PROFILE_ZOOM = 4;
    public final static int DEFAULT_PROFILE_ZOOM = 13;
    public final static int MAX_PROFILE_ZOOM = 18;

    /**
     * Padding in pixels around the bounds passed to newLatLngBounds in getViewportCamera.
     */
    public static final int MAP_PADDING = 60;

    /**
     * Numerator in getZoomFromDistance: dividing it by a distance in meters and taking log base 2
     * gives the zoom.
     */
    private static final float EARTH_EQUATOR_DIAMETER = 40075700f;
    private static final float ZOOM_LEVEL_0_MpPx = 156543.03f;

    /**
     * Returns max when min's bounds contain max's northeast or southwest corner, otherwise min;
     * for example, min spanning lat 50..51 and lng 30..31 with max's NE corner at (50.5, 30.5)
     * gives max. The LatLngBounds constructor throws if the southwest latitude is above the
     * northeast one.
     */
    public static Viewport min(Viewport min, Viewport max) {
        LatLngBounds bounds = new LatLngBounds(
                new LatLng(min.southwest.lat, min.southwest.lng),
                new LatLng(min.northeast.lat, min.northeast.lng)
        );
        if (bounds.contains(new LatLng(max.northeast.lat, max.northeast.lng)) ||
                bounds.contains(new LatLng(max.southwest.lat, max.southwest.lng))) {
            return max;
        } else {
            return min;
        }
    }

    /**
     * Returns null when no current location is stored, so callers must fall back to another
     * camera.
     */
    @Nullable
    public static CameraUpdate getLastLocationCamera() {
        LatLng selectedLoc = StoredData.get(RestaurantGuide.getContext()).getCurrentLocation();
        if (selectedLoc != null) {
            return CameraUpdateFactory.newLatLngZoom(selectedLoc, DEFAULT_ZOOM);
        }
        return null;
    }

    /**
     * An empty viewport yields a plain newLatLng move; otherwise the camera fits both corners with
     * MAP_PADDING. Moving the camera with a padding-only newLatLngBounds throws if the map has not
     * been laid out yet.
     */
    public static CameraUpdate getViewportCamera(Viewport viewport) {
        CameraUpdate cameraUpdate;
        if (!viewport.hasValues()) {
            cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(1000, 1000));
        } else {
            LatLng ne = new LatLng(viewport.northeast.lat, viewport.northeast.lng);
            LatLng sw = new LatLng(viewport.southwest.lat, viewport.southwest.lng);
            // The builder accepts the corners in any order, unlike the LatLngBounds constructor
            // used in min.
            LatLngBounds bounds = LatLngBounds.builder().include(ne).include(sw).build();
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, MAP_PADDING);
        }
        return cameraUpdate;
    }

    /**
     * Snapshot of the currently visible region; null when the map or its region is missing.
     */
    public static Viewport getMapViewport(GoogleMap map) {
        if (map == null || map.getProjection().getVisibleRegion() == null) {
            return null;
        }
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        return new Viewport(bounds);
    }

    public static GeoPoint getMapCenter(GoogleMap map) {
        if (map == null || map.getProjection().getVisibleRegion() == null) {
            return null;
        }
        LatLng cntr = map.getProjection().getVisibleRegion().latLngBounds.getCenter();
        return new GeoPoint(cntr.latitude, cntr.longitude);
    }

    public static int getBoundsRadius(GoogleMap map) {
        if (map == null || map.getProjection().getVisibleRegion() == null) {
            return 1000;
        }
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;

        // Half diagonal (center to north-east corner) divided by sqrt(2)
        int radius = (int)(SphericalUtil.computeDistanceBetween(bounds.getCenter(), bounds.northeast)/Math.sqrt(2));

        // Example: a center-to-corner distance of 1414 m gives 1414 / 1.414 = 1000 m, half the
        // side of the square view.
        return radius;
    }

    /**
     * Converts a cellSize-pixel step into meters by projecting the screen center and a point
     * offset by cellSize on both axes. The step is diagonal, so 100 px measures the ground span of
     * about 141 px. The center comes from the screen size, not from the map view's size.
     */
    public static double calculateCellSize(GoogleMap map, int cellSize) {
        Point screenCntr = new Point(RestaurantGuide.screenWidth()/2, RestaurantGuide.screenHeight()/2);
        LatLng geoCntr = map.getProjection().fromScreenLocation(screenCntr);
        // offset moves screenCntr in place, so geoCntr has to be read before this call.
        screenCntr.offset(cellSize, cellSize);
        LatLng offsetCntr = map.getProjection().fromScreenLocation(screenCntr);
        return SphericalUtil.computeDistanceBetween(geoCntr, offsetCntr);
    }

    /**
     * Same measurement for an osmdroid MapView; the osmdroid points are turned into LatLng so
     * SphericalUtil can compute the distance.
     */
    public static double calculateCellSize(MapView map, int cellSize) {
        Point screenCntr = new Point(RestaurantGuide.screenWidth()/2, RestaurantGuide.screenHeight()/2);
        IGeoPoint geoCntr = map.getProjection().fromPixels(screenCntr.x, screenCntr.y);
        IGeoPoint geoOffsetCntr = map.getProjection().fromPixels(screenCntr.x+cellSize, screenCntr.y+cellSize);
        LatLng center = new LatLng(geoCntr.getLatitude(), geoCntr.getLongitude());
        LatLng offsetCenter = new LatLng(geoOffsetCntr.getLatitude(), geoOffsetCntr.getLongitude());
        return SphericalUtil.computeDistanceBetween(center, offsetCenter);
    }

    /**
     * Builds a square viewport with half-side radius: the corners lie radius * sqrt(2) away at
     * headings 45 (NE) and 225 (SW), so radius 1000 places them about 1414 m from the center.
     */
    public static Viewport getRadiusViewport(LatLng center, double radius) {
        double halfDiagonal = radius*Math.sqrt(2);
        LatLng upperRight = SphericalUtil.computeOffset(center, halfDiagonal, 45);
        LatLng lowerLeft = SphericalUtil.computeOffset(center, halfDiagonal, 225);
        return new Viewport(
                upperRight.latitude, upperRight.longitude,
                lowerLeft.latitude, lowerLeft.longitude);
    }

    /**
     * Computes floor(log2(EARTH_EQUATOR_DIAMETER / distance)): a distance of 1000 gives 40075.7,
     * log2 about 15.29, so zoom 15. A zero or negative distance returns defaultZoom instead of the
     * infinite or NaN value the logarithm would give.
     */
    public static int getZoomFromDistance(double distance, int defaultZoom) {
        return distance > 0 ?
                (int)Math.floor(Math.log10(EARTH_EQUATOR_DIAMETER/distance)/Math.log10(2)) : defaultZoom;
    }

    public static class MarkerViewHolder  {
        @Nullable
        @BindView(R.id.pointIcon) protected ImageView pointIcon;
        @Nullable
        @BindView(R.id.circle) protected ImageView circle;
        @Nullable
        @BindView(R.id.typeIcon) protected ImageView typeIcon;

        private View rootView;
        /**
         * Rating palette read by getRatingColor; index 0 is the fallback entry.
         */
        private final int[] colors = new int[4];

        public MarkerViewHolder(Context context, View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
            colors[0] = Color.rgb(153, 153, 153);
            colors[1] = Color.rgb(181, 22, 27);
            colors[2] = Color.rgb(238, 241, 87);
            colors[3] = Color.rgb(92, 198, 97);
        }

        public View getView() {
            return rootView;
        }

        /**
         * Tints the pin with color; a selected marker gets a circle blended 70% from that color
         * toward white, and an unselected one gets plain white.
         */
        public void set(boolean selected, int color) {
            final int circleColor = selected ?
                    ColorUtils.blendARGB(color, Color.WHITE, 0.7f) : Color.WHITE;

            pointIcon.setColorFilter(color);
            circle.setColorFilter(circleColor);
        }

        /**
         * Ratings 3, 4 and 5 map to colors[1] through colors[3]; any other rating, including 0 to
         * 2 and values above 5, gets colors[0].
         */
        private int getRatingColor(int rating) {
            switch (rating) {
                case 3: return colors[1];
                case 4: return colors[2];
                case 5: return colors[3];
                default: return colors[0];
            }
        }
    }

    /**
     * Callback for a location chosen on the map, plus getters for the viewport and point the
     * implementer currently holds.
     */
    public interface OnMapPositionListener {
        void onLocationSelected(LatLng newLocation, Place defaultLocation, boolean zoom);
        Viewport getViewport();
        GeoPoint getGeo();
    }
}
