/*
 * Shows the error text passed in the "Mensaje de error" extra and, when the "changeIcon" extra is
 * also true, swaps the error icon. The layout is added inside the base activity's container
 * instead of replacing the whole screen.
 */
package ar.com.evsania.android.softToken.uiErrors;

import ar.com.evsania.android.R;
import ar.com.evsania.android.databinding.ActivityTokenCodeInputErrorBinding;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenBaseActivity;
import ar.com.evsania.android.token.general.ui.viewModel.ActivateTokenBaseViewModel;

/**
 * Esta clase muestra el mensaje de error recibido en el intent y, si se pide, cambia el icono
 */

public class TokenGenericError extends ActivateTokenBaseActivity {

    private ActivityTokenCodeInputErrorBinding binding;

    @Override
    protected ActivateTokenBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void inflateLayout() {

        // Passing true attaches the inflated view to baseBinding.baseContainer, so the base layout
        // around it stays visible.
        binding = ActivityTokenCodeInputErrorBinding.inflate(getLayoutInflater(), baseBinding.baseContainer, true);

    }

    @Override
    protected void initView() {
        //obtenemos el mensaje
        if (getIntent().getExtras() != null) {
            // With no message extra, the layout's default text and icon stay, and "changeIcon" is
            // not checked at all.
            if (getIntent().getExtras().getString("Mensaje de error") != null ) {
                String mensajeError = getIntent().getExtras().getString("Mensaje de error");
                binding.tvErrorMsg.setText(mensajeError);

                // getBoolean returns false when "changeIcon" is absent, so the icon only changes
                // when a caller asks for it.
                if(getIntent().getExtras().getBoolean("changeIcon")){
                    binding.ivErrorInputCodToken.setImageResource(R.drawable.iv_error_input_cod_token);
                }
            }
        }
    }


}
