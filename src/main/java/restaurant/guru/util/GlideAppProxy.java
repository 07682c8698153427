/*
 * Wraps a GlideRequests object and forwards each load overload to it; the one-argument string form
 * calls the two-argument form, which forwards the string.
 */
package restaurant.guru.util;

import android.net.Uri;

public class GlideAppProxy {

    private GlideRequests requests;

    GlideAppProxy(GlideRequests requests) {
        this.requests = requests;
    }

    public GlideRequest load(Integer resId) {
        return requests.load(resId);
    }

    public GlideRequest load(Uri uri) {
        return requests.load(uri);
    }

    public GlideRequest load(String str) {
        return load(str, true);
    }

    public GlideRequest load(String str, boolean hasAuthorization) {
        return requests.load(str);
    }
}
