package restaurant.guru.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * An activity that hands its activity results to registered listeners (the social logins). A
 * listener registered with a null request code gets every result. Listeners are held weakly, so
 * one that is gone stops getting results.
 */
public class RegisterableForResultActivity extends AppCompatActivity {

    public interface OnActivityResult {
        void onRegisteredActivityResult(int requestCode, int resultCode, Intent data);
    }

    private final Map<OnActivityResult, Integer> resultListeners = new WeakHashMap<>();

    public void addOnActivityResultListener(Integer requestCode, OnActivityResult listener) {
        if (listener != null) {
            resultListeners.put(listener, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Map.Entry<OnActivityResult, Integer> entry : new ArrayList<>(resultListeners.entrySet())) {
            if (entry.getValue() == null || entry.getValue() == requestCode) {
                entry.getKey().onRegisteredActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
