// Stand-in for io.realm.RealmObject (realm-android-library): a model object that knows the in-memory
// store of io.realm.Realm (stubs/realm/Realm.java) it was saved to. Only the members the old Java
// layer calls.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient Realm.Store store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        store.remove(this);
        store = null;
    }

    public boolean isManaged() {
        return store != null;
    }

    public final boolean isValid() {
        return true;
    }
}
