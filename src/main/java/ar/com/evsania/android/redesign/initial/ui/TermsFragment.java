/*
 * Terms screen that InitialActivity pushes onto the back stack, either from the welcome screen or
 * from the terms dialog. Its only control, the OK button, calls the activity's onBackPressed,
 * which pops this entry and shows the welcome screen again. onAttach casts the host to
 * OnNavigationListener, so the host must implement it. The view binding is made by bindingInflater
 * and read back through _binding.
 */
package ar.com.evsania.android.redesign.initial.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ar.com.evsania.android.databinding.FragmentTermsBinding;

import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;

public class TermsFragment extends BaseDataBindingFragment<FragmentTermsBinding> {

    private OnNavigationListener onNavigationListener;

    public interface OnNavigationListener {
        void onNavigateToLogin();
    }

    public static TermsFragment newInstance() {
        return new TermsFragment();
    }

    @Override
    protected String getNameTag() {
        return getClass().getName();
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // onViewCreated casts _binding to FragmentTermsBinding, so this method must return that
        // type.
        return FragmentTermsBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws a ClassCastException if the host activity does not implement this interface.
        onNavigationListener = (OnNavigationListener) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((FragmentTermsBinding) _binding).btnOk.setOnClickListener(v -> {
            // Uses back navigation rather than a listener call, so the result depends on the
            // addToBackStack entry made when this fragment was shown.
            getActivity().onBackPressed();
        });

    }

    @Override
    public String getTitle(Context context) {
        return "";
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

}
