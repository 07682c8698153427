package restaurant.guru.offlineDB;

import io.realm.RealmModel;
import io.realm.RealmQuery;

/**
 * Query building blocks shared by the offline queries.
 */
public class BaseQueries {

    /**
     * Limits the query to rows whose field has one of the values; null or no values leave it as
     * it is.
     */
    public static <T extends RealmModel> RealmQuery<T> queryField(RealmQuery<T> query, String field, Long[] values) {
        return values == null || values.length == 0 ? query : query.in(field, values);
    }
}
