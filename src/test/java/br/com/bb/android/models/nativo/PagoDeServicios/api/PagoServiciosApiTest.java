/*
 * Calls the service-payment, AFIP and receipt Retrofit interfaces straight over HTTP against the
 * test backend, with Gson decoding the answers into the app's DTOs. Setup logs in through LoginApi
 * on the same Retrofit instance, whose OkHttp client keeps cookies in a CookieManager, so the
 * session cookie the login sets goes with every later call. The tests change state through the
 * APIs or through Bank directly, then read it back through the APIs, checking both the success
 * bodies and the error codes the backend returns inside BaseResponse.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import br.com.bb.android.app.nativo.redesign.login.data.api.LoginApi;
import br.com.bb.android.models.BaseResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.BeanDeudasAfipMasCuentasDebitoResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.BeanHistorialPagosResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.BeanPagoFinalResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.CuentasDebitoDto;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.DeudasAfipDto;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosAdheridosDto;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosPendientesDto;
import br.com.bb.android.models.nativo.comprobante.api.PatagoniaBaseApi;
import br.com.bb.android.models.nativo.comprobante.dto.BeanComprobanteNativoResponse;

import org.junit.Before;
import org.junit.Test;

import java.net.CookieManager;
import java.util.HashMap;
import java.util.List;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The service and AFIP payment calls of the app (its Retrofit interfaces and DTOs) against the
 * backend stand-in, logged in as a customer with adhered services.
 */
public class PagoServiciosApiTest {

    /**
     * Made from the logged-in Retrofit in setUp, so all three share its client and cookie jar.
     */
    private PagoServiciosServiceApi servicios;
    private PagoServiciosAfipServiceApi afip;
    private PatagoniaBaseApi comprobantes;

    @Before
    public void setUp() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        // A new CookieManager for each test, so no session carries over from an earlier test;
        // without a cookie jar OkHttp would drop the login's session cookie.
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(new CookieManager())).build();
        // Gson maps each JSON answer onto the class the interface method declares.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(BackendTestServer.baseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();
        // The login must succeed before the APIs are used; isSuccessful checks only for a 2xx HTTP
        // status, not any success flag in the body.
        assertTrue(retrofit.create(LoginApi.class)
                .logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123", null).execute().isSuccessful());
        servicios = retrofit.create(PagoServiciosServiceApi.class);
        afip = retrofit.create(PagoServiciosAfipServiceApi.class);
        comprobantes = retrofit.create(PatagoniaBaseApi.class);
    }

    @Test
    public void aliasUpdateShowsInTheAdheredServices() throws Exception {
        // The first adhered service; its company id and identification go into the update's
        // parameters to say which service gets the new alias.
        ServiciosAdheridosDto luz = servicios.getServiciosAdheridos().execute().body()
                .getBeanServiciosAdheridosResponse().getEftAccession().get(0);
        HashMap<String, String> params = new HashMap<>();
        params.put("eftOriginCompanyId", luz.getEftOriginCompanyId());
        params.put("identification", luz.getIdentification());
        params.put("targetAccountName", "Luz del depto");
        // Success here is the flag inside the body's response, not the HTTP status.
        assertTrue(servicios.putPagoServicioAlias(params).execute().body().getResponse().getSuccess());

        assertEquals("Luz del depto", servicios.getServiciosAdheridos().execute().body()
                .getBeanServiciosAdheridosResponse().getEftAccession().get(0).getTargetAccountName());

        // A one-space alias is refused inside the body, with success false and error code AL02,
        // while the call still returns a body.
        params.put("targetAccountName", " ");
        BaseResponse rejected = servicios.putPagoServicioAlias(params).execute().body();
        assertFalse(rejected.getResponse().getSuccess());
        assertEquals("AL02", rejected.getResponse().getErrorResponse().getCode());
    }

    @Test
    public void aPaidDebtLeavesTheDueListAndEntersTheHistoryWithItsReceipt() throws Exception {
        // The first pending debt's company and client ids drive both the history query and the
        // checks after the payment.
        List<ServiciosPendientesDto> due = servicios.getServiciosPendientes().execute().body()
                .getServiciosPendientesResponse().getEftDebits();
        String company = due.get(0).getEftOriginCompanyId();
        String client = due.get(0).getIdentification();

        // Before any payment, the history for that company and client answers with success false.
        BaseResponse none = servicios.getHistorialPagos("", company, client).execute().body();
        assertFalse(none.getResponse().getSuccess());

        // The payment is made on Bank itself, from the customer's first account and first pending
        // debt, so the APIs below must show a change they did not make.
        bankbackend.Customer juan = Bank.get().find("DNI", "20123456");
        Bank.get().pay(juan, juan.accounts.get(0), juan.pendingDebts().get(0), null, "Pago " + company);

        // The due list is expected to shrink by exactly one.
        assertEquals(due.size() - 1, servicios.getServiciosPendientes().execute().body()
                .getServiciosPendientesResponse().getEftDebits().size());
        // The history's payload is decoded from the generic response into its bean; exactly one
        // payment is expected, and its id is then used to fetch the receipt.
        BeanHistorialPagosResponse history = servicios.getHistorialPagos("", company, client).execute().body()
                .getResponse().getBeanFromResponse(BeanHistorialPagosResponse.class);
        assertEquals(1, history.getEftDebits().size());
        String receiptId = history.getEftDebits().get(0).getId();

        // The receipt fetched by that id shows the same id under its "Comprobante" entry.
        BeanComprobanteNativoResponse receipt = comprobantes.getComprobanteNativo(receiptId).execute().body()
                .getResponse().getBeanFromResponse(BeanComprobanteNativoResponse.class);
        assertEquals(receiptId, receipt.getComprobanteNativo().getDatosComprobante().get("Comprobante"));
    }

    @Test
    public void afipDebtIsPaidOnceFromTheChosenAccount() throws Exception {
        // The debts and the debit accounts come back together from one call.
        BeanDeudasAfipMasCuentasDebitoResponse debts = afip.getDeudasAfipMasCuentasDebito("SEA", true, "").execute().body()
                .getResponse().getBeanFromResponse(BeanDeudasAfipMasCuentasDebitoResponse.class);
        DeudasAfipDto vep = debts.getListaDeudasAfip().get(0);
        CuentasDebitoDto cuenta = debts.getListaCuentasDebito().get(0);

        // As the payment screen sends it: the debt's fields, then the account's (its id wins).
        HashMap<String, String> params = new HashMap<>();
        params.putAll(vep.getObjectMap());
        params.putAll(cuenta.getObjectMap());
        BeanPagoFinalResponse paid = afip.getPagoFinal(params).execute().body()
                .getResponse().getBeanFromResponse(BeanPagoFinalResponse.class);
        // The paid amount equals the debt's amount.
        assertEquals(vep.getAmount(), paid.getAmount());

        // The same parameters sent again are refused in the body, so a debt is paid only once.
        BaseResponse again = afip.getPagoFinal(params).execute().body();
        assertFalse(again.getResponse().getSuccess());
        // No debt left: the code the CUIT screen shows with the "no debts" picture.
        BaseResponse left = afip.getDeudasAfipMasCuentasDebito("SEA", true, "").execute().body();
        // Only checks that the code contains "SD".
        assertTrue(left.getResponse().getErrorResponse().getCode().contains("SD"));
        // A query with other arguments ("MTTF", false, "123") answers with error code CU01.
        assertEquals("CU01", afip.getDeudasAfipMasCuentasDebito("MTTF", false, "123").execute().body()
                .getResponse().getErrorResponse().getCode());
    }
}
