/*
 * Declares the Retrofit endpoints for the login flow: a form-encoded POST that sends credentials
 * and deep links and is parsed into a LoginResponse, and a GET that ends the session.
 */
package br.com.bb.android.app.nativo.redesign.login.data.api;

import br.com.bb.android.app.nativo.redesign.login.data.model.LoginResponse;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface LoginApi {
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> logIn(@Field("username") String username, @Field("password") String password, @Field("j_deeplinks") String jDeeplinks);

    /**
     * The reply is kept as raw JSON because the shown caller only checks whether the request
     * succeeded.
     */
    @GET("tela/Login/sair")
    Call<JsonElement> logOut();
}
