/*
 * Fills the view fields of a LoginDialogFragment from its inflated layout and clears them again.
 * The superclass constructor runs first, so the base dialog fields are set before these nine.
 * unbind works in reverse, clearing these fields before passing on to the base unbind.
 */
package restaurant.guru.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import restaurant.guru.R;

public class LoginDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private LoginDialogFragment target;

  /**
   * Each lookup casts the found view to the field's type, so the layout must supply views of these
   * types under these ids.
   */
  public LoginDialogFragment_ViewBinding(LoginDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.dialogTitleTabs = Utils.findRequiredViewAsType(source, R.id.dialog_tab_panel, "field 'dialogTitleTabs'", ViewFlipper.class);
    target.resetTitle = Utils.findRequiredViewAsType(source, R.id.reset_title, "field 'resetTitle'", TextView.class);
    target.optionTabs = Utils.findRequiredViewAsType(source, R.id.option_tabs, "field 'optionTabs'", TabLayout.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.log_in_layout, "field 'loginLayout'", ViewFlipper.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.log_in_button, "field 'loginButton'", Button.class);
    target.loginFacebook = Utils.findRequiredViewAsType(source, R.id.log_in_facebook, "field 'loginFacebook'", RelativeLayout.class);
    target.loginGoogle = Utils.findRequiredViewAsType(source, R.id.log_in_google, "field 'loginGoogle'", RelativeLayout.class);
    target.remindButton = Utils.findRequiredViewAsType(source, R.id.remind_button, "field 'remindButton'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking the target and nulling the field first means a repeated unbind hits the null check
    // and throws instead of clearing twice.
    LoginDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTabs = null;
    target.resetTitle = null;
    target.optionTabs = null;
    target.errorMessage = null;
    target.loginLayout = null;
    target.loginButton = null;
    target.loginFacebook = null;
    target.loginGoogle = null;
    target.remindButton = null;

    // Called last, so the base fields are released after this class's own.
    super.unbind();
  }
}
