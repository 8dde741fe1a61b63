/*
 * Sends document type, document and password to the login use case. On success it stores those
 * values, plus the returned email, phone, CUIL key and name, in preferences before signalling
 * loginResponse. An error response keeps the server's code and message; only a thrown failure
 * becomes the general error.
 */
package ar.com.evsania.android.token.general.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.ClienteBanelcoValidado;
import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.general.domain.LoginUseCase;

public class ActivateTokenLoginViewModel extends ActivateTokenBaseViewModel {
    private final LoginUseCase loginUseCase;
    protected final MutableLiveData<ApiModelResponse<Void>> _loginResponse = new MutableLiveData<>();
    public LiveData<ApiModelResponse<Void>> loginResponse = _loginResponse;

    public ActivateTokenLoginViewModel(UserDataTokenSharePreference userDataTokenSharePreference,
                                       LoginUseCase loginUseCase){
        super(userDataTokenSharePreference);
        this.loginUseCase = loginUseCase;
    }

    public void login(String documentType, String document, String password) {
        showLoading();
        disposables.add(loginUseCase.invoke(documentType, document, password, new ServiceCallback() {
            @Override
            public <T> void onFinish(ApiModelResponse<T> responseBody) {
                hideLoading();
                if (responseBody instanceof SuccessResponse) {
                    // The success payload is cast to ClienteBanelcoValidado, which supplies the
                    // profile fields saved next to what the user typed.
                    ClienteBanelcoValidado clienteBanelcoValidado = (ClienteBanelcoValidado) ((SuccessResponse) responseBody).getData();
                    // Preferences are written before success is posted, so anything reacting to
                    // loginResponse can already read the stored user data.
                    userDataTokenSharePreference.setUserData(documentType, document, password, clienteBanelcoValidado.getEmail(), clienteBanelcoValidado.getCelular(), clienteBanelcoValidado.getCuilKey(), clienteBanelcoValidado.getNombre());

                    _loginResponse.setValue(new SuccessResponse<>(null));
                }else {
                    // A new Void-typed ErrorResponse is built because the payload type differs;
                    // the code and message are copied unchanged.
                    ErrorResponse errorResponse = (ErrorResponse) responseBody;
                    _loginResponse.setValue(new ErrorResponse<Void>(errorResponse.getErrorCode(), errorResponse.getErrorMessage()));
                }
            }

            @Override
            public void onThrowable(Throwable t) {
                hideLoading();
                _loginResponse.setValue(new ErrorResponse<Void>(ApiUtils.GENERAL_ERROR));
            }
        }));

    }
}
