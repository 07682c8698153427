package restaurant.guru.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;

/**
 * Gives the request builders of the old layer: one application-wide GlideRequests per cache
 * option. No builder is given for a view or context of a finished activity.
 */
public class GlideAppModule {

    public enum CacheOptions {
        /** Images are kept in the memory cache only, never written to disk. */
        Memory
    }

    private static GlideRequests all;
    private static GlideRequests memory;

    public static GlideAppProxy getRequest(View view) {
        return getRequest(view.getContext(), null);
    }

    public static GlideAppProxy getRequest(View view, CacheOptions options) {
        return getRequest(view.getContext(), options);
    }

    public static GlideAppProxy getRequest(Context context) {
        return getRequest(context, null);
    }

    private static synchronized GlideAppProxy getRequest(Context context, CacheOptions options) {
        Activity activity = activityOf(context);
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return null;
        }
        Context app = context.getApplicationContext();
        if (options == CacheOptions.Memory) {
            if (memory == null) {
                memory = create(app);
                memory.applyDefaultRequestOptions(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
            }
            return new GlideAppProxy(memory);
        }
        if (all == null) {
            all = create(app);
        }
        return new GlideAppProxy(all);
    }

    /**
     * Requests of the application scope run at once and are never paused.
     */
    private static GlideRequests create(Context app) {
        Lifecycle started = new Lifecycle() {
            @Override
            public void addListener(LifecycleListener listener) {
                listener.onStart();
            }

            @Override
            public void removeListener(LifecycleListener listener) {
            }
        };
        return new GlideRequests(Glide.get(app), started, Collections::emptySet, app);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
