/*
 * A RecyclerView ListAdapter base that keeps its own items list and binds from it, not from
 * ListAdapter's submitted list: the count, binding and view types all read items. Items that
 * implement DiffUtilEquality decide their own diff equality and view type; all others use equals
 * and the default type. The add, addAll and delete helpers change the list but do not notify the
 * adapter, so subclasses must do that themselves.
 */
package br.com.bb.android.app.nativo.redesign.base.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

public abstract class BaseAdapter<T ,VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {

    protected final List<T> items;
    protected final Context context;

    protected final List<Callback<T>> callbacks;

    public BaseAdapter(List<T> items, Context context, List<Callback<T>> callbacks) {
        // Both checks use the same test, so a matching pair counts as both the same item and
        // unchanged content.
        super(new DiffUtil.ItemCallback<T>() {

            public boolean areItemsTheSame(T oldItem, T newItem) {
                return (oldItem instanceof DiffUtilEquality ? ((DiffUtilEquality) oldItem).realEquals(newItem) : oldItem.equals(newItem));
            }

            public boolean areContentsTheSame(T oldItem, T newItem) {
                return (oldItem instanceof DiffUtilEquality ? ((DiffUtilEquality) oldItem).realEquals(newItem) : oldItem.equals(newItem));
            }
        });

        this.items = items;
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ((BaseViewHolder) holder).bind(items.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item whose viewType() returns 2 is given view type 2. An item that does
        // not implement DiffUtilEquality gets ListAdapter's default.
        return items.get(position) instanceof DiffUtilEquality ? ((DiffUtilEquality) items.get(position)).viewType() : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected void addAll(List<T> list) {
        // Clearing runs first, so passing the items list itself as list would leave it empty.
        items.clear();
        items.addAll(list);
    }

    protected void add(T item) {
        items.add(item);
    }

    protected void delete(T item) {
        // Removes only the first element equal to item.
        items.remove(item);
    }

    public interface Callback<T> {
        void callback(T bean, int position);
    }

    /**
     * Items implement this to control how they are compared and which layout type they use.
     */
    public interface DiffUtilEquality {
        boolean realEquals(Object comparableItem);

        int viewType();
    }

    public static abstract class BaseViewHolder<T, VB> extends RecyclerView.ViewHolder {

        protected VB binding;

        protected BaseViewHolder(ViewBinding _Binding) {
            super(_Binding.getRoot());
            // Unchecked cast: VB must match the binding passed in.
            this.binding = (VB) _Binding;
        }

        public abstract void bind(T currentItem, int currentPosition);
    }
}
