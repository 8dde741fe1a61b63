/*
 * Feeds the horizontal row of suggested contacts. Each update replaces the whole list and redraws
 * it; every cell shows the name, initials and an icon that depends on modo. A tap reports the
 * contact through the same ItemSelectedCallback as the vertical list, but this adapter has no
 * headers and never calls listUpdated.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.Contacto;

import java.util.ArrayList;
import java.util.List;

public class ContactosHorizontalAdapter extends RecyclerView.Adapter<ContactosHorizontalAdapter.ViewHolder> {

    /**
     * Holds whatever list updateListContactos last received.
     */
    private List<Contacto> listContactos = new ArrayList<>();
    private final Context ctx;
    private final ItemSelectedCallback callback;

    public ContactosHorizontalAdapter(Context ctx, ItemSelectedCallback callback) {
        this.ctx = ctx;
        this.callback = callback;
    }

    /**
     * The fragment passes empty lists too, which clears the old cells.
     */
    public void updateListContactos(List<Contacto> list) {
        listContactos = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_list_contacto_horizontal, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Contacto contacto = listContactos.get(position);
        holder.clientNameTextView.setText(contacto.getNombre());
        // Bound on each call, so a recycled cell reports its current contact.
        holder.rv.setOnClickListener((v) -> callback.itemSelected(contacto));
        // Contacts with modo get the "con modo" icon and all others the "sin modo" icon.
        if (contacto.getTieneModo()){
            holder.contactStatus.setImageResource(R.drawable.icon_cliente_con_modo);
        }
        else{
            holder.contactStatus.setImageResource(R.drawable.icon_cliente_sin_modo);
        }

        holder.siglas.setText(contacto.getSiglas());
    }

    @Override
    public int getItemCount() {
        return listContactos.size();
    }

    /**
     * rv is the cell's root layout with id mainLayout and takes the clicks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView contactStatus;
        TextView clientNameTextView;
        ConstraintLayout rv;
        TextView siglas;

        public ViewHolder(View itemView) {
            super(itemView);
            contactStatus = itemView.findViewById(R.id.contactStatus);
            clientNameTextView = itemView.findViewById(R.id.clientNameTextView);
            rv = itemView.findViewById(R.id.mainLayout);
            siglas = itemView.findViewById(R.id.textViewSigla);
        }
    }
}
