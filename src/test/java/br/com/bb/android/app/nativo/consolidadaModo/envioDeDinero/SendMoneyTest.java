package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero;

import static br.com.bb.android.app.nativo.NativoTestSupport.activateSoftToken;
import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.logIn;
import static br.com.bb.android.app.nativo.NativoTestSupport.open;
import static br.com.bb.android.app.nativo.NativoTestSupport.text;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import bankbackend.Bank;
import br.com.bb.android.app.R;
import br.com.bb.android.app.deeplink_service.DeepLinkProxy;
import br.com.bb.android.app.login.UtilLogin;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.DataBaseResources.ContactosFromDataBase;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.Contacto;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.view.EnvioDineroActivity;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Send money through the wallet (EnvioDineroActivity, opened from the home's quick actions and the
 * wallet hub): to a phone contact who uses the wallet, and paying a payment request that arrives
 * by the coupon deep link; both end on the success screen with the money moved.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyTest {

    private static BigDecimal balance(String document) {
        return Bank.get().find("DNI", document).accounts.get(0).balance();
    }

    @Test
    public void sendsMoneyToAWalletContact() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        // what reading the phone book leaves in the contacts cache
        new ContactosFromDataBase(RuntimeEnvironment.getApplication())
                .saveContactos(Collections.singletonList(new Contacto("María Gómez", "11 5555-0303", 1)));
        Activity a = open(EnvioDineroActivity.class, null);

        waitForText(a, "María Gómez");
        click(text(a.findViewById(R.id.recyclerViewContactosSugeridos), "María Gómez"));
        waitFor(() -> a.findViewById(R.id.editText_importe) != null && a.findViewById(R.id.editText_importe).isShown());
        ((EditText) a.findViewById(R.id.editText_importe)).setText("1.500,00");
        waitFor(() -> a.findViewById(R.id.button_confirmar).isEnabled());
        click(a.findViewById(R.id.button_confirmar));
        waitFor(() -> a.findViewById(R.id.button_compartir_comprobante) != null);
        assertNotNull("success", a.findViewById(R.id.button_compartir_comprobante));
        assertEquals(new BigDecimal("150840.50"), balance("20123456"));
        assertEquals(new BigDecimal("44000.00"), balance("27987654"));
    }

    @Test
    public void paysThePaymentRequestOfTheCouponLink() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UtilLogin.setupDeepLinks(Uri.parse("https://pagos.example/cupon?id_cupon=CUP0001"));
        DeepLinkProxy.getInstance().getTelaDeepLink(host, new AlertDialog.Builder(host).create());
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(EnvioDineroActivity.class, started).setup().get();

        assertNotNull(waitForText(a, "Mitad de la cena"));
        waitFor(() -> a.findViewById(R.id.button_confirmar).isEnabled());
        click(a.findViewById(R.id.button_confirmar));
        waitFor(() -> a.findViewById(R.id.button_compartir_comprobante) != null);
        assertNotNull("success", a.findViewById(R.id.button_compartir_comprobante));
        assertEquals(new BigDecimal("149840.00"), balance("20123456"));
        assertEquals(new BigDecimal("45000.50"), balance("27987654"));
        assertEquals(true, Bank.get().coupons.get(0).paid);
    }
}
