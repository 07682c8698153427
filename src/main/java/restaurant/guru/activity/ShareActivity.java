package restaurant.guru.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import restaurant.guru.util.social.ShareHelperObsolete;

/**
 * Receives a share picked in the chooser and hands it to Facebook or Google+, by the intent's
 * action, then closes.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent != null ? intent.getAction() : null;
        if (ShareHelperObsolete.SHARE_WITH_FACEBOOK_INTENT_ACTION.equals(action)) {
            ShareHelperObsolete.shareFacebook(this, intent);
        } else if (ShareHelperObsolete.SHARE_WITH_GOOGLE_PLUS_INTENT_ACTION.equals(action)) {
            ShareHelperObsolete.shareGooglePlus(this, intent);
        }
        finish();
    }
}
