/*
 * Connects a UserRegisterPanelViewHolder to its register panel: the constructor looks up the four
 * TextInputLayout views in the given source view by id and stores them in the holder's fields, and
 * unbind later releases them again.
 */
package restaurant.guru.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import restaurant.guru.R;

public class LoginDialogFragment$UserRegisterPanelViewHolder_ViewBinding implements Unbinder {
  private LoginDialogFragment.UserRegisterPanelViewHolder target;

  public LoginDialogFragment$UserRegisterPanelViewHolder_ViewBinding(
      LoginDialogFragment.UserRegisterPanelViewHolder target, View source) {
    // Kept so unbind can reach the holder; unbind nulls it, so a second unbind throws.
    this.target = target;

    target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.name_input_layout, "field 'nameInputLayout'", TextInputLayout.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    // The password field is looked up under the current_input_layout id, the same id the holder's
    // own annotation uses.
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.current_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
    target.confirmInputLayout = Utils.findRequiredViewAsType(source, R.id.confirm_input_layout, "field 'confirmInputLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    LoginDialogFragment.UserRegisterPanelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameInputLayout = null;
    target.emailInputLayout = null;
    target.passwordInputLayout = null;
    target.confirmInputLayout = null;
  }
}
