/*
 * Binds MapActivity's applyButton to the view with id sendButton, looked up under the window's
 * decor view unless another root is given, and clears it again on unbind; a second unbind throws
 * IllegalStateException.
 */
package restaurant.guru.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import restaurant.guru.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.applyButton = Utils.findRequiredViewAsType(source, R.id.sendButton, "field 'applyButton'", Button.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyButton = null;
  }
}
