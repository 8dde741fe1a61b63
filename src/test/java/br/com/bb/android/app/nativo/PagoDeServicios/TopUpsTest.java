package br.com.bb.android.app.nativo.PagoDeServicios;

import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.logIn;
import static br.com.bb.android.app.nativo.NativoTestSupport.open;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;


import bankbackend.Bank;
import java.math.BigDecimal;
import org.robolectric.Robolectric;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.activity.RecargasActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Top-ups (home menu route tela/PagoServicios/nuevaEntrada, RecargasActivity): "otras recargas"
 * lists the top-up companies; the one chosen opens its server screen (the customer's line and
 * the amounts), and an amount's button loads it, paid from the first peso account.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void phoneTopUpFromTheCompanyChosen() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        Activity a = open(RecargasActivity.class, null);
        click(a.findViewById(R.id.otras_recargasImgB));
        click(waitForText(a, "Móvil Sur"));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent started = shadowOf(a).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
        assertNotNull(waitForText(screen, "Número de celular: 1155550101"));

        click(waitForText(screen, "Recargar $ 1.000,00"));
        assertNotNull(waitForText(screen, "Pagaste $ 1.000,00 a Móvil Sur"));
        assertEquals(new BigDecimal("151340.50"), Bank.get().find("DNI", "20123456").accounts.get(0).balance());
    }

}
