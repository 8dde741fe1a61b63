/*
 * Implements LoginRepository on top of the Retrofit client that RetrofitSingleton returns for the
 * context. logIn builds the call and returns it without running it, so the caller decides how to
 * send it. logOut runs its call synchronously and reduces the outcome to a boolean.
 */
package br.com.bb.android.app.nativo.redesign.login.data.repository;

import android.content.Context;
import android.util.Log;

import br.com.bb.android.app.nativo.redesign.login.data.api.LoginApi;
import br.com.bb.android.app.nativo.redesign.login.data.model.LoginRequest;
import br.com.bb.android.app.nativo.redesign.login.data.model.LoginResponse;
import br.com.bb.android.app.nativo.redesign.login.domain.repository.LoginRepository;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;

import com.google.gson.JsonElement;

import retrofit2.Call;

public class LoginRepositoryImpl implements LoginRepository {
    /**
     * Holds the same code string as COD_CLAVE_USUARIO_INCORRETO, so a comparison against either
     * constant matches the same reply.
     */
    public static final String COD_CLAVE_INCORRECTAO = "100001";
    public static final String COD_CLAVE_USUARIO_INCORRETO = "100001";
    public static final String COD_PRIMER_INGRESO_CLAVE_EBANK = "100002";
    public static final String COD_PRIMER_INGRESO_CLAVE_PROVISORIA = "100004";
    public static final String COD_CLAVE_BLOQ_3ER_INTENTO = "100003";
    public static final String COD_CLAVE_CAMBIAR_CLAVE = "100094";
    public static final String COD_ENTRAR_POR_USUARIO = "510001";
    public static final String COD_ACTUALIZAR_APP = "200001";

    private final static String TAG = LoginRepositoryImpl.class.getSimpleName();
    private static final String LOGIN_JSON = "login";
    private static final String CODE_JSON = "codigo";
    private static final String MSG_JSON = "mensaje";

    @Override
    public boolean logOut(Context context) {
        Call<JsonElement> call = RetrofitSingleton.getInstance(context).create(LoginApi.class).logOut();
        try {
            // execute() blocks the calling thread, so this must not run on the main thread;
            // LogOutUseCase calls it from a background thread. A reply outside the 2xx range gives
            // false.
            return call.execute().isSuccessful();
        } catch (Exception e) {
            Log.i(TAG,"Exception:"+e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public Call<LoginResponse> logIn(Context context, LoginRequest loginRequest) {
        // The call is returned unsent; the request goes out only when the caller executes or
        // enqueues it.
        return RetrofitSingleton.getInstance(context).create(LoginApi.class).logIn(loginRequest.getUsername(), loginRequest.getPassword(), loginRequest.getDeepLinks());
    }
}
