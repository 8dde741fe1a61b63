/*
 * Shows a list of linked devices and browsers as rows and reports a tapped row to a listener given
 * at construction. setDispositivosList swaps in the whole list and redraws. onBindViewHolder then
 * reads each row's DispositivoVinculado to pick an icon and a name line, and to decide whether the
 * "Este dispositivo" tag shows.
 */
package br.com.bb.android.app.seguridad.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.seguridad.service.model.DispositivoVinculado;

import java.util.ArrayList;
import java.util.List;

public class DispositivoAdapter extends RecyclerView.Adapter<DispositivoAdapter.DispositivosViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives.
     * setDispositivosList replaces this list rather than filling it.
     */
    private List<DispositivoVinculado> listaDispositivosVinculadosDTOS = new ArrayList<>();
    private String hashFp;
    private OnItemClickListener onItemClickListener;

    public DispositivoAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(DispositivoVinculado dispositivo);
    }

    @Override
    public DispositivosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout parameters; false leaves attaching the row
        // to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dispositivos_confianza, parent, false);
        return new DispositivosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DispositivosViewHolder holder, int position) {
        // Boolean.TRUE.equals treats both null and false as not current, so the tag is hidden in
        // both cases.
        if (Boolean.TRUE.equals(listaDispositivosVinculadosDTOS.get(position).getDispositivoActual())) {
            holder.dispositivoActual.setText("Este dispositivo");
            holder.dispositivoActual.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so a row without the tag takes no space for it, and a reused
            // row drops a tag set for an earlier item.
            holder.dispositivoActual.setVisibility(View.GONE);
        }
        // "TRUE" or lowercase "true" selects the device icon and name. Any other value is shown as
        // a browser.
        if (listaDispositivosVinculadosDTOS.get(position).getEsDispositivo().equals("true") || listaDispositivosVinculadosDTOS.get(position).getEsDispositivo().equals("TRUE")) {
            holder.status.setImageResource(R.drawable.ic_mobile_vinculado);
            holder.nombreDispositivo.setText(listaDispositivosVinculadosDTOS.get(position).getNombreDispositivo());
        } else {
            holder.status.setImageResource(R.drawable.ic_browser_vinculado_vu);
            // A browser row reads as the navigator, then the operating system in brackets.
            holder.nombreDispositivo.setText(listaDispositivosVinculadosDTOS.get(position).getNavegador() + " (" + listaDispositivosVinculadosDTOS.get(position).getSistemaOperativo() + ")");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(listaDispositivosVinculadosDTOS.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listaDispositivosVinculadosDTOS.size();
    }

    public void setDispositivosList(List<DispositivoVinculado> dispositivosList) {
        // Keeps the passed list itself, and notifyDataSetChanged rebinds every visible row.
        listaDispositivosVinculadosDTOS = dispositivosList;
        notifyDataSetChanged();
    }

    class DispositivosViewHolder extends RecyclerView.ViewHolder {
        TextView nombreDispositivo;
        TextView dispositivoActual;
        ImageView status;

        public DispositivosViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per inflated row, so each later bind only sets values.
            nombreDispositivo = itemView.findViewById(R.id.nombreDispositivo);
            dispositivoActual = itemView.findViewById(R.id.thisDispositivo);
            status = itemView.findViewById(R.id.icStatus);
        }
    }
}
