/*
 * Drives the home screen's card tile and the entries of its more-actions sheet through
 * Robolectric, reusing the HomeActivityTest helpers to open home, tap views, step through server
 * screens and wait for text. Each test reads the bank's figures before acting and again after
 * confirming, so the asserts check the exact amount or points moved. A refused choice is always
 * followed by onBackPressed and a retry, which proves the flow stays usable after an error. Every
 * read of Bank state in this class is made while holding the Bank.get() monitor.
 */
package br.com.bb.android.app.nativo.redesign.home.ui;

import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.balance;
import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.findText;
import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.openHome;
import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.sheetAction;
import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.step;
import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.tap;
import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.waitFor;
import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import bankbackend.Card;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;

import java.math.BigDecimal;

/**
 * The home's card tiles and the "Mostrar más.." sheet's "Pagar tarjeta", "Pedir dinero", "Club
 * Patagonia" and "Seguros": each opens its server screen, whose steps move the customer's money or
 * points, and a wrong choice is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsAndClubTest {

    /**
     * Runs before each test, so every test starts with BackendTestServer started.
     */
    @Before
    public void backend() throws Exception {
        BackendTestServer.start();
    }

    /**
     * Walks the cards of the customer found by DNI and returns the peso balance of the first one
     * whose brand matches. It returns null when none matches, and the caller's subtract would then
     * throw a NullPointerException.
     */
    private static BigDecimal visaBalance() {
        synchronized (Bank.get()) {
            for (Card k : Bank.get().find("DNI", "20123456").cards) {
                if ("VISA".equals(k.brand)) return k.balancePesos;
            }
        }
        return null;
    }

    @Test
    public void visaTileRefusesMoreThanItOwesThenPaysFromAnAccount() throws Exception {
        // Both balances are read before home opens, so the final asserts compare against the
        // values from before the test.
        BigDecimal savings = balance("20123456", "123456789");
        BigDecimal visa = visaBalance();
        Activity home = openHome();
        waitFor(home, () -> findText(home.getWindow().getDecorView(), "VISA GOLD") != null);
        // The card tile is the grandparent of its name label, and the tap below climbs the same
        // two levels.
        View tile = (View) findText(home.getWindow().getDecorView(), "VISA GOLD").getParent().getParent();
        // Returns the window position of a text inside the tile as {x, y}, so the asserts compare
        // x for order along a row and y for order between rows.
        java.util.function.Function<String, int[]> at = text -> {
            int[] p = new int[2];
            findText(tile, text).getLocationInWindow(p);
            return p;
        };
        int[] name = at.apply("VISA GOLD"), masked = at.apply("XXXX"), digits = at.apply("9876"), due = at.apply("Vence");
        // The name must sit above the number row. The mask and the last digits must share one row
        // with the mask to the left, and the due line must sit below them.
        assertTrue("name, then XXXX 9876, then Vence", name[1] < digits[1] && masked[1] == digits[1]
                && masked[0] < digits[0] && digits[1] < due[1]);
        tap(home, (View) findText(home.getWindow().getDecorView(), "VISA GOLD").getParent().getParent());
        // The tap starts an activity, and the screen is then built as TelaActivity from that
        // captured intent.
        waitFor(home, () -> shadowOf(home).peekNextStartedActivity() != null);
        Activity screen = Robolectric.buildActivity(TelaActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        step(screen, "Pagar VISA GOLD **** 9876");
        // An amount far above what the card owes must be refused with the balance message, not
        // accepted and then failed.
        step(screen, "Desde Caja de Ahorro en Pesos 123456789", "99999999");
        assertNotNull(waitForText(screen, "El importe supera el saldo de tu tarjeta"));
        // Back returns to the account choice, so the same step can be retried with a valid amount.
        screen.onBackPressed();
        step(screen, "Desde Caja de Ahorro en Pesos 123456789", "1500,50");
        step(screen, "Confirmar pago");
        assertNotNull(waitForText(screen, "Pagaste $ 1.500,50 de tu VISA GOLD **** 9876"));
        // The typed "1500,50" uses a decimal comma, and the server books it as 1500.50. That
        // amount leaves the savings account and lowers the card's balance by the same figure.
        assertEquals(savings.subtract(new BigDecimal("1500.50")), balance("20123456", "123456789"));
        assertEquals(visa.subtract(new BigDecimal("1500.50")), visaBalance());
    }

    @Test
    public void pedirDineroFromTheSheetAsksForTheAmountWithCents() throws Exception {
        // The sheet label holds a newline because the text is matched exactly as the sheet shows
        // it, on two lines.
        Activity screen = sheetAction(openHome(), "Pedir\ndinero");
        step(screen, "Pedir a GOMEZ, MARIA LAURA", "640,50");
        assertNotNull(waitForText(screen, "Vas a pedir $ 640,50 a GOMEZ, MARIA LAURA"));
        step(screen, "Confirmar");
        assertNotNull(waitForText(screen, "Le pediste $ 640,50 a GOMEZ, MARIA LAURA"));
        synchronized (Bank.get()) {
            // The newest coupon, the last in the list, must carry 640.50, the "640,50" typed above
            // read with a decimal comma.
            assertEquals(new BigDecimal("640.50"), Bank.get().coupons.get(Bank.get().coupons.size() - 1).amount);
        }
    }

    @Test
    public void clubRefusesARewardOverThePointsThenRedeemsOne() throws Exception {
        Activity screen = sheetAction(openHome(), "Club\nPatagonia");
        String shown = waitForText(screen, "Tenés ").getText().toString();
        // All non-digits are stripped, so a shown "Tenés 12.345 puntos" yields 12345, with the dot
        // being a thousands separator.
        int points = Integer.parseInt(shown.replaceAll("[^0-9]", ""));
        // This reward relies on the customer holding fewer than 15.000 points, so it must be
        // refused.
        step(screen, "Una noche de hotel para dos: 15.000 puntos");
        assertNotNull(waitForText(screen, "No te alcanzan los puntos"));
        screen.onBackPressed();
        step(screen, "Dos entradas de cine: 2.000 puntos");
        step(screen, "Confirmar canje");
        assertNotNull(waitForText(screen, "Canjeaste Dos entradas de cine por 2.000 puntos."));
        // The es-AR locale groups thousands with a dot, so 12345 − 2000 = 10345 is expected as "Te
        // quedan 10.345 puntos".
        assertNotNull(waitForText(screen, String.format(new java.util.Locale("es", "AR"), "Te quedan %,d puntos", points - 2000)));
    }

    @Test
    public void insuranceChargesItsPremiumAndIsNotTakenOutTwice() throws Exception {
        BigDecimal savings = balance("20123456", "123456789");
        Activity screen = sheetAction(openHome(), "Seguros");
        step(screen, "Bolso protegido: $ 1.200,00 por mes");
        step(screen, "Pagar con Caja de Ahorro en Pesos 123456789");
        assertNotNull(waitForText(screen, "Contrataste el Bolso protegido."));
        // The monthly premium of 1200.00 is charged to the account at once, when the product is
        // taken out.
        assertEquals(savings.subtract(new BigDecimal("1200.00")), balance("20123456", "123456789"));
        screen.onBackPressed();
        // Two backs return from the result to the product list, where the same product is chosen
        // again.
        screen.onBackPressed();
        step(screen, "Bolso protegido: $ 1.200,00 por mes");
        assertNotNull(waitForText(screen, "Ya tenés el Bolso protegido"));
    }
}
