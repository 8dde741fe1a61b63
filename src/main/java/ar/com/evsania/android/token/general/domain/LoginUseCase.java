/*
 * Thin use case that forwards the user, password, encrypted client pass and callback to the
 * injected LoginService, and hands back the Disposable it returns so the caller can track the
 * request.
 */
package ar.com.evsania.android.token.general.domain;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.login.LoginService;

import io.reactivex.disposables.Disposable;

public class LoginUseCase {

    private final LoginService service;

    public LoginUseCase(LoginService service) {
        this.service = service;
    }

    public Disposable invoke(String user, String password, String encryptedClientPass, ServiceCallback callback) {
        return service.login(user, password, encryptedClientPass, callback);
    }

}
