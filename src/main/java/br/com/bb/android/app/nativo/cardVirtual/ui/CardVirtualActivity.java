package br.com.bb.android.app.nativo.cardVirtual.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ActivityCardVirtualBinding;
import br.com.bb.android.app.nativo.core.base.BasePatagoniaBindingActivity;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;

/**
 * Virtual debit card (route tela/Tarjeta/detalleTarjetaDebito): hosts DebitCardFragment, which
 * reads the card id from this activity's "debitNumber" extra.
 */
public class CardVirtualActivity extends BasePatagoniaBindingActivity<ActivityCardVirtualBinding> {

    @NonNull
    @Override
    protected BaseViewModel getViewModel() {
        return model;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater) {
        return ActivityCardVirtualBinding.inflate(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_to_replace, new DebitCardFragment()).commit();
        }
    }

    @Override
    protected String getNameTag() {
        return "CardVirtualActivity";
    }
}
