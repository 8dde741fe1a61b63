package br.com.bb.android.app.nativo.PagoDeServicios;

import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.logIn;
import static br.com.bb.android.app.nativo.NativoTestSupport.open;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.components.BBButton;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import java.util.HashMap;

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
 * the amounts), and an amount's action loads it, paid from the first peso account.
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

        // the action the "Recargar $ 1.000,00" button runs
        String action = ((BBButton) waitForText(screen, "Recargar $ 1.000,00")).getComponent().getProtocol().getAction();
        AsyncResult<Screen>[] paid = new AsyncResult[1];
        new ProtocolAccessor<Screen, FragmentActivity>(action, (FragmentActivity) screen).getProtocolHandler()
                .handle(screen, new ActionCallback<Screen, FragmentActivity>() {
                    @Override public void actionDone(AsyncResult<Screen> r) { paid[0] = r; }
                    @Override public void updateContextActivity(FragmentActivity f) { }
                    @Override public void actionOpenANativeScreen(String s) { }
                    @Override public void actionOpenANativeScreen(String s, boolean b) { }
                    @Override public void actionOpenLectorQR(Context c, boolean b, boolean d) { }
                }, action, new HashMap<String, String>(), null);
        waitFor(() -> paid[0] != null);
        assertTrue(paid[0].getResult().getSessions().get(0).getCells().get(0).getComponents().get(0).getText().startsWith("Pagaste $ 1.000,00 a Móvil Sur"));
        assertEquals(new BigDecimal("151340.50"), Bank.get().find("DNI", "20123456").accounts.get(0).balance());
    }

}
