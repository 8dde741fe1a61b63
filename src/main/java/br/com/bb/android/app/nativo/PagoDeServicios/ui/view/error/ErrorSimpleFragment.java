/*
 * Shows a simple error screen. The text comes from the "message" argument, and the image is
 * swapped for the drawable in the "iconId" argument when that value is nonzero. The action bar and
 * getTitle both show the same fixed string resource. No view model is supplied.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view.error;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentErrorSimpleBinding;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;

public class ErrorSimpleFragment extends BaseDataBindingFragment<FragmentErrorSimpleBinding> {

    @Override
    protected String getNameTag() {
        return "ErrorSimpleFragment";
    }

    @Override
    protected BaseViewModel getViewModel() {
        // With no view model returned, the screen's data all comes from the arguments bundle read
        // in onViewCreated.
        return null;
    }

    @Override
    public String getTitle(Context mContext) {
       return getString(R.string.pago_servicios_afip);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


        // Super runs first, so the base fragment can finish its view setup before _binding is used
        // below.
        super.onViewCreated(view, savedInstanceState);

        // Arguments must be set before the view is created. Bundle.getString returns null when
        // "message" is absent.
        _binding.informacionTxt.setText(getArguments().getString("message"));

        // Bundle.getInt returns 0 when "iconId" is absent. So 0 keeps the layout's own image, and
        // any other value is loaded as a drawable resource id.
        if(getArguments().getInt("iconId")!= 0) {
            _binding.pagoServErrImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), getArguments().getInt("iconId"), null));
        }

    }

    /**
     * Configura la action bar del header con un título fijo; los parámetros recibidos se ignoran.
     */
    @Override
    protected void setupActionBar(Object... header) {
        super.setupActionBar(getString(R.string.pago_servicios_afip));
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentErrorSimpleBinding.inflate(inflater, container, attachToParent);
    }

}
