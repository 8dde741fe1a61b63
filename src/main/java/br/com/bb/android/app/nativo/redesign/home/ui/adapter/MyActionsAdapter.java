/*
 * Shows a grid of actions and lets the user pick which actions fill the leading slots. The adapter
 * owns one mutable list and hands it to every view holder, so an edit-mode click changes that list
 * in place. The holder's edit callback then rebinds every row and asks the host to show a save
 * button. Indexes 0 to 6 hold the chosen actions, index 7 holds the entry with position 7, and
 * index 8 onward holds the other actions ordered by position; position -1 marks an empty slot. A
 * UI mode must be set before the first bind, because bind switches on it.
 */
package br.com.bb.android.app.nativo.redesign.home.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ItemActionBinding;
import br.com.bb.android.app.nativo.redesign.home.domain.model.Action;
import br.com.bb.android.app.nativo.redesign.home.viewModel.ActionsBottomSheetViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyActionsAdapter extends RecyclerView.Adapter<MyActionsAdapter.MyActionsViewHolder> {

    /**
     * Single list that backs the grid; holders edit this same instance, and getItems exposes it as
     * well.
     */
    private final List<Action> items = new ArrayList<>();
    private ActionsBottomSheetViewModel.UiMode uiMode;
    private OnActionClickListener onActionClickListener;
    private OnShowSaveButtonListener onShowSaveButtonListener;

    /**
     * Clears first, so repeated calls replace the content rather than append to it, then redraws
     * every row.
     */
    public void addAll(List<Action> actions) {
        items.clear();
        items.addAll(actions);
        notifyDataSetChanged();
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.onActionClickListener = listener;
    }

    public void setOnShowSaveButtonListener(OnShowSaveButtonListener listener) {
        this.onShowSaveButtonListener = listener;
    }

    /**
     * Does not notify, so the new mode only takes effect when rows are bound again.
     */
    public void setUiMode(ActionsBottomSheetViewModel.UiMode uiMode) {
        this.uiMode = uiMode;
    }

    /**
     * Returns the live list rather than a copy, so a caller sees the edits made in edit mode.
     */
    public List<Action> getItems() {
        return this.items;
    }

    public interface OnActionClickListener {
        void onActionClick(Action action);
    }

    public interface OnShowSaveButtonListener {
        void onShowSaveButton();
    }

    @Override
    public MyActionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder keeps the click listener that was set when it was created, so set the
        // listener before the list is first shown.
        ItemActionBinding binding = ItemActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // A single move shifts the indexes of several rows, so the callback redraws the whole list
        // and only then notifies the optional save-button listener.
        return new MyActionsViewHolder(binding, onActionClickListener, () -> {
            notifyDataSetChanged();
            if (onShowSaveButtonListener != null) onShowSaveButtonListener.onShowSaveButton();
        });
    }

    @Override
    public void onBindViewHolder(MyActionsViewHolder holder, int position) {
        // Passes the shared list and the index as well as the item, because edit clicks change the
        // list around this row.
        holder.bind(items, position, items.get(position), uiMode);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressWarnings("squid:S1172")
    public static class MyActionsViewHolder extends RecyclerView.ViewHolder {
        private final ItemActionBinding binding;
        private final OnActionClickListener onActionClickListener;
        private final OnEditActionListener onEditActionListener;

        public MyActionsViewHolder(ViewBinding viewBinding,
                                   OnActionClickListener listener,
                                   OnEditActionListener onEditActionListener) {
            super(viewBinding.getRoot());
            // The cast accepts only ItemActionBinding; any other binding type throws
            // ClassCastException here.
            this.binding = (ItemActionBinding) viewBinding;
            this.onActionClickListener = listener;
            this.onEditActionListener = onEditActionListener;
        }

        public void bind(List<Action> items,
                         int index,
                         Action action,
                         ActionsBottomSheetViewModel.UiMode uiMode) {

            binding.tvActionTitle.setText(action.getTitle());

            binding.ivActionIcon.getResources().getResourceEntryName(R.drawable.ic_action_dummy);

            setIconImage(action);

            // GONE also clears the badge on recycled rows that showed it for an earlier item.
            if (action.isShowModoIcon()) {
                binding.ivModoTiny.setVisibility(View.VISIBLE);
            } else {
                binding.ivModoTiny.setVisibility(View.GONE);
            }

            switch (uiMode) {
                case READ_UI_MODE:
                    binding.layoutIcon.setBackgroundResource(R.drawable.bg_card);
                    binding.ivAddAction.setVisibility(View.GONE);
                    binding.ivDeleteAction.setVisibility(View.GONE);
                    // Edit mode dims the position-7 row, and views are recycled, so read mode sets
                    // its opacity back to full.
                    if (action.getPosition() == 7) {
                        binding.getRoot().setAlpha(1f);
                    }
                    // Requires a non-null click listener; read mode has no null check before the
                    // call.
                    binding.getRoot().setOnClickListener((view) -> onActionClickListener.onActionClick(action));
                    break;
                case EDIT_UI_MODE:
                    binding.layoutIcon.setBackgroundResource(R.drawable.bg_card_without_ripple);
                    // Placeholder slot: empty background and no add or delete badge, and its click
                    // does nothing.
                    if (action.getPosition() == -1) {
                        binding.layoutIcon.setBackgroundResource(R.drawable.bg_card_empty_without_ripple);
                        binding.ivAddAction.setVisibility(View.GONE);
                        binding.ivDeleteAction.setVisibility(View.GONE);
                    } else if (action.getPosition() == 7) {
                        binding.getRoot().setAlpha(0.35f);
                    } else {
                        // Rows above index 7 get a delete badge and rows below it get an add
                        // badge; a row at index 7 itself gets neither.
                        if (index < 7) {
                            binding.ivDeleteAction.setVisibility(View.VISIBLE);
                            binding.ivAddAction.setVisibility(View.GONE);
                        } else if (index > 7) {
                            binding.ivAddAction.setVisibility(View.VISIBLE);
                            binding.ivDeleteAction.setVisibility(View.GONE);
                        }
                    }
                    // Captures this bind's index; every edit triggers a full rebind, so the
                    // handlers are recreated with fresh indexes.
                    binding.getRoot().setOnClickListener(view -> {
                        if (action.getPosition() != -1 && action.getPosition() != 7) {
                            if (index < 7) {
                                handleDeleteItem(items, index, action);
                            } else if (index > 7) {
                                handleAddItem(items, action);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        /**
         * Maps positions 0 to 18 to fixed drawables, uses the fallback drawable for any other
         * value, and clears the image for the -1 placeholder.
         */
        private void setIconImage(Action action) {
            if (action.getPosition() == -1) {
                binding.ivActionIcon.setImageDrawable(null);
            } else {
                int iconId;
                switch (action.getPosition()) {
                    case 0:
                        iconId = R.drawable.ic_action_pagar_qr;
                        break;
                    case 1:
                        iconId = R.drawable.ic_action_ingresar_dinero;
                        break;
                    case 2:
                        iconId = R.drawable.ic_action_transferir;
                        break;
                    case 3:
                        iconId = R.drawable.ic_action_pagar_servicios;
                        break;
                    case 4:
                        iconId = R.drawable.ic_modo_logo_option;
                        break;
                    case 5:
                        iconId = R.drawable.ic_action_prestamos;
                        break;
                    case 6:
                        iconId = R.drawable.ic_action_inversiones;
                        break;
                    case 7:
                        iconId = R.drawable.ic_action_show_more;
                        break;
                    case 8:
                        iconId = R.drawable.ic_action_enviar_dinero;
                        break;
                    case 9:
                        iconId = R.drawable.ic_action_pedir_dinero;
                        break;
                    case 10:
                        iconId = R.drawable.ic_action_extraccion_sin_tarjeta;
                        break;
                    case 11:
                        iconId = R.drawable.ic_action_recargar_sube;
                        break;
                    case 12:
                        iconId = R.drawable.ic_action_recarga_celular;
                        break;
                    case 13:
                        iconId = R.drawable.ic_action_susbribir_fondo;
                        break;
                    case 14:
                        iconId = R.drawable.ic_action_compra_venta_dolares;
                        break;
                    case 15:
                        iconId = R.drawable.ic_pay_card_option;
                        break;
                    case 16:
                        iconId = R.drawable.ic_action_club_patagonia;
                        break;
                    case 17:
                        iconId = R.drawable.ic_action_seguros;
                        break;
                    case 18:
                        iconId = R.drawable.ic_action_plazo_fijo;
                        break;
                    default:
                        iconId = R.drawable.ic_action_dummy;
                        break;
                }

                // Passes a null theme, so the drawable is resolved without a theme.
                binding.ivActionIcon.setImageDrawable(ResourcesCompat.getDrawable(
                        binding.ivActionIcon.getResources(), iconId, null));
            }
        }

        /**
         * Removendo o item selecionado para exibir a posição vazia nas ações
         *
         * @param index
         * @param action
         */
        private void handleDeleteItem(List<Action> items, int index, Action action) {

            //Exibe o item vazio no mesmo index e recoloca o item removido
            // entre os itens a partir do index 8, ordenado pela posição
            items.remove(action);
            // The placeholder takes the removed action's index, so slots 0 to 6 keep their count.
            Action deletedItem = new Action(-1, "", false, null);
            items.add(index, deletedItem);

            // Example: the entries from index 8 have positions 8, 10 and 12, and the removed
            // action has position 9. At i=8, 9 is not less than 8; at i=9, 9 is less than 10, so a
            // copy goes in at index 9, giving 8, 9, 10, 12. If the list ends at index 7 or
            // earlier, the loop never runs and no copy is added.
            for (int i = 8; i < items.size(); i++) {
                //Se a posição do item removido for menor, inserir ele antes deste item
                if (action.getPosition() < items.get(i).getPosition()) {
                    Action action02 = new Action(action.getPosition(), action.getTitle(), action.isShowModoIcon(), action.getTela());
                    items.add(i, action02);
                    break;
                }

                /*Se for a ultima posição do array, adicionar o item removido no final*/
                if (i == items.size() - 1) {
                    Action action03 = new Action(action.getPosition(), action.getTitle(), action.isShowModoIcon(), action.getTela());
                    items.add(action03);
                    break;
                }
            }

            // Runs only after both the placeholder and the copy are in place, because the callback
            // redraws the whole list.
            onEditActionListener.onEditAction();
        }

        /**
         * Substitui a primeira posição vazia das ações pelo item selecionado
         */
        private void handleAddItem(List<Action> items, Action action) {
            // Stays false when slots 0 to 7 contain no placeholder; in that case the list is left
            // unchanged and no callback fires.
            boolean isAdded = false;

            // Scans indexes 0 to 7 in order, so the leftmost empty slot is filled first. Indexes
            // up to 7 must exist if no earlier slot is empty.
            for (int i = 0; i <= 7; i++) {
                if (items.get(i).getPosition() == -1) {
                    items.remove(i);
                    // Stores a copy in the slot; the clicked action itself is removed from the
                    // lower section afterwards.
                    Action actionImg = new Action(action.getPosition(), action.getTitle(), action.isShowModoIcon(), action.getTela());
                    items.add(i, actionImg);
                    isAdded = true;
                    break;
                }
            }

            if (isAdded) {
                items.remove(action);
                onEditActionListener.onEditAction();
            }
        }
    }

    /**
     * Called by a holder after it changes the shared list; the adapter supplies an implementation
     * that redraws all rows.
     */
    public interface OnEditActionListener {
        void onEditAction();
    }
}
