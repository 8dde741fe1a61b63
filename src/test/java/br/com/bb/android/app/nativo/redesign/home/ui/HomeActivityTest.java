package br.com.bb.android.app.nativo.redesign.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bankbackend.BackendTestServer;
import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginActivity;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginRedesignFragmentTest;

/**
 * Home after logging in from the start: the drawer menu comes from the backend; the home sections
 * show the customer's accounts; back asks to confirm and then logs out, ending the server session
 * and going back to login. (The menu's way to a native or server screen: HomeDrawerMenuTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void backend() throws Exception {
        BackendTestServer.start();
    }

    static Activity openHome() throws Exception {
        Activity login = LoginRedesignFragmentTest.openLogin();
        Intent toHome = LoginRedesignFragmentTest.logIn(login, "juanperez1", "clave123");
        Activity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        waitFor(home, () -> findText(home.getWindow().getDecorView(), "Tarjeta de débito virtual") != null);
        return home;
    }

    static void waitFor(Activity a, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sectionsShowTheAccounts() throws Exception {
        Activity home = openHome();
        waitFor(home, () -> home.findViewById(R.id.mainAccountText) != null);
        assertNotNull("drawer menu from the backend", findText(home.getWindow().getDecorView(), "Tarjeta de débito virtual"));
        TextView account = home.findViewById(R.id.mainAccountText);
        assertNotNull("account section shown", account);
        assertTrue(account.getText().length() > 0);
    }

    @Test
    public void debitCardOpensItsVirtualCard() throws Exception {
        Activity home = openHome();
        waitFor(home, () -> home.findViewById(R.id.rvMyCards) != null);
        // The debit card comes after the credit cards in the carousel.
        androidx.recyclerview.widget.RecyclerView cards = home.findViewById(R.id.rvMyCards);
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        waitFor(home, () -> findText(home.getWindow().getDecorView(), "Tarjeta de débito") != null);
        View title = findText(home.getWindow().getDecorView(), "Tarjeta de débito");
        assertNotNull("the customer's one debit card", title);
        ((View) title.getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("br.com.bb.android.app.nativo.cardVirtual.ui.CardVirtualActivity", next.getComponent().getClassName());
        assertEquals("5046200012345678Patagonia24", next.getStringExtra("debitNumber"));
    }

    @Test
    public void backConfirmsThenLogsOutToLogin() throws Exception {
        Activity home = openHome();
        int open = bankbackend.Bank.get().openSessions();
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("asks to confirm", confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(home, () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        waitFor(home, () -> bankbackend.Bank.get().openSessions() < open);
        assertEquals("server session ended", open - 1, bankbackend.Bank.get().openSessions());
    }
}
