package restaurant.guru.loader;

import android.content.Context;

import androidx.loader.content.Loader;

/**
 * A loader that keeps its last result: a restarted screen gets it again at once, and a new load
 * starts only when there is none.
 */
public abstract class BaseLoader<T> extends Loader<T> {
    private T result;

    public BaseLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(T data) {
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (result != null) {
            super.deliverResult(result);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onReset() {
        result = null;
    }
}
