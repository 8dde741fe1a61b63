/*
 * Non-cancelable loading dialog that TokenValidatorFragment shows and dismisses as its
 * loadingToken value changes.
 */
package br.com.bb.android.app.nativo.redesign.token;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import br.com.bb.android.app.databinding.FragmentLoadingTokenBinding;

public class LoadingTokenFragment extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentLoadingTokenBinding binding = FragmentLoadingTokenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Window setup happens here because the dialog and its window exist by onResume;
        // setCancelable(false) blocks dismissal by back press or an outside touch.
        setCancelable(false);
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // A transparent window background lets only the inflated layout show, sized to its content
        // and centered on screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        super.onResume();
    }
}
