/*
 * Extends the base binding with the content and rating views of a review holder. The constructor
 * calls super first, so the shared five fields are bound as well. unbind clears its own fields and
 * then lets the base class clear the shared ones.
 */
package restaurant.guru.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import restaurant.guru.R;

public class UserItemsListAdapter$UserReviewItemViewHolder_ViewBinding extends UserItemsListAdapter$UserItemViewHolder_ViewBinding {
  /**
   * This class keeps its own reference because the base class's target field is private.
   */
  private UserItemsListAdapter.UserReviewItemViewHolder target;

  public UserItemsListAdapter$UserReviewItemViewHolder_ViewBinding(UserItemsListAdapter.UserReviewItemViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating'", RatingBar.class);
  }

  @Override
  public void unbind() {
    UserItemsListAdapter.UserReviewItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.rating = null;

    // Called last; the base class holds its own reference, so it still clears the shared fields
    // after this target is nulled.
    super.unbind();
  }
}
