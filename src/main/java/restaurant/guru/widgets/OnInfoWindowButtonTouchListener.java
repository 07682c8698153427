/*
 * Gives a view inside a map info window a pressed look and a click callback, driven by touch
 * events forwarded to it. A down inside the view sets the pressed background and re-shows the
 * marker's window so the map redraws it. An up inside schedules, 150 ms later, the return of the
 * normal background followed by onClickConfirmed. A cancel, or any touch outside, only ends the
 * press. Subclasses supply onClickConfirmed, and setMarker must be called for redraws to happen
 * and for the callback to get a marker.
 */
package restaurant.guru.widgets;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import restaurant.guru.fragment.map.BaseMapFragment;

/**
 * A button inside a map info window. The map shows the window as a picture, so the pressed state
 * is drawn by redrawing the window, and a release inside the button confirms the click.
 */
public abstract class OnInfoWindowButtonTouchListener implements View.OnTouchListener {
    private final View view;
    private final int pressedColorRes;
    private final Drawable normalBackground;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseMapFragment.MarkerWindowWrapper marker;
    private boolean pressed;

    public OnInfoWindowButtonTouchListener(View view, int pressedColorRes) {
        this.view = view;
        this.pressedColorRes = pressedColorRes;
        this.normalBackground = view.getBackground();
    }

    public void setMarker(BaseMapFragment.MarkerWindowWrapper marker) {
        this.marker = marker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Coordinates are in the view's own frame, so inside means within 0..width and 0..height,
        // with both edges included.
        boolean inside = event.getX() >= 0 && event.getX() <= view.getWidth()
                && event.getY() >= 0 && event.getY() <= view.getHeight();
        if (inside) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startPress();
                    break;
                case MotionEvent.ACTION_UP:
                    // The release is shown first, then the click runs.
                    handler.postDelayed(() -> {
                        // endPress returns true only while a press is still active, so an up with
                        // no matching down, or one after the touch moved outside, runs no click.
                        if (endPress()) {
                            onClickConfirmed(view, marker);
                        }
                    }, 150);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    endPress();
                    break;
            }
        } else {
            endPress();
        }
        // Returning false leaves the event unconsumed for whoever forwarded it.
        return false;
    }

    private void startPress() {
        if (!pressed) {
            pressed = true;
            handler.removeCallbacksAndMessages(null);
            view.setBackgroundResource(pressedColorRes);
            redraw();
        }
    }

    private boolean endPress() {
        if (pressed) {
            pressed = false;
            // A touch outside that arrives between the release and the delayed run ends the press
            // here and also removes the pending click.
            handler.removeCallbacksAndMessages(null);
            view.setBackground(normalBackground);
            redraw();
            return true;
        }
        return false;
    }

    private void redraw() {
        if (marker != null && marker.isInfoWindowShown()) {
            marker.showInfoWindow();
        }
    }

    protected abstract void onClickConfirmed(View v, BaseMapFragment.MarkerWindowWrapper marker);
}
