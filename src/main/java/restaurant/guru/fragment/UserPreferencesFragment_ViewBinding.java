/*
 * Sets and clears the view fields of a UserPreferencesFragment: the constructor finds each view by
 * id under source, and unbind sets the fields back to null, once only.
 */
package restaurant.guru.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import restaurant.guru.R;
import restaurant.guru.widgets.FilterView;

public class UserPreferencesFragment_ViewBinding implements Unbinder {
  private UserPreferencesFragment target;

  @UiThread
  public UserPreferencesFragment_ViewBinding(UserPreferencesFragment target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not of the given class; the quoted
    // field name goes into that error.
    target.prefrences = Utils.findRequiredViewAsType(source, R.id.prefrences, "field 'prefrences'", FilterView.class);
    target.topCaption = Utils.findRequiredViewAsType(source, R.id.topCaption, "field 'topCaption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPreferencesFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prefrences = null;
    target.topCaption = null;
  }
}
