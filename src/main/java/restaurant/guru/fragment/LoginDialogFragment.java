/*
 * Shows a non-cancelable dialog where the user logs in, signs up, asks for a password reminder or
 * sets a new password, with an input panel that changes with the current ViewState. Clicks and tab
 * changes go through setViewState, which updates the panel, tabs and buttons. The main button
 * validates the visible inputs and starts a login, registration or reset command, whose progress
 * comes back through onCommandState and onCommandError. Email and social logins both end in
 * onLoginResult, which on success fetches the user profile. Storing that profile dismisses the
 * dialog, and dismissal refreshes the host's user menu.
 */
package restaurant.guru.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentManager;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.activity.BaseActivity;
import restaurant.guru.activity.RegisterableForResultActivity;
import restaurant.guru.adapter.EmailsAutocompleteAdapter;
import restaurant.guru.analytics.Analytics;
import restaurant.guru.analytics.AnalyticsEvent;
import restaurant.guru.command.Command;
import restaurant.guru.command.CommandGetUserItems;
import restaurant.guru.command.CommandHandlerWrapper;
import restaurant.guru.command.CommandLogin;
import restaurant.guru.command.CommandResetPassword;
import restaurant.guru.command.ICommand;
import restaurant.guru.command.ILifecycleCommand;
import restaurant.guru.command.ProtocolError;
import restaurant.guru.protocol.UserProfile;
import restaurant.guru.util.StoredData;
import restaurant.guru.util.Utils;
import restaurant.guru.util.Wishlist;
import restaurant.guru.util.social.FacebookAuth;
import restaurant.guru.util.social.GoogleAuth;
import restaurant.guru.util.social.OnLoginResultListener;

/**
 * Dialog for login into system
 */

