/*
 * Welcome screen whose three controls forward to the host's navigation listener: continue to
 * login, open a new account, or view the terms. The host must implement OnNavigationListener,
 * because onAttach casts it. Each time the view is created, it checks a private preferences flag
 * and shows InitialTycDialogFragment only if the flag is not yet set. It sets the flag right after
 * showing the dialog.
 */
package ar.com.evsania.android.redesign.initial.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ar.com.evsania.android.databinding.FragmentWelcomeBinding;

import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;

public class WelcomeFragment extends BaseDataBindingFragment<FragmentWelcomeBinding> {

    private OnNavigationListener onNavigationListener;

    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        onNavigationListener = (OnNavigationListener) context;
    }

    @Override
    protected String getNameTag() {
        return getClass().getName();
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The handlers in onViewCreated cast _binding to FragmentWelcomeBinding, so this must
        // return that type.
        return FragmentWelcomeBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((FragmentWelcomeBinding) _binding).btnContinue.setOnClickListener(v -> onNavigationListener.onNavigateToLogin());
        ((FragmentWelcomeBinding) _binding).btnNewAccount.setOnClickListener(v -> onNavigationListener.onNavigateToNewCustomer());
        ((FragmentWelcomeBinding) _binding).politicasPrivacidad.setOnClickListener(v -> onNavigationListener.onNavigateToTermsFragment());

        // Called on every view creation; the preferences flag keeps the dialog to a single
        // showing.
        showTycDialogOnce();
    }

    private void showTycDialogOnce() {
        // The flag lives in its own "showDialogInitial" file and is separate from the
        // terms-accepted value in DeviceRepository.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("showDialogInitial", Context.MODE_PRIVATE);

        if (!sharedPreferences.getBoolean("isShowed", false)) {
            InitialTycDialogFragment initialTycDialogFragment = new InitialTycDialogFragment();
            initialTycDialogFragment.show(getParentFragmentManager(), InitialTycDialogFragment.TAG);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Set as soon as the dialog is shown, whatever the user then picks; later visits skip
            // the dialog even if terms were never accepted.
            editor.putBoolean("isShowed", true);
            editor.apply();
        }
    }

    /**
     * InitialActivity implements this interface, and InitialTycDialogFragment also casts its host
     * to it to open the terms screen.
     */
    public interface OnNavigationListener {
        void onNavigateToLogin();
        void onNavigateToNewCustomer();
        void onNavigateToTermsFragment();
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
