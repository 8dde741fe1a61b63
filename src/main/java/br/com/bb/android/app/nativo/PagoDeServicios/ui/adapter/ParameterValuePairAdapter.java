/*
 * Shows title/value pairs, such as receipt lines, as a vertical list. On the confirmation page the
 * first pair uses an alias layout that hides an empty value and reports a tap as a ReceiptAction
 * carrying the position and the value. All other pairs use a plain title-value row whose separator
 * is hidden on the last row. The page type is fixed when the adapter is constructed, so the alias
 * row appears only if the adapter was built with PAGE_CONFIRMATION.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ItemPagoServiciosComprobanteBinding;
import br.com.bb.android.app.databinding.ItemPagoServiciosEditAliasBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PageType;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.base.BaseDataViewHolder;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.OnActionClickListener;
import br.com.bb.android.app.nativo.core.model.ReceiptAction;
import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;
import br.com.bb.android.models.nativo.comprobante.dto.ParametersValuePair;
import br.com.bb.android.utils.StringUtil;

import java.util.List;

public class ParameterValuePairAdapter extends RecyclerView.Adapter<BaseDataViewHolder> {

    private final PageType pageType;
    /**
     * Each pair is one row, and the list is kept by reference. On the confirmation page, index 0
     * is the alias pair.
     */
    private final List<ParametersValuePair> data;
    private final OnActionClickListener listener;

    public ParameterValuePairAdapter(List<ParametersValuePair> data, PageType pageType, OnActionClickListener onActionClickListener) {
        this.data = data;
        this.listener = onActionClickListener;
        this.pageType = pageType;
    }

    @NonNull
    @Override
    public BaseDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is the layout id returned by getItemViewType, and any value other than the
        // alias layout falls back to the plain row.
        if(viewType == R.layout.item_pago_servicios_edit_alias){
            return new ParameterValuePairEditAliasViewHolder(
                    ItemPagoServiciosEditAliasBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false),
                    listener);
        }
        return new ParameterValuePairViewHolder(
                ItemPagoServiciosComprobanteBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false),
                listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDataViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // On the confirmation page the first row is the editable alias
        if(position == 0 && pageType == PageType.PAGE_CONFIRMATION){
            return R.layout.item_pago_servicios_edit_alias;
        }else{
            // For example, on PAGE_CONFIRMATION with 4 pairs, row 0 uses the alias layout and rows
            // 1 to 3 use the plain one. On any other page every row is plain.
            return R.layout.item_pago_servicios_comprobante;
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static public class ParameterValuePairViewHolder extends BaseDataViewHolder {

        private final ItemPagoServiciosComprobanteBinding binding;
        private final OnActionClickListener listener;

        public ParameterValuePairViewHolder(ViewBinding view, OnActionClickListener listener){
            super(view.getRoot());
            this.binding = (ItemPagoServiciosComprobanteBinding) view;
            this.listener = listener;
        }

        @Override
        public void bind(ServiciosBaseModel itemModel) {
            ParametersValuePair pair = (ParametersValuePair) itemModel;
            binding.pagoServiciosListasTitulo.setText(pair.getTitle());
            binding.pagoServiciosListasValue.setText(pair.getValue());

            // Only the last row hides its separator. With 3 pairs, position 2 equals the count 3
            // minus 1, so its separator is hidden. INVISIBLE keeps the separator's space, unlike
            // GONE. Both cases set visibility because holders are recycled across positions.
            if(getBindingAdapterPosition() == getBindingAdapter().getItemCount()-1)
                binding.separator.setVisibility(View.INVISIBLE);
            else
                binding.separator.setVisibility(View.VISIBLE);

        }
    }

    static public class ParameterValuePairEditAliasViewHolder extends BaseDataViewHolder {
        private final ItemPagoServiciosEditAliasBinding binding;
        private final OnActionClickListener listener;

        public ParameterValuePairEditAliasViewHolder(ViewBinding view, OnActionClickListener listener){
            super(view.getRoot());
            this.binding = (ItemPagoServiciosEditAliasBinding) view;
            this.listener = listener;
        }

        @Override
        public void bind(ServiciosBaseModel itemModel) {
            ParametersValuePair pair = (ParametersValuePair) itemModel;
            binding.pagoServiciosCrearAliasTitulo.setText(pair.getTitle());

            // An empty value hides the value view with GONE, which frees its space. Otherwise the
            // text is set and the view is made visible again, since a recycled holder may have
            // hidden it.
            if (Boolean.TRUE.equals(StringUtil.isEmptyString(pair.getValue()))){
                binding.pagoServiciosCrearAliasValue.setVisibility(View.GONE);
            }else	{
                binding.pagoServiciosCrearAliasValue.setText(pair.getValue());
                binding.pagoServiciosCrearAliasValue.setVisibility(View.VISIBLE);
            }
            // A click sends a ReceiptAction with the current adapter position, which is 0 on the
            // confirmation page, and the pair's value captured at bind time, which may be empty.
            binding.getRoot().setOnClickListener(v -> listener.onActionClick(new ReceiptAction(getBindingAdapterPosition(), pair.getValue())));

        }
    }


}
