/*
 * Turns Google Map camera events into a delayed data refresh and carries out the camera moves
 * asked for by BaseMapFragment. A move start sets reload and cancels any pending refresh; when the
 * camera goes idle after a move, the runnable given to start is posted after MAP_UPDATE_DELAY_MS.
 * So a new move inside that delay drops the pending refresh. A move made with programInitiation
 * false sets userInput and skips the refresh at the next idle; both flags are cleared on every
 * idle.
 */
package restaurant.guru.fragment.map;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.util.MapUtils;

public class GoogleMapCameraController implements IMapCameraController, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    private GoogleMap map;
    /**
     * Bound to the main looper, so the refresh runnable always runs on the UI thread.
     */
    private Handler updateTimer = new Handler(Looper.getMainLooper());
    private Runnable updateRunnable;
    // Сигнифицирует, что карта начала перемещение
    private boolean reload;
    // Сигнифицирует, что произошло действие пользователя
    private boolean userInput;

    public GoogleMapCameraController(GoogleMap googleMap) {
        map = googleMap;
        // With a null map no listeners are set and every method does nothing to the camera.
        if (null != map) {
            map.setOnCameraIdleListener(this);
            map.setOnCameraMoveStartedListener(this);
        }
    }

    @Override
    public void start(Runnable runnable) {
        // Only stored here; nothing runs until the next camera idle after a move.
        updateRunnable = runnable;
    }

    @Override
    public void stop() {
        // Stops a running camera animation and drops a refresh that has not run yet.
        if (map != null) {
            map.stopAnimation(); // Остановить переход
        }
        if (updateRunnable != null) {
            updateTimer.removeCallbacks(updateRunnable); // Отменить запрос обновления данных
        }
    }

    @Override
    public void move(BaseResponse.Viewport viewport, boolean animate, boolean programInitiation) {
        if (map != null && viewport != null) {
            // Stops any running animation so the new target replaces it.
            map.stopAnimation();
            CameraUpdate update = MapUtils.getViewportCamera(viewport);
            if (animate) {
                map.animateCamera(update);
            } else {
                map.moveCamera(update);
            }
            // Move camera events can arrive after this assignment, so the flag is read at the next
            // idle; true programInitiation leaves userInput false and lets the refresh run.
            userInput = !programInitiation;
        }
    }

    @Override
    public void move(LatLng latLng, boolean animate, boolean programInitiation) {
        if (map != null && latLng != null) {
            map.stopAnimation();
            // A point move always uses zoom level 15, whatever the current zoom.
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 15.0f);
            if (animate) {
                map.animateCamera(update);
            } else {
                map.moveCamera(update);
            }
            userInput = !programInitiation;
        }
    }

    @Override
    public void zoomIn(int count) {
        zoom(true, count);
    }

    @Override
    public void zoomOut(int count) {
        zoom(false, count);
    }

    private void zoom(boolean up, int count) {
        if (map != null) {
            map.stopAnimation();
            // Zooms by count levels with animation; zooming out uses the negative count, so
            // zoomOut(1) means zoomBy(-1).
            map.animateCamera(CameraUpdateFactory.zoomBy(up ? count : -count));
        }
    }

    @Override
    public void onCameraIdle() {
        // Откладываем обновление данных после остановки камеры
        if (!userInput && reload && updateRunnable != null) {
            // Example: a drag ends, idle sees reload true and userInput false, so refresh is set
            // for 500 ms later; a drag that starts inside those 500 ms removes it.
            updateTimer.removeCallbacks(updateRunnable);
            updateTimer.postDelayed(updateRunnable, BaseMapFragment.MAP_UPDATE_DELAY_MS);
        }

        // Cleared on every idle, so each later refresh needs a new move start.
        reload = false;
        userInput = false;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Marks that the camera moved, which lets the next idle schedule a refresh.
        reload = true;
        if (updateRunnable != null) {
            updateTimer.removeCallbacks(updateRunnable);
        }
    }
}
