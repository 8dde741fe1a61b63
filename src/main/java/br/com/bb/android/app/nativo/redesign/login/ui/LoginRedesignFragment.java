/*
 * Runs the login screen: it picks one of three layouts, checks what the user typed, starts the
 * login through the ViewModel, and reacts to the result. The ViewModel is created in onCreate.
 * onViewCreated then sets up the repositories, listeners, views and observers, in that order. The
 * loginUI LiveData picks the layout: full document and password entry, a remembered user who types
 * only the password, or a biometric-only login. The login button calls validateLogin, which calls
 * logIn or biometricLogin. The loginState LiveData then opens the home screen, shows an error
 * dialog, or passes server error codes to executeValidateErrorLogin. State shared between
 * callbacks includes selectedDocumentPosition, showPass and the deep link stored by newInstance.
 */
package br.com.bb.android.app.nativo.redesign.login.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentLoginRedesignBinding;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.dialog.BottomSheetBindingDialogFragment;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.nativo.redesign.login.domain.model.DocumentLogin;
import br.com.bb.android.app.nativo.redesign.login.viewModel.LoginViewModel;
import br.com.bb.android.app.nativo.redesign.utils.BiometricsUtil;
import br.com.bb.android.app.util.TokenSingleton;
import br.com.bb.android.app.webview.WebViewsActivity;
import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.error.DialogErrorMessage;
import br.com.bb.android.models.Cliente;
import br.com.bb.android.models.ErrorLoginResponse;
import br.com.bb.android.models.GlobalInfo;
import br.com.bb.android.models.nativo.Login.MultipleObserverResponse;
import br.com.bb.android.models.nativo.Login.User;
import br.com.bb.android.nativoUtils.CutPoints.Cutpoints;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

public class LoginRedesignFragment extends BaseDataBindingFragment<FragmentLoginRedesignBinding> {
    /**
     * Intent extra keys read by the token query screen that startToken opens.
     */
    public static final String EXTRA_DELTA = "delta";
    public static final String EXTRA_SEED = "encrypted_seed";
    /**
     * Fully qualified activity class names, resolved with Class.forName when used; if a class
     * cannot be found, the exception is swallowed and no screen opens.
     */
    public static final String ACTION_CONSULTA_TOKEN_ACTIVITY = "ar.com.evsania.android.softToken.ConsultaTokenActivity";
    public static final String ACTION_ACTIVATE_TOKEN_ACTIVITY = "ar.com.evsania.android.token.general.ui.activity.ActivateTokenActivity";
    private static final String ACTION_NUEVO_CLAVE_ACTIVITY = "ar.com.evsania.android.clavesinhouse.ui.NuevaClaveActivity";
    private static final String ACTION_NUEVO_USUARIO_ACTIVITY = "ar.com.evsania.android.clavesinhouse.ui.NuevoUsuarioActivity";
    private static final String ACTION_CLAVE_BLOQUEADA_ACTIVITY = "ar.com.evsania.android.accesoyadhesion.ClaveBloqueada3erIntentoActivity";
    /**
     * Positions in the document picker list, compared with selectedDocumentPosition in
     * validateDocument; any other position is treated as a digits-only document.
     */
    private static final int USUARIO_ITEM_INDEX = 0;
    private static final int DNI_ITEM_INDEX = 1;
    /**
     * True while the password is shown as plain text; the end icon click toggles it after updating
     * the field and icon.
     */
    boolean showPass;
    /**
     * Index of the chosen document type, sent to the picker as "position" and read by
     * validateDocument; 0 is the user name item.
     */
    public int selectedDocumentPosition = 0;

    private LoginViewModel viewModel;
    /**
     * Deep link stored by newInstance before the view exists; it is forwarded unchanged to both
     * login calls.
     */
    private String deepLinks;

