/*
 * Feeds the vertical contact list in two modes chosen by the filter field. With an empty filter it
 * shows listObjects, a flat list where String header markers sit in front of the contacts with
 * modo and the contacts without modo. With a filter it shows listaFiltrada, the matches from the
 * full list, without headers. Each update method replaces one source list and rebuilds, and
 * getItemCount and onBindViewHolder both check filter, so the count and the bound items always
 * come from the same list.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.Contacto;
import br.com.bb.android.app.nativo.core.utils.PicassoCircleTransformation;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ContactosAdapter extends RecyclerView.Adapter<ContactosAdapter.ViewHolder> {

    /**
     * These strings act as section markers: onBindViewHolder treats any String in listObjects as a
     * header.
     */
    public static final String WITHMODO_ENCABEZADO = "CONTACTOS CON  MODO";
    public static final String WITHOUTMODO_ENCABEZADO = "CONTACTOS SIN MODO";

    /**
     * Final and reused: upgradeList clears and refills it on every rebuild.
     */
    private final List<Object> listObjects = new ArrayList<>();
    private List<Contacto> listWithModo = new ArrayList<>();
    private List<Contacto> listWithoutModo = new ArrayList<>();

    /**
     * Only textFilter reads it; the unfiltered view never shows it directly.
     */
    private List<Contacto> listCompleta = new ArrayList<>();
    private List<Contacto> listaFiltrada = new ArrayList<>();
    /**
     * Empty means unfiltered mode; any other value switches the count and binding to
     * listaFiltrada.
     */
    private String filter = "";

    private final Context ctx;
    private final ItemSelectedCallback callback;


    public ContactosAdapter(Context ctx, ItemSelectedCallback callback) {
        this.ctx = ctx;
        this.callback = callback;
    }

    //pasarle como parametro el string del filtro

    public void textFilter(String filter) {
        // Names match without regard to case, and phone digits match as a raw substring; e.g. "an"
        // matches "Ana" and "115" matches "1155".
        this.filter = filter;
        listaFiltrada = listCompleta.stream().filter(contacto -> contacto.getNombre().toLowerCase().contains(filter.toLowerCase()) || contacto.getTelefonoSoloNumeros().contains(filter)).collect(Collectors.toList());
        notifyDataSetChanged();
    }

    public void updateListContactosConModo(List<Contacto> list) {
        listWithModo = list;
        upgradeList();
    }

    public void updateListContactosSinModo(List<Contacto> list) {
        listWithoutModo = list;
        upgradeList();
    }

    /**
     * When a filter is active, textFilter redraws once and upgradeList redraws again.
     */
    public void updateListContactosCompleta(List<Contacto> list) {
        listCompleta = list;
        //Si hay un filtro activo se vuelve a aplicar sobre la lista nueva
        if (!filter.isEmpty()) {
            textFilter(filter);
        }
        this.upgradeList();
    }

    /**
     * Example: with modo [A, B] and without [C] this gives [header, A, B, header, C], five rows;
     * an empty section gets no header.
     */
    private void upgradeList() {
        listObjects.clear();
        if (!listWithModo.isEmpty()) {
            listObjects.add(WITHMODO_ENCABEZADO);
            listObjects.addAll(listObjects.size(), listWithModo);
        }

        if (!listWithoutModo.isEmpty()) {
            listObjects.add(listObjects.size(), WITHOUTMODO_ENCABEZADO);
            listObjects.addAll(listObjects.size(), listWithoutModo);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_list_contactos, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Fires for every bound row, not only when the data changes.
        callback.listUpdated();

        //Si no estoy filtrando por texto y el item es un encabezado:
        if (filter.isEmpty() && listObjects.get(position) instanceof String) {
            // A header row hides the contact layout and divider and shows only the title.
            holder.constraintItem.setVisibility(View.GONE);
            holder.encabezadoTextView.setVisibility(View.VISIBLE);
            holder.encabezadoTextView.setText((String) listObjects.get(position));
            holder.horizontalBar.setVisibility(View.GONE);
        } else {

            // In filtered mode the position indexes listaFiltrada directly, since that list has no
            // headers.
            Contacto contacto;
            //Si no estoy filtrando por texto:
            if (filter.isEmpty()) {
                contacto = (Contacto) listObjects.get(position);
            } //Si estoy filtrando por texto
            else {
                contacto = listaFiltrada.get(position);
            }

            holder.constraintItem.setVisibility(View.VISIBLE);
            holder.encabezadoTextView.setVisibility(View.GONE);
            holder.clientNameTextView.setText(contacto.getNombre());
            holder.phoneNumberTextView.setText(contacto.getTelefono());
            // Set again on each bind, so a recycled holder always reports the contact it now
            // shows.
            holder.constraintItem.setOnClickListener((v) -> {
                callback.itemSelected(contacto);
            });
            try {
                //Se oculta la barra si el siguiente item es un encabezado
                if (filter.isEmpty() && listObjects.size() != position + 1 && listObjects.get(position + 1) instanceof String) {
                    holder.horizontalBar.setVisibility(View.GONE);
                } else {
                    holder.horizontalBar.setVisibility(View.VISIBLE);
                }

            } catch (IndexOutOfBoundsException x) {
                x.printStackTrace();
            }

            // The invite label shows only for contacts without modo.
            if (contacto.getTieneModo()) {
                holder.invitar.setVisibility(View.GONE);

            } else {
                holder.invitar.setVisibility(View.VISIBLE);

            }

            // Without a photo, initials and a status icon that depends on modo are shown; with a
            // photo, initials become INVISIBLE, keeping their space, and Picasso loads a round
            // image.
            if (contacto.getImageUri().isEmpty()) {
                holder.siglas.setVisibility(View.VISIBLE);
                holder.contactImage.setVisibility(View.GONE);
                holder.contactStatus.setVisibility(View.VISIBLE);
                holder.siglas.setText(contacto.getSiglas());
                if (contacto.getTieneModo()) {
                    holder.contactStatus.setImageResource(R.drawable.icon_cliente_con_modo);
                } else {
                    holder.contactStatus.setImageResource(R.drawable.icon_cliente_sin_modo);
                }
            } else {
                holder.siglas.setVisibility(View.INVISIBLE);
                holder.contactImage.setVisibility(View.VISIBLE);

                if (contacto.getTieneModo()) {
                    holder.contactStatus.setImageResource(R.drawable.icon_cliente_modo_solo_tilde);
                    holder.contactStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.contactStatus.setVisibility(View.INVISIBLE);
                }

                Picasso.get().load(contacto.getImageUri())
                        .transform(new PicassoCircleTransformation())
                        .into(holder.contactImage);
            }

        }

    }

    @Override
    public int getItemCount() {
        // Must match the list onBindViewHolder reads, which depends on the same filter check.
        if (filter.isEmpty()) {
            return listObjects.size();
        } else {
            return listaFiltrada.size();
        }
    }

    /**
     * A negative position is moved up by one, so -1 reads index 0; other failed reads are caught,
     * and filtered mode always returns null.
     */
    public Object getItemPosition(int position) {
        if (position < 0) {
            position = position + 1;
        }

        try {
            if (filter.isEmpty()) {
                return listObjects.get(position);
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Caches the views of item_list_contactos once per holder, so binding does not search the
     * layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView clientNameTextView;
        TextView encabezadoTextView;
        TextView phoneNumberTextView;
        TextView siglas;
        TextView invitar;
        ImageView contactImage;
        ImageView contactStatus;
        ConstraintLayout constraintItem;
        LinearLayout horizontalBar;

        public ViewHolder(View itemView) {
            super(itemView);
            clientNameTextView = itemView.findViewById(R.id.clientNameTextView);
            phoneNumberTextView = itemView.findViewById(R.id.phoneNumberTextView);
            contactStatus = itemView.findViewById(R.id.contactStatus);
            constraintItem = itemView.findViewById(R.id.item);
            encabezadoTextView = itemView.findViewById(R.id.titulo_encabezado);
            siglas = itemView.findViewById(R.id.textViewSigla);
            horizontalBar = itemView.findViewById(R.id.horizontal_bar);
            contactImage = itemView.findViewById(R.id.contactImage);
            invitar = itemView.findViewById(R.id.textViewInvitar);
        }
    }
}
