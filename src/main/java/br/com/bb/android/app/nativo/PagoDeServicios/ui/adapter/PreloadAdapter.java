/*
 * RecyclerView adapter that shows a fixed number of identical skeleton rows while data loads; the
 * rows carry no data, so binding is empty.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.android.app.databinding.ItemPreloadingPagoServiciosLayoutBinding;

/**
 * Placeholder rows shown while a list is loading.
 */
public class PreloadAdapter extends RecyclerView.Adapter<PreloadAdapter.PreloadViewHolder> {
    /**
     * getItemCount returns this regardless of any data, so the list always shows exactly three
     * rows.
     */
    private static final int PRELOAD_ROWS = 3;

    @NonNull
    @Override
    public PreloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        return new PreloadViewHolder(ItemPreloadingPagoServiciosLayoutBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Nothing to bind: every row is the same inflated layout.
     */
    @Override
    public void onBindViewHolder(@NonNull PreloadViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return PRELOAD_ROWS;
    }

    public static class PreloadViewHolder extends RecyclerView.ViewHolder {
        public PreloadViewHolder(ItemPreloadingPagoServiciosLayoutBinding binding) {
            super(binding.getRoot());
        }
    }
}
