/*
 * Fills the nine view fields of BaseMapFragment.MapInfoWindowViewHolder from a source view by id
 * and clears them again on unbind. Every lookup is required, so a layout that lacks any of the ids
 * makes the constructor throw, and the message names the field. Ids and field names do not always
 * match: numberInCity comes from R.id.number and headContainer from R.id.header_container.
 * headContainer, bookButton and navigateButton stay plain Views; the others are cast to ImageView
 * or TextView.
 */
package restaurant.guru.fragment.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import restaurant.guru.R;

public class BaseMapFragment$MapInfoWindowViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private BaseMapFragment.MapInfoWindowViewHolder target;

  public BaseMapFragment$MapInfoWindowViewHolder_ViewBinding(BaseMapFragment.MapInfoWindowViewHolder target, View source) {
    this.target = target;

    target.headContainer = Utils.findRequiredView(source, R.id.header_container, "field 'headContainer'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.numberInCity = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberInCity'", TextView.class);
    target.openHours = Utils.findRequiredViewAsType(source, R.id.open_hours, "field 'openHours'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.priceScore = Utils.findRequiredViewAsType(source, R.id.price_score, "field 'priceScore'", TextView.class);
    target.bookButton = Utils.findRequiredView(source, R.id.book_button, "field 'bookButton'");
    target.navigateButton = Utils.findRequiredView(source, R.id.navigate_button, "field 'navigateButton'");
  }

  @Override
  public void unbind() {
    BaseMapFragment.MapInfoWindowViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headContainer = null;
    target.image = null;
    target.title = null;
    target.numberInCity = null;
    target.openHours = null;
    target.distance = null;
    target.priceScore = null;
    target.bookButton = null;
    target.navigateButton = null;
  }
}
