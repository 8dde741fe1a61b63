/*
 * Lets the user create or change the alias (target account name) of a service and send it through
 * PagoServiciosViewModel. onCreate reads the "data" bundle into isEdit, position, pageId and the
 * request map. onViewCreated fills the texts from PagoAfipViewModel's alias pages and wires the
 * continue button, which writes the new alias and action type into the map and calls
 * putPagoServiciosAlias. It also observes actualizacionAliasResponseLd, whose handler navigates to
 * a confirmation or an error screen while popping back to pageId. Both view models come from the
 * activity scope, so they share state with other fragments of the same activity.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentPagoServiciosAliasBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.model.BaseAfipPage;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PageType;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.EventObserver;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel.PagoAfipViewModel;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel.PagoServiciosViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.models.ErrorResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.BeanActualizacionAliasResponse;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import java.util.HashMap;
import java.util.List;

public class PagoServiciosAliasFragment extends BaseDataBindingFragment<FragmentPagoServiciosAliasBinding> {

    /**
     * Keys of the request map; the value under ACTION_TYPE, whose key text is
     * "hasTargetAccountName", holds the create-or-edit value taken from PageType.
     */
    private static final String CATEGORY_ID = "sCompanyCategoryId";
    private static final String COMPANY_ID = "eftOriginCompanyId";
    private static final String IDENTIFICATION = "identification";
    private static final String ACCOUNT_NAME = "targetAccountName";
    private static final String ACTION_TYPE = "hasTargetAccountName";
    private boolean isEdit;
    private PagoServiciosViewModel pagoServiciosViewModel;
    private PagoAfipViewModel pagoAfipViewModel;
    private HashMap<String, String> parameters;
    /**
     * CREATE and EDIT are indexes into the list returned by getAliasPage, so that list needs at
     * least two entries.
     */
    private static final int CREATE = 0;
    private static final int EDIT = 1;
    private int position;
    private int pageId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to requireActivity() returns the same view model instances that other fragments
        // of this activity get.
        pagoServiciosViewModel = new ViewModelProvider(requireActivity()).get(PagoServiciosViewModel.class);
        pagoAfipViewModel = new ViewModelProvider(requireActivity()).get(PagoAfipViewModel.class);
        // Without a "data" bundle the fields keep their defaults: false, 0, 0 and a null map.
        if(getArguments() != null && getArguments().getBundle("data")!= null){
            Bundle data = getArguments().getBundle("data");
            isEdit = data.getBoolean("isEdit");
            position = data.getInt("position");
            pageId = data.getInt("pageId");
            // The map built here by getParams is the one the continue button later changes in
            // place and sends.
            parameters = getParams(data, CATEGORY_ID, COMPANY_ID, IDENTIFICATION, ACCOUNT_NAME);
        }
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentPagoServiciosAliasBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected String getNameTag() {
        return "PagoServiciosAliasFragment";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        setUpView();

        _binding.aliasContinuarBtn.setOnClickListener(view1 -> {
            // The old alias is read before it is overwritten, because it decides the action type:
            // an empty old alias sends ALIAS_CREATE, a non-empty one sends ALIAS_EDIT, no matter
            // what isEdit is.
            String oldAlias = parameters.get(ACCOUNT_NAME);
            if(!StringUtil.isEmptyString(_binding.aliasEditText.getText().toString())){
                parameters.put(ACCOUNT_NAME, _binding.aliasEditText.getText().toString());
                parameters.put(ACTION_TYPE, String.valueOf(
                        (StringUtil.isEmptyString(oldAlias) ? PageType.ALIAS_CREATE : PageType.ALIAS_EDIT).getValue()));
                pagoServiciosViewModel.putPagoServiciosAlias(parameters);
            }else {
                _binding.aliasEditText.setError("El alias no debe ser vacío.");
            }
        });

        _binding.aliasEditText.setOnEditorActionListener((textView, actionId, event) -> {
            // The keyboard closes on either the Enter key or the Done action. Returning false lets
            // the default editor handling go on.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                AndroidUtil.closeKeyboard(requireActivity());
                if (event != null) {
                    Log.d("Event", event.getKeyCode() + " ");
                }
            }
            return false;
        });

        // The observer is tied to the view's lifecycle owner, so responses are handled only while
        // the view exists; each value goes through EventObserver to createUpdateAlias.
        pagoServiciosViewModel.actualizacionAliasResponseLd.observe(getViewLifecycleOwner(), new EventObserver<>(this::createUpdateAlias));
    }

    @Override
    public String getTitle(Context context) {
        // The same isEdit choice picks the action bar title in setupActionBar below.
        return getString(isEdit ? R.string.title_editar_alias : R.string.pago_servicios_afip);
    }

    @Override
    protected void setupActionBar(Object... objects) {
        super.setupActionBar(getString(isEdit ? R.string.title_editar_alias : R.string.pago_servicios_afip));
    }

    @Override
    protected BaseViewModel getViewModel() {
        return pagoServiciosViewModel;
    }

    private void setUpView() {
        // Edit mode shows the current alias in aliasTxt with the texts at index EDIT. Create mode
        // uses index CREATE and shows a button that just pops the back stack without sending
        // anything.
        List<BaseAfipPage> aliasPages = pagoAfipViewModel.getAliasPage();

        if(isEdit){
            _binding.aliasTxt.setVisibility(View.VISIBLE);
            _binding.aliasTitle.setText(aliasPages.get(EDIT).getTitle());
            _binding.aliasSubtitle.setText(aliasPages.get(EDIT).getSubTitle());
            _binding.aliasIputBase.setHint(aliasPages.get(EDIT).getTextFieldHint());
            _binding.aliasTxt.setText(parameters.get(ACCOUNT_NAME));
        }else {
            _binding.aliasTxt.setText(parameters.get(ACCOUNT_NAME));
            _binding.aliasTitle.setText(aliasPages.get(CREATE).getTitle());
            _binding.aliasSubtitle.setText(aliasPages.get(CREATE).getSubTitle());
            _binding.aliasIputBase.setHint(aliasPages.get(CREATE).getTextFieldHint());
            _binding.noAsignarAliasTxtBtn.setVisibility(View.VISIBLE);
            _binding.noAsignarAliasTxtBtn.setOnClickListener(view -> navController.popBackStack());
        }
    }

    private void createUpdateAlias(Object object) {
        // Pops back to pageId but keeps that destination (inclusive is false), so leaving the
        // result screen returns to the screen that opened the alias flow.
        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(pageId, false).build();

        if (object instanceof BeanActualizacionAliasResponse) {
            String message = getString(R.string.el_alias_se_actualiz_exitosamente);
            BeanActualizacionAliasResponse beanActualizacionAliasResponse = (BeanActualizacionAliasResponse) object;
            // A non-empty server message replaces the default success text.
            if (!StringUtil.isEmptyString(beanActualizacionAliasResponse.getMessage())) {
                message = beanActualizacionAliasResponse.getMessage();
            }

            // When the flow started from the service detail screen, the cached list item at
            // position is updated with the text still in the field. That way the list shows the
            // new alias without a reload, and position must index that list.
            if(pageId == R.id.serviciosAdheridosDetailFragment){
                pagoServiciosViewModel.serviciosAdheridosDataList.getValue().getEventContent().get(position)
                        .setTargetAccountName(_binding.aliasEditText.getText().toString());
            }

            navController.navigate(PagoServiciosAliasFragmentDirections.actionPagoServiciosAliasFragmentToConfirmacionSimpleFragment(message), navOptions);

        } else if (object instanceof ErrorResponse) {
            // Default error text, replaced by the server message when that message is non-empty.
            String message = getString(R.string.no_pudimos_realizar_la_transacci_n_por_favor_reintent_en_unos_minutos);
                ErrorResponse errorResponse = (ErrorResponse) object;
                if (!StringUtil.isEmptyString(errorResponse.getMessage())) {
                    message = errorResponse.getMessage();
                }
                // The type of PageType.ALIAS_CREATE is passed as the error screen's title
                // argument, and the same navOptions pop back to pageId.
                navController.navigate(PagoServiciosAliasFragmentDirections.actionPagoServiciosAliasFragmentToErrorSimpleFragment(PageType.ALIAS_CREATE.getType(), message), navOptions);
        }
    }
}
