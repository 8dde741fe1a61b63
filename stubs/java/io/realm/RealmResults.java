// Stand-in for Realm Java's io.realm.RealmResults: the matches of a query of the in-memory Realm.
package io.realm;

import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final List<E> mItems;

    RealmResults(List<E> items) {
        mItems = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return mItems.get(index);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return true;
    }

    /**
     * Emits once and completes; Realm's Flowable emits again on each change.
     */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.just(this);
    }
}
