/*
 * Drives the home screen end to end under Robolectric: each test logs in through the login
 * screen's helpers, builds HomeActivity from the intent that login returns, and polls the main
 * looper until the server's answers have been drawn. The shared helpers find views by their exact
 * text, tap them with real touch events at their centre, and walk a server screen step by step by
 * typing into its shown fields and pressing a button. Money tests read balances straight from the
 * server's Bank before and after the flow, so a screen's message and the stored balances are both
 * checked. Helpers are static so other tests in the package can reuse the same login and tap path.
 */
package br.com.bb.android.app.nativo.redesign.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.NativoTestSupport;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.app.nativo.redesign.home.ui.section.AcousticInfoFragment;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginActivity;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginRedesignFragmentTest;
import br.com.bb.android.parser.Screen;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Home after logging in from the start: the drawer menu comes from the backend; the home sections
 * show the customer's accounts; back asks to confirm and then logs out, ending the server session
 * and going back to login; the quick actions and those of the "Mostrar más.." sheet open their
 * screens, whose steps move the customer's money, and the home then shows the new balance. (The menu's way to a native or server screen: HomeDrawerMenuTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Runs before every test, so each login, menu load and money step reaches a running server.
     */
    @Before
    public void backend() throws Exception {
        BackendTestServer.start();
    }

    /**
     * Only the activity is handed back; tests that must pause, resume or recreate the home use
     * startHome for its controller.
     */
    static Activity openHome() throws Exception {
        return startHome().get();
    }

    static ActivityController<HomeActivity> startHome() throws Exception {
        // The same credentials and login flow as the login tests, so the home receives the session
        // those tests create.
        Activity login = LoginRedesignFragmentTest.openLogin();
        Intent toHome = LoginRedesignFragmentTest.logIn(login, "juanperez1", "clave123");
        // setup() runs create, start and resume, so the sections begin loading from the server at
        // this point.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, toHome).setup();
        Activity home = controller.get();
        // The drawer's item text is the sign that the backend's menu has arrived; without this
        // wait a test could look for sections that are not yet drawn.
        waitFor(home, () -> findText(home.getWindow().getDecorView(), "Tarjeta de débito virtual") != null);
        return controller;
    }

    /** A finger's tap at the middle of the view, where it shows once scrolled into sight. */
    public static void tap(Activity a, View v) {
        View decor = a.getWindow().getDecorView();
        // Scrolls any scrolling parent until the whole view is on screen; otherwise its location
        // could lie outside the window and the touch would hit nothing.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Centre in window coordinates: a 200x80 view at window position (100, 400) gives x = 100
        // + 100 = 200 and y = 400 + 40 = 440.
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        // Fails with the size and point in the message when the view is hidden, has no size, or
        // its centre is past the window's right or bottom edge, since a touch there would not
        // reach it.
        assertTrue("on screen with a size: " + v.getWidth() + "x" + v.getHeight() + " at " + x + "," + y,
                v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && x < decor.getWidth() && y < decor.getHeight());
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share the same down time and are 50 ms apart, short enough to be a click and
        // not a long press, and go through the decor view so every parent's touch handling runs as
        // on a device.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click's posted work, so a started activity or dialog can be seen right after
        // the tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times, 50 ms apart, for about ten seconds; it returns without failing when
     * time runs out, so the assertion after each wait is what reports a timeout.
     */
    static void waitFor(Activity a, java.util.function.BooleanSupplier done) throws InterruptedException {
        // The condition is checked before the first sleep, so a view that is already there costs
        // no wait.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Sleeping lets server threads finish, and idling then runs the callbacks they posted
            // to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string in full; a
     * partial match does not count, and null means no such view under v.
     */
    static View findText(View v, String text) {
        // contentEquals compares with any CharSequence, so styled text matches on its characters
        // alone.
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
        // The account section may appear after the drawer's item, so it gets its own wait.
        waitFor(home, () -> home.findViewById(R.id.mainAccountText) != null);
        assertNotNull("drawer menu from the backend", findText(home.getWindow().getDecorView(), "Tarjeta de débito virtual"));
        assertNotNull("the customer's name, first name first", findText(home.getWindow().getDecorView(), "Juan Perez"));
        TextView account = home.findViewById(R.id.mainAccountText);
        assertNotNull("account section shown", account);
        assertTrue(account.getText().length() > 0);
    }

    @Test
    public void oneAccountShowsItsNumber() throws Exception {
        Activity login = LoginRedesignFragmentTest.openLogin();
        // A second customer with a single account, who sees the account number in brackets under
        // the section.
        Activity home = Robolectric.buildActivity(HomeActivity.class,
                LoginRedesignFragmentTest.logIn(login, "mariagomez", "abcd1234")).setup().get();
        waitFor(home, () -> findText(home.getWindow().getDecorView(), "(012-423456783-000)") != null);
        assertTrue(findText(home.getWindow().getDecorView(), "(012-423456783-000)").isShown());
    }

    @Test
    public void debitCardOpensItsVirtualCard() throws Exception {
        Activity home = openHome();
        waitFor(home, () -> home.findViewById(R.id.rvMyCards) != null);
        // The debit card comes after the credit cards in the carousel.
        androidx.recyclerview.widget.RecyclerView cards = home.findViewById(R.id.rvMyCards);
        // Scrolling to the last adapter position makes the RecyclerView bind the debit card; items
        // never bound have no views for findText to reach.
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        waitFor(home, () -> findText(home.getWindow().getDecorView(), "Tarjeta de débito") != null);
        View title = findText(home.getWindow().getDecorView(), "Tarjeta de débito");
        assertNotNull("the customer's one debit card", title);
        ((View) title.getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("br.com.bb.android.app.nativo.cardVirtual.ui.CardVirtualActivity", next.getComponent().getClassName());
        // The whole debit number string goes to the virtual card screen as the debitNumber extra.
        assertEquals("5046200012345678Patagonia24", next.getStringExtra("debitNumber"));
    }

    @Test
    public void sectionsOpenTheirScreensWithATap() throws Exception {
        Activity home = openHome();
        waitFor(home, () -> home.findViewById(R.id.container) != null);
        // The container section opens the service payments screen straight away, so no wait is
        // needed before reading the started intent.
        tap(home, home.findViewById(R.id.container));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("br.com.bb.android.app.nativo.PagoDeServicios.ui.activity.ConsolidadaPagoServiciosActivity",
                next.getComponent().getClassName());

        tap(home, home.findViewById(R.id.cardAccount));
        // The account's movements screen is started only after a server reply, so the test waits
        // for the intent to be queued.
        waitFor(home, () -> shadowOf(home).peekNextStartedActivity() != null);
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(TelaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Últimos movimientos", ((Screen) next.getSerializableExtra("screen")).getTitle());
        // the account's CBU, copied with a tap
        Activity movements = Robolectric.buildActivity(TelaActivity.class, next).setup().get();
        waitFor(movements, () -> findText(movements.getWindow().getDecorView(), "Copiar CBU") != null);
        TextView cbu = NativoTestSupport.text(movements.getWindow().getDecorView(), "CBU ");
        tap(movements, findText(movements.getWindow().getDecorView(), "Copiar CBU"));
        android.content.ClipboardManager clipboard = movements.getSystemService(android.content.ClipboardManager.class);
        // The label is "CBU " followed by the number, and the clipboard must hold the number
        // alone; for instance a label of "CBU 123" needs a clip of "123".
        assertEquals(cbu.getText().toString(), "CBU " + clipboard.getPrimaryClip().getItemAt(0).getText());

        tap(home, home.findViewById(R.id.showAccountContainer));
        // Tapping the account chooser opens a dialog listing accounts; picking one starts that
        // account's screen.
        android.app.Dialog accounts = ShadowDialog.getLatestDialog();
        assertNotNull("the accounts to choose from", accounts);
        NativoTestSupport.click(NativoTestSupport.text(accounts.getWindow().getDecorView(), "223456781"));
        waitFor(home, () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("the chosen account's screen", TelaActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void turnedScreenRebuildsTheSectionsThatStillOpenTheirScreens() throws Exception {
        ActivityController<HomeActivity> controller = startHome();
        // recreate() destroys and rebuilds the activity as a rotation does, so the rebuilt
        // sections must get their click handling again.
        controller.recreate();
        Activity home = controller.get();
        waitFor(home, () -> home.findViewById(R.id.cardAccount) != null);
        tap(home, home.findViewById(R.id.cardAccount));
        waitFor(home, () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(TelaActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backConfirmsThenLogsOutToLoginOnce() throws Exception {
        ActivityController<HomeActivity> controller = startHome();
        Activity home = controller.get();
        // the user leaves home for another screen and comes back, twice
        controller.pause().stop().restart().start().resume();
        controller.pause().stop().restart().start().resume();
        // The session count is read before leaving, so the later check does not depend on sessions
        // left open by other tests.
        int open = bankbackend.Bank.get().openSessions();
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("asks to confirm", confirm);
        // Only the positive button logs out; without confirming, the home stays.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(home, () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout reaches the server in the background, so the count is polled until it drops below
        // its earlier value.
        waitFor(home, () -> bankbackend.Bank.get().openSessions() < open);
        // Exactly one fewer, so a logout that ends sessions other than this user's own would fail
        // here.
        assertEquals("server session ended", open - 1, bankbackend.Bank.get().openSessions());
        // The first started intent was taken off the queue above, so any second start of login
        // would still be waiting here.
        assertNull("login started once", shadowOf(home).getNextStartedActivity());
    }

    /** The home's quick action, tapped: its server screen. */
    private static Activity quickAction(Activity home, String action) throws Exception {
        waitFor(home, () -> findText(home.getWindow().getDecorView(), action) != null);
        tap(home, findText(home.getWindow().getDecorView(), action));
        waitFor(home, () -> shadowOf(home).peekNextStartedActivity() != null);
        // Each quick action opens a server-driven TelaActivity, built here from the intent the
        // home started.
        return Robolectric.buildActivity(TelaActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Collects shown EditTexts in depth-first order into found; hidden fields are skipped so the
     * index lines up with what the user sees.
     */
    private static List<EditText> fields(View v, List<EditText> found) {
        if (v instanceof EditText && v.isShown()) {
            found.add((EditText) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            fields(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }

    /** Types into the screen's fields in order, then taps the button. */
    static void step(Activity screen, String button, String... typed) throws Exception {
        View decor = screen.getWindow().getDecorView();
        waitFor(screen, () -> NativoTestSupport.text(decor, button) != null);
        // the screen slides in as it draws its frames
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(frame);
        }
        for (int i = 0; i < typed.length; i++) {
            // The field list is rebuilt for every value, so typing that reveals or hides fields
            // still sends the next value to the field now shown at index i.
            fields(decor, new ArrayList<>()).get(i).setText(typed[i]);
        }
        tap(screen, NativoTestSupport.text(decor, button));
    }

    static TextView waitForText(Activity a, String text) throws Exception {
        waitFor(a, () -> NativoTestSupport.text(a.getWindow().getDecorView(), text) != null);
        return NativoTestSupport.text(a.getWindow().getDecorView(), text);
    }

    static BigDecimal balance(String customer, String account) {
        // Reads under the Bank's monitor, so the balance is not read while any code that locks the
        // same object is halfway through a change.
        synchronized (Bank.get()) {
            return Bank.get().find("DNI", customer).account(account).balance();
        }
    }

    @Test
    public void moneyInComesFromAnotherOwnAccount() throws Exception {
        BigDecimal savings = balance("20123456", "123456789");
        BigDecimal current = balance("20123456", "223456781");
        ActivityController<HomeActivity> home = startHome();
        waitFor(home.get(), () -> home.get().findViewById(R.id.eyeVisibilityImage) != null);
        // The eye is toggled before leaving home; the final check expects the balance figure in
        // mainAccountText.
        tap(home.get(), home.get().findViewById(R.id.eyeVisibilityImage));
        Activity screen = quickAction(home.get(), "Ingresar\nDinero");
        step(screen, "A Caja de Ahorro en Pesos 123456789");
        // The amount is typed with the screen's decimal comma and stored as 812.65, which the
        // server adds to savings and takes from the current account.
        step(screen, "Desde Cuenta Corriente en Pesos 223456781", "812,65");
        step(screen, "Confirmar");
        assertNotNull(waitForText(screen, "Ingresaste $ 812,65"));
        assertEquals(savings.add(new BigDecimal("812.65")), balance("20123456", "123456789"));
        assertEquals(current.subtract(new BigDecimal("812.65")), balance("20123456", "223456781"));
        // back on the home, the account shows its new balance
        home.pause().stop().restart().start().resume();
        // es-AR formatting groups with dots and uses a decimal comma, so 12345.6 becomes
        // "12.345,60", matched after a "$" sign.
        String now = String.format(new java.util.Locale("es", "AR"), "%,.2f", balance("20123456", "123456789"));
        waitFor(home.get(), () -> findText(home.get().getWindow().getDecorView(), "$" + now) != null);
        assertEquals("$" + now, ((TextView) home.get().findViewById(R.id.mainAccountText)).getText().toString());
    }

    @Test
    public void transferRefusesMoreThanTheBalanceThenPays() throws Exception {
        BigDecimal juan = balance("20123456", "123456789");
        BigDecimal maria = balance("27987654", "423456783");
        Activity screen = quickAction(openHome(), "Transferir\no Enviar");
        // The customer has a single dollar account, so a dollar source is refused as having no
        // other account in that currency.
        step(screen, "Desde Caja de Ahorro en Dólares 323456782");
        assertNotNull(waitForText(screen, "No tenés otra cuenta en esa moneda."));
        // Back returns to the previous step of the same screen, so the next step can choose
        // another source.
        screen.onBackPressed();
        step(screen, "Desde Caja de Ahorro en Pesos 123456789");
        // An amount far over the peso balance must be refused before any confirmation.
        step(screen, "A GOMEZ, MARIA LAURA", "99999999");
        assertNotNull(waitForText(screen, "Saldo insuficiente"));
        screen.onBackPressed();
        step(screen, "A GOMEZ, MARIA LAURA", "2000");
        step(screen, "Confirmar");
        assertNotNull(waitForText(screen, "Transferiste $ 2.000,00"));
        assertEquals(juan.subtract(new BigDecimal("2000.00")), balance("20123456", "123456789"));
        assertEquals(maria.add(new BigDecimal("2000.00")), balance("27987654", "423456783"));
    }

    @Test
    public void loanIsComputedAndCredited() throws Exception {
        BigDecimal current = balance("20123456", "223456781");
        Activity screen = quickAction(openHome(), "Préstamos");
        // The amount uses dot grouping and a decimal comma, so "100.000,50" is 100000.50 credited,
        // with 12 as the number of instalments.
        step(screen, "Acreditar en Cuenta Corriente en Pesos 223456781", "100.000,50", "12");
        assertNotNull(waitForText(screen, "12 cuotas de $ 11.282,60"));
        step(screen, "Solicitar préstamo");
        assertNotNull(waitForText(screen, "Acreditamos $ 100.000,50"));
        assertEquals(current.add(new BigDecimal("100000.50")), balance("20123456", "223456781"));
    }

    @Test
    public void investmentIsComputedAndDebited() throws Exception {
        BigDecimal savings = balance("20123456", "123456789");
        Activity screen = quickAction(openHome(), "Inversiones");
        // The second value is the term in days, for which the screen shows the interest before
        // confirming.
        step(screen, "Invertir desde Caja de Ahorro en Pesos 123456789", "100.000,50", "30");
        assertNotNull(waitForText(screen, "Intereses: $ 2.876,73"));
        step(screen, "Confirmar inversión");
        assertNotNull(waitForText(screen, "Invertiste $ 100.000,50 a 30 días"));
        assertEquals(savings.subtract(new BigDecimal("100000.50")), balance("20123456", "123456789"));
    }

    /** The action of the home's "Mostrar más.." sheet, tapped: its server screen. */
    static Activity sheetAction(Activity home, String action) throws Exception {
        // The "Mostrar más.." tile opens the sheet as a dialog, so its actions are searched in the
        // dialog's window and not in the home's.
        tap(home, findText(home.getWindow().getDecorView(), "Mostrar\nmás.."));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(home, () -> findText(sheet, action) != null);
        // Sheet items are clicked directly, since the dialog's window is not the home's window
        // that tap would send touches to.
        NativoTestSupport.click(findText(sheet, action));
        waitFor(home, () -> shadowOf(home).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(TelaActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void fixedTermDepositFromTheSheetRefusesATermOutOfRange() throws Exception {
        Activity screen = sheetAction(openHome(), "Plazo fijo");
        // 400 days is outside the accepted term of 30 to 365 days.
        step(screen, "Invertir desde Caja de Ahorro en Pesos 123456789", "50000", "400");
        assertNotNull(waitForText(screen, "Ingresá un plazo de 30 a 365 días."));
    }

    @Test
    public void fundSubscriptionRefusesLessThanTheMinimumThenBuysShares() throws Exception {
        BigDecimal savings = balance("20123456", "123456789");
        Activity screen = sheetAction(openHome(), "Suscribir\nfondos");
        // The first step picks the fund; the later steps pick the source account and amount.
        step(screen, "Renta Pesos (pesos)");
        // 500 is below the minimum subscription of 1.000,00.
        step(screen, "Desde Caja de Ahorro en Pesos 123456789", "500");
        assertNotNull(waitForText(screen, "La suscripción mínima es de $ 1.000,00."));
        screen.onBackPressed();
        step(screen, "Desde Caja de Ahorro en Pesos 123456789", "10.000,50");
        // The number of shares for 10.000,50 is shown before confirming.
        assertNotNull(waitForText(screen, "Cuotapartes: 205,2162"));
        step(screen, "Confirmar suscripción");
        assertNotNull(waitForText(screen, "Suscribiste $ 10.000,50 en Renta Pesos"));
        assertEquals(savings.subtract(new BigDecimal("10000.50")), balance("20123456", "123456789"));
    }

    @Test
    public void dollarsBoughtWithPesosMoveBothAccounts() throws Exception {
        BigDecimal pesos = balance("20123456", "223456781");
        BigDecimal dollars = balance("20123456", "323456782");
        Activity screen = sheetAction(openHome(), "Compra venta\nde dólares");
        // Selling 5000 dollars is more than the dollar account holds, so it is refused first.
        step(screen, "Vender desde Caja de Ahorro en Dólares 323456782", "5000");
        assertNotNull(waitForText(screen, "Saldo insuficiente"));
        screen.onBackPressed();
        step(screen, "Comprar con Cuenta Corriente en Pesos 223456781", "10,50");
        // The pesos debited are the dollars times the rate shown next: 10.50 × 1065.00 = 11182.50.
        assertNotNull(waitForText(screen, "Debitamos $ 11.182,50"));
        // The confirm button names the dollar amount and the account it lands in.
        step(screen, "Acreditar U$S 10,50 en Caja de Ahorro en Dólares 323456782");
        assertNotNull(waitForText(screen, "Compraste U$S 10,50 a $ 1.065,00"));
        assertEquals(pesos.subtract(new BigDecimal("11182.50")), balance("20123456", "223456781"));
        assertEquals(dollars.add(new BigDecimal("10.50")), balance("20123456", "323456782"));
    }

    @Test
    public void sendMoneyFromTheSheetAsksForTheContacts() throws Exception {
        Activity home = openHome();
        tap(home, findText(home.getWindow().getDecorView(), "Mostrar\nmás.."));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the sheet's buttons: their white text on the colour their tint paints
        android.widget.Button edit = sheet.findViewById(R.id.btnEdit);
        // 4.5 is the WCAG contrast ratio for normal text; the background is read from the button's
        // tint for its current state, which is the colour actually painted behind the white text.
        assertTrue("EDITAR can be read", androidx.core.graphics.ColorUtils.calculateContrast(edit.getCurrentTextColor(),
                edit.getBackgroundTintList().getColorForState(edit.getDrawableState(), 0)) >= 4.5);
        waitFor(home, () -> findText(sheet, "Envío de\ndinero") != null);
        NativoTestSupport.click(findText(sheet, "Envío de\ndinero"));
        // ProgressDialog is a kind of AlertDialog, so the loading dialog is skipped and the wait
        // ends only on the dialog that asks for contacts.
        waitFor(home, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("asks for the contacts", "Aceptar", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting that dialog must lead to a request for the contacts permission, read from the
        // first requested permission.
        assertEquals(android.Manifest.permission.READ_CONTACTS,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** The Acoustic settings screen shows its values again after a rotation. */
    @Test
    public void acousticInfoShowsItsValuesAgainAfterARotation() {
        // A bare FragmentActivity hosts the fragment, so only the fragment's own state is tested,
        // not the home's.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                AcousticInfoFragment.newInstance(Collections.singletonMap("pref_acoustic_info_user_id", "User: 42"))).commitNow();
        // After recreate the fragment is rebuilt by the FragmentManager, so the user value must
        // come back from what the fragment saved or from its arguments.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("User: 42", ((TextView) screen.get().findViewById(R.id.acousticUser)).getText().toString());
    }
}