public class LoginDialogFragment extends BaseDialogFragment implements ILifecycleCommand, View.OnClickListener,
        OnLoginResultListener, TabLayout.OnTabSelectedListener {
    /**
     * Login and SignIn match the two tabs; Remind and Restore have no tab of their own and select
     * the first tab when shown.
     */
    public enum ViewState {
        Login,
        SignIn,
        Remind,
        Restore
    }

    @BindView(R.id.dialog_tab_panel) ViewFlipper dialogTitleTabs;
    @BindView(R.id.reset_title) TextView resetTitle;
    @BindView(R.id.option_tabs) TabLayout optionTabs;
    @BindView(R.id.error_message) TextView errorMessage;
    @BindView(R.id.log_in_layout) ViewFlipper loginLayout;
    @BindView(R.id.log_in_button) Button loginButton;
    @BindView(R.id.log_in_facebook) RelativeLayout loginFacebook;
    @BindView(R.id.log_in_google) RelativeLayout loginGoogle;
    @BindView(R.id.remind_button) TextView remindButton;

    /**
     * Held weakly so the dialog does not keep the host activity alive; it is set only when the
     * host is a RegisterableForResultActivity.
     */
    private WeakReference<RegisterableForResultActivity> resultActivity;

    /**
     * Survives recreation under the "STATE" key written in onSaveInstanceState and read back in
     * onCreateDialog.
     */
    private ViewState currentState = ViewState.Login;
    /**
     * Both stay null when the host is not a RegisterableForResultActivity; onClick checks for that
     * before starting a social login.
     */
    private FacebookAuth facebookAuth;
    private GoogleAuth googleAuth;
    private UserRegisterPanelViewHolder registerPanel;

    public LoginDialogFragment() {
    }

    /**
     * Opens the dialog with an empty argument bundle, so onCreateDialog finds no "STATE" and
     * starts in Login; setCancelable(false) keeps back presses and outside touches from cancelling
     * it.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        Bundle args = new Bundle();
        LoginDialogFragment dialog = new LoginDialogFragment();
        dialog.setArguments(args, "");
        dialog.setCancelable(false);
        dialog.show(fragmentManager, "login_dialog");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The social helpers need the result-capable activity, so they are built only when the
        // host provides one.
        if (getActivity() != null && getActivity() instanceof RegisterableForResultActivity) {
            resultActivity = new WeakReference<>((RegisterableForResultActivity) getActivity());
            facebookAuth = new FacebookAuth(resultActivity.get(), this);
            googleAuth = new GoogleAuth(resultActivity.get(), this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ViewState newState = ViewState.Login;
        // Arguments take priority over saved state; clearing them after the first read means a
        // later recreation falls through to savedInstanceState.
        if (getArguments() != null) {
            // Initial state passed with the arguments
            newState = (ViewState) getArguments().getSerializable("STATE");
            setArguments(null);
        } else if (savedInstanceState != null) {
            newState = (ViewState) savedInstanceState.getSerializable("STATE");
        }

        // A missing key yields null, as with the empty bundle from showDialog, and null falls back
        // to Login.
        currentState = newState == null ? ViewState.Login : newState;
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("STATE", currentState);
    }

    @Override
    protected ViewGroup getContentView(LayoutInflater inflater, ViewGroup rootContainer) {
            // Inflated unattached, with rootContainer used only for layout parameters.
            return (ViewGroup)inflater.inflate(R.layout.register_panel, rootContainer, false);
    }

    @Override
    protected void initContentView(View view) {
        resetTitle.setTypeface(Utils.robotoRegular);
        errorMessage.setTypeface(Utils.robotoRegular);

        // The panel must exist before setViewState, which forwards the state to it; this call
        // applies the state chosen in onCreateDialog.
        registerPanel = new UserRegisterPanelViewHolder(view.findViewById(R.id.login_panel));
        setViewState(currentState);
        errorMessage.setVisibility(View.INVISIBLE);

        loginButton.setOnClickListener(this);
        loginFacebook.setOnClickListener(this);
        loginGoogle.setOnClickListener(this);
        remindButton.setOnClickListener(this);

        optionTabs.addOnTabSelectedListener(this);
    }

    @Override
    protected boolean isClosable() {
        return true;
    }

    @Override
    protected boolean isFullscreen() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set view state like SignIn, Login or Remind
     *
     * @param state state of view
     */
    public void setViewState(ViewState state) {
        currentState = state;
        registerPanel.showViewState(state);

        errorMessage.setVisibility(View.INVISIBLE);
        // Restore hides the remind link, both social buttons and the tabs together, because the
        // last three copy the remind button's visibility; every other state shows all of them.
        remindButton.setVisibility(currentState != ViewState.Restore ? View.VISIBLE : View.GONE);
        loginFacebook.setVisibility(remindButton.getVisibility());
        loginGoogle.setVisibility(remindButton.getVisibility());
        optionTabs.setVisibility(remindButton.getVisibility());

        // The listener is detached while a tab is selected, so tab.select does not call
        // onTabSelected and re-enter setViewState; it is attached again afterwards.
        optionTabs.removeOnTabSelectedListener(this);
        dialogTitleTabs.setDisplayedChild(state == ViewState.Restore ? 1 : 0);
        // SignIn selects the second tab; Login, Remind and Restore all select the first.
        TabLayout.Tab tab = optionTabs.getTabAt(state == ViewState.SignIn ? 1 : 0);
        if (tab != null) {
            tab.select();
        }
        optionTabs.addOnTabSelectedListener(this);

        // Every ViewState has a case below, so buttonId is always replaced by a string resource.
        int buttonId = 0;
        switch (currentState) {
            case Login: buttonId = R.string.log_in; break;
            case Remind: buttonId = R.string.recover; break;
            case Restore: buttonId = R.string.send; break;
            case SignIn: buttonId = R.string.sign_up; break;
        }

        // In SignIn the social buttons take grid rows 0 and 1; in any other state they take rows 1
        // and 2, so Login puts Facebook on row 1 and Google on row 2.
        int socialRowIndex = state == ViewState.SignIn ? 0 : 1;
        ((GridLayout.LayoutParams) loginFacebook.getLayoutParams()).rowSpec = GridLayout.spec(socialRowIndex);
        ((GridLayout.LayoutParams) loginGoogle.getLayoutParams()).rowSpec = GridLayout.spec(socialRowIndex + 1);
        loginButton.setText(Utils.getString(buttonId));

        hideKeyboard(false);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.remind_button:
                // Switching to Remind reselects the first tab inside setViewState without firing
                // the listener.
                optionTabs.setSelected(false);
                setViewState(ViewState.Remind);
                break;

            case R.id.log_in_button:
                // From the first submit on, the panel's text watchers re-validate each field as it
                // is edited.
                registerPanel.validationEnabled = true;
                switch (currentState) {
                    case Login:
                        // The email is stored for later autocomplete once validation passes and
                        // before the command runs, so it is kept even if the server rejects the
                        // login.
                        if (registerPanel.validateAuthentication()) {
                            StoredData.addUserEmail(getContext(), registerPanel.getEmail());
                            CommandLogin.login(registerPanel.getEmail(), registerPanel.getPassword(),
                                    new CommandHandlerWrapper(this, true)).execute();
                        }
                        break;

                    case SignIn:
                        if (registerPanel.validateRegistration()) {
                            StoredData.addUserEmail(getContext(), registerPanel.getEmail());
                            CommandLogin.register(registerPanel.getName(), registerPanel.getEmail(),
                                    registerPanel.getPassword(),
                                    new CommandHandlerWrapper(this, true)).execute();
                        }
                        break;

                    case Remind:
                        // Remind needs only a valid email, and the reset command is built from the
                        // email alone.
                        if (registerPanel.checkEmail()) {
                            new CommandResetPassword(registerPanel.getEmail(), new CommandHandlerWrapper(this, false)).execute();
                        }
                        break;

                    case Restore:
                        if (registerPanel.validatePasswordRestore()) {
                            // Restore pairs the reset token kept in StoredData with the new
                            // password; onCancel clears that token.
                            String token = StoredData.get(getContext()).getResetPasswordToken();
                            new CommandResetPassword(token, registerPanel.getPassword(),
                                    new CommandHandlerWrapper(this, false)).execute();
                        }
                        break;
                }
                break;

            case R.id.log_in_facebook:
                if (facebookAuth != null) {
                    facebookAuth.login(resultActivity.get());
                }
                break;

            case R.id.log_in_google:
                if (googleAuth != null) {
                    googleAuth.login(resultActivity.get());
                }
                break;
        }
    }

    //
    // TabLayout.OnTabSelectedListener
    //

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position 0 means Login, and any other position means SignIn.
        setViewState(tab.getPosition() == 0 ? ViewState.Login : ViewState.SignIn);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    //
    // ILifecycleCommand
    //

    @Override
    public boolean onCommandState(
            Command command,
            ICommand.CommandState state)
    {
        // A plain email login, meaning a CommandLogin that is not a registration, takes the else
        // branch and is turned into a LoginStatus, so it shares onLoginResult with the social
        // logins; registrations and all other commands are handled directly here.
        CommandLogin commandLogin = (command instanceof CommandLogin) ? (CommandLogin) command : null;

        if (commandLogin == null || commandLogin.isRegister()) {
            switch (state) {
                case STARTED:
                    setLoading(true);
                    break;

                case FINISHED:
                    setLoading(false);
                    break;

                case SUCCESS:
                    // A finished reset shows one of two messages, depending on isReset, and then
                    // returns the dialog to Login.
                    if (command instanceof CommandResetPassword) {
                        boolean isReset = ((CommandResetPassword) command).isReset();
                        Toast.makeText(getActivity(),
                                Utils.getString(isReset ? R.string.reset_password_success : R.string.recovery_password_msg),
                                Toast.LENGTH_LONG).show();
                        setViewState(ViewState.Login);
                    }
                    // The profile fetch is the last step of a successful login: the profile is
                    // stored, the wishlist refreshed and the dialog dismissed, which in turn
                    // updates the user menu.
                    if (command instanceof CommandGetUserItems) {
                        UserProfile profile = ((CommandGetUserItems) command).getProfile();
                        StoredData.setUserProfile(RestaurantGuide.getContext(), profile);
                        Wishlist.update(true);
                        dismiss();
                    }
                    // A CommandLogin that reaches this branch is a registration, because plain
                    // logins took the other branch.
                    if (commandLogin != null) {
                        Toast.makeText(getActivity(),
                                Utils.getString(R.string.registration_success_msg),
                                Toast.LENGTH_LONG).show();
                        Analytics.sendHit(AnalyticsEvent.LOGIN_CREATE_USER);
                    }
                    break;
            }
        } else {
            // When the state maps to SUCCESS, onLoginResult starts the profile fetch and the
            // command's own analytics event is sent.
            OnLoginResultListener.LoginStatus loginStatus = OnLoginResultListener.LoginStatus.fromCommandState(state);
            onLoginResult(loginStatus, commandLogin.getUserId(), commandLogin.getErrors());
            if (loginStatus == OnLoginResultListener.LoginStatus.SUCCESS) {
                Analytics.sendHit(commandLogin.getEvent());
            }
        }

        return false;
    }

    @Override
    public boolean onCommandProgress(Command command, int progress) {
        // No current progress information
        return false;
    }

    @Override
    public boolean onCommandError(
            Command command,
            ProtocolError error)
    {
        // A null error clears and hides the message; otherwise the protocol message is shown.
        errorMessage.setText(error != null ? error.protocolMessage : "");
        errorMessage.setVisibility(error != null ? View.VISIBLE : View.INVISIBLE);
        return false;
    }

    @Override
    protected void onMessageComplete(int mesId, int resultCode) {
    }

    //
    // OnLoginResultListener
    //

    @Override
    public void onLoginResult(
            OnLoginResultListener.LoginStatus status,
            long userId,
            String[] errors)
    {
        switch (status) {
            case STARTED:
                setLoading(true);
                break;

            case FINISHED:
                setLoading(false);
                break;

            case SUCCESS:
                // Success from the email login or a social provider requests the profile; its
                // result arrives in onCommandState as a CommandGetUserItems.
                new CommandGetUserItems(userId, 0, UserDataRetainFragment.UserDataType.Profile,
                        new CommandHandlerWrapper(this)).execute();
                break;

            case ERROR:
                // The errors are joined with the "\n" separator, so each error gets its own line.
                errorMessage.setText(Utils.join("\n", errors));
                errorMessage.setVisibility(View.VISIBLE);
                break;

            case CANCEL:
                // A cancelled login signs out of both social providers.
                facebookAuth.logout();
                googleAuth.logout();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The menu is refreshed before the base dismissal, on every dismissal, whether or not a
        // login happened.
        updateUsersMenu();
        super.onDismiss(dialog);
    }

    private void updateUsersMenu() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).updateUsersMenu();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Clear reset password token if login not done
        StoredData.get(getContext()).setResetPasswordToken(null);
    }

    private void setLoading(boolean isLoading) {
        // While loading, every input is disabled and the login area flips to its second child. An
        // old error is hidden only when loading starts, so an error set during the request is
        // still shown after FINISHED.
        loginButton.setEnabled(!isLoading);
        loginFacebook.setEnabled(!isLoading);
        loginGoogle.setEnabled(!isLoading);
        loginLayout.setDisplayedChild(isLoading ? 1 : 0);
        registerPanel.setEnabled(!isLoading);
        if (isLoading) {
            errorMessage.setVisibility(View.INVISIBLE);
        }
    }

    //
    // Local class UserRegisterPanelViewHolder
    //

    /**
     * UI Contains: register panel
     * Provide: validation, browsing (Login, SignIn, Recover password, Restore password), state management
     */
    public static class UserRegisterPanelViewHolder {
        @BindView(R.id.name_input_layout) protected TextInputLayout nameInputLayout;
        @BindView(R.id.email_input_layout) protected TextInputLayout emailInputLayout;
        @BindView(R.id.current_input_layout) protected TextInputLayout passwordInputLayout;
        @BindView(R.id.confirm_input_layout) protected TextInputLayout confirmInputLayout;

        protected Context context;

        /**
         * Off until the first submit, so fields are not flagged while first being typed; the
         * fragment sets it and nothing here clears it.
         */
        public boolean validationEnabled = false;

        /**
         * Rejects any insertion containing a Unicode space separator by returning "", which drops
         * the whole inserted text; pasting "ab cd" adds nothing. Returning null keeps the input as
         * typed.
         */
        protected InputFilter passwordFilter = new InputFilter() {
            @Override
            public CharSequence filter(
                    CharSequence source,
                    int start,
                    int end,
                    Spanned dest,
                    int dstart,
                    int dend)
            {
                for (int i = start; i < end; i++) {
                    if (Character.isSpaceChar(source.charAt(i))) {
                        return ""; // Reject input containing spaces
                    }
                }
                return null;
            }
        };

        /**
         * Binding must come first because setEditField reads the bound layouts.
         */
        public UserRegisterPanelViewHolder(View view) {
            ButterKnife.bind(this, view);
            this.context = view.getContext();
            // Initialize user interaction
            setEditField();
        }

        private void setEditField() {
            // Setup Name field.
            nameInputLayout.getEditText().setTypeface(Utils.robotoRegular);
            // Name has its own watcher rather than one from getTextWatcher, but it follows the
            // same rule of checking only once validation is enabled.
            nameInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (validationEnabled) {
                        checkUserName();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            emailInputLayout.getEditText().setTypeface(Utils.robotoRegular);
            emailInputLayout.getEditText().addTextChangedListener(getTextWatcher(new Callable() {
                @Override
                public Object call() throws Exception {
                    return checkEmail();
                }
            }));

            // The layout must supply an AutoCompleteTextView here, or this cast fails; suggestions
            // come from EmailsAutocompleteAdapter.
            final AutoCompleteTextView emailEditField = (AutoCompleteTextView) emailInputLayout.getEditText();
            emailEditField.setAdapter(new EmailsAutocompleteAdapter(context));
            emailEditField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a suggestion writes it into the field, which fires the email
                    // watcher, and then drops focus.
                    emailEditField.setText((String) parent.getItemAtPosition(position));
                    emailEditField.clearFocus();
                }
            });

            passwordInputLayout.getEditText().setTypeface(Utils.robotoRegular);
            passwordInputLayout.getEditText().addTextChangedListener(getTextWatcher(new Callable() {
                @Override
                public Object call() throws Exception {
                    return checkPassword(passwordInputLayout);
                }
            }));
            // setFilters replaces any filters the field already had with the space filter.
            passwordInputLayout.getEditText().setFilters(new InputFilter[] {passwordFilter});

            confirmInputLayout.getEditText().setTypeface(Utils.robotoRegular);
            confirmInputLayout.getEditText().addTextChangedListener(getTextWatcher(new Callable() {
                @Override
                public Object call() throws Exception {
                    return checkPassword(confirmInputLayout);
                }
            }));
            confirmInputLayout.getEditText().setFilters(new InputFilter[] {passwordFilter});
        }

        protected void setEnabled(boolean enabled) {
            nameInputLayout.setEnabled(enabled);
            emailInputLayout.setEnabled(enabled);
            passwordInputLayout.setEnabled(enabled);
            confirmInputLayout.setEnabled(enabled);
        }

        /**
         * Clears both password fields and every error but keeps the typed name and email, so an
         * entered email survives a change of state.
         */
        protected void resetFocus() {
            passwordInputLayout.getEditText().setText("");
            confirmInputLayout.getEditText().setText("");

            passwordInputLayout.setError("");
            confirmInputLayout.setError("");
            nameInputLayout.setError("");
            emailInputLayout.setError("");

            nameInputLayout.clearFocus();
            emailInputLayout.clearFocus();
            passwordInputLayout.clearFocus();
            confirmInputLayout.clearFocus();
        }

        private void showViewState(ViewState state) {
            // Visible fields per state: Login shows email and password, SignIn all four, Remind
            // only email, and Restore password and confirmation.
            nameInputLayout.setVisibility(state == ViewState.SignIn ? View.VISIBLE : View.GONE);
            emailInputLayout.setVisibility(state != ViewState.Restore ? View.VISIBLE : View.GONE);
            passwordInputLayout.setVisibility(state != ViewState.Remind ? View.VISIBLE : View.GONE);
            confirmInputLayout.setVisibility(state == ViewState.SignIn || state == ViewState.Restore ? View.VISIBLE : View.GONE);
            resetFocus();
        }

        public boolean validateRegistration() {
            // The non-short-circuit & runs every check, so each invalid field shows its error at
            // once; with empty email and password, both fields get messages, not only the email.
            return checkUserName() & checkEmail() & checkPassword(passwordInputLayout) & checkPasswordMatch();
        }

        public boolean validateAuthentication() {
            return checkEmail() & checkPassword(passwordInputLayout);
        }

        public boolean validatePasswordRestore() {
            // The email field is hidden in Restore, so it is not checked.
            return checkPassword(passwordInputLayout) & checkPasswordMatch();
        }

        public String getName() {
            return nameInputLayout.getEditText().getText().toString();
        }

        public String getEmail() {
            return emailInputLayout.getEditText().getText().toString();
        }

        public String getPassword() {
            return passwordInputLayout.getEditText().getText().toString();
        }

        protected boolean checkUserName() {
            // Only emptiness is checked; any non-empty name passes.
            String errorText = TextUtils.isEmpty(nameInputLayout.getEditText().getText()) ?
                    context.getResources().getString(R.string.review_username_too_short) : "";
            nameInputLayout.setError(errorText);
            return TextUtils.isEmpty(errorText);
        }

        protected boolean checkPassword(TextInputLayout layout) {
            // Used for both password fields; only emptiness is checked, and both fields get the
            // same message.
            String errorText = TextUtils.isEmpty(layout.getEditText().getText()) ?
                    context.getResources().getString(R.string.empty_current_password) : "";
            layout.setError(errorText);
            return TextUtils.isEmpty(errorText);
        }

        protected boolean checkPasswordMatch() {
            Editable pass = passwordInputLayout.getEditText().getText();
            Editable conf = confirmInputLayout.getEditText().getText();
            // Fails when the confirmation is empty or differs, for example "abc" against "abd";
            // the error is shown on the confirmation field only.
            String errorText = (TextUtils.isEmpty(conf) || !TextUtils.equals(pass, conf)) ?
                    context.getResources().getString(R.string.password_dont_match) : "";
            confirmInputLayout.setError(errorText);
            return TextUtils.isEmpty(errorText);
        }

        protected boolean checkEmail() {
            Editable text = emailInputLayout.getEditText().getText();
            String errorText;
            // Emptiness is tested before the pattern, so an empty field gets the enter-your-email
            // message rather than the not-valid one.
            if (TextUtils.isEmpty(text)) {
                errorText = context.getResources().getString(R.string.enter_your_email);
            } else if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                errorText = context.getResources().getString(R.string.feedback_email_notvalid);
            } else {
                errorText = "";
            }

            emailInputLayout.setError(errorText);
            // The same string decides the result: an empty error means the field is valid.
            return TextUtils.isEmpty(errorText);
        }

        /**
         * Wraps a check in a watcher that runs it on each text change once validation is enabled;
         * the check's result is ignored, and any exception it throws is printed and swallowed.
         */
        protected TextWatcher getTextWatcher(final Callable checkFunction) {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (validationEnabled && checkFunction != null) {
                        try {
                            checkFunction.call();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }
    }
}
