/*
 * Searchable RecyclerView adapter for payment categories. fullList holds the rows on screen, and
 * mOriginalValues holds a copy taken at construction. Text from a SearchView reaches the adapter
 * through getTextListener(), which passes it to one lazily created ArrayFilter. That filter builds
 * a new list of categories whose names start with the query and swaps it into fullList before
 * redrawing. Each row shows the category name and an icon looked up from the category id, and it
 * reports taps through the shared listener.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ItemActionPagoServiciosAfipBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.base.BaseActionViewHolder;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.OnActionClickListener;
import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.realmDto.CategoryDto;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<BaseActionViewHolder> implements Filterable {

    private final OnActionClickListener onActionClickListener;

    /**
     * Rows currently displayed. Each published filter result replaces the list wholesale; it is
     * never edited in place.
     */
    private ArrayList<CategoryDto> fullList;
    private ArrayFilter mFilter;
    /**
     * Every query is matched against this unfiltered snapshot, so clearing the query restores the
     * full set.
     */
    private ArrayList<CategoryDto> mOriginalValues;

    private SearchView.OnQueryTextListener textListener = new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Only the emptiness test uses trimmed text; the query itself is filtered as typed.
            // Blank text resets the list and returns false, so SearchView still runs its default
            // submit handling.
            if(!StringUtil.isEmptyString(query.trim())){
                getFilter().filter(query);
                return true;
            }else{
                getFilter().filter("");
            }
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            if(!StringUtil.isEmptyString(newText.trim())){
                getFilter().filter(newText);
                return true;
            }else{
                getFilter().filter("");
            }

            return false;
        }
    };

    public CategoryAdapter(List<CategoryDto> empresas, OnActionClickListener onActionClickListener) {
        // The caller must pass an ArrayList or the cast fails. Until the first filter result
        // arrives, the adapter shows that same list, while mOriginalValues is a separate copy.
        this.fullList = (ArrayList<CategoryDto>) empresas;
        this.mOriginalValues = new ArrayList<>(fullList);
        this.onActionClickListener = onActionClickListener;
    }

    @NonNull
    @Override
    public BaseActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(ItemActionPagoServiciosAfipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), onActionClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseActionViewHolder holder, int position) {
        holder.bind(fullList.get(position));
    }

    @Override
    public int getItemCount() {
        return fullList.size();
    }

    @Override
    public Filter getFilter() {
        // A single Filter is reused. Android's Filter cancels queued requests that have not yet
        // run when a new one starts, so fast typing publishes only the latest query.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    public androidx.appcompat.widget.SearchView.OnQueryTextListener getTextListener() {
        return textListener;
    }

    public static class CategoryViewHolder extends BaseActionViewHolder {

        private final ItemActionPagoServiciosAfipBinding itemActionPagoServiciosAfipBinding;
        private final OnActionClickListener onActionClickListener;

        public CategoryViewHolder(@NonNull ViewBinding binding, OnActionClickListener onActionClickListener) {
            super(binding.getRoot());
            this.itemActionPagoServiciosAfipBinding = (ItemActionPagoServiciosAfipBinding) binding;
            this.onActionClickListener = onActionClickListener;

        }

        @Override
        public void bind(BaseAction item) {
            CategoryDto dto = (CategoryDto) item;
            itemActionPagoServiciosAfipBinding.pagoAfipTxt.setText(dto.getName());
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                // The drawable is looked up by the category id as text. A result of -1 means no
                // drawable matched, and the generic ic_pago_afip icon is used instead.
                int imageResourceId = AndroidUtil.getDrawableId(String.valueOf(dto.getId()));

                if (imageResourceId != -1) {
                    itemActionPagoServiciosAfipBinding.pagoAfipIcon.setImageResource(imageResourceId);
                } else {
                    itemActionPagoServiciosAfipBinding.pagoAfipIcon.setImageResource(R.drawable.ic_pago_afip);
                }

            });

            // The whole row is clickable and reports the CategoryDto, so the listener gets the
            // item rather than a position.
            itemActionPagoServiciosAfipBinding.getRoot().setOnClickListener(v -> onActionClickListener.onActionClick(dto));
        }
    }


    private class ArrayFilter extends Filter {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence prefix) {
            Filter.FilterResults results = new Filter.FilterResults();

            if (mOriginalValues == null) {
                mOriginalValues = new ArrayList<>(fullList);
            }

            if (prefix == null || prefix.length() == 0) {
                ArrayList<CategoryDto> list = new ArrayList<>(mOriginalValues);
                results.values = list;
                results.count = list.size();
            } else {
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<CategoryDto> values = mOriginalValues;
                int count = values.size();

                ArrayList<CategoryDto> newValues = new ArrayList<>(count);

                for (CategoryDto item : values) {
                    String str = item.getName().toLowerCase();
                    if (str.startsWith(prefixString)) {
                        newValues.add(item);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }


            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

            if (results.values != null) {
                fullList = (ArrayList<CategoryDto>) results.values;
            } else {
                fullList = new ArrayList<>();
            }

            notifyDataSetChanged();

        }
    }
}
