/*
 * Shows one ServicePayment as a tappable card. The card holds the payment's message, an icon
 * picked from its message id, and a click that asks a SectionMyActionsFragment.Listener to open
 * "tela/PagoServicios/entrada". The payment comes in through newInstance and setData, and it is
 * saved to and restored from the instance-state bundle as a Parcelable. The listener comes from
 * the constructor, or, if that left it null, from the parent fragment or host context in onAttach.
 * onAttach and onCreate both run before onViewCreated, so both fields are settled before the views
 * are filled.
 */
package br.com.bb.android.app.nativo.redesign.home.ui.section;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentSectionMyServicesBinding;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.app.nativo.redesign.home.domain.model.ServicePayment;
import br.com.bb.android.app.nativo.redesign.home.ui.SectionMyActionsFragment;

public class MyServiceSectionFragment extends BaseDataBindingFragment<FragmentSectionMyServicesBinding> {

    private ServicePayment servicePayment;
    /**
     * Not kept in the saved state: after recreation the no-arg constructor leaves it null, and
     * onAttach fills it again.
     */
    private SectionMyActionsFragment.Listener listener;

    public void setData(ServicePayment servicePayment) {
        this.servicePayment = servicePayment;
    }

    private static final String SERVICES_MESSAGE_DATA = "SERVICES_MESSAGE_DATA";

    public MyServiceSectionFragment() {
    }

    public MyServiceSectionFragment(SectionMyActionsFragment.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment is checked before the host context, so a listening parent wins over
        // a listening activity. If neither implements the interface, the field stays null and taps
        // do nothing.
        if (listener == null) {
            if (getParentFragment() instanceof SectionMyActionsFragment.Listener) {
                listener = (SectionMyActionsFragment.Listener) getParentFragment();
            } else if (context instanceof SectionMyActionsFragment.Listener) {
                listener = (SectionMyActionsFragment.Listener) context;
            }
        }
    }

    public static MyServiceSectionFragment newInstance(ServicePayment servicePayment, SectionMyActionsFragment.Listener listener) {
        MyServiceSectionFragment fragment = new MyServiceSectionFragment(listener);
        fragment.setData(servicePayment);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under SERVICES_MESSAGE_DATA so onCreate can restore it; putParcelable requires
        // ServicePayment to be Parcelable.
        outState.putParcelable(SERVICES_MESSAGE_DATA, servicePayment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the bundle is null and the value from setData is kept; only on
        // recreation is it replaced by the saved one.
        if (savedInstanceState != null) {
            servicePayment = savedInstanceState.getParcelable(SERVICES_MESSAGE_DATA);
        }
    }

    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentSectionMyServicesBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews();
    }

    private void setUpViews() {
        setUpMessage();
        setUpImage();
        setUpListener();
    }

    private void setUpMessage() {
        _binding.mainCashText.setText(servicePayment.getMessage());
    }

    private void setUpImage() {
        String messageId = servicePayment.getMessageId();
        // 0 means no drawable was chosen, since valid resource ids are non-zero. For example, "2"
        // picks ic_service_debt, while "5" or an empty id leaves 0, so the layout's own image
        // stays.
        int image = 0;

        if (messageId != null && !messageId.isEmpty()) {
            switch (messageId) {
                case "1":
                    image = R.drawable.ic_service_without_payment;
                    break;
                case "2":
                    image = R.drawable.ic_service_debt;
                    break;
                case "3":
                    image = R.drawable.ic_service_without_debt;
                    break;
                case "4":
                    image = R.drawable.ic_service_error;
                    break;
            }

            if (image != 0) {
                _binding.cashImage.setImageDrawable(ResourcesCompat.getDrawable(requireActivity().getResources(), image, null));
            }
        }
    }

    private void setUpListener() {
        _binding.container.setOnClickListener(v -> navigateToTelaService());

    }

    private void navigateToTelaService() {
        if (listener != null) {
            // The route string is handed to the listener as is; this fragment does no navigation
            // itself.
            listener.onActionItemClick("tela/PagoServicios/entrada");
        }
    }

    @Override
    protected String getNameTag() {
        return "MyServiceSectionFragment";
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }
}
