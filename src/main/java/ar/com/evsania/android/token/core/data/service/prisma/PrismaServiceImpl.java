/*
 * Implements the two requests over different transports. getPassCode wraps a ServiceManager
 * request in a Single on the io scheduler, while getOtp uses a Retrofit PrismaClient built once in
 * the constructor. Both deliver results on the Android main thread to ServiceCallback.onFinish,
 * and stream errors to onThrowable. getPassCodeFromApi turns the listed connector and JSON
 * exceptions into an ErrorResponse, so those failures reach onFinish rather than onThrowable.
 */
package ar.com.evsania.android.token.core.data.service.prisma;

import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.model.GetPassCodeResponseEntity;
import ar.com.evsania.android.token.core.data.parse.GetPassCodeResponseParse;
import ar.com.evsania.android.token.core.data.service.RetrofitFactory;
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

public class PrismaServiceImpl implements PrismaService {

    private static final String TAG = PrismaServiceImpl.class.getName();
    private static final String GET_PASS_CODE_URL = "servico/ServicoToken/encriptarPassCode";
    /**
     * Parameter name under which the device identifier from IDHManager is sent.
     */
    private static final String DEVICE_ID = "vfUniqueID";

    /**
     * Retrofit proxy created once per instance. Only getOtp uses it.
     */
    private final PrismaClient service;

    public PrismaServiceImpl() {
        service = RetrofitFactory.getInstance().create(PrismaClient.class);
    }

    @Override
    public Disposable getPassCode(final String documentType, final String documentNumber,
                                  final ServiceCallback callback) {
        // fromCallable defers the request until subscription, and subscribeOn(io) keeps it off the
        // main thread. Only exceptions not caught inside getPassCodeFromApi, such as runtime ones,
        // reach onThrowable.
        return Single.<ApiModelResponse<GetPassCodeResponseEntity>>fromCallable(() ->
                getPassCodeFromApi(documentType, documentNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onFinish, callback::onThrowable);
    }

    @Override
    public Disposable getOtp(final String documentType, final String documentNumber,
                             final String otp, final ServiceCallback callback) {
        // Channel "MB" and code "04" are fixed here. The caller's otp is sent as codigoClave and
        // the document fields as the last two query parameters.
        return service.getOtp("MB", "04", otp, documentType, documentNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onFinish(ApiUtils.parse(result)), callback::onThrowable);
    }

    /**
     * Runs synchronously on the caller's thread, so calling this public method directly from the
     * main thread blocks it. It returns a SuccessResponse with the parsed entity, or an
     * ErrorResponse carrying ApiUtils.GENERAL_ERROR and the exception message.
     */
    public ApiModelResponse<GetPassCodeResponseEntity> getPassCodeFromApi(String documentType,
                                                                          String documentNumber) {
        ApiModelResponse<GetPassCodeResponseEntity> result;
        // Sends the document type and number plus a device id generated from the application
        // context held by ContextSingleton.
        final ServerRequest serverRequest = ServerRequest.createAServerRequest()
                .requestingOn(GET_PASS_CODE_URL)
                .addingParameter("tipoDocumento", documentType)
                .addingParameter("numeroDocumento", documentNumber)
                .addingParameter(DEVICE_ID, IDHManager.generateDeviceId(
                        ContextSingleton.getInstance().getContext()))
                .withinContext(ContextSingleton.getInstance().getContext());
        try {
            final ServiceManager<GetPassCodeResponseEntity> serviceManager =
                    new ServiceManager<>(serverRequest, new GetPassCodeResponseParse(),
                            ContextSingleton.getInstance().getContext(), "");
            // execute runs before getResult is read. The result is then wrapped as a success
            // without further checks.
            serviceManager.execute();
            result = new SuccessResponse<>(serviceManager.getResult());
        } catch (MessageErrorException e) {
            // Message errors are not logged, unlike the exceptions caught below, but map to the
            // same general error code.
            result = new ErrorResponse<>(ApiUtils.GENERAL_ERROR, e.getMessage());

        } catch (JsonParseException | JsonMappingException |
                CouldNotCreateHttpConnectionToServerException | ResponseWithErrorException |
                CouldNotDecompressResponseException | NetworkOutOfRangeException e) {
            // These exceptions are logged with their stack trace and then mapped to the same
            // general error. Any exception outside this list propagates to the Single's error
            // path.
            BBLog.e(TAG, e.getMessage(), e);
            result = new ErrorResponse<>(ApiUtils.GENERAL_ERROR, e.getMessage());
        }
        return result;
    }
}
