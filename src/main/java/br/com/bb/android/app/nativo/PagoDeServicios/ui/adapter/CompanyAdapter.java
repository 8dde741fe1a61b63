/*
 * Searchable RecyclerView adapter for payment companies. fullList holds the rows on screen, and
 * mOriginalValues holds an unfiltered copy taken at construction. getTextListener() supplies a
 * SearchView listener that sends query text to one lazily created ArrayFilter. The filter ranks
 * matches from that copy and swaps the result into fullList before redrawing. Each row shows the
 * company name and an icon chosen by the company's category id, and it reports taps through the
 * shared listener.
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
import br.com.bb.android.models.nativo.PagoDeServicios.dto.realmDto.EmpresasDto;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CompanyAdapter extends RecyclerView.Adapter<BaseActionViewHolder> implements Filterable {

    /**
     * Rows on screen. Each published filter result replaces this list rather than editing it.
     */
    private ArrayList<EmpresasDto> fullList;
    private final OnActionClickListener onActionClickListener;
    private ArrayList<EmpresasDto> mOriginalValues;
    private ArrayFilter mFilter;

    private SearchView.OnQueryTextListener textListener = new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Blank text, once trimmed, resets the list and returns false, so SearchView keeps its
            // default handling. Non-blank text is filtered untrimmed and reported as handled.
            if (!StringUtil.isEmptyString(query.trim())) {
                getFilter().filter(query);
                return true;
            } else {
                getFilter().filter("");
            }
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            if (!StringUtil.isEmptyString(newText.trim())) {
                getFilter().filter(newText);
                return true;
            } else {
                getFilter().filter("");
            }

            return false;
        }
    };


    public CompanyAdapter(List<EmpresasDto> empresas, OnActionClickListener onActionClickListener) {
        // The caller must pass an ArrayList. The adapter shows the caller's list itself until the
        // first filter publishes, and matches queries only against the copy in mOriginalValues.
        this.fullList = (ArrayList<EmpresasDto>) empresas;
        this.mOriginalValues = new ArrayList<>(fullList);
        this.onActionClickListener = onActionClickListener;
    }

    @NonNull
    @Override
    public BaseActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmpresasViewHolder(ItemActionPagoServiciosAfipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), onActionClickListener);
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
        // The filter is created once and reused. Android's Filter cancels queued requests that
        // have not yet run, so only the newest query is published.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    public androidx.appcompat.widget.SearchView.OnQueryTextListener getTextListener() {
        return textListener;
    }

    public static class EmpresasViewHolder extends BaseActionViewHolder {

        private final ItemActionPagoServiciosAfipBinding itemActionPagoServiciosAfipBinding;
        private final OnActionClickListener onActionClickListener;

        public EmpresasViewHolder(@NonNull ViewBinding binding, OnActionClickListener onActionClickListener) {
            super(binding.getRoot());
            this.itemActionPagoServiciosAfipBinding = (ItemActionPagoServiciosAfipBinding) binding;
            this.onActionClickListener = onActionClickListener;
        }

        @Override
        public void bind(BaseAction item) {
            EmpresasDto dto = (EmpresasDto) item;
            itemActionPagoServiciosAfipBinding.pagoAfipTxt.setText(dto.getName());
            // Posting to the main looper sets the icon after bind has returned, not during it.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                // The icon comes from the company's category, so all companies of one category
                // share an icon, and getCategory() must not be null. A result of -1 means no
                // drawable matched, and ic_pago_afip is shown.
                int imageResourceId = AndroidUtil.getDrawableId(String.valueOf(dto.getCategory().getId()));

                if (imageResourceId != -1) {
                    itemActionPagoServiciosAfipBinding.pagoAfipIcon.setImageResource(imageResourceId);
                } else {
                    itemActionPagoServiciosAfipBinding.pagoAfipIcon.setImageResource(R.drawable.ic_pago_afip);
                }

            });

            // The whole row reports the EmpresasDto itself rather than its position.
            itemActionPagoServiciosAfipBinding.getRoot().setOnClickListener(v -> onActionClickListener.onActionClick(dto));
        }
    }

    private class ArrayFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (mOriginalValues == null) {
                mOriginalValues = new ArrayList<>(fullList);
            }

            if (prefix == null || prefix.length() == 0) {
                ArrayList<EmpresasDto> list = new ArrayList<>(mOriginalValues);
                results.values = list;
                results.count = list.size();
            } else {
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<EmpresasDto> values = mOriginalValues;
                int count = values.size();

                // Names starting with the query come first, then those merely containing it
                Set<EmpresasDto> newValuesSet = new LinkedHashSet<>(count);

                // Example: with query "ga" and names Metrogas, Gas Natural and Agua, this pass
                // keeps Gas Natural. The contains pass then adds Metrogas, and the set ignores Gas
                // Natural when it meets it again. The result is Gas Natural, then Metrogas.
                for (EmpresasDto item : values) {
                    String str = item.getName().toLowerCase();
                    if (str.startsWith(prefixString)) {
                        newValuesSet.add(item);
                    }
                }

                // Every prefix match also contains the query, so this pass offers those objects
                // again. The LinkedHashSet keeps each one once, at its first position.
                for (EmpresasDto item : values) {
                    String str = item.getName().toLowerCase();
                    if (str.contains(prefixString)) {
                        newValuesSet.add(item);
                    }
                }

                // Copied into an ArrayList because publishResults casts results.values to that
                // type.
                ArrayList<EmpresasDto> newValues = new ArrayList<>(newValuesSet);

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            if (results.values != null) {
                fullList = (ArrayList<EmpresasDto>) results.values;
            } else {
                fullList = new ArrayList<>();
            }

            notifyDataSetChanged();
        }
    }

}
