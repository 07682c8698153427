/*
 * Assigns BaseMapFragment's eight map-control views from the inflated layout and nulls them in
 * unbind: the marker, the loading bar, four floating action buttons and two hint texts. unbind
 * carries @CallSuper, so a binding that overrides it must still call this one to clear these
 * fields.
 */
package restaurant.guru.fragment.map;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import restaurant.guru.R;

/**
 * Binds the views BaseMapFragment declares. All of them are required.
 */
public class BaseMapFragment_ViewBinding implements Unbinder {
  private BaseMapFragment target;

  public BaseMapFragment_ViewBinding(BaseMapFragment target, View source) {
    this.target = target;

    target.marker = Utils.findRequiredView(source, R.id.marker, "field 'marker'");
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loadingBar, "field 'loadingBar'", ProgressBar.class);
    target.locationButton = Utils.findRequiredViewAsType(source, R.id.locationButton, "field 'locationButton'", FloatingActionButton.class);
    target.zoomInButton = Utils.findRequiredViewAsType(source, R.id.zoomInButton, "field 'zoomInButton'", FloatingActionButton.class);
    target.zoomOutButton = Utils.findRequiredViewAsType(source, R.id.zoomOutButton, "field 'zoomOutButton'", FloatingActionButton.class);
    target.zoomViewportButton = Utils.findRequiredViewAsType(source, R.id.zoomViewportButton, "field 'zoomViewportButton'", FloatingActionButton.class);
    // The field and the id differ here: distanceHint is found under R.id.distanceInfo, so renaming
    // either one means changing this lookup.
    target.distanceHint = Utils.findRequiredViewAsType(source, R.id.distanceInfo, "field 'distanceHint'", TextView.class);
    target.longTapHint = Utils.findRequiredViewAsType(source, R.id.longTapHint, "field 'longTapHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMapFragment target = this.target;
    // The first unbind clears target, so a second call on the same binding throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree once the view is
    // destroyed.
    target.marker = null;
    target.loadingBar = null;
    target.locationButton = null;
    target.zoomInButton = null;
    target.zoomOutButton = null;
    target.zoomViewportButton = null;
    target.distanceHint = null;
    target.longTapHint = null;
  }
}
