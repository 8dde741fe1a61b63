/*
 * Bottom sheet that lists the six login document types and reports the one the user taps.
 * newInstance stores the arguments and the callback. Once the view exists, setUpAdapter builds the
 * items, marks one as selected from the optional "position" argument, and binds them to a
 * RecyclerView through DocumentLoginAdapter. A tap forwards the item and its position to the
 * callback and then dismisses the sheet.
 */
package br.com.bb.android.app.nativo.redesign.login.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.DialogDocumentChoiceBinding;
import br.com.bb.android.app.nativo.redesign.base.ui.adapter.BaseAdapter;
import br.com.bb.android.app.nativo.redesign.base.ui.dialog.BottomSheetBindingDialogFragment;
import br.com.bb.android.app.nativo.redesign.login.domain.model.DocumentLogin;

import java.util.ArrayList;
import java.util.List;

public class DocumentBottomSheetDialog extends BottomSheetBindingDialogFragment<DialogDocumentChoiceBinding> {

    /**
     * Kept as a list because DocumentLoginAdapter takes its callbacks as a list; the adapter hands
     * only the first entry to each view holder.
     */
    private List<BaseAdapter.Callback<DocumentLogin>> callbackList = new ArrayList<>();

    public void setCallback(BottomSheetBindingDialogFragment.Callback<DocumentLogin> callback) {
        this.callback = callback;
    }

    public static DocumentBottomSheetDialog newInstance(Bundle args, BottomSheetBindingDialogFragment.Callback<DocumentLogin> callback) {

        DocumentBottomSheetDialog fragment = new DocumentBottomSheetDialog();
        fragment.setArguments(args);
        fragment.setCallback(callback);
        fragment.hasTransparent = true;
        fragment.isHalfExpanded = true;

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        args = getArguments();

        setUpAdapter();
    }

    @Override
    public String getNameTag() {
        return DocumentBottomSheetDialog.class.getName();
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return DialogDocumentChoiceBinding.inflate(inflater, container, attachToRoot);
    }

    private void setUpAdapter() {
        // Forwards the chosen document to the dialog's callback and closes the dialog
        BaseAdapter.Callback<DocumentLogin> callbackSelectedItem = (document, position) -> {
            Log.i(getNameTag(), document + " - position:" + position + " - callback:" + callback);
            // Requires callback to be set before the user taps, which newInstance does through
            // setCallback.
            callback.callback(document, position);
            dismiss();
        };

        // Each run of setUpAdapter appends another callback to the list, but only the first entry
        // reaches the view holders.
        callbackList.add(callbackSelectedItem);
        DocumentLoginAdapter adapter = new DocumentLoginAdapter(buildItems(), requireContext(), callbackList);

        _binding.listDocumentsRecyclerView.setHasFixedSize(false);
        _binding.listDocumentsRecyclerView.setNestedScrollingEnabled(false);
        _binding.listDocumentsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        _binding.listDocumentsRecyclerView.setAdapter(adapter);
    }

    private List<DocumentLogin> buildItems() {
        List<DocumentLogin> items = new ArrayList<>();
        // -1 stands for "no position argument was passed".
        int position = -1;
        if (getArguments() != null && getArguments().containsKey("position")) {
             position = getArguments().getInt("position");
        }

        DocumentLogin usuario = new DocumentLogin(DocumentLogin.State.USUARIO);
        DocumentLogin dni = new DocumentLogin(DocumentLogin.State.DNI);
        DocumentLogin ci = new DocumentLogin(DocumentLogin.State.CI);
        DocumentLogin pasaporte = new DocumentLogin(DocumentLogin.State.PASAPORTE);
        DocumentLogin lc = new DocumentLogin(DocumentLogin.State.LC);
        DocumentLogin le = new DocumentLogin(DocumentLogin.State.LE);

        // Items are added in State ordinal order, so a list index equals the item's id and the
        // position argument points at the same document.
        items.add(usuario);
        items.add(dni);
        items.add(ci);
        items.add(pasaporte);
        items.add(lc);
        items.add(le);

        // A passed position selects that item, for example 3 marks PASAPORTE; without one, USUARIO
        // at index 0 is selected. The position must be between 0 and 5, because get throws
        // IndexOutOfBoundsException for any other value.
        if (position != -1) {
            items.get(position).setSelected(true);
        } else {
            items.get(0).setSelected(true);
        }

        return items;
    }

}
