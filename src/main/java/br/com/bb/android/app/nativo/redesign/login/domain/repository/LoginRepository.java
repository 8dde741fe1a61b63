/*
 * Abstraction the login code depends on: logOut reports whether the server ended the session, and
 * logIn returns a Retrofit call for the given request.
 */
package br.com.bb.android.app.nativo.redesign.login.domain.repository;

import android.content.Context;

import br.com.bb.android.app.nativo.redesign.login.data.model.LoginRequest;
import br.com.bb.android.app.nativo.redesign.login.data.model.LoginResponse;

import retrofit2.Call;

public interface LoginRepository {
    boolean logOut(Context context);

    Call<LoginResponse> logIn(Context context, LoginRequest LoginRequest);
}
