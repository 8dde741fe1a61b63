/*
 * Performs the login against the ServerRequest and ServiceManager stack and reports the result
 * through ServiceCallback. login wraps the blocking loginFromApi in a Single that runs on the io
 * scheduler and delivers its result on the Android main thread. loginFromApi builds a request from
 * the document type, number, password and a device id, and executes it synchronously. It converts
 * both success and the listed connector and parsing exceptions into an ApiModelResponse, so those
 * failures reach onFinish rather than onThrowable.
 */
package ar.com.evsania.android.token.core.data.service.login;

import ar.com.evsania.android.accesoyadhesion.servicio.parser.ClienteBanelcoValidadoParser;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.ClienteBanelcoValidado;
import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.cybetra.android.ContextSingleton;

import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.servicemanager.ServiceManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginServiceImpl implements LoginService {

    private final static String TAG = LoginServiceImpl.class.getName();

    private static final String LOGIN_URL =
            "servico/ServicoAccesoAdhesion/validarClienteBanelco";

    private static final String DEVICE_ID = "vfUniqueID";

    @Override
    public Disposable login(
            final String documentType,
            final String document,
            final String password,
            final ServiceCallback serviceCallback) {
        // Exceptions that loginFromApi does not catch, such as a runtime exception or a
        // ClassCastException from the result cast, reach the caller through onThrowable instead.
        return Single.fromCallable(() -> loginFromApi(documentType, document, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceCallback::onFinish, serviceCallback::onThrowable);
    }

    private ApiModelResponse<ClienteBanelcoValidado> loginFromApi(
            final String documentType,
            final String document,
            final String password) {
        final ServerRequest serverRequest = ServerRequest.createAServerRequest()
                .requestingOn(LOGIN_URL)
                .addingParameter("tipoDocumento", documentType)
                .addingParameter("numeroDocumento", document)
                .addingParameter("claveLogin", password)
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(ContextSingleton.getInstance().getContext()))
                .withinContext(ContextSingleton.getInstance().getContext());

        ApiModelResponse<ClienteBanelcoValidado> apiModelResponse;

        try {
            // ServiceManager is used as a raw type, so getResult() is cast to
            // ClienteBanelcoValidado after execute() has run the request on the current io thread.
            ServiceManager serviceManager =
                    new ServiceManager<>(
                    serverRequest, new ClienteBanelcoValidadoParser(), ContextSingleton.getInstance().getContext(), ""
            );

            serviceManager.execute();

            apiModelResponse = new SuccessResponse<>((ClienteBanelcoValidado) serviceManager.getResult());
        } catch (MessageErrorException e) {
            apiModelResponse = new ErrorResponse<>(ApiUtils.GENERAL_ERROR, e.getMessage());
        } catch (JsonParseException |
                JsonMappingException |
                CouldNotCreateHttpConnectionToServerException |
                ResponseWithErrorException |
                CouldNotDecompressResponseException |
                NetworkOutOfRangeException e) {
            // These failures are logged and then mapped to the same GENERAL_ERROR code, so callers
            // see one code for network, decompression and parsing failures alike.
            BBLog.e(TAG, e.getMessage(), e);
            apiModelResponse = new ErrorResponse<>(ApiUtils.GENERAL_ERROR, e.getMessage());
        }

        return apiModelResponse;
    }
}
