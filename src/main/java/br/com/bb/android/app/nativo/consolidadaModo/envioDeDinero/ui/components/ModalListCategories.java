/*
 * Bottom sheet that lists category names through CategoriesAdapter and passes along the current
 * selection so the matching row is highlighted. It reuses the ModoModalListViewBinding layout and
 * sets its own title. Taps go straight to the CategorySelectedCallback, and this class does not
 * close the sheet when a category is chosen.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.components;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ModoModalListViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class ModalListCategories extends BottomSheetDialogFragment {
    public static String TAG = "ModalListCategories";
    ModoModalListViewBinding binding;
    List<String> items;
    CategorySelectedCallback callback;
    /**
     * Name handed to the adapter to mark the row that is already chosen.
     */
    String categorySelected;

    /**
     * Keeps the three values by reference until the view is created.
     */
    public ModalListCategories(List<String> items, CategorySelectedCallback callback, String categorySelected) {
        this.items = items;
        this.callback = callback;
        this.categorySelected = categorySelected;
    }

    /**
     * Used by the fragment manager when it recreates an open sheet (after a rotation, for example).
     * Such an instance has no items or callback, so it closes itself in onCreateView.
     */
    public ModalListCategories() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (items == null) {
            dismiss();
        }

        binding = ModoModalListViewBinding.inflate(inflater, container, false);
        CategoriesAdapter adapter = new CategoriesAdapter(getContext(), items, categorySelected, callback);
        // The accounts sheet uses the same layout, so this sheet sets its title here to the
        // transfer-concept text.
        binding.title.setText(R.string.titulo_concepto_transferencia);
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tint and colour are cleared from the sheet's container so that only the inflated
        // layout's own background shows.
        View parent = (View) view.getParent();
        parent.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        parent.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        parent.setBackgroundColor(Color.TRANSPARENT);
    }
}
