/*
 * Exercises the virtual debit card end to end under Robolectric against the backend's Bank. The
 * main test logs in through the support helper and again through the redesigned login fragment,
 * whose result intent opens the home. It then follows the home's card tile into
 * CardVirtualActivity, reveals the card data and pays a QR through ModuleDriver with the CVV just
 * shown. Next it opens each card option through option() and checks those screens and the
 * backend's state. The second test starts the card screen with an unknown card number and checks
 * that no option goes anywhere.
 */
package br.com.bb.android.app.nativo.cardVirtual;

import static br.com.bb.android.app.nativo.NativoTestSupport.activateSoftToken;
import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;
import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.logIn;
import static br.com.bb.android.app.nativo.NativoTestSupport.text;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynorix.main.ModuleDriver;
import com.cynorix.main.data.model.cards.CardsCard;
import com.cynorix.main.data.model.carousel.PaymentMethod;
import com.cynorix.main.presentation.payment.adapter.PaymentMethodAdapter;
import com.cynorix.main.presentation.payment.view.PaymentMethodsFragment;

import bankbackend.Bank;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.time.format.DateTimeFormatter;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.cardVirtual.ui.CardVirtualActivity;
import br.com.bb.android.app.nativo.cardVirtual.ui.DebitCardFragment;
import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginRedesignFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The virtual debit card: tapped on the home, its screen shows the customer's card masked, and
 * with the soft token its number, expiry, holder and CVV (which the backend sends AES/CBC encrypted
 * with the key the app sends and the local environment's IV, and the screen decrypts); its options
 * open the card's purchases (a QR paid with the card among them), a withdrawal code, its limits,
 * its PIN reset and its loss report; the bar's arrow closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualDebitCardDataTest {

    @Test
    public void homeDebitCardShowsTheCustomersCard() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        // The login fragment's result is the intent that starts the home, so the home is built
        // from that intent rather than launched on its own.
        Intent toHome = LoginRedesignFragmentTest.logIn(LoginRedesignFragmentTest.openLogin(), "juanperez1", "clave123");
        Activity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        waitFor(() -> home.findViewById(R.id.rvMyCards) != null);
        RecyclerView cards = home.findViewById(R.id.rvMyCards);
        // A RecyclerView binds only the items it shows, so scrolling to the last position brings
        // later tiles into the tree before the debit card's text is searched.
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        waitFor(() -> text(cards, "Tarjeta de débito") != null);
        click(text(cards, "Tarjeta de débito"));

        // The tile's tap starts the card screen, which is built from that recorded intent.
        Activity screen = Robolectric.buildActivity(CardVirtualActivity.class, awaitStarted(home)).setup().get();
        // Found by the last four digits, which appear in both the masked and the full number.
        TextView number = waitForText(screen, "5678");
        // The masked form keeps the trailing space the screen writes after each group.
        assertEquals("**** **** **** 5678 ", number.getText().toString());
        // The CVV stays hidden until the data is revealed.
        assertEquals("***", ((TextView) screen.findViewById(R.id.number_cvv_td)).getText().toString());

        // Revealing the data goes through the soft token activated earlier.
        click(waitForText(screen, "Mostrar datos"));
        assertNotNull("the data shown after the soft token", waitForText(screen, "Ocultar datos"));
        // Full number in groups of four, trailing space kept.
        assertEquals("5046 2000 1234 5678 ", number.getText().toString());
        // The expiry is expected three years from today, as month and two-digit year.
        assertEquals(LocalDate.now().plusYears(3).format(DateTimeFormatter.ofPattern("MM/yy")),
                ((TextView) screen.findViewById(R.id.vencCard)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.nameClient)).getText().toString().contains("PEREZ"));
        // Only the three-digit shape of the decrypted CVV is asserted, not its value.
        assertTrue(((TextView) screen.findViewById(R.id.number_cvv_td)).getText().toString().matches("\\d{3}"));
        // The wallet button's hosts (the issuer's card cloud, the phone's wallet) are not here.
        assertNotNull(waitForText(screen, "Google Pay no está disponible"));

        // A QR paid with this card and the CVV it shows (as the home's QR action pays) is one of its purchases.
        ModuleDriver qr = new ModuleDriver((ComponentActivity) home);
        // The QR payment is driven the way the home's QR action drives it: token first, then the
        // QR launch on the driver's launcher, then the module is opened.
        SDKModoProxy.getToken(home);
        SDKModoProxy.pagarConQR(home, qr.launcher());
        qr.open();
        // Takes the module's start intent off the home's queue.
        shadowOf(home).getNextStartedActivity(); // the module's start, opened here
        // Reading a closed-amount QR leaves the payment methods fragment showing.
        PaymentMethodsFragment methods = (PaymentMethodsFragment) qr.readQr(ModuleDriver.CLOSED_QR);
        List<PaymentMethod> list = ((PaymentMethodAdapter) ((RecyclerView) qr.view(com.cynorix.main.R.id.recycler_carousel)).getAdapter()).getList();
        // Scrolls the carousel to each debit card entry in turn, so with several entries the last
        // one ends up selected.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof CardsCard && PaymentMethod.Companion.getDEBIT().equals(((CardsCard) list.get(i)).getCardType())) {
                methods.onScrolled(i);
            }
        }
        qr.click(com.cynorix.main.R.id.bt_next);
        ((TextView) qr.view(com.cynorix.main.R.id.edit_text_cvv)).setText(((TextView) screen.findViewById(R.id.number_cvv_td)).getText());
        qr.click(com.cynorix.main.R.id.button_cvv);
        qr.swipeToConfirm();
        // The module must report a successful payment before the card's purchases are checked.
        assertEquals("SUCCESS", qr.result().getStatus());

        // The card's options, each a server screen of this card.
        Activity purchases = option(screen, "Consumos de la tarjeta");
        // The QR paid above must now be listed among the card's purchases.
        assertNotNull(waitForText(purchases, "Pago con QR en Kiosco 24"));
        assertNotNull(waitForText(purchases, "Supermercado"));
        assertNotNull(waitForText(purchases, "$ 45.210,30"));

        Activity cash = option(screen, "Extracción sin tarjeta");
        waitFor(() -> field(cash.getWindow().getDecorView()) != null);
        // 1500.50 is not a multiple of 100, so the screen answers with the multiple-of-100
        // message.
        field(cash.getWindow().getDecorView()).setText("1.500,50");
        click(waitForText(cash, "Extraer de Caja de Ahorro en Pesos 123456789"));
        assertNotNull(waitForText(cash, "Ingresá un importe múltiplo de $ 100."));
        // Back returns to the amount form for a second try.
        cash.onBackPressed();
        waitFor(() -> field(cash.getWindow().getDecorView()) != null);
        // 1500 is 15 times 100, so this amount passes.
        field(cash.getWindow().getDecorView()).setText("1.500");
        click(waitForText(cash, "Extraer de Caja de Ahorro en Pesos 123456789"));
        assertNotNull(waitForText(cash, "Vas a extraer $ 1.500,00"));
        click(waitForText(cash, "Confirmar"));
        // The withdrawal code is checked only as eight digits, since its value is not fixed.
        assertTrue(waitForText(cash, "Código de extracción:").getText().toString().matches("Código de extracción: \\d{8}"));
        assertNotNull(waitForText(cash, "Importe: $ 1.500,00"));
        // Read after the withdrawal: 148500.00 plus the 1500.00 taken makes 150000.00.
        assertNotNull(waitForText(option(screen, "Consultar límites"), "Disponible hoy para extraer: $ 148.500,00"));

        Activity pin = option(screen, "Blanqueo de PIN");
        click(waitForText(pin, "Confirmar blanqueo"));
        // The PIN reset succeeds here because the card has not been reported yet.
        assertNotNull(waitForText(pin, "Blanqueamos el PIN de tu tarjeta."));

        Activity lost = option(screen, "Denunciar extravío o robo");
        click(waitForText(lost, "Confirmar denuncia"));
        assertNotNull(waitForText(lost, "La tarjeta quedó bloqueada."));
        // The report must reach the backend, where the customer's first card is now BLOQUEADA.
        assertEquals("BLOQUEADA", Bank.get().find("DNI", "20123456").cards.get(0).status);
        // A PIN reset opened after the report must show the blocked-card message.
        assertNotNull(waitForText(option(screen, "Blanqueo de PIN"), "Tu tarjeta está bloqueada por la denuncia"));

        ArrayList<View> up = new ArrayList<>();
        // The up arrow has no text, so it is found by its content description, the app_menu_back
        // string.
        screen.getWindow().getDecorView().findViewsWithText(up, screen.getString(R.string.app_menu_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(up.get(0));
        // isFinishing shows that the tap made the activity call finish.
        assertTrue("the bar's arrow closes the card screen", screen.isFinishing());
    }

    /** The screen that the card screen's option opens. */
    @SuppressWarnings("unchecked")
    private static Activity option(Activity card, String label) throws Exception {
        // Taps the option on the card screen, then builds whichever activity that screen started,
        // set up with the same intent.
        click(waitForText(card, label));
        Intent started = awaitStarted(card);
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
    }

    /** The text field shown on a server screen. */
    public static EditText field(View v) {
        // Returns the first shown EditText found depth-first, or null when none is shown. It is
        // public, unlike the other helpers here.
        if (v instanceof EditText && v.isShown()) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = field(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Without the card's data (a card the bank doesn't find), tapping its options leaves the screen open. */
    @Test
    public void cardOptionsWithoutTheCardsDataKeepTheScreen() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        // The card screen takes its card number from the DEBIT_NUMBER extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardVirtualActivity.class)
                .putExtra(DebitCardFragment.DEBIT_NUMBER, "5046200099990000");
        Activity screen = Robolectric.buildActivity(CardVirtualActivity.class, intent).setup().get();
        // The dialog can appear after setup, so it is awaited before being asserted.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull("the card's data is unavailable", ShadowDialog.getLatestDialog());

        click(waitForText(screen, "Consultar límites"));
        click(waitForText(screen, "Blanqueo de PIN"));
        click(waitForText(screen, "Denunciar extravío o robo"));
        // None of the three taps may have started an activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The screen must also still be open after the taps.
        assertFalse(screen.isFinishing());
    }
}
