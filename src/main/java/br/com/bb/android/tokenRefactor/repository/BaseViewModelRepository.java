/*
 * Contract for validating a token credential remotely, reading and writing the session's
 * token-valid flag, and loading the stored user.
 */
package br.com.bb.android.tokenRefactor.repository;

import br.com.bb.android.models.nativo.Login.User;
import br.com.bb.android.tokenRefactor.entities.TokenValido;

import retrofit2.Call;

public interface BaseViewModelRepository {

    Call<TokenValido> validateToken(String credential);
    boolean isSessionTokenValid();
    void setSessionTokenValid(boolean isTokenValid);
    User getUser();

}
