package br.com.bb.android.app.nativo.PagoDeServicios;

import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.logIn;
import static br.com.bb.android.app.nativo.NativoTestSupport.open;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;

import bankbackend.Bank;
import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.activity.ConsolidadaPagoServiciosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Service payments (home menu route tela/PagoServicios/entrada, ConsolidadaPagoServiciosActivity):
 * the services due soon, the adhered services, one service's detail with its payment history, and
 * its alias changed through the alias screen, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicePaymentsTest {

    @Test
    public void adheredServiceDetailHistoryAndAlias() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        Activity a = open(ConsolidadaPagoServiciosActivity.class, null);
        assertNotNull("services due", waitForText(a, "$ 18.450,30"));

        click(a.findViewById(R.id.verServiciosAdheridosBt));
        assertNotNull("adhered services", waitForText(a, "Gas Patagónico"));
        click(waitForText(a, "Energía del Sur"));
        assertNotNull("payment history", waitForText(a, "Todavía no hiciste pagos de este servicio."));
        assertNotNull(waitForText(a, "N.º de cliente: 00012345"));

        click(waitForText(a, "Editar alias"));
        waitFor(() -> a.findViewById(R.id.aliasEditText) != null);
        ((EditText) a.findViewById(R.id.aliasEditText)).setText("Luz del depto");
        click(a.findViewById(R.id.aliasContinuarBtn));
        assertNotNull(waitForText(a, "El alias se actualizó exitosamente."));
        assertEquals("Luz del depto", Bank.get().find("DNI", "20123456").adheredServices.get(0).alias);
    }
}
