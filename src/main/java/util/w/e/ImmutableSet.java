package util.w.e;

import java.util.Set;

/** An immutable set; asList gives its elements as an ImmutableList, built once through createAsList. */
public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {
    private transient ImmutableList<E> asList;

    ImmutableSet() {
    }

    public ImmutableList<E> asList() {
        ImmutableList<E> list = asList;
        return list == null ? (asList = createAsList()) : list;
    }

    ImmutableList<E> createAsList() {
        Object[] elements = toArray();
        return ImmutableList.asImmutableList(elements, elements.length);
    }
}
