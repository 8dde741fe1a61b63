/*
 * Error screen that explains why token validation failed and offers a way forward. onCreate reads
 * the BeanTokenValidado from the host activity's intent and registers a launcher for the
 * activation screens; once the view exists, setUpView picks texts and button actions from the
 * bean's error code. Activation screens are loaded by class name at runtime and started through
 * that launcher, and a return with the finish code is passed on to the host activity, which then
 * closes.
 */
package br.com.bb.android.app.nativo.redesign.token.view.error;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentErrorTokenBinding;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.nativoUtils.CutPoints.validarToken.ValidacionTokenEnum;
import br.com.bb.android.tokenRefactor.entities.BeanTokenValidado;
import br.com.bb.android.utils.StringUtil;

public class ErrorTokenFragment extends BaseDataBindingFragment<FragmentErrorTokenBinding> {
    private BeanTokenValidado tokenValidado;
    /**
     * Only this result code from a launched screen is passed on to the host activity, which then
     * finishes; any other code leaves this screen open.
     */
    protected static final int ACTIVITY_CODE_RESULT_FINISH = 98;
    private static final String ACTIVATE_TOKEN_OPT = "ar.com.evsania.android.token.otp.ui.activity.SendOtpActivity";
    private static final String ACTIVATE_TOKEN_OTP_EMAIL = "ar.com.evsania.android.softToken.ui.EnvioTokenMailActivity";
    private static final String ACTIVATE_TOKEN_OPTIONS = "ar.com.evsania.android.token.general.ui.activity.ActivateTokenOptionsActivity";
    /**
     * Extra key under which the user's cell phone number goes to the SMS activation screen.
     */
    private static final String DATA_SMS = "number_sms";
    private ActivityResultLauncher<Intent> activateTokenProcessLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when the extra is missing, and setUpView then leaves the layout as inflated.
        // The launcher below is registered here because registerForActivityResult must be called
        // before the fragment is started.
        this.tokenValidado = (BeanTokenValidado) getActivity().getIntent().getSerializableExtra("beanTokenValidado");
        // When the token flow reports completion, pass the result on and close this screen
        activateTokenProcessLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == ACTIVITY_CODE_RESULT_FINISH) {
                        requireActivity().setResult(ACTIVITY_CODE_RESULT_FINISH);
                        requireActivity().finish();
                    }
                });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpView();
    }

    private void setUpView() {
        if (tokenValidado != null) {
            // Down or other-device add the option button from setUpOnBoardingBtn plus activation;
            // blocked keeps only activation; incorrect switches to retry and info; error-token and
            // error-params hide the action button; anything else gets the generic title.
            switch (tokenValidado.getTokenErrorCodeEnum()) {
                case TOKEN_DOWN:
                case TOKEN_OTHER_DEVICE:
                    setUpTitleAndSubtitle();
                    setUpOnBoardingBtn();
                    _binding.activateTokenBtn.setOnClickListener(view -> startTokenFlow());
                    break;
                case TOKEN_BLOCKED:
                    setUpTitleAndSubtitle();
                    _binding.activateTokenBtn.setOnClickListener(view -> startTokenFlow());
                    break;
                case TOKEN_INCORRECT:
                    setUpTitleAndSubtitle();
                    tokenIncorrect();
                    break;
                case TOKEN_ERROR_TOKEN:
                case TOKEN_ERROR_PARAMS:
                    setUpTitleAndSubtitle();
                    // INVISIBLE hides the button but keeps its layout space, unlike GONE.
                    _binding.activateTokenBtn.setVisibility(View.INVISIBLE);
                    break;
                default:
                    // The default case sets only the generic title; the bean's subtitle is not
                    // shown.
                    _binding.errorTokenTitulo.setText(ValidacionTokenEnum.TOKEN_GENERIC_ERROR.getTitle());
                    _binding.activateTokenBtn.setVisibility(View.INVISIBLE);

            }
        }
    }

    private void setUpTitleAndSubtitle() {
        // Empty or missing texts keep whatever the layout already shows; the subtitle view is made
        // visible only when it gets text.
        if (!StringUtil.isEmptyString(tokenValidado.getTitulo())) {
            _binding.errorTokenTitulo.setText(tokenValidado.getTitulo());
        }
        if (!StringUtil.isEmptyString(tokenValidado.getSubtitulo())) {
            _binding.errorMessageToken.setText(tokenValidado.getSubtitulo());
            _binding.errorMessageToken.setVisibility(View.VISIBLE);
        }
    }

    private void setUpOnBoardingBtn() {
        // Example: acceptOtp true with a phone number wires the SMS screen; with an empty phone
        // but an email, the email screen; with neither, or with acceptOtp false, optionTokenBtn is
        // left untouched.
        if (tokenValidado.isAcceptOtp()) {
            try {
                if (!StringUtil.isEmptyString(getTokenViewModel().getUser().getCellPhoneNumber())) {
                    Intent intent = new Intent(getContext(), Class.forName(ACTIVATE_TOKEN_OPT));
                    intent.putExtra(DATA_SMS, getTokenViewModel().getUser().getCellPhoneNumber());
                    _binding.optionTokenBtn.setOnClickListener(view -> activateTokenProcessLauncher.launch(intent));
                    _binding.optionTokenBtn.setVisibility(View.VISIBLE);
                }
                else {
                    if (!StringUtil.isEmptyString(getTokenViewModel().getUser().getEmail())) {
                        Intent intent = new Intent(getContext(), Class.forName(ACTIVATE_TOKEN_OTP_EMAIL));
                        _binding.optionTokenBtn.setOnClickListener(view -> activateTokenProcessLauncher.launch(intent));
                        _binding.optionTokenBtn.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // A class that cannot be loaded, or any other failure while building the intent,
                // is only logged, and the option button stays as it was.
                Log.e(getNameTag(), e.getMessage());
            }
        }
    }

    private void startTokenFlow() {
        try {
            // If the options screen's class is not found, the failure is logged and the click does
            // nothing.
            Intent intent = new Intent(requireContext(), Class.forName(ACTIVATE_TOKEN_OPTIONS));
            activateTokenProcessLauncher.launch(intent);
        } catch (ClassNotFoundException e) {
            Log.e(getNameTag(), e.getMessage());
        }
    }

    private void tokenIncorrect() {
        _binding.activateTokenBtn.setText(R.string.reintentar);
        _binding.activateTokenBtn.setOnClickListener(view -> requireActivity().finish());
        _binding.optionTokenBtn.setBackgroundResource(br.com.bb.android.R.drawable.simplecell_white_background);
        _binding.optionTokenBtn.setText(R.string.m_s_info_token_err);
        // The option button becomes a plain information link that swaps this screen's content in
        // place.
        _binding.optionTokenBtn.setOnClickListener(view -> setUpInfoView());
        _binding.optionTokenBtn.setVisibility(View.VISIBLE);
        _binding.optionTokenBtn.setElevation(0);
    }

    private void setUpInfoView() {
        // Reuses the same views for the information page, hides the info link, and turns the main
        // button back into token activation through startTokenFlow.
        _binding.tokenErrImg.setImageResource(br.com.bb.android.R.drawable.ic_info_token);
        _binding.errorTokenTitulo.setText(R.string.recomendaciones);
        _binding.errorMessageToken.setText(R.string.error_token_information_txt);
        _binding.optionTokenBtn.setVisibility(View.INVISIBLE);
        _binding.activateTokenBtn.setText(R.string.activar_token);
        _binding.activateTokenBtn.setOnClickListener(view -> startTokenFlow());
    }

    @Override
    public String getTitle(Context context) {
        return getString(R.string.token_patagonia);
    }

    @Override
    protected void setupActionBar(Object... args) {
        // The passed arguments are ignored; the action bar gets the same title string that
        // getTitle returns.
        super.setupActionBar(getString(R.string.token_patagonia));
    }

    @Override
    protected BaseViewModel getViewModel() {
        return getTokenViewModel();
    }

    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentErrorTokenBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    protected String getNameTag() {
        return "ErrorTokenFragment";
    }

}
