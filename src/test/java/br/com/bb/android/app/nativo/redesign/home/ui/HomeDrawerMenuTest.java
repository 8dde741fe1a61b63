/*
 * Opens the home drawer the way a finger does, by tapping the toolbar's menu button and drawing
 * frames until the drawer has slid in. It then taps an option and checks the intent that the tap
 * starts. Options for native screens must name their activity class and extras. Other options must
 * carry the server screen for TelaActivity, and the home option must resolve to HomeActivity
 * declared singleTask. One test first changes the bank's pending debts to check how the menu label
 * counts them.
 */
package br.com.bb.android.app.nativo.redesign.home.ui;

import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.findText;
import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.openHome;
import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.tap;
import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import java.time.Duration;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import bankbackend.Customer;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.parser.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home drawer menu, opened and tapped as a finger does: an option of a screen that
 * PantallasNativas knows opens that native activity, the first of its section or a later one; any
 * other option loads its server-driven screen and opens it in TelaActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerMenuTest {

    /**
     * Runs before each test, so every test starts with BackendTestServer started.
     */
    @Before
    public void backend() throws Exception {
        BackendTestServer.start();
    }

    /** Opens the drawer with the toolbar's menu button and taps the option. */
    private static Intent click(Activity home, String option) throws Exception {
        // Every ImageButton child of the toolbar is tapped. The drawer's menu button is the one
        // expected among them.
        Toolbar bar = home.findViewById(androidx.appcompat.R.id.action_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                tap(home, bar.getChildAt(i));
            }
        }
        // the drawer slides in as the screen draws its frames
        View decor = home.getWindow().getDecorView();
        // The bitmap matches the decor's size. Bitmap.createBitmap throws if the decor has not
        // been laid out and its width or height is zero.
        Canvas screen = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms each advance the main looper about 960 ms. Each frame is drawn so the
        // slide animation progresses and the options become findable.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(screen);
        }
        View text = findText(home.getWindow().getDecorView(), option);
        assertNotNull("menu option from the backend: " + option, text);
        // The tappable row is the grandparent of the option's text.
        tap(home, (View) text.getParent().getParent());
        waitFor(home, () -> shadowOf(home).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so each click call sees only the activity
        // its own tap started.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void drawerMenuOpensNativeScreen() throws Exception {
        Intent next = click(openHome(), "Tarjeta de débito virtual");
        assertNotNull(next);
        assertEquals("br.com.bb.android.app.nativo.cardVirtual.ui.CardVirtualActivity", next.getComponent().getClassName());
        // The debit number extra must be the same value the home's card supplies.
        assertEquals("the customer's debit card, as the home's card gives it", "5046200012345678Patagonia24", next.getStringExtra("debitNumber"));
    }

    @Test
    public void consolidatedPositionGoesBackToTheOneHome() throws Exception {
        Activity home = openHome();
        Intent next = click(home, "Posición consolidada");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // A singleTask launch mode means the intent reuses the running home instead of stacking a
        // second one.
        assertEquals("no second home", ActivityInfo.LAUNCH_SINGLE_TASK, home.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
    }

    @Test
    public void secondOptionOfASectionOpensItsScreen() throws Exception {
        // "Recargas" is not the first option of its section, so this checks that later options
        // also map to their activity.
        Intent next = click(openHome(), "Recargas");
        assertNotNull(next);
        assertEquals("br.com.bb.android.app.nativo.PagoDeServicios.ui.activity.RecargasActivity", next.getComponent().getClassName());
    }

    @Test
    public void oneBillLeftIsCountedInTheSingular() throws Exception {
        Customer juan = Bank.get().find("DNI", "20123456");
        // Two payments, each of the current first pending debt, leave a count that the label must
        // show in the singular, "(1 pendiente)".
        Bank.get().pay(juan, juan.accounts.get(0), juan.pendingDebts().get(0), null, "Pago de servicio");
        Bank.get().pay(juan, juan.accounts.get(0), juan.pendingDebts().get(0), null, "Pago de servicio");
        assertNotNull(click(openHome(), "Pago de servicios (1 pendiente)"));
    }

    @Test
    public void drawerMenuOpensServerDrivenScreen() throws Exception {
        Intent next = click(openHome(), "Preferencias");
        assertNotNull(next);
        assertEquals(TelaActivity.class.getName(), next.getComponent().getClassName());
        // The screen travels as a serialized Screen extra, and its title must match the option
        // tapped.
        assertEquals("Preferencias", ((Screen) next.getSerializableExtra("screen")).getTitle());
    }
}
