/*
 * Tests login against the test backend through the app's Retrofit LoginApi, using an OkHttp client
 * whose cookie jar keeps the session cookie between calls. The menu endpoint serves as a session
 * probe, answering 401 without a session and 200 with one. Failed logins are read from the
 * login.codigo field of the error body. The bank is reset before each test, so failed-attempt
 * counts start fresh.
 */
package bankbackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.bb.android.app.nativo.redesign.login.data.api.LoginApi;
import br.com.bb.android.app.nativo.redesign.login.data.model.LoginResponse;
import br.com.bb.android.models.nativo.Login.User;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.CookieManager;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's LoginApi against the stand-in, with a cookie jar as RetrofitSingleton builds it. */
public class LoginEndpointsTest {

    private OkHttpClient client;
    private LoginApi api;

    @Before
    public void setUp() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        client = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(new CookieManager())).build();
        api = new Retrofit.Builder().baseUrl(BackendTestServer.baseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(LoginApi.class);
    }

    /** The username token as LoginService.generateUserNameToken builds it (empty deep link). */
    private static String token(String type, String document) {
        // Example: token("DNI", "20123456") gives
        // DNI/20123456/ANDROID/1.0/test-device-1/deeplink:. The first test later finds that device
        // id stored on the customer.
        return type + "/" + document + "/ANDROID/1.0/test-device-1/deeplink:";
    }

    /**
     * Returns only the status code; the body is never read, and the response is closed.
     */
    private int menuStatus() throws Exception {
        Request menu = new Request.Builder().url(BackendTestServer.baseUrl() + "servico/ServicoMenuTransacional/menuTransacional").build();
        try (okhttp3.Response r = client.newCall(menu).execute()) {
            return r.code();
        }
    }

    /**
     * Parses the error body, which Retrofit fills only for a non-2xx reply, and returns
     * login.codigo.
     */
    private static int errorCode(Response<LoginResponse> r) throws Exception {
        JsonObject body = JsonParser.parseString(r.errorBody().string()).getAsJsonObject();
        return body.getAsJsonObject("login").get("codigo").getAsInt();
    }

    @Test
    public void loginOpensSessionAndLogoutEndsIt() throws Exception {
        assertEquals(401, menuStatus());

        Response<LoginResponse> r = api.logIn(token("DNI", "20123456"), "clave123", null).execute();
        assertTrue(r.isSuccessful());
        User user = r.body().getUserResponse().toUserDomain();
        assertEquals("PEREZ, JUAN CARLOS", user.getFullName());
        assertEquals("20123456", user.getBanelcoDocumentNumber());
        assertEquals(200, menuStatus());
        // The device id from the token must be recorded on the customer, at index 1 of its device
        // list.
        assertEquals("test-device-1", Bank.get().find("DNI", "20123456").devices.get(1).id);

        assertTrue(api.logOut().execute().isSuccessful());
        assertEquals(401, menuStatus());
    }

    @Test
    public void userNameLoginIgnoresCase() throws Exception {
        // The user-name token is written in mixed case, and the test expects it to find the
        // customer whatever the stored case is.
        Response<LoginResponse> r = api.logIn(token("Usuario", "MariaGomez"), "abcd1234", null).execute();
        assertEquals("GOMEZ, MARIA LAURA", r.body().getUserResponse().toUserDomain().getFullName());
    }

    @Test
    public void wrongPasswordThreeTimesBlocksEvenTheRightOne() throws Exception {
        // A wrong password while attempts remain answers 100001. The success that follows resets
        // the count, so three more failures are needed to block.
        assertEquals(100001, errorCode(api.logIn(token("DNI", "27987654"), "wrong123", null).execute()));
        // a right password in between resets the count
        assertTrue(api.logIn(token("DNI", "27987654"), "abcd1234", null).execute().isSuccessful());
        assertEquals(100001, errorCode(api.logIn(token("DNI", "27987654"), "wrong123", null).execute()));
        assertEquals(100001, errorCode(api.logIn(token("DNI", "27987654"), "wrong123", null).execute()));
        // The third consecutive failure answers 100003. From then on, even the right password gets
        // 100003.
        Response<LoginResponse> third = api.logIn(token("DNI", "27987654"), "wrong123", null).execute();
        assertFalse(third.isSuccessful());
        assertEquals(100003, errorCode(third));
        assertEquals(100003, errorCode(api.logIn(token("DNI", "27987654"), "abcd1234", null).execute()));
    }

    @Test
    public void provisionalPasswordAsksForChangeWithoutSession() throws Exception {
        // A provisional password answers 100004 and opens no session, so the probe stays at 401.
        assertEquals(100004, errorCode(api.logIn(token("DNI", "30555666"), "temp1234", null).execute()));
        assertEquals(401, menuStatus());
    }
}
