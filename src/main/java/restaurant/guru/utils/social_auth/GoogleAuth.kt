/*
 * Builds one shared Google Sign-In client that asks for an ID token and the account email, using
 * the client id from string resources.
 */
package restaurant.guru.utils.social_auth

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import restaurant.guru.R

@Singleton
class GoogleAuth @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * Created on first access, and because the class is a singleton, every injection site shares
     * this one client.
     */
    val googleSignInClient: GoogleSignInClient by lazy {
        val clientId = context.getString(R.string.google_sign_in_client_id)
        // requestIdToken takes the server's OAuth client id, so the token returned at sign-in can
        // be checked by that backend.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(clientId)
            .requestEmail()
            .build()
        return@lazy GoogleSignIn.getClient(context, gso)
    }
}
