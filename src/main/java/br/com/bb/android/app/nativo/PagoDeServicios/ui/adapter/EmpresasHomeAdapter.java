/*
 * Shows either a grid of company tiles with an icon and a name, or one error row, depending on
 * which constructor built the adapter. When errorResponse is set it overrides the list: the item
 * count is 1, the view type is the error layout and the item bound is the error itself. Otherwise
 * each EmpresasDto is bound by EmpresasHomeViewHolder. That holder picks an icon by company id,
 * then by category id, then a default, and sends the tapped company to the OnActionClickListener.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ItemActionCategoriesBinding;
import br.com.bb.android.app.databinding.ItemErrorPagoServiciosLayoutBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.base.BaseActionViewHolder;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.OnActionClickListener;
import br.com.bb.android.models.ErrorResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.realmDto.EmpresasDto;
import br.com.bb.android.utils.AndroidUtil;

import java.util.List;

public class EmpresasHomeAdapter extends RecyclerView.Adapter<BaseActionViewHolder> {

    /**
     * This is null when the error constructor is used. Every method checks errorResponse first, so
     * the list is never read in that case.
     */
    private List<EmpresasDto> list;
    private OnActionClickListener onActionClickListener;
    /**
     * Only the error constructor sets this. When it is non-null, the adapter switches to showing a
     * single error row.
     */
    private ErrorResponse errorResponse;

    public EmpresasHomeAdapter(List<EmpresasDto>list, OnActionClickListener onActionClickListener) {
        this.list = list;
        this.onActionClickListener = onActionClickListener;

    }

    public EmpresasHomeAdapter(ErrorResponse errorResponse, OnActionClickListener onActionClickListener){
        this.errorResponse = errorResponse;

        this.onActionClickListener = onActionClickListener;

    }

    @NonNull
    @Override
    public BaseActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layout resource ids serve as view types, as getItemViewType returns them, so comparing
        // against a layout id picks the holder class directly.
        if (viewType == R.layout.item_error_pago_servicios_layout){
            return new BaseActionViewHolder.ErrorViewHolder(ItemErrorPagoServiciosLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), onActionClickListener);

        } else {
            return new EmpresasHomeViewHolder(ItemActionCategoriesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), onActionClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseActionViewHolder holder, int position) {
        // In error mode the ErrorResponse is the item for the single row. In list mode the item is
        // the EmpresasDto at that position.
        holder.bind(errorResponse == null ? list.get(position):errorResponse);
    }

    @Override
    public int getItemCount() {
        // Error mode always shows exactly one row and does not touch the list, which is null in
        // that mode.
        if (errorResponse != null){
            return 1;

        }else {
            return list.size();

        }
    }

    @Override
    public int getItemViewType(int position) {
        if (errorResponse != null){
            return R.layout.item_error_pago_servicios_layout;

        }else {
            return R.layout.item_action_categories;

        }
    }

    public static class EmpresasHomeViewHolder extends BaseActionViewHolder {
        private final ItemActionCategoriesBinding itemActionCategoriesBinding;
        private final OnActionClickListener onActionClickListener;
        public EmpresasHomeViewHolder(ViewBinding viewBinding, OnActionClickListener onActionClickListener) {
            super(viewBinding.getRoot());
            itemActionCategoriesBinding = (ItemActionCategoriesBinding) viewBinding;
            this.onActionClickListener = onActionClickListener;

        }

        @Override
        public void bind(BaseAction item) {
            EmpresasDto empresasDto = (EmpresasDto)item;
            itemActionCategoriesBinding.pagoServicioTxt.setText(empresasDto.getName());

            // Icon by company id, falling back to the category icon and then to a default one
            new Handler(Looper.getMainLooper()).post(() -> {
                // The lookup runs inside a Runnable posted to the main looper, so the icon is set
                // after bind returns. A result of -1 is treated as no matching drawable. For
                // example, if company id 123 has no drawable but category id 7 has one, the
                // category icon is used.
                int icon = AndroidUtil.getDrawableId(String.valueOf(empresasDto.getId()));
                if(icon != -1) {
                    itemActionCategoriesBinding.categoryButton.setImageResource(icon);
                }else {
                    // This branch is reached only when the company id has no drawable, and it
                    // expects getCategory() to return a non-null category.
                    icon = AndroidUtil.getDrawableId(String.valueOf(empresasDto.getCategory().getId()));
                    if(icon != -1) {
                        itemActionCategoriesBinding.categoryButton.setImageResource(icon);
                    }else{
                        // This is the fallback icon when neither the company id nor the category
                        // id resolves to a drawable.
                        itemActionCategoriesBinding.categoryButton.setImageResource(R.drawable.ic_pago_afip);
                    }
                }

            });

            // The icon and the name both send the same EmpresasDto to the listener, so tapping
            // either one has the same effect.
            itemActionCategoriesBinding.categoryButton.setOnClickListener(v -> onActionClickListener.onActionClick(empresasDto));
            itemActionCategoriesBinding.pagoServicioTxt.setOnClickListener(v -> onActionClickListener.onActionClick(empresasDto));
        }
    }

}
