/*
 * RecyclerView adapter for a list of category names in which the entry "nono" stands for a blank
 * slot. Each real row shows its name, and tapping it hands the name to CategorySelectedCallback.
 * The row whose name matches categorySelected gets a check icon and the selected background. That
 * highlight is fixed when the adapter is built, since nothing in the adapter changes
 * categorySelected afterwards.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.android.app.R;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
    List<String> list;
    Context ctx;
    CategorySelectedCallback callback;
    /**
     * Name to highlight, compared ignoring case with each row's name.
     */
    String categorySelected;

    public CategoriesAdapter(Context ctx, List<String> list, String categorySelected, CategorySelectedCallback callback) {
        this.list = list;
        this.ctx = ctx;
        this.callback = callback;
        this.categorySelected = categorySelected;
    }

    @NonNull
    @Override
    public CategoriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.modo_cell_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // "nono" marks an empty placeholder cell
        if (getItemAtPosition(position).equalsIgnoreCase("nono")) {
            holder.name.setText("");
            // Holders are recycled, so the placeholder drops any earlier listener. INVISIBLE hides
            // the cell but keeps its space.
            holder.layout.setOnClickListener(null);
            holder.layout.setVisibility(View.INVISIBLE);
        } else {
            // Restores visibility in case this holder last showed a placeholder.
            holder.layout.setVisibility(View.VISIBLE);
            holder.name.setText(getItemAtPosition(position));
            holder.layout.setOnClickListener(view -> callback.categorySelected(getItemAtPosition(position)));
            // The match ignores case, so a selection of "varios" highlights a row named "Varios".
            if (categorySelected.equalsIgnoreCase(getItemAtPosition(position))) {
                holder.iconOk.setVisibility(View.VISIBLE);
                holder.layout.setBackgroundResource(R.drawable.modo_recuadro_cell_category_selected);
            } else {
                // Both branches set the icon and the background, so a recycled holder never keeps
                // the previous row's highlight.
                holder.iconOk.setVisibility(View.INVISIBLE);
                holder.layout.setBackgroundResource(R.drawable.modo_recuadro_cell_category);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private String getItemAtPosition(int positition) {
        return list.get(positition);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ConstraintLayout layout;
        ImageView iconOk;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.categoryTitle);
            layout = itemView.findViewById(R.id.cardDetalleCategory);
            iconOk = itemView.findViewById(R.id.icon_ok);
        }
    }
}