    /**
     * Called by the document picker; it stores the position before updating the fields, so a later
     * validateDocument checks against the new type.
     */
    private BottomSheetBindingDialogFragment.Callback<DocumentLogin>
            callbackDocumentSelected = (documentLogin, position) -> {
        this.selectedDocumentPosition = position;
        updateDocumentSelected(documentLogin);
    };

    public static LoginRedesignFragment newInstance(String deepLink) {
        LoginRedesignFragment fragment = new LoginRedesignFragment();
        fragment.setUpDeepLink(deepLink);

        return fragment;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentLoginRedesignBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment, and onViewCreated and every listener use it.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners and views are set up before the observers are attached, so a loginUI value
        // delivered as soon as observing starts finds the views already prepared.
        viewModel.initRepositories(getContext());
        viewModel.init(getContext());
        setUpListeners();
        setUpViews();
        setUpObservers();
    }

    public void setUpDeepLink(String deepLink) {
        this.deepLinks = deepLink;
    }

    private void setUpListeners() {
        _binding.documentInputText.setOnClickListener(v -> invokeDocumentBottomSheetDialog());
        _binding.btnChangeUser.setOnClickListener(v -> viewModel.changeUser());
        _binding.enterLoginButton.setOnClickListener(v -> validateLogin());
        _binding.tvRecoverAccount.setOnClickListener(v -> goToDoNotRememberUser());
        _binding.primerAcceso.setOnClickListener(v -> goToDoNotRememberUser());
        _binding.creaUsuarioClave.setOnClickListener(v -> goToDoNotRememberUser());
    }

    private void setUpViews() {
        // The strings are run through Html.fromHtml so markup in the resources renders as styled
        // text.
        _binding.tvRecoverAccount.setText(Html.fromHtml(getString(R.string.tvRecoverAccount)));
        _binding.creaUsuarioClave.setText(Html.fromHtml(getString(R.string.tv_crea_usuario_clave)));
        _binding.btnChangeUser.setText(Html.fromHtml(getString(R.string.cambio_usuario)));
        // The hint shows only when the password field has lost focus and is empty; in every other
        // case it is cleared to null.
        _binding.passInputText.getEditText().setOnFocusChangeListener((v, focused) -> {
            Log.i(getNameTag(), "hasFocus:" + focused);
            String hint = null;
            if (!focused && TextUtils.isEmpty(_binding.passInputText.getEditText().getText())) {
                hint = getString(R.string.login_et_clave_hint);
            }
            _binding.passInputText.setHint(hint);
        });
        // When showPass is true (text visible), the mask is restored and the show icon is set;
        // otherwise the mask is removed and the hide icon is set.
        _binding.passInputText.setEndIconOnClickListener(view -> {
            int icon = showPass ? R.drawable.ic_show_right_drawable : R.drawable.ic_hide_right_drawable;
            if (showPass)
                _binding.passInputText.getEditText().setTransformationMethod(new PasswordTransformationMethod());
            else
                _binding.passInputText.getEditText().setTransformationMethod(null);
            _binding.passInputText.setEndIconDrawable(icon);
            // Swapping the transformation method can move the cursor, so the selection is put back
            // at the end of the text.
            _binding.passInputText.getEditText().setSelection(_binding.passInputText.getEditText().getText().length());
            // Flipped last, so the icon and mask above were chosen from the state before this
            // click.
            showPass = !showPass;
        });
    }

