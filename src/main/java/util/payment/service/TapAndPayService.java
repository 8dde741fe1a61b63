package util.payment.service;

import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;

import java.net.UnknownHostException;
import java.util.List;

import util.secure.error.PaymentTokenService;
import util.secure.pay.TokenService;

/**
 * Stand-in for the SDK's client of the phone's wallet service (members named as TapAndPayHandler calls them). The
 * wallet and its service are not rebuilt: every call with a callback fails through it as on a phone without
 * network; the calls without one hand nothing on.
 */
public final class TapAndPayService {
    private final String serviceName;

    public TapAndPayService(String serviceName, String apiKey) {
        this.serviceName = serviceName;
    }

    public void reportError(PaymentTokenService tokenService) {
    }

    public void setPayload(String payload) {
    }

    public void submit(String tokenId, String originatorId, D1CCallback<Void> callback) {
        callback.onError(unreachable());
    }

    public void tapAndPayCardNetwork(D1CCallback<Void> callback) {
        callback.onError(unreachable());
    }

    public void request(String method, D1CCallback<Void> callback) {
        callback.onError(unreachable());
    }

    public void tapAndPayTokenState(D1CCallback<Void> callback) {
        callback.onError(unreachable());
    }

    public void update(String value, D1CCallback<Void> callback) {
        callback.onError(unreachable());
    }

    public void tapAndPayTokenServiceProvider(D1CCallback<List<TokenService>> callback) {
        callback.onError(unreachable());
    }

    public void submitAll(List<String> tokenIds, D1CCallback<Void> callback) {
        callback.onError(unreachable());
    }

    private D1CException unreachable() {
        return D1CException.from(new UnknownHostException(serviceName));
    }
}
