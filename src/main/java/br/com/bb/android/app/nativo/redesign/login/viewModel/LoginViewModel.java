/*
 * Drives the login screen: it picks which login form to show from what the device repository has
 * stored, sends credentials through an asynchronous Retrofit call, and turns the reply into
 * LoginState values. It also starts the soft-token flows. State reaches the UI through LiveData
 * updated with postValue, so background callbacks can update it. initRepositories must run before
 * init, and init before any login or token call, because those create the device repository and
 * biometrics helper the other methods read. A successful login stores the user and, if chosen, the
 * remembered document and encrypted password, then reloads endpoints and sends tracking data.
 */
package br.com.bb.android.app.nativo.redesign.login.viewModel;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ar.com.evsania.android.softToken.connector.TokenConnector;
import ar.com.cybetra.android.Logger;
import ar.com.cybetra.android.mce.tracking.MceTrackingEvent;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.app.R;
import br.com.bb.android.app.login.LoginService;
import br.com.bb.android.app.nativo.redesign.account.domain.usecase.FavoriteAccountUseCase;
import br.com.bb.android.app.nativo.redesign.account.domain.usecase.VisibilityAccountUseCase;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.home.data.repository.ActionRepositoryImpl;
import br.com.bb.android.app.nativo.redesign.home.domain.repository.ActionRepository;
import br.com.bb.android.app.nativo.redesign.login.data.model.LoginRequest;
import br.com.bb.android.app.nativo.redesign.login.data.model.LoginResponse;
import br.com.bb.android.app.nativo.redesign.login.data.repository.LoginRepositoryImpl;
import br.com.bb.android.app.nativo.redesign.login.domain.repository.LoginRepository;
import br.com.bb.android.app.nativo.redesign.login.state.LoginState;
import br.com.bb.android.app.nativo.redesign.utils.BiometricsUtil;
import br.com.bb.android.models.ErrorLoginResponse;
import br.com.bb.android.models.nativo.Login.MultipleObserverResponse;
import br.com.bb.android.models.nativo.Login.User;
import br.com.bb.android.nativoUtils.SharedPreferencesEndpointsAvailables;
import br.com.bb.android.nativoUtils.repository.login.DeviceRepository;
import br.com.bb.android.nativoUtils.repository.login.DeviceRepositoryImpl;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.ConnectivityUtil;

