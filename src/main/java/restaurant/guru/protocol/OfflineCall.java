package restaurant.guru.protocol;

import retrofit2.Call;

/**
 * A call answered from the offline database; it needs no network.
 */
public interface OfflineCall<T> extends Call<T> {
}
