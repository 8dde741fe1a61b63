/*
 * Data-binding mapper that knows no layouts of its own. Its layout tables are empty, so both
 * binder lookups return null and name lookups return 0. It maps property id 0 to "_all" and lists
 * the base adapters mapper as its one dependency.
 */
package com.cynorix.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public ViewDataBinding getDataBinder(DataBindingComponent DataBindingComponent, View view, int i) {
        // The table is never filled, so get returns its default of 0 and this tag check never
        // throws.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent DataBindingComponent, View[] viewArr, int i) {
        // Checks for a null or empty array before reading element zero; only the first view's tag
        // is examined.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // A null name and a name absent from the map both give 0, meaning no layout.
        if (str == null || (num = LayoutIdMap.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for any id other than 0.
        return BrIdMap.brIds.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // The base adapters mapper is the one entry, so any lookup of its layouts and ids goes
        // there.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    public static final class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    public static final class BrIdMap {
        public static final SparseArray<String> brIds = new SparseArray<>(1);

        static {
            brIds.put(0, "_all");
        }
    }
}
