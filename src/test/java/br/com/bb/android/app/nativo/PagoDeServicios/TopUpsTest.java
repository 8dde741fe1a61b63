/*
 * Runs the top-up flows under Robolectric. Each test logs in, opens RecargasActivity, taps an
 * option and builds the screen the app started from its intent. It then fills that screen's
 * visible text field, taps an amount button, and checks the confirmation text and the first
 * account's balance in the backend. The helpers next, exactly and find follow started intents and
 * locate views by exact text or by type.
 */
package br.com.bb.android.app.nativo.PagoDeServicios;

import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import bankbackend.Bank;
import java.math.BigDecimal;
import java.time.Duration;
import org.robolectric.Robolectric;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.activity.RecargasActivity;
import br.com.bb.android.app.nativo.valoration.ui.ValorationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Top-ups (home menu route tela/PagoServicios/nuevaEntrada, RecargasActivity): "otras recargas"
 * lists the top-up companies; the one chosen opens its server screen (the line, the customer's own
 * until another is typed, and the amounts), and an amount's button loads it, paid from the first peso account; its receipt
 * shows the amount as the app writes it, and the app asks for its rating. SUBE: the card number
 * typed on its server screen and an amount's button.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpsTest {

    /**
     * Follows the intent the given screen started and sets that activity up to resumed. The class
     * is known only at run time, hence the unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) throws Exception {
        Intent started = awaitStarted(from);
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
    }

    /** The first shown view whose text is exactly the given one. */
    private static TextView exactly(View v, String text) {
        // Matches the whole text, and only on a view that is shown. The receipt's bare "$
        // 1.000,00" is therefore found, while the confirmation sentence containing it is not. The
        // search is depth-first in child order and returns the first hit, or null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = exactly(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void phoneTopUpFromTheCompanyChosen() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        Activity a = open(RecargasActivity.class, null);
        // Each label doubles as the failure message, so a missing one is named in the failure.
        for (String label : new String[]{"¿Qué vas a recargar?", "Recargar celular", "Recargar SUBE", "Otras recargas"}) {
            assertNotNull(label, waitForText(a, label));
        }
        click(a.findViewById(R.id.otras_recargasImgB));
        click(waitForText(a, "Móvil Sur"));
        Activity screen = next(a);
        // The line field can appear after setup, hence the wait.
        waitFor(() -> find(screen.getWindow().getDecorView()) != null);
        // The field starts out filled with the customer's own number.
        assertEquals("the customer's own line", "1155550101", find(screen.getWindow().getDecorView()).getText().toString());
        // The number is typed with a space and a dash, yet the confirmation below expects the
        // digits only, 1144440000.
        find(screen.getWindow().getDecorView()).setText("11 4444-0000");

        click(waitForText(screen, "Recargar $ 1.000,00"));
        assertNotNull(waitForText(screen, "Pagaste $ 1.000,00 a Móvil Sur en el celular 1144440000"));
        // 151340.50 is 152340.50 less the 1000.00 top-up.
        assertEquals(new BigDecimal("151340.50"), Bank.get().find("DNI", "20123456").accounts.get(0).balance());
        // Advancing the main looper by 3 s runs delayed tasks; after that, the rating screen is
        // expected as the next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("asks for the rating", ValorationActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        click(waitForText(screen, "Ver comprobante"));
        // Waits until the receipt shows the amount as a text of its own.
        waitFor(() -> exactly(screen.getWindow().getDecorView(), "$ 1.000,00") != null);
        assertNotNull("receipt", exactly(screen.getWindow().getDecorView(), "$ 1.000,00"));
    }

    @Test
    public void subeLoadedOnTheCardTyped() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        Activity a = open(RecargasActivity.class, null);
        click(a.findViewById(R.id.subeImageButton));
        Activity screen = next(a);
        // Waiting for the prompt confirms the card screen, not another company's, was started.
        assertNotNull(waitForText(screen, "Ingresá los 16 dígitos de tu tarjeta SUBE"));
        waitFor(() -> find(screen.getWindow().getDecorView()) != null);
        // The 16 digits the prompt asks for.
        find(screen.getWindow().getDecorView()).setText("6061268312345678");
        click(waitForText(screen, "Recargar $ 500,00"));
        assertNotNull(waitForText(screen, "Cargaste $ 500,00 en la tarjeta SUBE 6061268312345678"));
        // 152340.50 less the 500.00 loaded.
        assertEquals(new BigDecimal("151840.50"), Bank.get().find("DNI", "20123456").accounts.get(0).balance());
    }

    /**
     * Returns the first shown EditText found depth-first, or null. Each top-up screen's first
     * visible field is the one filled.
     */
    private static EditText find(View v) {
        if (v instanceof EditText && v.isShown()) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
