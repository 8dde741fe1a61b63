package br.com.bb.android.app.nativo.consolidadaModo;

import static br.com.bb.android.app.nativo.NativoTestSupport.activateSoftToken;
import static br.com.bb.android.app.nativo.cardVirtual.VirtualDebitCardDataTest.field;
import static br.com.bb.android.app.nativo.NativoTestSupport.logIn;
import static br.com.bb.android.app.nativo.NativoTestSupport.open;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;
import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;
import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import ar.com.evsania.android.softToken.connector.TokenConnector;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.NativoTestSupport;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita.FragmentSelectFavoriteAccount;
import br.com.bb.android.app.nativo.consolidadaModo.ui.components.ModalBottomSheet;
import br.com.bb.android.app.nativo.consolidadaModo.ui.repository.CallbackFeedActivity;
import br.com.bb.android.app.nativo.consolidadaModo.ui.repository.FeedActivityDataSource;
import br.com.bb.android.app.nativo.consolidadaModo.ui.views.ConsolidadaModoActivity;
import br.com.bb.android.app.nativo.consolidadaModo.ui.views.ui.ConsolidadaModoFragment;
import br.com.bb.android.app.nativo.consolidadaModo.ui.views.ui.FeedActividadesFragment;
import br.com.bb.android.app.nativo.consolidadaModo.ui.views.viewModel.ConsolidadaModoViewModel;
import br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo.ModoPlaySistemicoManager;

