/*
 * Binds the five view fields of UserPhotoAndReviewsFragment by id from a root view and sets them
 * back to null on unbind. Each lookup is a required one, so the butterknife helper throws an
 * IllegalStateException when the layout lacks that id or the view has the wrong type, and nothing
 * is left half bound silently.
 */
package restaurant.guru.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import restaurant.guru.R;

public class UserPhotoAndReviewsFragment_ViewBinding implements Unbinder {
  private UserPhotoAndReviewsFragment target;

  @UiThread
  public UserPhotoAndReviewsFragment_ViewBinding(UserPhotoAndReviewsFragment target,
      View source) {
    this.target = target;

    target.photosTitle = Utils.findRequiredViewAsType(source, R.id.photos_title, "field 'photosTitle'", TextView.class);
    target.reviewsTitle = Utils.findRequiredViewAsType(source, R.id.reviews_title, "field 'reviewsTitle'", TextView.class);
    target.photosList = Utils.findRequiredViewAsType(source, R.id.photos_list, "field 'photosList'", RecyclerView.class);
    target.reviewsList = Utils.findRequiredViewAsType(source, R.id.reviews_list, "field 'reviewsList'", RecyclerView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPhotoAndReviewsFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photosTitle = null;
    target.reviewsTitle = null;
    target.photosList = null;
    target.reviewsList = null;
    target.separator = null;
  }
}
