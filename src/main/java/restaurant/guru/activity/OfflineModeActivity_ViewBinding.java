/*
 * Binds the six annotated views of OfflineModeActivity by id from a root view, which defaults to
 * the window's decor view, and clears them again on unbind. findRequiredViewAsType fails if a
 * required view is missing or has the wrong type, so the activity's fields are all set once
 * construction returns.
 */
package restaurant.guru.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import restaurant.guru.R;

public class OfflineModeActivity_ViewBinding implements Unbinder {
  private OfflineModeActivity target;

  @UiThread
  public OfflineModeActivity_ViewBinding(OfflineModeActivity target) {
    // Without an explicit root, views are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineModeActivity_ViewBinding(OfflineModeActivity target, View source) {
    this.target = target;

    target.wifiOnly = Utils.findRequiredViewAsType(source, R.id.wifi_only, "field 'wifiOnly'", CheckBox.class);
    target.addProfile = Utils.findRequiredViewAsType(source, R.id.add_profile, "field 'addProfile'", FloatingActionButton.class);
    target.stopDownload = Utils.findRequiredViewAsType(source, R.id.stop_download, "field 'stopDownload'", FloatingActionButton.class);
    target.restartDownload = Utils.findRequiredViewAsType(source, R.id.restart_download, "field 'restartDownload'", FloatingActionButton.class);
    target.activateOffline = Utils.findRequiredViewAsType(source, R.id.activate_offline, "field 'activateOffline'", SwitchCompat.class);
    target.profileList = Utils.findRequiredViewAsType(source, R.id.profile_list, "field 'profileList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineModeActivity target = this.target;
    // unbind works once. Because target is nulled first, a second call throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiOnly = null;
    target.addProfile = null;
    target.stopDownload = null;
    target.restartDownload = null;
    target.activateOffline = null;
    target.profileList = null;
  }
}