import com.dynatrace.android.agent.Dynatrace;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.drareza.androidsdkwithbankcode.TimeDeltaCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginViewModel extends BaseViewModel {
    /**
     * Holds the latest login outcome; the UI sees it only through the read-only loginState view.
     */
    private final MutableLiveData<LoginState> _loginState = new MutableLiveData<LoginState>();
    public final LiveData<LoginState> loginState = _loginState;

    /**
     * Which login form the screen should show; posted by init, by the biometric fallbacks and by
     * changeUser.
     */
    private final MutableLiveData<LoginUI> _loginUI = new MutableLiveData<>();
    public final LiveData<LoginUI> loginUI = _loginUI;

    private final FavoriteAccountUseCase favoriteAccountUseCase = new FavoriteAccountUseCase();
    private final VisibilityAccountUseCase visibilityAccountUseCase = new VisibilityAccountUseCase();

    /**
     * Created in initRepositories; only changeUser uses it, to drop favourite actions.
     */
    private ActionRepository actionRepository;

    /**
     * Built in init from the device repository and null until then, so biometric saving in logIn,
     * biometricLogin and startToken all need init first.
     */
    private BiometricsUtil biometricsUtil;
    private DeviceRepository deviceRepository;

    @Override
    protected String getNameTag() {
        return getClass().getName();
    }

    /**
     * Must run before init and before any method that reads deviceRepository, otherwise those
     * calls hit a null field.
     */
    public void initRepositories(Context context) {
        deviceRepository = new DeviceRepositoryImpl(context);
        actionRepository = new ActionRepositoryImpl(context);
    }

    /**
     * Picks the form in priority order. The biometric form needs the stored flag, device support
     * and a saved name. The remembered form needs the remembered flag and a name. Otherwise the
     * full document-and-password form is shown. For example, a stored biometric flag on a device
     * without biometrics, with the remembered flag set, falls through to USER_REMEMBERED.
     */
    public void init(Context context) {
        biometricsUtil = new BiometricsUtil(deviceRepository);

        if (isUseBiometric() &&
                BiometricsUtil.isAvailable(context) &&
                getFullName() != null) {
            updateLoginUI(LoginUI.USER_BIOMETRIC);
        } else if (isUserRemembered() &&
                getFullName() != null) {
            updateLoginUI(LoginUI.USER_REMEMBERED);
        } else {
            updateLoginUI(LoginUI.USER_AND_PASSWORD);
        }
    }

    public void updateLoginUI(LoginUI loginUI) {
        // postValue allows calls from callback threads; observers receive the value later on the
        // main thread, and if several posts come quickly only the last is delivered.
        _loginUI.postValue(loginUI);
    }

    /**
     * Sends the login asynchronously; the outcome arrives only through loginState and _loading,
     * never as a return value. isUseRemembered and isUseBiometric decide what is stored after a
     * success.
     */
    public void logIn(Context context, String typoDoc, String doc, String password,
                      boolean isUseRemembered, boolean isUseBiometric, String deepLink) {
        _loading.postValue(true);

        LoginRepository loginRepository = new LoginRepositoryImpl();
        ClientAccount clientAccount = new ClientAccount();
        clientAccount.setTipoDocumento(typoDoc);
        clientAccount.setDocumento(doc);

        // The document pair is wrapped in a ClientAccount only to build the user name token, which
        // is sent in place of the raw document.
        String userNameToken = LoginService.generateUserNameToken(clientAccount, context, deepLink);

        LoginRequest loginRequest = new LoginRequest(userNameToken, password, deepLink);
        // With no connection the request is not sent; the else branch clears loading and posts the
        // connection error instead.
        if (ConnectivityUtil.isConnected(context)) {
            Call<LoginResponse> call = loginRepository.logIn(context, loginRequest);
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    _loading.postValue(false);

                    // A successful response with a body can still carry a validation message; that
                    // is checked before anything is saved.
                    if (response.isSuccessful() && response.body() != null) {
                        LoginResponse result = response.body();
                        User user = result.getUserResponse().toUserDomain();

                        // A non-null multiple-observer response means the server refused the login
                        // inside a successful reply, so nothing is stored and the screen gets a
                        // validation error.
                        if (user.getMultipleObserverResponse() != null) {
                            _loginState.postValue(new LoginState<>().errorLoginValidation(user.getMultipleObserverResponse()));
                        } else {
                            if (isUseRemembered) {
                                saveUserRemembered(doc, typoDoc);
                            }
                            if (isUseBiometric) {
                                // The password is encrypted with the biometrics helper before it
                                // is stored, so the device keeps only the encrypted form.
                                String encryptedPassword = biometricsUtil.encryptPassword(password);
                                saveBiometricPassword(user, doc, typoDoc, encryptedPassword);
                            }
                            // The user is saved on every success, even when neither remember nor
                            // biometric was chosen.
                            deviceRepository.saveUser(user);
                            deviceRepository.saveIsTermsAccepted(true);

                            // Success is posted before the endpoint list is reloaded and the token
                            // credential is saved below; keep that order in mind when moving code
                            // that depends on them.
                            _loginState.postValue(new LoginState<>().success(user));
                            logLoginData(user);
                            new SharedPreferencesEndpointsAvailables().reloadEndpoints(context, user.getEndpoints());
                            deviceRepository.saveTokenCred(user);

                            //Enviandoidentificacao pro MCE
                            MceTrackingEvent.login(context, user.getKey().replace("CUIL", ""));
                        }
                    } else if (response.errorBody() != null) {
                        try {
                            // Error bodies are parsed as an ErrorLoginResponse and wrapped, so
                            // they reach the screen as the same validation state used for refusals
                            // inside a successful reply; any read or parse failure falls back to
                            // the generic message.
                            String responseBody = response.errorBody().string();

                            ObjectMapper objOrigin = new ObjectMapper();
                            ErrorLoginResponse loginError = objOrigin.readValue(responseBody, ErrorLoginResponse.class);
                            MultipleObserverResponse multipleObserverResponse = new MultipleObserverResponse(loginError);

                            _loginState.postValue(new LoginState<>().errorLoginValidation(multipleObserverResponse));
                        } catch (Exception e) {
                            _loginState.postValue(new LoginState<>().error(context.getString(R.string.app_error_login_generic_new)));
                        }
                    } else {
                        // Reached only when there is neither a success body nor an error body. For
                        // example, 404 and 410 map to the maintenance message, 403 to the
                        // response-error text, and 500 and every other code to the generic one.
                        switch (response.code()) {
                            case 404:
                            case 410:
                                _loginState.postValue(new LoginState<>().error(context.getString(R.string.app_login_error_maintenance)));
                                break;
                            case 500:
                                _loginState.postValue(new LoginState<>().error(context.getString(R.string.app_error_login_generic_new)));
                                break;
                            case 403:
                                _loginState.postValue(new LoginState<>().error(context.getString(R.string.app_login_error_response_error)));
                                break;
                            default:
                                _loginState.postValue(new LoginState<>().error(context.getString(R.string.app_error_login_generic_new)));
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    _loading.postValue(false);
                    // Network and conversion failures get the generic message, not the
                    // connectivity one, which only the offline check below posts.
                    _loginState.postValue(new LoginState<>().error(context.getString(R.string.app_error_login_generic_new)));
                }
            });
        } else {
            _loading.postValue(false);
            _loginState.postValue(new LoginState<>().error(context.getString(R.string.app_login_error_verify_connection)));
        }
    }

    /**
     * Prompts for biometrics and, when the helper returns the stored credential, reruns logIn with
     * it as the password. Remember and biometric saving are forced off so the stored data is not
     * rewritten. A null result wipes the biometric data and drops the screen back to the
     * remembered-user form.
     */
    public void biometricLogin(
            Fragment fragment, String typoDoc, String doc, boolean isUseRemembered, boolean isUseBiometric, String deepLink
    ) {
        biometricsUtil.authenticate(fragment, passwordCrypto -> {
            if (passwordCrypto != null) {
                logIn(fragment.getContext(), typoDoc, doc, passwordCrypto
                        , false, false, deepLink);
            } else if (passwordCrypto == null) {
                clearBiometricData();
                updateLoginUI(LoginUI.USER_REMEMBERED);
            }
        });
    }

    /**
     * Decides between consulting and activating the soft token. With a stored seed, a cached time
     * delta is passed on directly; otherwise a sync runs and its delta is passed on, or null if it
     * fails, so the callback must accept a null delta. Without a seed, activation starts at once,
     * or only after a successful biometric check when biometrics are on.
     */
    public void startToken(Fragment fragment, TokenCallback callback) {
        Context context = fragment.requireContext();
        final String seed = TokenConnector.getInstance().loadSeed(context);
        if (!AndroidUtil.stringIsNullOrEmpty(seed)) {
            Long diff = TokenConnector.getInstance().loadDelta(context);
            if (diff != null) {
                callback.onStartConsultaToken(seed, diff);
            } else {
                // Loading is shown only while syncing and is cleared in both callback paths.
                _loading.postValue(true);
                TokenConnector.getInstance().sincronizeToken(false, new TimeDeltaCallback() {
                    @Override
                    public void onResultsAvailable(long timeDelta, int syncInterval) {
                        _loading.postValue(false);
                        callback.onStartConsultaToken(seed, timeDelta);
                    }

                    @Override
                    public void onError(Throwable erro) {
                        _loading.postValue(false);
                        callback.onStartConsultaToken(seed, null);
                    }
                });
            }
        } else {
            if (isUseBiometric() && BiometricsUtil.isAvailable(context)) {
                biometricsUtil.authenticate(fragment, passwordCrypto -> {
                    if (passwordCrypto != null) {
                        callback.onStartActivateToken();
                    } else {
                        clearBiometricData();
                        updateLoginUI(LoginUI.USER_REMEMBERED);
                    }
                });
            } else {
                callback.onStartActivateToken();
            }
        }
    }

    /**
     * Stores the flag together with the document so init can show the remembered form; changeUser
     * clears all three.
     */
    public void saveUserRemembered(String document, String type) {
        deviceRepository.saveIsUserRemembered(true);
        deviceRepository.saveDocumentNumber(document);
        deviceRepository.saveDocumentType(type);
    }

    /**
     * Also saves the user and document, so biometric login works even when remembering was not
     * chosen.
     */
    public void saveBiometricPassword(User user, String document, String type, String password) {
        deviceRepository.saveIsUseBiometric(true);
        deviceRepository.saveUser(user);
        deviceRepository.saveDocumentNumber(document);
        deviceRepository.saveDocumentType(type);
        deviceRepository.savePassword(password);
    }

    public boolean isUserRemembered() {
        return deviceRepository.loadIsUserRemembered();
    }

    public boolean isUseBiometric() {
        return deviceRepository.loadIsUseBiometric();
    }

    /**
     * init treats a null name as meaning no saved user.
     */
    public String getFullName() {
        return deviceRepository.loadUser().getFullName();
    }

    public String getDocumentNumber() {
        return deviceRepository.loadDocumentNumber();
    }

    public String getDocumentType() {
        return deviceRepository.loadDocumentType();
    }

    public User getUser() {
        return deviceRepository.loadUser();
    }

    /**
     * Turns off the flag and removes the stored password and its IV, but keeps the user and
     * document, so the remembered form still works.
     */
    public void clearBiometricData() {
        deviceRepository.saveIsUseBiometric(false);
        deviceRepository.removeIV();
        deviceRepository.removePassword();
    }

    /**
     * Forgets everything tied to the previous user, including account preferences, token
     * credentials, biometric data and favourite actions, then shows the full form.
     */
    public void changeUser() {
        deviceRepository.removeUser();
        deviceRepository.saveIsUserRemembered(false);
        deviceRepository.removeDocumentNumber();
        deviceRepository.removeDocumentType();
        deviceRepository.removeTokenCred();
        favoriteAccountUseCase.saveAccountPreference("");
        visibilityAccountUseCase.saveVisibilityAccount(false);
        clearBiometricData();
        actionRepository.removeFavoriteActions();

        _loginUI.postValue(LoginUI.USER_AND_PASSWORD);
    }

    public DeviceRepository getDeviceRepository() {
        return deviceRepository;
    }

    /**
     * Identifies the monitoring session as document plus " GC " plus full name, and logs name,
     * email and document under the LOGIN event.
     */
    private void logLoginData(User user) {

        Dynatrace.identifyUser(user.getBanelcoDocumentNumber() +
                " GC " +
                user.getFullName());

        Map<String, String> loginData = new HashMap<>();
        loginData.put("Nombre", user.getFullName());
        loginData.put("Email", user.getEmail());
        loginData.put("Documento", user.getBanelcoDocumentNumber());

        Logger.logDynatrace("LOGIN", loginData);
    }

    /**
     * Login form variants chosen by init and the biometric fallbacks.
     */
    public enum LoginUI {
        USER_AND_PASSWORD,
        USER_REMEMBERED,
        USER_BIOMETRIC
    }

    /**
     * Receives the outcome of startToken; timeDelta is null when token syncing fails.
     */
    public interface TokenCallback {
        void onStartConsultaToken(String seed, Long timeDelta);

        void onStartActivateToken();
    }
}
