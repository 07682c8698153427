/*
 * Binds UserProfileActivity's tab layout and pager fields to their views by id, and clears them
 * again on unbind.
 */
package restaurant.guru.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import restaurant.guru.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or of the wrong type, naming the field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.user_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.user_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, then its view fields are nulled.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
