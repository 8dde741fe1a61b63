/*
 * Binds payment activity items to list rows. Each row shows merchant name, HTML-rendered amount,
 * operation type, date and an icon loaded by Picasso, and reports taps to the callback given at
 * construction. The item formats its own text using the adapter's context.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.views.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.consolidadaModo.ui.entities.Activity;

import com.squareup.picasso.Picasso;

import java.util.IllegalFormatConversionException;
import java.util.List;

public class UltimaActividadAdapter extends ArrayAdapter<Activity> {

    /**
     * Layout id that is inflated only for rows that are not recycled.
     */
    private final int resource;
    private ItemCallback itemCalback;

    public UltimaActividadAdapter(Context context, int resource, List<Activity> items, ItemCallback itemCalback) {
        super(context, resource, items);
        this.itemCalback = itemCalback;
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so every view it holds must be rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, null);
        }
        Activity product = getItem(position);
        if (product != null) {
            TextView textViewNombre = convertView.findViewById(R.id.TextViewNombre);
            TextView textViewMonto = convertView.findViewById(R.id.TextViewMonto);
            TextView textViewAccion = convertView.findViewById(R.id.TextViewAccion);
            TextView textViewFecha = convertView.findViewById(R.id.TextViewFecha);
            ConstraintLayout consolidadaItemUltimaActividad = convertView.findViewById(R.id.consolidadaItemUltimaActividad);
            ImageView iconoActividad = convertView.findViewById(R.id.iconMovement);
            textViewNombre.setText(product.getMerchantName());
            // A format mismatch in the amount is logged, and the amount view is cleared.
            try {
                textViewMonto.setText(Html.fromHtml(product.getAmmountFormatted(getContext())));
            }catch (IllegalFormatConversionException e){
                Log.w("UltimaActividadAdapter", "Could not format activity amount", e);
                textViewMonto.setText("");
            }
            textViewAccion.setText(product.getOperationTypeFormatted(getContext()));
            textViewFecha.setText(product.getDateFormatted(getContext()));
            // The click handler reads the item at this position again when tapped and passes
            // whatever the list holds then to the owner's callback.
            consolidadaItemUltimaActividad.setOnClickListener(v -> itemCalback.itemSelected(getItem(position)));
            // If Picasso throws while setting up the load, the icon is made INVISIBLE rather than
            // GONE, so it keeps its space in the row.
            try {
                Picasso.get().load(product.getImageUrlTo()).into(iconoActividad);
                iconoActividad.setVisibility(View.VISIBLE);
            } catch (Exception e){
                iconoActividad.setVisibility(View.INVISIBLE);
            }

        }
        return convertView;
    }

    /**
     * Implemented by the adapter's owner to receive the tapped item.
     */
    public interface ItemCallback {
        void itemSelected(Activity activity);
    }


}
