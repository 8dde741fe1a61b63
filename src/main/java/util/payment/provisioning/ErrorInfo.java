package util.payment.provisioning;

import com.galtador.gemalto.d1.core.D1CException;

/** Receives the error of a view binding (TokenClient.bindView), which hands back its binding and no callback. */
public interface ErrorInfo {
    void onError(D1CException exception);
}
