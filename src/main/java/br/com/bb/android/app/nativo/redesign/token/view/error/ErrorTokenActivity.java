/*
 * Host screen for ErrorTokenFragment, started by TokenValidatorFragment with the validated token
 * bean in its intent extras; the fragment reads that bean from this activity's intent.
 */
package br.com.bb.android.app.nativo.redesign.token.view.error;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.databinding.ActivityErrorTokenBinding;
import br.com.bb.android.app.nativo.core.base.BasePatagoniaBindingActivity;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;

public class ErrorTokenActivity extends BasePatagoniaBindingActivity<ActivityErrorTokenBinding> {

    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater) {
        return ActivityErrorTokenBinding.inflate(inflater);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment takes no arguments and gets its data from this activity's intent.
        addNativeFragment(new ErrorTokenFragment());

    }

    @NonNull
    @Override
    protected String getNameTag() {
        return "";
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }
}
