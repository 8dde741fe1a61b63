/*
 * Hosts the AFIP service-payment screen: its layout comes from the view binding the base class
 * requests, and the inherited model is exposed as its view model. On creation it titles the action
 * bar with the pago_servicios_afip string.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ActivityPagoServiciosAfipBinding;
import br.com.bb.android.app.nativo.core.base.BasePatagoniaBindingActivity;
import br.com.bb.android.app.nativo.core.utils.Util;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;

public class PagoServiciosAfipActivity extends BasePatagoniaBindingActivity<ActivityPagoServiciosAfipBinding> {
    @NonNull
    @Override
    protected BaseViewModel getViewModel() {
        return model;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater) {
        return ActivityPagoServiciosAfipBinding.inflate(inflater);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The navigation click calls goHome() rather than finish(), so it leaves through the base
        // class's home route instead of just closing this screen.
        Util.setupActionBar(getSupportActionBar(), getResources().getString(R.string.pago_servicios_afip), 0, v -> goHome());

    }

    @Override
    protected String getNameTag() {
        return "PagoServiciosAfipActivity";
    }
}
