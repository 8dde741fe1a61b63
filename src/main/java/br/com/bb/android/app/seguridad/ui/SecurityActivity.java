package br.com.bb.android.app.seguridad.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ActivitySecurityBinding;
import br.com.bb.android.app.nativo.core.base.BasePatagoniaBindingActivity;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;

/**
 * Entry of the security options (trusted devices, access password, user name), opened by
 * PantallasNativas. The security fragments replace each other in frame_to_replace_vu; the
 * options that are server screens go through the inherited model's loadTela.
 */
public class SecurityActivity extends BasePatagoniaBindingActivity<ActivitySecurityBinding> {

    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater) {
        return ActivitySecurityBinding.inflate(inflater);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_to_replace_vu, new SecurityFragment())
                    .commit();
        }
    }

    @NonNull
    @Override
    protected String getNameTag() {
        return "SecurityActivity";
    }

    @Override
    protected BaseViewModel getViewModel() {
        return model;
    }
}
