package restaurant.guru.util;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point of Glide loads bound to a view.
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
