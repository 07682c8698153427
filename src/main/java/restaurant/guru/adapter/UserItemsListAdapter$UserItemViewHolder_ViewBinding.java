/*
 * Fills the five view fields of a UserItemsListAdapter.UserItemViewHolder from a row view by
 * resource id, and sets them back to null on unbind. Butter Knife's findRequiredView throws when
 * an id is absent, and the quoted text names the field in that error.
 */
package restaurant.guru.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import restaurant.guru.R;

public class UserItemsListAdapter$UserItemViewHolder_ViewBinding implements Unbinder {
  private UserItemsListAdapter.UserItemViewHolder target;

  public UserItemsListAdapter$UserItemViewHolder_ViewBinding(UserItemsListAdapter.UserItemViewHolder target,
      View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurant_name, "field 'restaurant'", TextView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'postDate'", TextView.class);
    target.deleteButton = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
    target.loadingPanel = Utils.findRequiredView(source, R.id.loading_panel, "field 'loadingPanel'");
  }

  @Override
  public void unbind() {
    UserItemsListAdapter.UserItemViewHolder target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.restaurantName = null;
    target.postDate = null;
    target.deleteButton = null;
    target.loadingPanel = null;
  }
}
