/*
 * Assigns ProfileCreateFragment's annotated view fields from the inflated layout by view id, and
 * clears them again on unbind. Each lookup is required, so a missing or wrongly typed view fails
 * at bind time, and the error message names the field.
 */
package restaurant.guru.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.osmdroid.views.MapView;

import restaurant.guru.R;

public class ProfileCreateFragment_ViewBinding implements Unbinder {
    private ProfileCreateFragment target;

    public ProfileCreateFragment_ViewBinding(ProfileCreateFragment target, View source) {
        // The target is kept so unbind can null the same fields later.
        this.target = target;

        target.mapContainer = Utils.findRequiredView(source, R.id.map_container, "field 'mapContainer'");
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.zoomInButton = Utils.findRequiredViewAsType(source, R.id.zoomInButton, "field 'zoomInButton'", FloatingActionButton.class);
        target.zoomOutButton = Utils.findRequiredViewAsType(source, R.id.zoomOutButton, "field 'zoomOutButton'", FloatingActionButton.class);
        target.zoomViewportButton = Utils.findRequiredViewAsType(source, R.id.zoomViewportButton, "field 'zoomViewportButton'", FloatingActionButton.class);
        target.locationButton = Utils.findRequiredView(source, R.id.locationButton, "field 'locationButton'");
        target.searchButton = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton'");
    }

    @Override
    public void unbind() {
        ProfileCreateFragment target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapContainer = null;
        target.mapView = null;
        target.zoomInButton = null;
        target.zoomOutButton = null;
        target.zoomViewportButton = null;
        target.locationButton = null;
        target.searchButton = null;
    }
}
