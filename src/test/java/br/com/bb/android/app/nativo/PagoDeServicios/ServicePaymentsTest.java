/*
 * Drives the service payments screens under Robolectric and checks both what they show and what
 * the backend's Bank holds afterwards. Each test logs in, then opens
 * ConsolidadaPagoServiciosActivity. The second test follows screens the app starts by building
 * them from the intent the app fired, because Robolectric records started activities instead of
 * running them. That test also registers ShadowPdfDocument, so the receipt can be written as a PDF
 * file without the native PDF engine.
 */
package br.com.bb.android.app.nativo.PagoDeServicios;

import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;
import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.logIn;
import static br.com.bb.android.app.nativo.NativoTestSupport.open;
import static br.com.bb.android.app.nativo.NativoTestSupport.text;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import bankbackend.Bank;
import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.activity.ConsolidadaPagoServiciosActivity;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;

import java.io.File;
import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Service payments (home menu route tela/PagoServicios/entrada, ConsolidadaPagoServiciosActivity):
 * the services due soon, the adhered services, one service's detail with its payment history, and
 * its alias changed through the alias screen; a company found by name and by category, paid on
 * its server screen, and the payment's receipt (ComprobanteNativo) shared as a PDF through the
 * FileProvider; against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicePaymentsTest {

    /**
     * Goes from the services due to one adhered service's detail and renames it. The last
     * assertion reads the alias from the first adhered service in the backend, so the service
     * tapped is expected to be stored first.
     */
    @Test
    public void adheredServiceDetailHistoryAndAlias() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        Activity a = open(ConsolidadaPagoServiciosActivity.class, null);
        // Waiting for the due amount means the list has loaded before the adhered services button
        // is tapped.
        assertNotNull("services due", waitForText(a, "$ 18.450,30"));

        click(a.findViewById(R.id.verServiciosAdheridosBt));
        assertNotNull("adhered services", waitForText(a, "Gas Patagónico"));
        click(waitForText(a, "Energía del Sur"));
        // The empty history message is expected because this test has made no payment to the
        // service.
        assertNotNull("payment history", waitForText(a, "Todavía no hiciste pagos de este servicio."));
        assertNotNull(waitForText(a, "N.º de cliente: 00012345"));

        click(waitForText(a, "Editar alias"));
        // The alias field exists only once the alias screen is shown, hence the wait before it is
        // cast and filled.
        waitFor(() -> a.findViewById(R.id.aliasEditText) != null);
        ((EditText) a.findViewById(R.id.aliasEditText)).setText("Luz del depto");
        click(a.findViewById(R.id.aliasContinuarBtn));
        assertNotNull(waitForText(a, "El alias se actualizó exitosamente."));
        // The rename must reach the backend, not only the screen's success message.
        assertEquals("Luz del depto", Bank.get().find("DNI", "20123456").adheredServices.get(0).alias);
    }

    /**
     * ShadowPdfDocument is registered for this test only; without it the share step at the end
     * could not produce a file.
     */
    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void companyFoundByNameAndByCategoryPaidAndItsReceiptSharedAsPdf() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertNotNull(waitForText(home.get(), "Tenés 3 facturas por pagar ($ 44.646,40)"));
        // Pausing and stopping keeps the same home instance, so after the payment it can come back
        // through restart and resume and its bill count can be read again.
        home.pause().stop();
        Activity a = open(ConsolidadaPagoServiciosActivity.class, null);
        click(waitForText(a, "Pagar \nservicios"));
        waitFor(() -> a.findViewById(R.id.search_searchbar) != null);
        SearchView search = a.findViewById(R.id.search_searchbar);
        // The query is set without submitting it (false), so only filtering on typed text is
        // exercised. A partial, lower-case "patag" must match one company and leave the other
        // adhered company out.
        search.setQuery("patag", false);
        assertNotNull(waitForText(a, "Gas Patagónico"));
        assertNull(text(a.getWindow().getDecorView(), "Energía del Sur"));

        // Clearing the query first means the categories are browsed from the unfiltered list.
        search.setQuery("", false);
        click(a.findViewById(R.id.verTodosLosRubrosBtn));
        assertNotNull("categories", waitForText(a, "Impuestos"));
        click(waitForText(a, "Gas"));
        TextView company = waitForText(a, "Gas Patagónico");
        // Inside the chosen category, the other company shown in the adhered list must not appear.
        assertNull(text(a.getWindow().getDecorView(), "Energía del Sur"));
        click(company);
        Intent started = awaitStarted(a);
        // The company's payment screen is whatever activity class the started intent names, so
        // that class is loaded by name and set up with the same intent.
        Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        TextView pay = waitForText(screen, "Pagar $ 9.876,00");
        // A width above zero shows the button was laid out with a size, not merely present in the
        // view tree.
        assertTrue("a finger can tap it", pay.getWidth() > 0);
        click(pay);
        assertNotNull(waitForText(screen, "Pagaste $ 9.876,00 a Gas Patagónico"));
        assertTrue(waitForText(screen, "Ver comprobante").getWidth() > 0);
        // back on the home, the payment shows
        home.restart().resume();
        // Back in the foreground, the home must show one bill fewer than the three it showed
        // before the payment.
        assertNotNull(waitForText(home.get(), "Tenés 2 facturas por pagar"));

        // its receipt, from the service's payment history
        Activity b = open(ConsolidadaPagoServiciosActivity.class, null);
        click(b.findViewById(R.id.verServiciosAdheridosBt));
        click(waitForText(b, "Gas Patagónico"));
        // Tapping the amount in the service's history opens that payment's receipt.
        click(waitForText(b, "$ 9.876,00"));
        assertNotNull(waitForText(b, "Comprobante de pago"));
        click(b.findViewById(R.id.shareButtonInvoice));
        // The share button starts a chooser. The ACTION_SEND intent it wraps travels in
        // EXTRA_INTENT, and that intent's EXTRA_STREAM holds the PDF's content Uri.
        Intent share = shadowOf(b).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri pdf = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("application/pdf", share.getType());
        // The Uri must come from the FileProvider registered under the package name plus
        // ".provider".
        assertEquals(b.getPackageName() + ".provider", pdf.getAuthority());
        // The file is looked up in the cache directory by the Uri's last segment. A length above
        // zero shows that ShadowPdfDocument.nativeWriteTo wrote bytes.
        File file = new File(b.getCacheDir(), pdf.getLastPathSegment());
        assertTrue(file.length() > 0);
        // 142464.50 is 152340.50, the balance the AFIP token-error test keeps when nothing is
        // paid, less the 9876.00 paid here.
        assertEquals(new BigDecimal("142464.50"), Bank.get().find("DNI", "20123456").accounts.get(0).balance());
    }

}
