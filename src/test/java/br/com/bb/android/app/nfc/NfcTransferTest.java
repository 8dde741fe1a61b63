package br.com.bb.android.app.nfc;

import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;
import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.text;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;
import static br.com.bb.android.app.nativo.cardVirtual.VirtualDebitCardDataTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Parcelable;

import bankbackend.Account;
import bankbackend.Bank;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.app.components.BBViewPager;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest;
import br.com.bb.android.app.telas.FragmentContainerActivitySmartphone;
import br.com.bb.android.app.telas.LegacyAreaTestSupport;
import br.com.bb.android.app.telas.TransactionalActivity;

import java.lang.ref.Reference;
import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A transfer by NFC: the message that the app builds on maria's phone for her account reaches
 * juan's phone (logged in) as NDEF_DISCOVERED; the menu container opens the transfer screen to
 * that account, juan types the amount, chooses his account and confirms, and it is booked on both;
 * an amount above his balance is refused, and the pages' "Volver" steps back a page as the back key does;
 * "Confirmar" again on the page it steps back to is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcTransferTest {

    @Test
    public void theMessageOpensTheTransferToItsAccount() throws Exception {
        LegacyAreaTestSupport.logIn();
        Account juan = Bank.get().find("DNI", "20123456").accounts.get(0);
        Account maria = Bank.get().find("DNI", "27987654").accounts.get(0);
        BigDecimal juanBefore = juan.balance();
        BigDecimal mariaBefore = maria.balance();

        Intent sending = new Intent().putExtra(BBCreateNdefMessageCallback.INTENT_PARAM_TIPO_TRANSACAO_NFC,
                TipoTransacaoNfc.TRANSFERENCIA_ENTRE_CONTAS.getCodigo());
        NfcAccountSelectionActivity mariasPhone = Robolectric.buildActivity(NfcAccountSelectionActivity.class, sending).get();
        ClientAccount mariasAccount = new ClientAccount(String.valueOf(maria.branch), maria.number, 1);
        Intent nfc = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).setType(TipoTransacaoNfc.TRANSFERENCIA_ENTRE_CONTAS.getApplicationType())
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[] {
                        new BBCreateNdefMessageCallback(mariasPhone, mariasAccount).createNdefMessage(null)});
        // the callback holds both weakly, as the selection screen that keeps them does
        Reference.reachabilityFence(mariasPhone);
        Reference.reachabilityFence(mariasAccount);

        // juan on his menu, which the NFC screen covers
        Robolectric.buildActivity(FragmentContainerActivitySmartphone.class).setup().pause();
        Activity received = Robolectric.buildActivity(NfcStartTransferenciaEntreContasActivity.class, nfc).setup().get();
        Activity menu = Robolectric.buildActivity(FragmentContainerActivitySmartphone.class, awaitStarted(received)).setup().get();
        Activity transfer = Robolectric.buildActivity(TransactionalActivity.class, awaitStarted(menu)).setup().get();
        assertNotNull(waitForText(transfer, "Destino: GOMEZ, MARIA LAURA"));
        waitFor(() -> field(transfer.getWindow().getDecorView()) != null);
        BBViewPager pages = ((TransactionalActivity) transfer).getBBViewPager();
        // more than the balance: refused, and "Volver" steps back to the amount
        field(transfer.getWindow().getDecorView()).setText("99999999");
        click(waitForText(transfer, "Transferir desde Caja de Ahorro en Pesos " + juan.number));
        assertNotNull(waitForText(transfer, "Saldo insuficiente."));
        LegacyAreaTestSupport.settle(transfer);
        HomeActivityTest.tap(transfer, text(transfer.getWindow().getDecorView(), "Volver"));
        assertEquals(0, pages.getCurrentItem());
        LegacyAreaTestSupport.settle(transfer);
        field(transfer.getWindow().getDecorView()).setText("1500");
        click(waitForText(transfer, "Transferir desde Caja de Ahorro en Pesos " + juan.number));
        assertNotNull(waitForText(transfer, "Importe: $ 1.500,00"));
        click(waitForText(transfer, "Confirmar"));
        assertNotNull(waitForText(transfer, "Transferiste $ 1.500,00 a GOMEZ, MARIA LAURA."));
        assertEquals(juanBefore.subtract(new BigDecimal("1500")), juan.balance());
        assertEquals(mariaBefore.add(new BigDecimal("1500")), maria.balance());
        // "Volver" on the result steps back one page, as the back key does
        int result = pages.getCurrentItem();
        LegacyAreaTestSupport.settle(transfer);
        HomeActivityTest.tap(transfer, text(transfer.getWindow().getDecorView(), "Volver"));
        assertEquals(result - 1, pages.getCurrentItem());
        // that confirmation is booked: a second "Confirmar" on it is refused and nothing moves
        LegacyAreaTestSupport.settle(transfer);
        HomeActivityTest.tap(transfer, text(transfer.getWindow().getDecorView(), "Confirmar"));
        assertNotNull(waitForText(transfer, "Esta transferencia ya fue realizada."));
        assertEquals(juanBefore.subtract(new BigDecimal("1500")), juan.balance());
        assertEquals(mariaBefore.add(new BigDecimal("1500")), maria.balance());
    }
}
