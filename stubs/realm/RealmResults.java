// Stand-in for io.realm.RealmResults (realm-android-library): the rows a RealmQuery of the in-memory
// io.realm.Realm (stubs/realm/Realm.java) found. Only the members the old Java layer calls.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * @return true if any row was deleted
     */
    public boolean deleteAllFromRealm() {
        for (E row : rows) realm.store.remove(row);
        boolean deleted = !rows.isEmpty();
        rows.clear();
        return deleted;
    }
}
