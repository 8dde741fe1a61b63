// Stand-in for Realm Java's io.realm.RealmQuery: filters, distinct, sort and limit over the objects
// of one model class held by the in-memory Realm, applied in the order they are called. Field
// names may be paths through linked objects ("companyCategory.sCompanyCategoryId").
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class RealmQuery<E> {

    private List<E> mItems;

    RealmQuery(List<E> items) {
        mItems = items;
    }

    /**
     * Only a String overload exists here, while Realm's equalTo also takes numbers, booleans,
     * dates and a case option.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        List<E> out = new ArrayList<>();
        for (E item : mItems) {
            if (Objects.equals(value, valueOf(item, fieldName))) {
                out.add(item);
            }
        }
        mItems = out;
        return this;
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        List<E> out = new ArrayList<>();
        for (E item : mItems) {
            Object v = valueOf(item, fieldName);
            if (v instanceof String && value != null && ((String) v).startsWith(value)) {
                out.add(item);
            }
        }
        mItems = out;
        return this;
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        List<String> wanted = Arrays.asList(values);
        List<E> out = new ArrayList<>();
        for (E item : mItems) {
            if (wanted.contains(valueOf(item, fieldName))) {
                out.add(item);
            }
        }
        mItems = out;
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        Set<Object> seen = new HashSet<>();
        List<E> out = new ArrayList<>();
        for (E item : mItems) {
            if (seen.add(valueOf(item, fieldName))) {
                out.add(item);
            }
        }
        mItems = out;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(final String fieldName, Sort sortOrder) {
        Comparator<E> comparator = (a, b) -> {
            Object va = valueOf(a, fieldName);
            Object vb = valueOf(b, fieldName);
            if (va == null || vb == null) {
                return va == null ? (vb == null ? 0 : -1) : 1;
            }
            return ((Comparable) va).compareTo(vb);
        };
        List<E> out = new ArrayList<>(mItems);
        out.sort(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        mItems = out;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        if (mItems.size() > limit) {
            mItems = new ArrayList<>(mItems.subList(0, (int) limit));
        }
        return this;
    }

    public long count() {
        return mItems.size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(mItems);
    }

    public RealmResults<E> findAllAsync() {
        // This returns already loaded results at once, while Realm returns unloaded results and
        // fills them on a background thread.
        return findAll();
    }

    public E findFirst() {
        return mItems.isEmpty() ? null : mItems.get(0);
    }

    private static Object valueOf(Object item, String path) {
        Object value = item;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            value = fieldValue(value, name, path);
        }
        return value;
    }

    private static Object fieldValue(Object object, String name, String path) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + path + "' not found in class '"
                + object.getClass().getSimpleName() + "'.");
    }
}