    private void setUpObservers() {
        // Each LoginUI value switches the screen to its layout; the name headers use the full name
        // the ViewModel has stored.
        viewModel.loginUI.observe(getViewLifecycleOwner(), loginUI -> {
            switch (loginUI) {
                case USER_AND_PASSWORD:
                    setUpUserAndPasswordUI();
                    break;
                case USER_REMEMBERED:
                    setUpRememberedUserUI(viewModel.getFullName());
                    break;
                case USER_BIOMETRIC:
                    setUpBiometricUserUI(viewModel.getFullName());
                    break;
            }

        });
        viewModel.loginState.observe(getViewLifecycleOwner(), response -> {
            switch (response.getState()) {
                case SUCCESS:
                    Log.d(getNameTag(), "SUCCESS - Data: " + response.getValue());
                    // A SUCCESS value is cast to User; the cut points are reloaded with its data
                    // before the home screen starts.
                    User user = (User) response.getValue();
                    setCutPointsDeepLinks(user);
                    Intent it = new Intent(getActivity(), HomeActivity.class);
                    // NEW_TASK with CLEAR_TASK makes the home screen the root of a new task,
                    // removing the login screen from the back stack.
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(it);
                    break;
                case ERROR:
                    Log.e(getNameTag(), "ERROR");
                    DialogErrorMessage error = new DialogErrorMessage();
                    String title = getResources().getString(R.string.app_alert_ups);
                    // For ERROR, the dialog shows the value's toString as the message.
                    error.showMessage(getActivity(), title, response.getValue().toString());
                    break;
                case LOGIN_VALIDATION:
                    Log.e(getNameTag(), "LOGIN_VALIDATION");
                    // A LOGIN_VALIDATION value is a MultipleObserverResponse whose first object
                    // holds the ErrorLoginResponse with the server code.
                    MultipleObserverResponse errorResponse = (MultipleObserverResponse) response.getValue();
                    ErrorLoginResponse errorObject = (ErrorLoginResponse) errorResponse.getFirstObject();
                    executeValidateErrorLogin(errorObject);
                    break;
            }
        });
        // The environment label is hidden only when the description is exactly "produccion" (a
        // case-sensitive match). Any other environment gets a coloured background and its name in
        // upper case.
        String enviroment = ServerConfig.getInstance().getEnvironmentByDomin().getDescription();
        if (enviroment.equals("produccion")) {
            _binding.tvLabelEnviroments.setVisibility(View.GONE);
        } else {
            getColorFromName(enviroment);
            _binding.tvLabelEnviroments.setText(requireActivity().getString(R.string.login_redesign_enviroment_label, enviroment.toUpperCase()));
        }
    }

