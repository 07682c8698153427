/*
 * Fills the marker holder's three image fields from an inflated template view, and clears them
 * again on unbind.
 */
package restaurant.guru.util;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import restaurant.guru.R;

/**
 * Binds the marker template's views. All of them are optional.
 */
public class MapUtils$MarkerViewHolder_ViewBinding implements Unbinder {
  private MapUtils.MarkerViewHolder target;

  public MapUtils$MarkerViewHolder_ViewBinding(MapUtils.MarkerViewHolder target, View source) {
    this.target = target;

    // Optional lookups give null instead of throwing when the template lacks the id, so callers
    // must check each field.
    target.pointIcon = Utils.findOptionalViewAsType(source, R.id.pointIcon, "field 'pointIcon'", ImageView.class);
    target.circle = Utils.findOptionalViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.typeIcon = Utils.findOptionalViewAsType(source, R.id.typeIcon, "field 'typeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapUtils.MarkerViewHolder target = this.target;
    // A second unbind is an error, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointIcon = null;
    target.circle = null;
    target.typeIcon = null;
  }
}
