/*
 * Contract for starting a document-and-password login in the background; the returned Disposable
 * lets the caller stop delivery to the callback.
 */
package ar.com.evsania.android.token.core.data.service.login;

import ar.com.evsania.android.token.core.data.service.ServiceCallback;

import io.reactivex.disposables.Disposable;

public interface LoginService {

    Disposable login(
            final String tipoDocumento,
            final String nDocumento,
            final String password,
            final ServiceCallback serviceCallback);
}
