/*
 * Non-cancelable dialog that shows the terms summary on the welcome screen. Its accept button
 * stores terms acceptance through DeviceRepository; its link asks the host to open TermsFragment.
 * Both actions then dismiss the dialog. The host activity must implement
 * WelcomeFragment.OnNavigationListener, because onAttach casts the context to it. In onResume the
 * window is sized to a share of the display width and centred.
 */
package ar.com.evsania.android.redesign.initial.ui;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import br.com.bb.android.accountmanager.R;
import br.com.bb.android.app.databinding.DetailsTycDialogFragmentBinding;
import br.com.bb.android.nativoUtils.repository.login.DeviceRepository;
import br.com.bb.android.nativoUtils.repository.login.DeviceRepositoryImpl;

public class InitialTycDialogFragment extends DialogFragment {

    public static final String TAG = "InitialTycDialogFragment";
    private WelcomeFragment.OnNavigationListener onNavigationListener;
    private DetailsTycDialogFragmentBinding _binding;
    private DeviceRepository deviceRepository;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws a ClassCastException if the host does not implement the welcome listener.
        onNavigationListener = (WelcomeFragment.OnNavigationListener) context;
        deviceRepository = new DeviceRepositoryImpl(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = DetailsTycDialogFragmentBinding.inflate(inflater, container, false);
        // Back presses and outside taps do not dismiss it, so the dialog closes only through one
        // of the two handlers below.
        setCancelable(false);
        return _binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        _binding.buttonRecomend.setOnClickListener(v -> {
            // This is the flag InitialActivity reads at start-up; once it is true, later launches
            // go straight to login.
            deviceRepository.saveIsTermsAccepted(true);
            dismiss();
        });

        _binding.textView3TYCAction.setOnClickListener(v -> {
            // The navigation runs first and the dismiss comes after, so the terms screen is
            // requested while the dialog is still attached.
            onNavigationListener.onNavigateToTermsFragment();
            dismiss();
        });

    }

    @Override
    public void onResume() {
        // Runs before super.onResume, once the dialog and its window exist.
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = size.x;
        // Width is 85% of the display, truncated: a 1080 px wide display gives (int) 918.0 = 918
        // px, and the height wraps the content.
        window.setLayout((int) (width * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.transperent_color);
        super.onResume();
    }
}
