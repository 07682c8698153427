/*
 * Looks up the full filter panel's views in the given root view and assigns them to the fragment's
 * fields: four FilterView rows for distance, price, open now and sets, the distance selector with
 * its slider and its min and max labels, three row titles and the show-all-sets label. Each lookup
 * throws, naming the field, if the id is missing or the view has another type. unbind nulls every
 * field and throws when called a second time.
 */
package restaurant.guru.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import restaurant.guru.R;
import restaurant.guru.widgets.FilterView;

public class FiltersFullFragment_ViewBinding implements Unbinder {
  private FiltersFullFragment target;

  public FiltersFullFragment_ViewBinding(FiltersFullFragment target, View source) {
    this.target = target;

    target.distanceFilter = Utils.findRequiredViewAsType(source, R.id.distanceFilter, "field 'distanceFilter'", FilterView.class);
    target.priceFilter = Utils.findRequiredViewAsType(source, R.id.priceFilter, "field 'priceFilter'", FilterView.class);
    target.openNowFilter = Utils.findRequiredViewAsType(source, R.id.openNowFilter, "field 'openNowFilter'", FilterView.class);
    target.setsFilter = Utils.findRequiredViewAsType(source, R.id.setsFilter, "field 'setsFilter'", FilterView.class);
    // distanceSelector is the only view bound as a plain View, so its type is not checked.
    target.distanceSelector = Utils.findRequiredView(source, R.id.distanceSelector, "field 'distanceSelector'");
    target.distanceSlider = Utils.findRequiredViewAsType(source, R.id.distanceSlider, "field 'distanceSlider'", SeekBar.class);
    target.distanceMin = Utils.findRequiredViewAsType(source, R.id.distance_min, "field 'distanceMin'", TextView.class);
    target.distanceMax = Utils.findRequiredViewAsType(source, R.id.distance_max, "field 'distanceMax'", TextView.class);
    target.priceFilterTitle = Utils.findRequiredViewAsType(source, R.id.priceFilterTitle, "field 'priceFilterTitle'", TextView.class);
    target.distanceFilterTitle = Utils.findRequiredViewAsType(source, R.id.distanceFilterTitle, "field 'distanceFilterTitle'", TextView.class);
    target.setsFilterTitle = Utils.findRequiredViewAsType(source, R.id.setsFilterTitle, "field 'setsFilterTitle'", TextView.class);
    target.showAllSets = Utils.findRequiredViewAsType(source, R.id.showAllSets, "field 'showAllSets'", TextView.class);
  }

  @Override
  public void unbind() {
    FiltersFullFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail the null check above instead
    // of running again.
    this.target = null;

    target.distanceFilter = null;
    target.priceFilter = null;
    target.openNowFilter = null;
    target.setsFilter = null;
    target.distanceSelector = null;
    target.distanceSlider = null;
    target.distanceMin = null;
    target.distanceMax = null;
    target.priceFilterTitle = null;
    target.distanceFilterTitle = null;
    target.setsFilterTitle = null;
    target.showAllSets = null;
  }
}
