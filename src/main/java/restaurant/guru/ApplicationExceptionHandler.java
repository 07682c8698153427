package restaurant.guru;

import android.util.Log;

/**
 * Logs an uncaught exception with the name of the thread it was set up for (or the one that threw),
 * then hands it on to the handler that was the default when this one was made.
 */
public class ApplicationExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread thread;
    private final Thread.UncaughtExceptionHandler previous;

    public ApplicationExceptionHandler() {
        this(null);
    }

    public ApplicationExceptionHandler(Thread thread) {
        this.thread = thread;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("RestaurantGuide", "Uncaught exception in " + (thread != null ? thread : t).getName(), e);
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }
}
