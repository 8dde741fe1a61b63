/*
 * Confirmation screen that shows the "confirmMsg" argument when the argument is non-empty and pops
 * back when the return button is pressed. It uses no view model and sets a fixed confirmation
 * title on the action bar.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentConfirmacionSimpleBinding;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.utils.StringUtil;

public class ConfirmacionSimpleFragment extends BaseDataBindingFragment<FragmentConfirmacionSimpleBinding> {
    private String confirmMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment has no arguments; a missing key yields null.
        confirmMsg = getArguments().getString("confirmMsg");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        // When the helper reports the message as empty, the text from the layout is kept.
        if (!StringUtil.isEmptyString(confirmMsg)) {
            _binding.confirmMsgTxt.setText(confirmMsg);
        }
    }

    @Override
    protected void observables() {
        super.observables();
        // Pops back to the previous destination on the back stack and does not navigate to a fixed
        // screen.
        _binding.confirmarVolverBtn.setOnClickListener(view -> navController.popBackStack());
    }

    @Override
    public String getTitle(Context context) {
        return getString(R.string.confirmacion_ps);
    }

    @Override
    protected void setupActionBar(Object... var) {
        // Ignores the values passed in and always uses the confirmation title.
        super.setupActionBar(getString(R.string.confirmacion_ps));
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater layoutInflater, ViewGroup container, boolean attachToRoot) {
        return FragmentConfirmacionSimpleBinding.inflate(layoutInflater, container, attachToRoot);
    }

    @Override
    protected BaseViewModel getViewModel() {
        // There is no view model; the base fragment must accept null here.
        return null;
    }

    @Override
    protected String getNameTag() {
        return "ConfirmacionSimpleFragment";
    }
}
