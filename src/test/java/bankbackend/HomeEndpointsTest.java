/*
 * Checks the home endpoints of the test backend using one OkHttp client whose cookie jar keeps the
 * session. setUp logs in through the app's Retrofit LoginApi, and later raw requests and Retrofit
 * APIs reuse that session cookie. Responses are read either as Gson JSON trees through get or as
 * the app's BenefitResponse beans. One test changes bank state directly through Bank before
 * reading the consolidated position.
 */
package bankbackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.bb.android.app.nativo.redesign.home.data.api.BenefitApi;
import br.com.bb.android.app.nativo.redesign.home.data.api.HomeApi;
import br.com.bb.android.app.nativo.redesign.home.data.model.BenefitResponse;
import br.com.bb.android.app.nativo.redesign.login.data.api.LoginApi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.CookieManager;
import java.util.Base64;
import java.util.List;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Menu, consolidated position and images, logged in through the app's LoginApi. */
public class HomeEndpointsTest {

    private OkHttpClient client;
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        // The cookie jar carries the login session into every later call. LoginEndpointsTest shows
        // the menu endpoint answering 401 without a session.
        client = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(new CookieManager())).build();
        retrofit = new Retrofit.Builder().baseUrl(BackendTestServer.baseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();
        // The username token joins, with slashes, the document type and number, the platform, the
        // version, a device id and an empty deep link.
        assertTrue(retrofit.create(LoginApi.class)
                .logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123", null).execute().isSuccessful());
    }

    /**
     * Resolves path against the base URL and fails unless the status is 200. It parses the body as
     * a JSON object, and try-with-resources closes the response.
     */
    private JsonObject get(String path) throws Exception {
        try (okhttp3.Response r = client.newCall(new Request.Builder().url(BackendTestServer.baseUrl() + path).build()).execute()) {
            assertEquals(200, r.code());
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void menuNamesTheCustomerAndPreviousSignIn() throws Exception {
        JsonArray items = get("servico/ServicoMenuTransacional/menuTransacional")
                .getAsJsonObject("menuTransacional").getAsJsonArray("listaDeItensDoMenu");
        // Expected menu layout: the first item holds the customer's name, the last the previous
        // sign-in line, item 1 is a header, and item 2 links to tela/Inicio/entrada through a
        // nested protocolo object.
        assertEquals("PEREZ, JUAN CARLOS", items.get(0).getAsJsonObject().get("texto").getAsString());
        assertTrue(items.get(items.size() - 1).getAsJsonObject().get("texto").getAsString().startsWith("Último ingreso: "));
        assertTrue(items.get(1).getAsJsonObject().get("encabezado").getAsBoolean());
        assertEquals("tela/Inicio/entrada", items.get(2).getAsJsonObject().getAsJsonObject("protocolo")
                .getAsJsonObject("protocolo").get("acao").getAsString());
    }

    @Test
    public void consolidatedFollowsAPayment() throws Exception {
        Customer juan = Bank.get().find("DNI", "20123456");
        Account caja = juan.accounts.get(0);
        Debt luz = juan.pendingDebts().get(0);
        // Pays the first pending debt from the first account directly through Bank, with no HTTP
        // call. The next consolidated read must reflect it.
        Bank.get().pay(juan, caja, luz, null, "Pago Energía del Sur");

        JsonObject bean = get("servico/ConsolidadaJson/entrada?actualizarConsolidada=S").getAsJsonObject("beanLogin");
        JsonObject first = bean.getAsJsonObject("productos").getAsJsonArray("cuentas").get(0).getAsJsonObject();
        // The first account's starting balance of 152340.50 minus the paid debt's amount must
        // equal the reported saldo.
        assertEquals(new BigDecimal("152340.50").subtract(luz.amount), new BigDecimal(first.get("saldo").getAsString()));
        assertTrue(bean.getAsJsonObject("mensajePagoDeServicios").get("mensaje").getAsString().startsWith("Tenés 2 facturas"));
        assertFalse(bean.get("esMonoproducto").getAsBoolean());
        assertEquals(2, bean.getAsJsonObject("productos").getAsJsonArray("tarjetasCredito").size());
    }

    @Test
    public void benefitFolderAndImagesThroughBenefitApi() throws Exception {
        BenefitApi api = retrofit.create(BenefitApi.class);
        List<BenefitResponse.BenefitBean> beans = api.getBenefitsData().execute().body();
        assertEquals(3, beans.size());
        assertEquals("IMG_CARRUSEL_LOGIN", beans.get(0).documentoPadre.id);
        // getBase64 returns the image as Base64 text. After decoding, bytes 1 and 2 being P and N
        // match the PNG file signature.
        byte[] png = Base64.getDecoder().decode(api.getBase64(beans.get(0).id).execute().body().string());
        assertEquals('P', png[1]);
        assertEquals('N', png[2]);
    }

    @Test
    public void benefitsThroughHomeApiAreTheLoginCarousel() throws Exception {
        // HomeApi's benefits call must return the same three beans, under the login carousel
        // folder, as BenefitApi's.
        List<BenefitResponse.BenefitBean> beans = retrofit.create(HomeApi.class).getBenefitsData().execute().body();
        assertEquals(3, beans.size());
        assertEquals("IMG_CARRUSEL_LOGIN", beans.get(0).documentoPadre.id);
    }
}
