package br.com.bb.android.app.nativo.redesign.home.ui;

import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.findText;
import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.openHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bankbackend.BackendTestServer;

/**
 * The home drawer menu opens a native screen through PantallasNativas. Pending: PantallasNativas
 * resolves all its activities at once, and CardVirtualActivity (card SDK) and
 * ActivateTokenOptionsActivity (capture SDK) are still left out.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerMenuTest {

    @Before
    public void backend() throws Exception {
        BackendTestServer.start();
    }

    @Test
    public void drawerMenuOpensNativeScreen() throws Exception {
        Activity home = openHome();
        View option = findText(home.getWindow().getDecorView(), "Tarjeta de débito virtual");
        assertNotNull("menu option from the backend", option);
        ((View) option.getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("br.com.bb.android.app.nativo.cardVirtual.ui.CardVirtualActivity", next.getComponent().getClassName());
    }

}
