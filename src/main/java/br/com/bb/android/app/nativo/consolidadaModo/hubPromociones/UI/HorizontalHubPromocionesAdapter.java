/*
 * RecyclerView adapter that renders a mixed list of fetched promotion cards and fixed PromosItem
 * cards. fromFragment picks the layout (modo_cell_promocion_vertical or modo_cell_promocion) and
 * decides whether the whole list or at most sizeFromConsolidada rows are shown. Binding branches
 * on type: fixed promos use their own image, legend, title and URL, while fetched cards fill six
 * views from content rows 0 to 2 and the day codes that translateDays formats. Clicks pass a URL
 * or CTA value to the callback given at construction.
 */
package br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.UI;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.CardsItem;
import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.fixedPromociones.PromosItem;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class HorizontalHubPromocionesAdapter extends RecyclerView.Adapter<HorizontalHubPromocionesAdapter.ViewHolder> {

    /**
     * Kept by reference; it must be non-null because counting and binding read it directly.
     */
    List<CardsItem> list;
    /**
     * Row count used outside the fragment, capped at list.size(). Set through the second
     * constructor or updateList.
     */
    int sizeFromConsolidada= 10;
    /**
     * Set only at construction: true selects the modo_cell_promocion_vertical layout and an
     * uncapped count.
     */
    boolean fromFragment;
    onClickCallback onclick;

    /**
     * Keeps the default cap of 10 rows.
     */
    public HorizontalHubPromocionesAdapter(List<CardsItem> list, boolean fromFragment, onClickCallback onclick) {
        this.fromFragment = fromFragment;
        this.list = list;
        this.onclick=onclick;
    }

    public HorizontalHubPromocionesAdapter(List<CardsItem> list,int size, boolean fromFragment, onClickCallback onclick) {
        this.fromFragment = fromFragment;
        this.list = list;
        this.onclick=onclick;
        sizeFromConsolidada = size;
    }

    /**
     * Replaces the list and the cap together and redraws every row; fromFragment keeps its value.
     */
    public void updateList(List<CardsItem> list, int size){
        this.list = list;
        sizeFromConsolidada = size;
        Log.d("bancozzz",String.valueOf(size));
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (fromFragment) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.modo_cell_promocion_vertical, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.modo_cell_promocion, parent, false);
        }
        return new ViewHolder(view);
    }
    public String translateDays(String s){
        HashMap<Character, String> dias = new HashMap<>();
        dias.put('L',"Lunes");
        dias.put('M',"Martes");
        dias.put('X',"Miércoles");
        dias.put('J',"Jueves");
        dias.put('V',"Viernes");
        dias.put('S',"Sábado");
        dias.put('D',"Domingo");
        String result = "";
        // Both week orders, starting on Sunday or on Monday, count as every day; only this test
        // ignores case.
        if (s.equalsIgnoreCase("DLMXJVS")||s.equalsIgnoreCase("LMXJVSD")){
            result = "TODOS LOS DÍAS";
        }else{
            // A run of three or more days that is a substring of either week order shows only its
            // first and last day, so "VSD" gives Viernes a Domingo.
            if (("DLMXJVS".contains(s) || "LMXJVSD".contains(s))&&s.length()>2){
                result = dias.get(s.charAt(0))+" a "+dias.get(s.charAt(s.length()-1));
            }else{
                // All other input joins the days with commas and puts " y " before the last; a
                // single letter returns its name alone, and two-letter input always lands here.
                for(int i =0;i<s.length(); i++ ){
                    if( s.length() == 1){
                        result = dias.get(s.charAt(0));
                    } else if(i==s.length()-1){
                        result = result+" y "+dias.get(s.charAt(i));
                    }else{
                        if(result.isEmpty()){
                            result = dias.get(s.charAt(i));
                        }else{
                            result = result+", "+dias.get(s.charAt(i));
                        }
                    }
                }
            }

        }
        Log.d("salida", s+"--"+result);
        return result;
    }

    /**
     * Alternative formatter that keeps the first letter of each run, joins runs with commas, then
     * swaps letters for day names. Trace for "LMJ": 'M' is one above 'L' and is skipped, 'J' is
     * not, giving "L a J", then "L, J", then "Lunes, Jueves".
     */
    public String translateDays1(String input) {
        StringBuilder result = new StringBuilder();
        int length = input.length();
        for (int i = 0; i < length; i++) {
            char currentChar = input.charAt(i);
            result.append(currentChar);

            // Skips following characters whose code is one above the first character of the run
            while (i + 1 < length && input.charAt(i + 1) - currentChar == 1) {
                i++;
            }

            if (i < length - 1) {
                result.append(" a ");
            }
        }
        HashMap<Character, String> translations = new HashMap<>();
        translations.put('L', "Lunes");
        translations.put('M', "Martes");
        translations.put('X', "Miercoles");
        translations.put('J', "Jueves");
        translations.put('V', "Viernes");
        translations.put('S', "Sabado");
        translations.put('D', "Domingo");

        String translatedResult = result.toString().replaceAll(" a ", ", ");
        // Keys are replaced one at a time in HashMap iteration order, and each replacement also
        // acts on names that earlier keys inserted.
        for (char c : translations.keySet()) {
            translatedResult = translatedResult.replace(String.valueOf(c), translations.get(c));
        }
        return translatedResult;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CardsItem object = list.get(position);
        if (object instanceof PromosItem) { // Query the type
            holder.diasDePromo.setText("unicapromo");
            Picasso.get().load(((PromosItem) object).getImagen()).fit().centerCrop().into(holder.imageView);
            holder.rubro.setText(((PromosItem) object).getLeyenda());
            holder.diasDePromo.setText(((PromosItem) object).getTitulo());
            // Hides the discount and date views for fixed promos.
            holder.porcentaje.setVisibility(View.GONE);
            holder.porcentaje1.setVisibility(View.GONE);
            holder.rangoFecha.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(view -> onclick.onClickItem(((PromosItem) object).getUrl()));
        }else{
            holder.itemView.setOnClickListener(view -> onclick.onClickItem(object.getCtaValue()));
            // Holders are recycled, so views that a fixed promo hid must be shown again here.
            holder.porcentaje.setVisibility(View.VISIBLE);
            holder.porcentaje1.setVisibility(View.VISIBLE);
            holder.rangoFecha.setVisibility(View.VISIBLE);
            // Needs content, its image and at least three rows; a null at any step throws during
            // binding.
            Picasso.get().load(object.getContent().getImage().getPrimaryImage()).fit().centerCrop().into(holder.imageView);
            holder.diasDePromo.setText(translateDays(object.getDaysOfWeek()));
            holder.rubro.setText(object.getContent().getRow().get(0).getText());
            // Splits row 1 at its first space: "20% de descuento" puts "20%" here and " de
            // descuento", with its leading space, in porcentaje1; the text must contain a space.
            holder.porcentaje.setText(object.getContent().getRow().get(1).getText().substring(0, object.getContent().getRow().get(1).getText().indexOf(" ")));
            holder.porcentaje1.setText(object.getContent().getRow().get(1).getText().substring(object.getContent().getRow().get(1).getText().indexOf(" "), object.getContent().getRow().get(1).getText().length()));
            holder.rangoFecha.setText(object.getContent().getRow().get(2).getText());
        }
    }

    @Override
    public int getItemCount() {
        // In the fragment every card is shown; elsewhere at most sizeFromConsolidada cards.
        if (fromFragment) {
            return list.size();
        } else {
            // A cap of 10 with 4 cards shows 4; with 25 cards it shows 10.
            return Math.min(sizeFromConsolidada, list.size());
        }
    }

    /**
     * Receives the click target: a fixed promo's url or a fetched card's ctaValue.
     */
    public interface onClickCallback{
        void onClickItem(String url);
    }

    /**
     * Holds the six views found by id; both layouts must define all six ids, or the lookups return
     * null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView rubro;
        TextView diasDePromo;
        TextView porcentaje;
        TextView porcentaje1;
        TextView rangoFecha;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imagenPromocion);
            rubro = (TextView) itemView.findViewById(R.id.rubro);
            diasDePromo = (TextView) itemView.findViewById(R.id.diasDePromo);
            porcentaje = (TextView) itemView.findViewById(R.id.porcentajeDescuento);
            porcentaje1 = (TextView) itemView.findViewById(R.id.descuento);
            rangoFecha = (TextView) itemView.findViewById(R.id.rangofechas);
        }
    }
}
