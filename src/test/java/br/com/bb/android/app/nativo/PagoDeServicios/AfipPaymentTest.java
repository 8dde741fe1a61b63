package br.com.bb.android.app.nativo.PagoDeServicios;

import static br.com.bb.android.app.nativo.NativoTestSupport.activateSoftToken;
import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;
import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.logIn;
import static br.com.bb.android.app.nativo.NativoTestSupport.open;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import ar.com.evsania.android.softToken.connector.TokenConnector;
import bankbackend.Bank;
import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.activity.ConsolidadaPagoServiciosActivity;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.activity.PagoServiciosAfipActivity;
import br.com.bb.android.app.nativo.redesign.token.view.error.ErrorTokenActivity;
import br.com.bb.android.app.nativo.redesign.base.core.Core;
import br.com.bb.android.nativoUtils.repository.login.DeviceRepositoryImpl;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Tax payments: from the service payments home (route tela/PagoServicios/entrada) "Pagar AFIP"
 * opens PagoServiciosAfipActivity; Monotributo, the CUIT typed, the debt found, the account
 * chosen, the soft token checked by the bank, the payment made and its confirmation shown; the
 * customer's own VEP the same way, down to its receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class AfipPaymentTest {

    /** Juan's own VEP, paid from his peso account: the screen, once "Confirmar" is tapped. */
    private static Activity confirmVep() throws Exception {
        Activity a = Robolectric.buildActivity(PagoServiciosAfipActivity.class).setup().get();
        click(waitForText(a, "VEP"));
        click(waitForText(a, "Propio y generado por mi"));
        click(waitForText(a, "Caja de Ahorro en Pesos 123456789"));
        click(waitForText(a, "Confirmar"));
        return a;
    }

    @Test
    public void monotributoByCuitPaidFromTheChosenAccount() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        Activity home = open(ConsolidadaPagoServiciosActivity.class, null);
        click(waitForText(home, "AFIP"));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PagoServiciosAfipActivity.class.getName(), started.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(PagoServiciosAfipActivity.class, started).setup().get();

        click(waitForText(a, "Monotributo"));
        waitFor(() -> a.findViewById(R.id.editText) != null);
        ((EditText) a.findViewById(R.id.editText)).setText("20201234569");
        click(waitForText(a, "Continuar"));
        click(waitForText(a, "Caja de Ahorro en Pesos 123456789"));
        assertNotNull("payment to confirm", waitForText(a, "$ 21.400,50"));

        click(waitForText(a, "Confirmar"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull("confirmation", waitForText(a, "Ver comprobante"));
        assertEquals(new BigDecimal("130940.00"), Bank.get().find("DNI", "20123456").accounts.get(0).balance());
    }

    /** A wrong token code: the bank refuses it and the token error screen tells so; nothing is paid. */
    @Test
    public void wrongTokenOpensTheTokenErrorScreen() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        Bank.get().find("DNI", "20123456").softTokenSeed = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
        // a new session checks its token with the bank (the view models' Core context outlives a test)
        new DeviceRepositoryImpl(Core.getInstance().context).saveTokenValid(false);
        Activity a = confirmVep();

        Intent started = awaitStarted(a);
        assertEquals(ErrorTokenActivity.class.getName(), started.getComponent().getClassName());
        Activity error = Robolectric.buildActivity(ErrorTokenActivity.class, started).setup().get();
        assertNotNull(waitForText(error, "Token incorrecto"));
        assertEquals(new BigDecimal("152340.50"), Bank.get().find("DNI", "20123456").accounts.get(0).balance());
        click(waitForText(error, "Más información"));
        assertNotNull(waitForText(error, "Recomendaciones"));
        assertNotNull("the recommendation", waitForText(error, "sincronizá el token"));
    }

    /** No token on this phone while the bank has the customer's: the error screen offers to activate it here. */
    @Test
    public void noTokenOnThePhoneOffersToActivateIt() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        // no token on this phone (the view models read it through Core's context, which outlives a test)
        TokenConnector.getInstance().deleteToken(RuntimeEnvironment.getApplication());
        TokenConnector.getInstance().deleteToken(Core.getInstance().context);
        new DeviceRepositoryImpl(Core.getInstance().context).saveTokenValid(false);
        Activity a = confirmVep();

        Activity error = Robolectric.buildActivity(ErrorTokenActivity.class, awaitStarted(a)).setup().get();
        assertNotNull(waitForText(error, "El Token está instalado en otro dispositivo"));
        assertTrue(error.findViewById(R.id.activate_token_btn).isShown());
    }

    /** The phone turned while the own VEP's debts are fetched: their answer still leads on to the account. */
    @Test
    public void ownVepDebtsAnsweredAfterARotationLeadOn() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        ActivityController<PagoServiciosAfipActivity> screen = Robolectric.buildActivity(PagoServiciosAfipActivity.class).setup();
        click(waitForText(screen.get(), "VEP"));

        // tapped, and the screen recreated before the answer is handled
        View own = waitForText(screen.get(), "Propio y generado por mi");
        while (!own.isClickable()) {
            own = (View) own.getParent();
        }
        own.performClick();
        screen.recreate();
        assertNotNull(waitForText(screen.get(), "Caja de Ahorro en Pesos 123456789"));
    }

    @Test
    public void ownVepPaidFromTheChosenAccount() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        Activity a = Robolectric.buildActivity(PagoServiciosAfipActivity.class).setup().get();

        click(waitForText(a, "VEP"));
        click(waitForText(a, "Propio y generado por mi"));
        assertNotNull("the VEP's label and number apart", waitForText(a, "VEP VEP1001"));
        click(waitForText(a, "Caja de Ahorro en Pesos 123456789"));
        assertNotNull("payment to confirm", waitForText(a, "$ 15.230,00"));

        click(a.findViewById(R.id.pagoAfipConfirmarBtn));
        // once the session's token has been checked, the app hands the token on after 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> a.findViewById(R.id.showInvoiceLayoutBtn) != null);
        click(a.findViewById(R.id.showInvoiceLayoutBtn));
        assertNotNull("receipt", waitForText(a, "Comprobante de pago"));
        assertEquals(new BigDecimal("137110.50"), Bank.get().find("DNI", "20123456").accounts.get(0).balance());
    }
}
