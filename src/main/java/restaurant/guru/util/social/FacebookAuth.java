/*
 * Signs a user in with the Facebook SDK and sends the access token to CommandLogin, passing this
 * object to the command. The constructor registers a CallbackManager with LoginManager and hooks
 * into the activity's result dispatch, so the SDK's login result reaches the callbacks through
 * onRegisteredActivityResult. login reuses a current token if there is one, otherwise it starts
 * the SDK flow asking for public profile and email. Cancel, error and a missing token each report
 * a status followed by FINISHED.
 */
package restaurant.guru.util.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.HashSet;
import java.util.Set;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.activity.RegisterableForResultActivity;
import restaurant.guru.command.CommandLogin;
import restaurant.guru.util.Utils;

public class FacebookAuth extends SocialAuth implements
        RegisterableForResultActivity.OnActivityResult {

    private CallbackManager callbackManager;

    public FacebookAuth(RegisterableForResultActivity activity, OnLoginResultListener listener) {
        super(listener);
        if (activity != null) {
            // Registers with a null request code, where GoogleAuth passes its own. Without this
            // registration the callback manager never receives the login result.
            activity.addOnActivityResultListener(null, this);
        }

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Utils.log("Facebook login success");
                        processToken(loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                        Utils.log("Facebook login cancel");
                        sendLoginResult(OnLoginResultListener.LoginStatus.CANCEL,
                                OnLoginResultListener.LoginStatus.FINISHED);
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Utils.logError("Facebook login error", error);
                        Context context = RestaurantGuide.getContext();
                        if (context != null) {
                            Toast.makeText(context, R.string.facebook_login_error, Toast.LENGTH_SHORT).show();
                        }
                        sendLoginResult(OnLoginResultListener.LoginStatus.ERROR,
                                OnLoginResultListener.LoginStatus.FINISHED);

                        // After an authorization failure, any cached token is cleared so the next
                        // login starts the SDK flow instead of reusing it.
                        if (error instanceof FacebookAuthorizationException) {
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                            }
                        }
                    }
                });
    }

    @Override
    public void login(Activity activity) {
        // STARTED is sent before the token check, so both paths begin with it.
        sendLoginResult(OnLoginResultListener.LoginStatus.STARTED);
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            Set<String> permissions = new HashSet<>();
            permissions.add("public_profile");
            permissions.add("email");
            LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
        } else {
            processToken(accessToken);
        }
    }

    @Override
    public void logout() {
        LoginManager.getInstance().logOut();
    }

    /**
     * A null token reports ERROR then FINISHED; otherwise CommandLogin carries the outcome on.
     */
    private void processToken(AccessToken token) {
        if (token != null) {
            CommandLogin.facebook(token.getToken(), this).execute();
        } else {
            sendLoginResult(OnLoginResultListener.LoginStatus.ERROR, OnLoginResultListener.LoginStatus.FINISHED);
        }
    }

    @Override
    public void onRegisteredActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
