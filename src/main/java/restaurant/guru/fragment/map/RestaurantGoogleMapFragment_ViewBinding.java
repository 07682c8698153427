/*
 * Binds the fragment's map view and wrapper layout after the parent binding runs, and unbind
 * clears them before the parent's unbind. Because target is nulled on the first unbind, a second
 * call throws IllegalStateException.
 */
package restaurant.guru.fragment.map;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import restaurant.guru.R;
import restaurant.guru.widgets.MapWrapperLayout;

public class RestaurantGoogleMapFragment_ViewBinding extends BaseMapFragment_ViewBinding {
  private RestaurantGoogleMapFragment target;

  public RestaurantGoogleMapFragment_ViewBinding(RestaurantGoogleMapFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a layout without these ids fails here during binding.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.mapLayout, "field 'mapLayout'", MapWrapperLayout.class);
  }

  @Override
  public void unbind() {
    RestaurantGoogleMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mapLayout = null;

    super.unbind();
  }
}
