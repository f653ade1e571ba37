// Stand-in for Realm's RealmResults: a live List of the rows a RealmQuery matches (re-run after each write).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private int seen;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        rows();
    }

    private List<E> rows() {
        // Re-runs after any write on any thread, while Realm shows other threads' writes only
        // after a refresh.
        if (rows == null || seen != Realm.changes) {
            seen = Realm.changes;
            rows = query.run();
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over a snapshot, so rows may be changed or deleted meanwhile. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean deleteAllFromRealm() {
        List<E> all = rows();
        if (all.isEmpty()) return false;
        Realm.remove(all);
        return true;
    }
}
