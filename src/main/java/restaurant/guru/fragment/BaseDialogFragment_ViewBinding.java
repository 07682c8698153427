/*
 * Looks up the dialog frame's title, close button and content container in the given root view and
 * stores them in the fragment's fields, then unbind sets those fields back to null so the fragment
 * no longer holds the views. A lookup throws, naming the field, if its id is absent or its view
 * has another type.
 */
package restaurant.guru.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import restaurant.guru.R;

/**
 * Binds the views of BaseDialogFragment's frame. All of them are required.
 */
public class BaseDialogFragment_ViewBinding implements Unbinder {
  private BaseDialogFragment target;

  public BaseDialogFragment_ViewBinding(BaseDialogFragment target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.closeButton = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton'");
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialogFragment target = this.target;
    // A second unbind throws because the first one has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.closeButton = null;
    target.contentContainer = null;
  }
}
