/*
 * RecyclerView adapter for DocumentLogin items, built on BaseAdapter. It inflates
 * item_document_choice for each row and gives every view holder the first callback from the list
 * it was constructed with. Each bound row shows the document name and a filled or empty star that
 * follows the item's selected flag. A tap on the row reports the item and its position.
 */
package br.com.bb.android.app.nativo.redesign.login.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ItemDocumentChoiceBinding;
import br.com.bb.android.app.nativo.redesign.base.ui.adapter.BaseAdapter;
import br.com.bb.android.app.nativo.redesign.login.domain.model.DocumentLogin;

import java.util.List;

public class DocumentLoginAdapter extends BaseAdapter<DocumentLogin, DocumentLoginAdapter.DocumentLoginViewHolder> {

    public DocumentLoginAdapter(List<DocumentLogin> itemList, Context context, List<BaseAdapter.Callback<DocumentLogin>> callback) {
        super(itemList, context, callback);
    }

    @Override
    public DocumentLoginViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_document_choice, parent, false);
        ItemDocumentChoiceBinding binding = ItemDocumentChoiceBinding.bind(view);

        // callbacks must hold at least one entry, or get(0) throws; any entries after the first
        // are ignored.
        return new DocumentLoginViewHolder(binding, callbacks.get(0));
    }

    public static class DocumentLoginViewHolder extends BaseAdapter.BaseViewHolder<DocumentLogin, ItemDocumentChoiceBinding> {

        private final BaseAdapter.Callback<DocumentLogin> callback;

        private DocumentLoginViewHolder(ViewBinding binding, BaseAdapter.Callback<DocumentLogin> callback) {
            super(binding);
            this.callback = callback;
        }

        @Override
        public void bind(DocumentLogin documentLogin, int position) {
            // The click listener is replaced on every bind, so a recycled holder reports the item
            // it currently shows.
            binding.container.setOnClickListener(v -> {
                if (callback != null) {
                    callback.callback(documentLogin, position);
                }
            });

            binding.titleDocumentText.setText(documentLogin.getNameDocument());

            // Only the selected item gets the enabled star, so the star marks the current choice.
            int iconId = documentLogin.isSelected() ? R.drawable.ic_round_star_enable : R.drawable.ic_round_star_disable;

            binding.choiceDocumentImage.setImageResource(iconId);
        }
    }
}
