/*
 * Shows the detail screen for one subscribed service, chosen by index from the shared services
 * list. It displays the service name, its alias, the customer number, a row of actions and the
 * payment history. onCreate resolves the DTO from the "position" argument. onResume shows a
 * loading list, builds the actions and requests the history. observables fills the header and
 * observes the history success, history error and receipt LiveData, swapping in the matching
 * history adapter. An action click either loads a screen path through the activity view model or
 * opens the alias screen. A history row click requests an invoice, and navigateTo routes the
 * result that arrives on comprobanteLd.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentServiciosAdheridosDetailBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.model.ServiciosAdheridosDetailAction;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.HistorialAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.MyServiceActionsAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.PreloadAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.EventObserver;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.OnActionClickListener;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.PagoServiciosListener;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel.PagoServiciosViewModel;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.models.ErrorResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.HistorialPagosDto;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosAdheridosDto;
import br.com.bb.android.models.nativo.comprobante.dto.ComprobanteNativoDto;
import br.com.bb.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiciosAdheridosDetailFragment extends BaseDataBindingFragment<FragmentServiciosAdheridosDetailBinding> implements OnActionClickListener, PagoServiciosListener {

    /**
     * The service shown here. The header, the actions and every outgoing bundle read from it.
     */
    private ServiciosAdheridosDto serviciosAdheridosDto;
    private PagoServiciosViewModel pagoServiciosViewModel;
    private PatagoniaActivityViewModel baseModel;
    /**
     * Index into the shared services list. It is passed on in bundles so the next screen can find
     * the same entry.
     */
    private int servicePosition;

    public ServiciosAdheridosDetailFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagoServiciosViewModel = new ViewModelProvider(requireActivity()).get(PagoServiciosViewModel.class);
        baseModel = new ViewModelProvider(requireActivity()).get(PatagoniaActivityViewModel.class);

        // Reads the required "position" int. Bundle.getInt gives 0 when the key is absent.
        servicePosition = getArguments().getInt("position");
        // Reads the list's current value once instead of observing it, so the DTO stays fixed for
        // the life of the fragment.
        serviciosAdheridosDto = pagoServiciosViewModel.serviciosAdheridosDataList.getValue().getEventContent().get(servicePosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preload adapter goes in first as a placeholder until a history result replaces it.
        // Running this on every resume reloads the history when the user comes back to this
        // screen.
        setUpRecyclerPreload(); // preload
        setUpActionRecyclerView();
        // The history request is keyed by the company type, the company id and the customer
        // identification of this service.
        pagoServiciosViewModel.getHistorialPagos(getContext(), serviciosAdheridosDto.getCompanyType(),
                serviciosAdheridosDto.getEftOriginCompanyId(),
                serviciosAdheridosDto.getIdentification());

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
    }

    @Override
    protected void observables() {
        super.observables();
        _binding.serviceNameTxt.setText(serviciosAdheridosDto.getEftOriginCompanyOriginCustomerName());
        // The alias is shown only when the target account name is non-empty, for example the label
        // followed by " Casa". INVISIBLE rather than GONE keeps its space in the layout.
        if (!StringUtil.isEmptyString(serviciosAdheridosDto.getTargetAccountName())) {
            _binding.serviceAlias.setVisibility(View.VISIBLE);
            _binding.serviceAlias.setText(getString(R.string.alias_label).concat(" ").concat(serviciosAdheridosDto.getTargetAccountName()));
        } else {
            _binding.serviceAlias.setVisibility(View.INVISIBLE);
        }

        _binding.serviceNroCliente.setText(getString(R.string.no_cliente_label).concat(" ").concat(serviciosAdheridosDto.getIdentification()));

        // The history list is observed on every emission. The error and receipt streams are
        // wrapped in EventObserver and delivered through the overloads and navigateTo.
        pagoServiciosViewModel.historialPagosDtoLd.observe(getViewLifecycleOwner(), this::setUpRecyclerView);
        pagoServiciosViewModel.historialPagosResponseErrorLd.observe(getViewLifecycleOwner(), new EventObserver<>(this::setUpRecyclerView));
        // Receipt results come from the activity view model, which getNativeInvoice is called on
        // in the row click handler.
        baseModel.comprobanteLd.observe(getViewLifecycleOwner(), new EventObserver<>(this::navigateTo));
    }


    private void navigateTo(Object result) {

        // A ComprobanteNativoDto goes to the receipt screen inside a Bundle, and an ErrorResponse
        // goes to an error screen titled "Comprobante". Any other type is ignored.
        if (result instanceof ComprobanteNativoDto) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ComprobanteNativoDto", (ComprobanteNativoDto) result);
            navController.navigate(ServiciosAdheridosDetailFragmentDirections.actionServiciosAdheridosDetailFragmentToComprobanteFragment(bundle));
        } else if (result instanceof ErrorResponse) {
            navController.navigate(
                    ServiciosAdheridosDetailFragmentDirections
                            .actionServiciosAdheridosDetailFragmentToErrorSimpleFragment("Comprobante", ((ErrorResponse) result).getMessage())
            );
        }
    }

    private void setUpActionRecyclerView() {

        // Builds one or two entries. The first is an optional template 0 when showButton is set,
        // and the second is template 2 when there is no alias or template 1 when there is one.
        List<ServiciosAdheridosDetailAction> actionList = new ArrayList<>();

        if (serviciosAdheridosDto != null) {
            if (serviciosAdheridosDto.getShowButton()) {
                // The view model's template 0 is modified in place with this service's button
                // title and target screen.
                ServiciosAdheridosDetailAction acaoAdicionarConta = pagoServiciosViewModel.getServciosAdheridosActions().get(0);
                acaoAdicionarConta.setTitle(serviciosAdheridosDto.getNameButton());
                acaoAdicionarConta.setTela(serviciosAdheridosDto.getAcao());
                actionList.add(acaoAdicionarConta);
            }
            if (StringUtil.isEmptyString(serviciosAdheridosDto.getTargetAccountName())) {
                actionList.add(pagoServiciosViewModel.getServciosAdheridosActions().get(2));
            } else {
                actionList.add(pagoServiciosViewModel.getServciosAdheridosActions().get(1));
            }
        }

        MyServiceActionsAdapter actionsAdapter = new MyServiceActionsAdapter(this);
        actionsAdapter.addAll(actionList);
        // The span count equals the number of actions, so they all sit in one row. For example,
        // showButton with an alias set gives 2 columns.
        _binding.rvMyServiceActionsAdheridos.setLayoutManager(new GridLayoutManager(getContext(), actionList.size()));
        _binding.rvMyServiceActionsAdheridos.setAdapter(actionsAdapter);
    }

    private void setUpRecyclerView(List<HistorialPagosDto> historialPagosDtoList) {
        // Passing this as the listener routes row clicks to onActionClick(int).
        HistorialAdapter adapter = new HistorialAdapter(historialPagosDtoList, this);
        _binding.recyclerViewAdheridosHistorial.setLayoutManager(new LinearLayoutManager(getContext()));
        _binding.recyclerViewAdheridosHistorial.setAdapter(adapter);
    }

    private void setUpRecyclerView(ErrorResponse errorResponse) {
        // The error variant is built only from the error, with no click listener.
        HistorialAdapter adapter = new HistorialAdapter(errorResponse);
        _binding.recyclerViewAdheridosHistorial.setLayoutManager(new LinearLayoutManager(getContext()));
        _binding.recyclerViewAdheridosHistorial.setAdapter(adapter);
    }

    private void setUpRecyclerPreload() {
        _binding.recyclerViewAdheridosHistorial.setLayoutManager(new LinearLayoutManager(getContext()));
        // A placeholder adapter that stays until one of the setUpRecyclerView overloads replaces
        // it.
        _binding.recyclerViewAdheridosHistorial.setAdapter(new PreloadAdapter());
    }

    @Override
    protected void setupActionBar(Object... title) {
        // The action bar shows the service's customer name, whatever titles are passed in.
        super.setupActionBar(serviciosAdheridosDto.getEftOriginCompanyOriginCustomerName());
    }

    @Override
    public String getTitle(Context context) {
        return serviciosAdheridosDto.getEftOriginCompanyOriginCustomerName();
    }

    @NonNull
    @Override
    protected BaseViewModel getViewModel() {
        return pagoServiciosViewModel;
    }

    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return FragmentServiciosAdheridosDetailBinding.inflate(inflater, container, attachToParent);
    }

    @NonNull
    @Override
    protected String getNameTag() {
        return "ServiciosAdheridosDetailFragment";
    }

    @Override
    public void onActionClick(BaseAction action) {

        // The base bundle holds three DTO fields, plus the list position and this screen's
        // destination id under "pageId".
        Bundle bundle = serviciosAdheridosDto.getObjectBundle("sCompanyCategoryId", "eftOriginCompanyId", "identification");
        bundle.putInt("position", servicePosition);
        bundle.putInt("pageId", R.id.serviciosAdheridosDetailFragment);

        ServiciosAdheridosDetailAction actionItem = (ServiciosAdheridosDetailAction) action;
        // Branches on the position the clicked action reports. 0 loads the action's screen path
        // with the DTO map, 1 opens the alias screen to edit the current name, and 2 opens it to
        // create a new alias.
        switch (action.getPosition()) {
            case 0:
                baseModel.loadTelaWithParameters(actionItem.getTela(), serviciosAdheridosDto.getObjectMap());
                break;
            case 1:
                bundle.putString("targetAccountName", serviciosAdheridosDto.getTargetAccountName());
                bundle.putBoolean("isEdit", true);
                navController.navigate(ServiciosAdheridosDetailFragmentDirections.actionServiciosAdheridosDetailFragmentToPagoServiciosAliasFragment(bundle));
                break;
            case 2:
                bundle.putBoolean("isEdit", false);
                navController.navigate(ServiciosAdheridosDetailFragmentDirections.actionServiciosAdheridosDetailFragmentToPagoServiciosAliasFragment(bundle));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActionClick(int position) {
        // The row index selects an item from the history LiveData's current value. The invoice
        // result comes back asynchronously through comprobanteLd to navigateTo.
        baseModel.getNativeInvoice(pagoServiciosViewModel.historialPagosDtoLd.getValue().get(position).getId());
    }
}
