/*
 * Signs a user in with Google Sign-In and sends the account's email and ID token to CommandLogin.
 * The constructor builds a client that requests an ID token for the configured client id and the
 * email, and registers for activity results under REQ_CODE. login either reuses the last signed-in
 * account or starts the sign-in intent, whose result comes back through onRegisteredActivityResult
 * and handleSignInResult.
 */
package restaurant.guru.util.social;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.activity.RegisterableForResultActivity;
import restaurant.guru.command.CommandLogin;
import restaurant.guru.util.Utils;

public class GoogleAuth extends SocialAuth implements RegisterableForResultActivity.OnActivityResult {

    /**
     * Read from resources during construction, so RestaurantGuide.getContext() must be non-null by
     * then. The same value is used to register the listener and to start sign-in, so the two
     * always match.
     */
    private final int REQ_CODE = RestaurantGuide.getContext().getResources()
            .getInteger(R.integer.google_sign_in_request_code);
    private GoogleSignInClient mGoogleSignInClient;

    public GoogleAuth(RegisterableForResultActivity activity, OnLoginResultListener listener) {
        super(listener);
        if (activity != null) {
            activity.addOnActivityResultListener(REQ_CODE, this);
        }
        final String key = RestaurantGuide.getContext().getResources().getString(R.string.google_sign_in_client_id);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(key)
                .requestEmail()
                .build();
        // Without an activity the client is built on the application context.
        if (activity != null) {
            mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        } else {
            mGoogleSignInClient = GoogleSignIn.getClient(RestaurantGuide.getContext(), gso);
        }
    }

    @Override
    public void login(Activity activity) {
        sendLoginResult(OnLoginResultListener.LoginStatus.STARTED);
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account == null) {
            // activity must be non-null here, since it starts the sign-in screen and receives its
            // result.
            activity.startActivityForResult(mGoogleSignInClient.getSignInIntent(), REQ_CODE);
        } else {
            processAccount(account);
        }
    }

    @Override
    public void logout() {
        mGoogleSignInClient.signOut();
    }

    private void processAccount(GoogleSignInAccount account) {
        if (account != null) {
            CommandLogin.google(account.getEmail(), account.getIdToken(), this).execute();
        } else {
            sendLoginResult(OnLoginResultListener.LoginStatus.ERROR, OnLoginResultListener.LoginStatus.FINISHED);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        GoogleSignInAccount account = null;
        try {
            // If an ApiException is thrown, account stays null, and processAccount then reports
            // ERROR followed by FINISHED.
            account = completedTask.getResult(ApiException.class);
        } catch (ApiException e) {
            Utils.logError("Google auth error", e);
        }
        processAccount(account);
    }

    @Override
    public void onRegisteredActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored.
        if (requestCode == REQ_CODE) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }
}
