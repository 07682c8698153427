package restaurant.guru.fragment.map;

import com.google.android.gms.maps.model.LatLng;

import restaurant.guru.protocol.BaseResponse;

/**
 * Moves the camera of a map fragment's map and runs the data refresh given to start() once the
 * camera comes to rest, unless the last move() was passed programInitiation false.
 */
public interface IMapCameraController {

    void start(Runnable runnable);

    void stop();

    void move(BaseResponse.Viewport viewport, boolean animate, boolean programInitiation);

    void move(LatLng latLng, boolean animate, boolean programInitiation);

    void zoomIn(int count);

    void zoomOut(int count);
}
