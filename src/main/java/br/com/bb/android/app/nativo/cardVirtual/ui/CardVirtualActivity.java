package br.com.bb.android.app.nativo.cardVirtual.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ActivityCardVirtualBinding;
import br.com.bb.android.app.nativo.core.base.BasePatagoniaBindingActivity;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.log.BBLog;

/**
 * Virtual debit card (route tela/Tarjeta/detalleTarjetaDebito): hosts DebitCardFragment, which
 * reads the card id from this activity's "debitNumber" extra. The fragment is resolved by name, as
 * PantallasNativas resolves its screens: it stands on the wallet SDK's D1Task, which is left out of
 * this build (see the README), and without it this screen closes instead of the whole route table
 * failing.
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
            try {
                Fragment fragment = (Fragment) Class.forName("br.com.bb.android.app.nativo.cardVirtual.ui.DebitCardFragment").newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_to_replace, fragment).commit();
            } catch (ReflectiveOperationException e) {
                BBLog.e(getNameTag(), "DebitCardFragment is not in this build", e);
                finish();
            }
        }
    }

    @Override
    protected String getNameTag() {
        return "CardVirtualActivity";
    }
}
