package br.com.bb.android.app.nativo.PagoDeServicios.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ActivityRecargasBinding;
import br.com.bb.android.app.nativo.core.base.BasePatagoniaBindingActivity;
import br.com.bb.android.app.nativo.core.utils.Util;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;

public class RecargasActivity extends BasePatagoniaBindingActivity<ActivityRecargasBinding> {

    @NonNull
    @Override
    protected BaseViewModel getViewModel() {
        return model;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater) {
        return ActivityRecargasBinding.inflate(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // frame_to_replace is the navigation host of the top-ups graph, which starts on
        // RecargasFragment: the fragment navigates on to the company search.
        // The navigation click here only finishes this activity.
        Util.setupActionBar(getSupportActionBar(), getResources().getString(R.string.recargas_refactor), 0, v -> finish());

    }

    @Override
    protected String getNameTag() {
        return "RecargasActivity";
    }

}
