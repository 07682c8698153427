/*
 * Looks up each view of an offline-profile list row by its resource id inside the row view and
 * stores it in the matching holder field. It then clears those fields again on unbind. The
 * constructor fills every field in one pass. unbind can succeed only once, because it nulls its
 * own target reference and throws on any later call.
 */
package restaurant.guru.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import restaurant.guru.R;

public class OfflineProfilesRecyclerAdapter$OfflineProfileViewHolder_ViewBinding implements Unbinder {
  private OfflineProfilesRecyclerAdapter.OfflineProfileViewHolder target;

  public OfflineProfilesRecyclerAdapter$OfflineProfileViewHolder_ViewBinding(
      OfflineProfilesRecyclerAdapter.OfflineProfileViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type;
    // the quoted string names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.icons = Utils.findRequiredViewAsType(source, R.id.icons, "field 'icons'", ViewFlipper.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusIcon'", ImageView.class);
    target.completeIcon = Utils.findRequiredViewAsType(source, R.id.complete, "field 'completeIcon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // buttonsPanel is looked up as a plain View, so any view class under that id is accepted.
    target.buttonsPanel = Utils.findRequiredView(source, R.id.buttonPanel, "field 'buttonsPanel'");
    target.pause = Utils.findRequiredViewAsType(source, R.id.stop_download, "field 'pause'", TextView.class);
    target.restart = Utils.findRequiredViewAsType(source, R.id.restart_download, "field 'restart'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'delete'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineProfilesRecyclerAdapter.OfflineProfileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind fails at the
    // check above instead of running again.
    this.target = null;

    target.name = null;
    target.description = null;
    target.icons = null;
    target.statusIcon = null;
    target.completeIcon = null;
    target.progressBar = null;
    target.buttonsPanel = null;
    target.pause = null;
    target.restart = null;
    target.delete = null;
  }
}