import com.cynorix.main.launcher.CynoRix;
import com.cynorix.main.presentation.CynoRixActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Wallet hub (home menu route tela/ModoMenu/entrada, ConsolidadaModoActivity): after the
 * onboarding check it shows the customer's latest activity and the promotions.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletHubTest {

    /** What the next login does: the onboarding is checked anew, as its last answer is kept in memory. */
    @After
    public void checkTheOnboardingAnew() {
        ModoPlaySistemicoManager.resetData(RuntimeEnvironment.getApplication());
    }

    private static void picasso() {
        try {
            // what Picasso's own provider does when the app starts on a device
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // started already
        }
    }

    @Test
    public void hubShowsActivityFeedAndPromotionsAfterTheOnboardingCheck() throws Exception {
        picasso();
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        Activity a = open(ConsolidadaModoActivity.class, null);
        assertNotNull("activity feed", waitForText(a, "Transferencia a MARTINEZ, ANA"));
        assertNotNull("fixed promotion", waitForText(a, "Pagá con QR"));
        // the hub's actions can be read and tapped
        TextView send = a.findViewById(R.id.textEnviar1);
        assertEquals("Enviar", send.getText().toString());
        assertTrue(send.getHeight() > 0 && a.findViewById(R.id.cuentaFavorita).getHeight() > 0
                && a.findViewById(R.id.verMasResultados).getHeight() > 0);
    }

    /** "Pedir": an amount asked of a contact who uses the wallet, into the account shown; a wrong amount is refused. */
    @Test
    public void pedirAsksAWalletContactForMoney() throws Exception {
        picasso();
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        Activity hub = open(ConsolidadaModoActivity.class, null);
        click(waitForText(hub, "Pedir"));
        Activity screen = Robolectric.buildActivity(TelaActivity.class, awaitStarted(hub)).setup().get();
        assertNotNull(waitForText(screen, "Lo recibís en Caja de Ahorro en Pesos 123456789"));
        ask(screen, "0");
        assertNotNull(waitForText(screen, "Ingresá un importe mayor a $ 0,00."));
        ask(screen, "1500");
        assertNotNull(waitForText(screen, "Vas a pedir $ 1.500,00 a GOMEZ, MARIA LAURA"));
        click(waitForText(screen, "Confirmar"));
        assertNotNull(waitForText(screen, "Número de pedido: CUP0002"));
        assertEquals("1500", bankbackend.Bank.get().coupons.get(1).amount.toPlainString());
    }

    private static void ask(Activity screen, String amount) throws Exception {
        waitFor(() -> NativoTestSupport.text(screen.getWindow().getDecorView(), "Pedir a GOMEZ") != null);
        field(screen.getWindow().getDecorView()).setText(amount);
        click(waitForText(screen, "Pedir a GOMEZ, MARIA LAURA"));
    }

    /**
     * "Ver más" opens the whole feed (getAllPayments); a purchase's detail cancels it through the
     * QR module; the feed kept by the hub is then brought up to date by days (getForDaysPayments).
     */
    @Test
    public void fullFeedCancelsAPurchaseAndUpdatesByDays() throws Exception {
        picasso();
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        // what the app's login does (Cutpoints.reloadInstance): the onboarding is checked anew
        ModoPlaySistemicoManager.resetData(RuntimeEnvironment.getApplication());
        FragmentActivity a = (FragmentActivity) open(ConsolidadaModoActivity.class, null);
        waitForText(a, "Transferencia a MARTINEZ, ANA");
        click(a.findViewById(R.id.verMasResultados));
        waitFor(() -> a.findViewById(R.id.listViewUltimaActividad) instanceof ListView
                && ((ListView) a.findViewById(R.id.listViewUltimaActividad)).getCount() > 3);
        ListView feed = a.findViewById(R.id.listViewUltimaActividad);
        assertEquals("every movement", 6, feed.getCount());
        feed.setSelection(3);
        // the fourth newest, beyond the hub's three
        click(waitForText(a, "Compra con tarjeta de débito - Supermercado"));
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(ModalBottomSheet.TAG) != null);
        click(a.getSupportFragmentManager().findFragmentByTag(ModalBottomSheet.TAG).requireView().findViewById(R.id.ButtonDeseaCancelar));
        Intent module = awaitStarted(a);
        assertEquals(CynoRixActivity.class.getName(), module.getComponent().getClassName());
        assertEquals("REFUND", module.getStringExtra(CynoRix.EXTRA_PROCESS_TYPE));
        assertEquals("POS0001", module.getStringExtra(CynoRix.EXTRA_BANK_PAYMENT_ID));

        AtomicReference<List<String>> recent = new AtomicReference<>();
        FeedActivityDataSource.getInstance(a).getListFromToToday(LocalDate.now().minusDays(6).toString(), new CallbackFeedActivity() {
            @Override
            public void onSuccess(List<br.com.bb.android.app.nativo.consolidadaModo.ui.entities.Activity> list) {
                recent.set(list.stream().map(x -> x.getMerchantName()).collect(Collectors.toList()));
            }

            @Override
            public void onFailure(String fail) {
                recent.set(List.of(fail));
            }
        }, new ArrayList<>(), a);
        waitFor(() -> recent.get() != null);
        assertEquals(List.of("Extracción cajero automático", "Depósito de cheque"), recent.get());
    }

    /**
     * "Ver más" tapped while the hub reloads its feed (as it does on every return to it) opens the
     * whole feed once: back on the hub, later reloads leave it there.
     */
    @Test
    public void verMasTappedDuringAReloadOpensTheFeedOnce() throws Exception {
        picasso();
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        ActivityController<ConsolidadaModoActivity> hub = Robolectric.buildActivity(ConsolidadaModoActivity.class).setup();
        FragmentActivity a = hub.get();
        waitForText(a, "Transferencia a MARTINEZ, ANA");
        // the app left and come back to: "ver más" tapped while the reload runs
        hub.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        click(a.findViewById(R.id.verMasResultados));
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.frame_to_replace) instanceof FeedActividadesFragment);
        // back on the hub, which reloads, then the app left and come back to, another reload
        a.onBackPressed();
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.frame_to_replace) instanceof FeedActividadesFragment);
        hub.pause().resume();
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.frame_to_replace) instanceof FeedActividadesFragment);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.frame_to_replace) instanceof ConsolidadaModoFragment);
    }

    /** The hub left for the favourite account takes the feed no more; its view is gone. */
    @Test
    public void theHubLeftForTheFavouriteAccountLetsTheFeedGo() throws Exception {
        picasso();
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        FragmentActivity a = (FragmentActivity) open(ConsolidadaModoActivity.class, null);
        waitForText(a, "Transferencia a MARTINEZ, ANA");
        click(a.findViewById(R.id.cuentaFavorita));
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.frame_to_replace) instanceof FragmentSelectFavoriteAccount);
        assertFalse(new ViewModelProvider(a).get(ConsolidadaModoViewModel.class).lastActivity.hasObservers());
    }

    /** A movement's detail open on a rotation closes, and the hub stays. */
    @Test
    public void aMovementDetailOpenOnARotationCloses() throws Exception {
        picasso();
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        ActivityController<ConsolidadaModoActivity> hub = Robolectric.buildActivity(ConsolidadaModoActivity.class).setup();
        FragmentActivity a = hub.get();
        click(waitForText(a, "Transferencia a MARTINEZ, ANA"));
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(ModalBottomSheet.TAG) != null);
        hub.recreate();
        FragmentActivity b = hub.get();
        waitFor(() -> b.getSupportFragmentManager().findFragmentByTag(ModalBottomSheet.TAG) == null);
        assertNull(b.getSupportFragmentManager().findFragmentByTag(ModalBottomSheet.TAG));
    }

    /**
     * "Pagar" with no token on the phone offers to activate it; once it is activated, "Pagar" opens
     * the QR payment once.
     */
    @Test
    public void pagarOnceTheTokenIsActivatedOpensTheQrPaymentOnce() throws Exception {
        picasso();
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        TokenConnector.getInstance().deleteToken(RuntimeEnvironment.getApplication());
        FragmentActivity a = (FragmentActivity) open(ConsolidadaModoActivity.class, null);
        waitForText(a, "Transferencia a MARTINEZ, ANA");
        click(a.findViewById(R.id.textPagar1));
        // the hub's own loading dialog may have come and gone already: wait for the one shown now
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(ActivateTokenActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // what the activation leaves on the phone
        activateSoftToken();

        click(a.findViewById(R.id.textPagar1));
        assertEquals(CynoRixActivity.class.getName(), awaitStarted(a).getComponent().getClassName());
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** A loan-backed payment, as the feed's cache writes it (toJSON) and reads it back, keeps its loan. */
    @Test
    public void aCachedLoanPaymentKeepsItsLoan() {
        br.com.bb.android.app.nativo.consolidadaModo.ui.entities.Activity payment = new Gson().fromJson(
                "{\"type\":\"PAYMENT\",\"merchantName\":\"Electro Sur\",\"loan\":{\"numberOfInstallments\":3,"
                        + "\"installmentAmount\":1500.5,\"cftea\":95.1,\"tea\":70.2,\"tna\":55.3,\"message\":\"Préstamo en 3 cuotas\"}}",
                br.com.bb.android.app.nativo.consolidadaModo.ui.entities.Activity.class);
        br.com.bb.android.app.nativo.consolidadaModo.ui.entities.Activity cached = new Gson().fromJson(payment.toJSON(),
                br.com.bb.android.app.nativo.consolidadaModo.ui.entities.Activity.class);
        assertEquals("Préstamo en 3 cuotas", cached.getLoanDescription());
    }
}
