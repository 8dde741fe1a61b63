package br.com.bb.android.app.nativo.redesign.home.ui;

import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.findText;
import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.openHome;
import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import bankbackend.BackendTestServer;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.parser.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home drawer menu: an option of a screen that PantallasNativas knows opens that native
 * activity; any other option loads its server-driven screen and opens it in TelaActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerMenuTest {

    @Before
    public void backend() throws Exception {
        BackendTestServer.start();
    }

    private static Intent click(Activity home, String option) throws Exception {
        View text = findText(home.getWindow().getDecorView(), option);
        assertNotNull("menu option from the backend: " + option, text);
        ((View) text.getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(home, () -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void drawerMenuOpensNativeScreen() throws Exception {
        Intent next = click(openHome(), "Tarjeta de débito virtual");
        assertNotNull(next);
        assertEquals("br.com.bb.android.app.nativo.cardVirtual.ui.CardVirtualActivity", next.getComponent().getClassName());
    }

    @Test
    public void drawerMenuOpensServerDrivenScreen() throws Exception {
        Intent next = click(openHome(), "Preferencias");
        assertNotNull(next);
        assertEquals(TelaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Preferencias", ((Screen) next.getSerializableExtra("screen")).getTitle());
    }
}
