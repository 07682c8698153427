package restaurant.guru.loader;

import restaurant.guru.command.ProtocolError;

/**
 * One delivery of a loader: the data so far, whether a load is still running, and the error of
 * the last load if it failed.
 */
public class LoaderToken<T> {
    private final T data;
    private final boolean loading;
    private final ProtocolError error;

    public LoaderToken(T data, boolean loading, ProtocolError error) {
        this.data = data;
        this.loading = loading;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public boolean getLoading() {
        return loading;
    }

    public boolean hasError() {
        return error != null;
    }

    public ProtocolError getError() {
        return error;
    }

    /**
     * True once a load has ended without error.
     */
    public boolean complete() {
        return !loading && error == null;
    }
}
