/*
 * Holds a list of actions, shown as icon-and-title tiles, whose contents callers can replace. Both
 * addAll and add clear the list before inserting, so each call replaces the contents rather than
 * appending, and then refreshes the whole view. The view holder binds only PagoServiciosHomeAction
 * and ServiciosAdheridosDetailAction items and passes the tapped action to the
 * OnActionClickListener.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.databinding.ItemActionPagoServiciosBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PagoServiciosHomeAction;
import br.com.bb.android.app.nativo.PagoDeServicios.model.ServiciosAdheridosDetailAction;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.base.BaseActionViewHolder;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.OnActionClickListener;
import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyServiceActionsAdapter extends RecyclerView.Adapter<BaseActionViewHolder> {

    /**
     * The adapter creates this list empty, so nothing is shown until addAll or add is called.
     */
    private final List<BaseAction> items;
    private final OnActionClickListener onActionClickListener;

    public MyServiceActionsAdapter(OnActionClickListener onActionClickListener) {
        items = new ArrayList<>();
        this.onActionClickListener = onActionClickListener;

    }

    /**
     * Callers must pass only BaseAction elements. The cast is unchecked, so a wrong element fails
     * with ClassCastException only when its row is bound.
     */
    public void addAll(List<?> actions) {
        // Clearing first turns this into a replace. For example, calling addAll with 3 actions and
        // then with 2 leaves 2 rows.
        items.clear();
        items.addAll((Collection<? extends BaseAction>) actions);
        // notifyDataSetChanged is used because no per-item changes are reported, so every visible
        // row is rebound.
        notifyDataSetChanged();

    }

    /**
     * This also replaces the whole contents, leaving exactly one item, so the count is 1
     * afterwards.
     */
    public void add(BaseAction actions) {
        items.clear();
        items.add(actions);
        notifyDataSetChanged();

    }
    /**
     * Returns the live backing list, not a copy. Changes made through it are not shown until a
     * notify method is called.
     */
    public List<BaseAction> getItems(){return items;}

    @NonNull
    @Override
    public BaseActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyServiceActionsViewHolder(
                ItemActionPagoServiciosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                ,onActionClickListener);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseActionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MyServiceActionsViewHolder extends BaseActionViewHolder {

        private final ItemActionPagoServiciosBinding binding;

        public MyServiceActionsViewHolder(ViewBinding viewBinding, OnActionClickListener onActionClickListener) {
            super(viewBinding.getRoot());
            this.binding = (ItemActionPagoServiciosBinding) viewBinding;
            // onActionClickListener is the field inherited from BaseActionViewHolder, since it is
            // not declared in this class.
            this.onActionClickListener = onActionClickListener;

        }

        @Override
        public void bind(BaseAction item) {
            // Both branches do the same work for two different types. Any other BaseAction subtype
            // leaves the views untouched, so a recycled row keeps the text, icon and click
            // handlers of the item it showed before.
            if (item instanceof PagoServiciosHomeAction) {
                PagoServiciosHomeAction action = (PagoServiciosHomeAction) item;
                binding.pagoServicioTxt.setText(action.getTitle());
                // getIcon is used as a drawable resource id, loaded with no theme. Both the title
                // and the button report the same action on tap.
                binding.pagoServicioButton.setImageDrawable(ResourcesCompat.getDrawable(binding.pagoServicioButton.getResources(), action.getIcon(), null));
                binding.pagoServicioTxt.setOnClickListener(view -> onActionClickListener.onActionClick(action));
                binding.pagoServicioButton.setOnClickListener(view -> onActionClickListener.onActionClick(action));

            } else if(item instanceof ServiciosAdheridosDetailAction) {
                ServiciosAdheridosDetailAction action = (ServiciosAdheridosDetailAction) item;
                binding.pagoServicioTxt.setText(action.getTitle());
                binding.pagoServicioButton.setImageDrawable(ResourcesCompat.getDrawable(binding.pagoServicioButton.getResources(), action.getIcon(), null));
                binding.pagoServicioTxt.setOnClickListener(view -> onActionClickListener.onActionClick(action));
                binding.pagoServicioButton.setOnClickListener(view -> onActionClickListener.onActionClick(action));

            }

        }
    }
}