    /**
     * Fills a GlobalInfo from the typed input and the error response, then acts on the server
     * error code. Some codes pass that GlobalInfo to another screen as the "Info" extra.
     */
    private void executeValidateErrorLogin(ErrorLoginResponse resp) {
        GlobalInfo info = new GlobalInfo();
        // The code is turned into decimal text with String.valueOf, so the switch below matches
        // strings such as "100002".
        String codigoError = String.valueOf(resp.getLoginErrorResponse().getCodigo());
        String nombreUsuario = viewModel.getFullName();

        // In the remembered and biometric layouts the user field is hidden and empty, so the
        // stored document number is used instead.
        String userName = _binding.userInputText.getText().toString();
        if (StringUtil.isEmptyString(userName))
            userName = viewModel.getDocumentNumber();
        String documentType = _binding.documentInputText.getText().toString();
        // The login user name is set only when the selector text equals USUARIO (ignoring case);
        // the document number and type are set in every case.
        if (documentType.equalsIgnoreCase("USUARIO"))
            info.setUsuarioLogin(userName);

        info.setNroDocumento(userName);
        info.setTipoDocumento(documentType);
        // The second document type and number come from the server response only when both are
        // non-empty; otherwise both are read from the device preferences.
        if (!StringUtil.isEmptyString(resp.getLoginErrorResponse().getTipoDocumento())
                && !StringUtil.isEmptyString(resp.getLoginErrorResponse().getNumeroDocumento())) {
            info.setTipoDocumentoBanelco(resp.getLoginErrorResponse().getTipoDocumento());
            info.setNroDocumentoBanelco(resp.getLoginErrorResponse().getNumeroDocumento());
        } else {
            info.setTipoDocumentoBanelco(viewModel.getDeviceRepository().getPrefsKeyDocumentType());
            info.setNroDocumentoBanelco(viewModel.getDeviceRepository().getPrefsKeyDocument());
        }
        info.setApellido(nombreUsuario);

        switch (codigoError) {
            // 200001 shows an update-required dialog. The positive button opens the app's store
            // listing by package name, and the negative button opens an information page.
            case "200001":
                AlertDialog.Builder alert = new AlertDialog.Builder(requireActivity());
                String title = getString(R.string.error_login_actualizar);
                String msg = resp.getLoginErrorResponse().getMensaje();
                alert.setMessage(msg).setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                            //Metodo para ir a GooglePlay
                            Activity mActivity = requireActivity();

                            @Override
                            public void onClick(final DialogInterface dialog, final int id) {
                                Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
                                mActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                                dialog.dismiss();
                            }
                        }
                ).setNegativeButton("MAS INFO", new DialogInterface.OnClickListener() {
                    /**
                     * Listener para acceder a mas informacion
                     */
                    Activity mActivity = requireActivity();

                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        Uri uri = Uri.parse("https://www.bank.example/landings/store-info.php");
                        mActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                        dialog.dismiss();
                    }

                }).setTitle(requireActivity().getString(R.string.errorActualizacionRequerida));

                alert.show();

                break;
            // 100003 clears any biometric login and then opens the blocked-password screen.
            case "100003":
                resetUserBiometrics();
                try {
                    startActivity(new Intent(requireContext(), Class.forName(ACTION_CLAVE_BLOQUEADA_ACTIVITY)));
                } catch (ClassNotFoundException ignored) {
                }
                break;
            // 510001 clears any biometric login and shows the server's message.
            case "510001":
                getString(R.string.errorEntrarPorUsuario);
                resetUserBiometrics();
                new DialogErrorMessage().showMessage(getActivity(),
                        getResources().getString(R.string.app_alert_ups),
                        resp.getLoginErrorResponse().getMensaje());
                break;
            // 100002 marks that a password change is required and sends the typed password with
            // menu option 13 to the new-user screen. It does not reset biometrics.
            case "100002":
                Cliente cliente = new Cliente(resp);
                info.setClienteInfo(cliente);
                info.setRequiereCambioClave(true);
                info.setClaveActual(_binding.passInputText.getEditText().getText().toString());
                info.setMenuOpcion(13);
                try {
                    Intent intent = new Intent(requireContext(), Class.forName(ACTION_NUEVO_USUARIO_ACTIVITY));
                    intent.putExtra("Info", info);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ClassNotFoundException ignored) {
                }
                break;
            // 100094 and 100004 set menu option 8 when the selector reads USUARIO and 9 otherwise.
            // Option 8 opens the new-password screen and 9 opens the new-user screen; for example,
            // a numeric document type gives 9 and the new-user screen.
            case "100094":
            case "100004":
                resetUserBiometrics();
                Intent intent;
                cliente = new Cliente(resp);
                info.setClienteInfo(cliente);
                info.setMenuOpcion((documentType.equalsIgnoreCase("USUARIO")) ? 8 : 9);
                info.setRequiereCambioClave(true);
                // Fills the second document pair from the typed values when neither the response
                // nor the preferences supplied them.
                if ((info.getTipoDocumentoBanelco() == null) || (info.getTipoDocumentoBanelco().isEmpty()))
                    info.setTipoDocumentoBanelco(documentType);
                if ((info.getNroDocumentoBanelco() == null) || (info.getNroDocumentoBanelco().isEmpty()))
                    info.setNroDocumentoBanelco(userName);
                info.setClaveActual(_binding.passInputText.getEditText().getText().toString());
                try {
                    if (info.getMenuOpcion() == 8) {
                        intent = new Intent(requireContext(), Class.forName(ACTION_NUEVO_CLAVE_ACTIVITY));
                    } else {
                        intent = new Intent(requireContext(), Class.forName(ACTION_NUEVO_USUARIO_ACTIVITY));
                    }
                    intent.putExtra("Info", info);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ClassNotFoundException ignored) {
                }
                break;
            // 100001 clears any biometric login, then falls through to the generic message with no
            // break.
            case "100001":
                String errorEntrarPorUsuario = getString(R.string.errorEntrarPorUsuario);
                resetUserBiometrics();
                errorEntrarPorUsuario = getString(R.string.errorEntrarPorUsuario);
                resetUserBiometrics();
                // falls through to the generic error message
            default:
                DialogErrorMessage error = new DialogErrorMessage();
                title = getResources().getString(R.string.app_alert_ups);
                msg = resp.getLoginErrorResponse().getMensaje();
                error.showMessage(getActivity(), title, msg);
                break;
        }
    }

    /**
     * Acts only when biometric login is on: it clears the stored biometric data and shows the
     * remembered-user layout, so the next attempt needs the password.
     */
    private void resetUserBiometrics() {
        if (viewModel.isUseBiometric()) {
            viewModel.clearBiometricData();
            viewModel.updateLoginUI(LoginViewModel.LoginUI.USER_REMEMBERED);
        }
    }

    /**
     * Picks the login path in this order of priority: biometric first, then remembered user, then
     * full document and password entry. Returns with no action when the fragment has no context.
     */
    private void validateLogin() {
        Context ctx = getContext();
        if (ctx == null) return;

        boolean useBiometric = viewModel.isUseBiometric();
        boolean rememberUser = viewModel.isUserRemembered();
        String fullName = viewModel.getFullName();
        String docNumber = viewModel.getDocumentNumber();
        String docType = viewModel.getDocumentType();

        // Both the remembered and biometric modes need the stored full name, document number and
        // type. If any is null, an error is shown and the screen falls back to the full entry
        // layout.
        if ((useBiometric || rememberUser) &&
                (fullName == null || docNumber == null || docType == null)) {
            DialogErrorMessage dErr = new DialogErrorMessage();
            String title = getResources().getString(R.string.app_error);
            String msg = getResources().getString(R.string.app_error_try_again);
            dErr.showMessage(ctx, title, msg);
            viewModel.updateLoginUI(LoginViewModel.LoginUI.USER_AND_PASSWORD);
            return;
        }
        if (useBiometric) {
            // The biometric path reads no password; the stored document data, the remember and
            // biometric flags, and the deep link go to the ViewModel.
            viewModel.biometricLogin(this, docType, docNumber, rememberUser, useBiometric, deepLinks);
        } else if (rememberUser) {
            String password = validatePassword();
            if (password == null) return;
            // Biometric association is requested only if its switch is visible and checked.
            // Remember is passed as false because the user is already remembered.
            boolean associateBiometric = (_binding.containerBiometricSwitch.getVisibility() == View.VISIBLE)
                    && _binding.switchBiometric.isChecked();
            viewModel.logIn(ctx, docType, docNumber, password, false, associateBiometric, deepLinks);
        } else {
            // Full entry checks the document first, then the password; any failure stops here
            // after a toast.
            if (!validateDocument()) return;
            Editable userEditable = _binding.userInputText.getText();
            if (userEditable == null) return;
            // The document type sent is the selector's displayed text, not the picker position.
            String docName = _binding.documentInputText.getText().toString();
            String userDocument = _binding.userInputText.getText().toString();

            String password = validatePassword();
            if (password == null) return;
            // Remember applies only if its switch is visible and checked; biometric association is
            // never requested on this path.
            boolean remember = (_binding.containerRememberSwitch.getVisibility() == View.VISIBLE)
                    && _binding.switchRemember.isChecked();
            viewModel.logIn(ctx, docName, userDocument, password, remember, false, deepLinks);
        }
    }

    /**
     * Returns the typed password, or null after a toast and a focus request. Only exactly 8
     * characters pass: an empty field gets the mandatory message, and any other length, for
     * example 6 or 10, gets loginPasswordTooShort.
     */
    private String validatePassword() {
        if (_binding.passInputText.getEditText() == null ||
                _binding.passInputText.getEditText().getText() == null) {
            AndroidUtil.showToastScreenCenterLong(getActivity(), R.string.loginPasswordMandatory);
            _binding.passInputText.requestFocus();
            return null;
        }
        String password = _binding.passInputText.getEditText().getText().toString();
        if (password.length() == 0) {
            AndroidUtil.showToastScreenCenterLong(getActivity(), R.string.loginPasswordMandatory);
            _binding.passInputText.requestFocus();
            return null;
        } else if (password.length() != 8) {
            AndroidUtil.showToastScreenCenterLong(getActivity(), R.string.loginPasswordTooShort);
            _binding.passInputText.requestFocus();
            return null;
        }
        return password;
    }

    /**
     * Checks the typed document against the selected type and returns true when no error was
     * found. An empty value gets a mandatory message, worded for user names at position 0.
     */
    private boolean validateDocument() {
        if (_binding.userInputText.getText() == null) return false;
        String document = _binding.userInputText.getText().toString();
        int errorCode = 0;

        if (document.length() == 0) {
            int nameCode = R.string.login_documento_mandatory;
            if (selectedDocumentPosition == USUARIO_ITEM_INDEX)
                nameCode = R.string.login_username_mandatory;
            errorCode = nameCode;
        } else if (selectedDocumentPosition == USUARIO_ITEM_INDEX) {
            //debe contener letras, si es menor a 8 caracteres, no es un usuario valido
            if (document.length() < 8 || !document.matches("^.*[a-zA-Z].*$"))
                errorCode = R.string.login_usuario_invalido;
        } else if (selectedDocumentPosition == DNI_ITEM_INDEX) {
            // At position 1 the length is checked before the digits, so "123456789" gets the
            // length error and "12a45" gets the digits-only error. An empty string never reaches
            // here because of the first branch.
            if (document.length() > 8)
                errorCode = R.string.login_dni_cantidad_caracteres_err;
            else if (!document.matches("^[0-9]*$"))
                errorCode = R.string.login_dni_solo_nros_err;
        } else {
            // Any other document position allows digits only, with no length limit.
            if (!document.matches("^[0-9]*$"))
                errorCode = R.string.login_dni_solo_nros_err;
        }

        // Zero means valid here because real string resource IDs are non-zero.
        if (errorCode != 0) {
            AndroidUtil.showToastScreenCenterLong(getActivity(), errorCode);
            _binding.userInputText.requestFocus();
        }
        return (errorCode == 0);
    }

    /**
     * Layout for full document and password entry. The name header is INVISIBLE so it keeps its
     * space, and the biometric switch is hidden.
     */
    private void setUpUserAndPasswordUI() {
        _binding.nameHeaderText.setVisibility(View.INVISIBLE);
        _binding.btnChangeUser.setVisibility(View.GONE);
        _binding.containerEnterUser.setVisibility(View.VISIBLE);
        _binding.passInputText.setVisibility(View.VISIBLE);
        _binding.containerRememberSwitch.setVisibility(View.VISIBLE);
        _binding.containerBiometricSwitch.setVisibility(View.GONE);
        _binding.primerAcceso.setVisibility(View.VISIBLE);
        _binding.creaUsuarioClave.setVisibility(View.VISIBLE);
    }

    /**
     * Layout for a remembered user: a greeting and the password field only. If biometrics are
     * available, the biometric switch is shown unchecked.
     */
    private void setUpRememberedUserUI(String fullName) {
        String firstName = getFirstName(fullName);
        String nameHeader = "¡HOLA, " + firstName + "!";

        _binding.nameHeaderText.setVisibility(View.VISIBLE);
        _binding.nameHeaderText.setText(nameHeader);
        _binding.btnChangeUser.setVisibility(View.VISIBLE);
        _binding.containerEnterUser.setVisibility(View.GONE);
        _binding.passInputText.setVisibility(View.VISIBLE);
        _binding.containerRememberSwitch.setVisibility(View.GONE);
        _binding.primerAcceso.setVisibility(View.GONE);
        _binding.creaUsuarioClave.setVisibility(View.GONE);
        if (BiometricsUtil.isAvailable(getContext())) {
            _binding.containerBiometricSwitch.setVisibility(View.VISIBLE);
            // The switch is cleared before the listener is attached. Turning it on only shows an
            // explanatory dialog; the association is requested at login through
            // associateBiometric.
            _binding.switchBiometric.setChecked(false);
            _binding.switchBiometric.setOnCheckedChangeListener((view, activate) -> {
                if (activate) {
                    DialogErrorMessage dialogErrorMessage = new DialogErrorMessage();
                    dialogErrorMessage.showMessage(getActivity(),
                            getResources().getString(R.string.fingerprint_msg_tittle),
                            getResources().getString(R.string.fingerprint_msg_desc));
                }
            });
        } else
            _binding.containerBiometricSwitch.setVisibility(View.GONE);
    }

    /**
     * Layout for biometric login: no password field, and the switch is shown checked. Turning it
     * off clears the biometric data and drops to the remembered-user layout.
     */
    private void setUpBiometricUserUI(String fullName) {
        String firstName = getFirstName(fullName);
        String nameHeader = "¡HOLA, " + firstName + "!";

        _binding.nameHeaderText.setVisibility(View.VISIBLE);
        _binding.nameHeaderText.setText(nameHeader);
        _binding.btnChangeUser.setVisibility(View.VISIBLE);
        _binding.containerEnterUser.setVisibility(View.GONE);
        _binding.passInputText.setVisibility(View.GONE);
        _binding.containerRememberSwitch.setVisibility(View.GONE);
        _binding.primerAcceso.setVisibility(View.GONE);
        _binding.creaUsuarioClave.setVisibility(View.GONE);
        if (BiometricsUtil.isAvailable(getContext())) {
            _binding.containerBiometricSwitch.setVisibility(View.VISIBLE);
            _binding.switchBiometric.setChecked(true);
            _binding.switchBiometric.setOnCheckedChangeListener((view, activate) -> {
                if (!activate && viewModel.isUseBiometric()) {
                    viewModel.clearBiometricData();
                    viewModel.updateLoginUI(LoginViewModel.LoginUI.USER_REMEMBERED);
                }
            });
        } else {
            _binding.containerBiometricSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the first given name from a "Last, First Middle" name. "Last, First Middle" becomes
     * "FIRST", "Last,First" becomes "FIRST", and a name with no comma is returned whole in upper
     * case.
     */
    private String getFirstName(String fullName) {
        String firstName = fullName;
        if (!firstName.contains(",")) return firstName.toUpperCase();
        if (firstName.contains(", ")) {
            firstName = firstName.substring(firstName.indexOf(",") + 2);
        } else {
            firstName = firstName.substring(firstName.indexOf(",") + 1);
        }
        if (firstName.contains(" ")) {
            firstName = firstName.substring(0, firstName.indexOf(" "));
        }
        return firstName.toUpperCase();
    }

    /**
     * Does nothing unless the fragment is added. The ViewModel chooses which callback to run: one
     * opens the token query screen with the encrypted seed and delta, the other opens token
     * activation.
     */
    public void startToken() {
        if (!isAdded()) return;
        viewModel.startToken(this, new LoginViewModel.TokenCallback() {
            @Override
            public void onStartConsultaToken(String encryptedSeed, Long delta) {
                try {
                    Intent intent = new Intent(requireContext(), Class.forName(ACTION_CONSULTA_TOKEN_ACTIVITY));
                    intent.putExtra(EXTRA_DELTA, delta);
                    intent.putExtra(EXTRA_SEED, encryptedSeed);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    //No action
                }
            }

            @Override
            public void onStartActivateToken() {
                try {
                    // The from-login flag is stored in the shared TokenSingleton before the
                    // activation screen is looked up and started.
                    setFromLoginOnboardingToken();
                    Intent intent = new Intent(requireContext(), Class.forName(ACTION_ACTIVATE_TOKEN_ACTIVITY));
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    //No action
                }
            }
        });
    }

    /**
     * Used by the recover-account, first-access and create-user links; each opens WebViewsActivity
     * with the LOGIN extra set to true.
     */
    private void goToDoNotRememberUser() {
        Intent it = new Intent(getActivity(), WebViewsActivity.class);
        it.putExtra("LOGIN", true);
        requireActivity().startActivity(it);
    }

    /**
     * The picker receives the current position so it can show the active choice, and
     * callbackDocumentSelected receives the user's pick.
     */
    private void invokeDocumentBottomSheetDialog() {
        Log.i(getNameTag(), "invokeDocumentBottomSheetDialog");
        Bundle bundle = new Bundle();
        bundle.putInt("position", selectedDocumentPosition);
        DocumentBottomSheetDialog bottomSheetDialogFragment =
                DocumentBottomSheetDialog.newInstance(bundle, callbackDocumentSelected);
        bottomSheetDialogFragment.show(requireActivity().getSupportFragmentManager(), bottomSheetDialogFragment.getNameTag());
    }

    /**
     * Clears the typed value, since text entered for the previous type may not fit the new one,
     * then sets the selector text and hint.
     */
    private void updateDocumentSelected(DocumentLogin documentLogin) {
        _binding.userInputText.setText("");
        _binding.documentInputText.setText(documentLogin.getNameDocument());
        // view type 0 is the user name item, any other is a numeric document
        if (documentLogin.viewType() == 0) {
            // The visible-password variation with no suggestions gives a text keyboard without
            // autocomplete for user names; other types get a numeric keyboard.
            _binding.userInputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD |
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        } else {
            _binding.userInputText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        _binding.userInputText.setHint(documentLogin.getNameDocument());
        _binding.userInputText.setFocusableInTouchMode(true);
        // Focuses the field and asks for the soft keyboard so the user can type right after
        // picking.
        _binding.userInputText.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(_binding.userInputText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected String getNameTag() {
        return "LoginRedesignFragment";
    }

    @Override
    public String getTitle(Context ctx) {
        return "";
    }

    /**
     * Reloads the Cutpoints instance with the logged-in user's document number, type and key
     * before the home screen starts.
     */
    private void setCutPointsDeepLinks(User user) {
        Cutpoints.reloadInstance(getContext(), user.getBanelcoDocumentNumber(), user.getBanelcoDocumentType(), user.getKey());
    }

    /**
     * Sets the label background from the lowercased environment name. Unknown names get the same
     * yellow as "desarrollo", and "local" uses the library's black colour.
     */
    private void getColorFromName(String name) {
        switch (name.toLowerCase()) {
            case "testing":
                _binding.tvLabelEnviroments.setBackgroundResource(R.color.colorLabelEnviromentGreen);
                break;
            case "desarrollo":
                _binding.tvLabelEnviroments.setBackgroundResource(R.color.colorLabelEnviromentYellow);
                break;
            case "pivot":
                _binding.tvLabelEnviroments.setBackgroundResource(R.color.colorLabelEnviromentRed);
                break;
            case "homologacion":
                _binding.tvLabelEnviroments.setBackgroundResource(R.color.colorLabelEnviromentPurple);
                break;
            case "local":
                _binding.tvLabelEnviroments.setBackgroundResource(br.com.bb.android.R.color.black);
                break;
            default:
                _binding.tvLabelEnviroments.setBackgroundResource(R.color.colorLabelEnviromentYellow);
                break;
        }

    }

    private void setFromLoginOnboardingToken() {
        TokenSingleton.getInstance().setFromLogin(true);
    }

}
