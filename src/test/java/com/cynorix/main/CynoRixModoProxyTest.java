/*
 * Tests the host's SDKModoProxy entry points, then the module's WalletRepository calls against a
 * local BackendTestServer. setUp starts that server, points ServerConfig at its port, logs in,
 * builds a plain Activity, sets its ANDROID_ID and calls getToken. Each test then calls pagarConQR
 * or cancelarCompraConQR with a launcher that only records intents, and builds its repository
 * through moduleRepository. Suspending repository calls run to completion on the test thread
 * through await; Flow results are reduced to their first value with FlowKt.first. The pay, status,
 * balanceOf, accounts and cancel helpers each wrap one call, so the tests read as payment,
 * polling, balance and refund steps.
 */
package com.cynorix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import com.cynorix.main.data.manager.UrlManager;
import com.cynorix.main.data.model.accounts.Account;
import com.cynorix.main.data.model.accounts.AccountsResponse;
import com.cynorix.main.data.model.cancellation.CancellationResponse;
import com.cynorix.main.data.model.payments.PaymentsDetailsResponse;
import com.cynorix.main.data.model.response.ResponseResult;
import com.cynorix.main.data.model.voucher.VoucherResponse;
import com.cynorix.main.data.model.activityfeed.ActivityItem;
import com.cynorix.main.data.model.cancellation.CancellationDetailsResponse;
import com.cynorix.main.data.model.cancellation.CancellationRequest;
import com.cynorix.main.data.model.carousel.PaymentMethod;
import com.cynorix.main.data.model.exception.InvalidQrException;
import com.cynorix.main.data.model.payments.PaymentStatusEnum;
import com.cynorix.main.data.model.payments.PaymentsMethod;
import com.cynorix.main.data.model.payments.PaymentsRequest;
import com.cynorix.main.data.model.payments.PaymentsResponse;
import com.cynorix.main.data.model.qr.QrResponse;
import com.cynorix.main.data.provider.RetrofitProvider;
import com.cynorix.main.data.provider.WalletRepositoryProvider;
import com.cynorix.main.domain.repository.WalletRepository;
import com.cynorix.main.launcher.CynoRix;
import com.cynorix.main.launcher.model.LaunchParams;
import com.cynorix.main.presentation.CynoRixActivity;

import java.util.ArrayList;
import java.util.List;

import bankbackend.BackendTestServer;
import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;
import br.com.bb.android.config.ServerConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The host's entries into the QR payment module (SDKModoProxy), then the module's own calls
 * against the backend stand-in, on the network CynoRixActivity sets up at its start. A plain
 * Application: these calls need nothing of the host's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CynoRixModoProxyTest {

    /**
     * OPEN_QR parses with status OPEN and the merchant name the payment test checks. CLOSED_QR is
     * paid for 12.5 in the refund test and is also the text every CancellationRequest built by
     * cancel carries.
     */
    private static final String OPEN_QR = "000201" + "5912Cafe Central" + "6205T-042" + "6304ABCD";
    private static final String CLOSED_QR = "000201" + "5909Kiosco 24" + "540512.50" + "6304ABCD";

    private Activity activity;
    /**
     * Holds each Intent passed to launch, in call order. The tests read index 0 for the first
     * start and the last element after a second entry call.
     */
    private final List<Intent> launched = new ArrayList<>();
    /**
     * This launcher never starts anything. launch only records, unregister does nothing, and
     * getContract throws, so any code that asks for the contract fails the test.
     */
    private final ActivityResultLauncher<Intent> launcher = new ActivityResultLauncher<Intent>() {
        @Override
        public void launch(Intent input, ActivityOptionsCompat options) {
            launched.add(input);
        }

        @Override
        public void unregister() {
        }

        @Override
        public ActivityResultContract<Intent, ?> getContract() {
            throw new UnsupportedOperationException();
        }
    };

    /**
     * runBlocking blocks the calling thread until the block finishes and returns its value. An
     * exception thrown inside the block propagates out of await, which the invalid-QR test relies
     * on.
     */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Before
    public void setUp() throws Exception {
        // The port that start returns is the one the configuration below points at, as http on
        // localhost with context "test".
        int port = BackendTestServer.start();
        ServerConfig.BUILDER.start().startServerConfiguration("producao").withProtocol("http")
                .withDomain("localhost").withPort(String.valueOf(port)).withContext("test").endServerConfiguration().build();
        // The environment name must match the one the builder registered just above, or that
        // configuration is not the one in use.
        ServerConfig.getInstance().setEnvironment("producao");
        ModuleDriver.logIn();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the device id the module's fingerprint header carries
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-1");
        SDKModoProxy.getToken(activity);
    }

    /** What CynoRixActivity does at its start: the module's network on the settings' base URL. */
    private WalletRepository moduleRepository() {
        // Each call builds a new RetrofitProvider on the activity and initializes it with the base
        // URL for CynoRix.SETTINGS. Only after that is the repository taken from
        // WalletRepositoryProvider.
        new RetrofitProvider(activity).initialize(UrlManager.INSTANCE.getBaseUrl(CynoRix.SETTINGS, null));
        return WalletRepositoryProvider.INSTANCE.provide();
    }

    /**
     * Returns the first account, in the backend's listing order, whose balance is strictly above
     * amount; a balance equal to amount does not qualify. If none qualifies, an AssertionError
     * naming the amount fails the test.
     */
    private static Account accountWithMoreThan(WalletRepository repository, double amount) throws Exception {
        for (Account a : accounts(repository)) {
            if (a.getBalance() > amount) {
                return a;
            }
        }
        throw new AssertionError("no account with more than " + amount);
    }

    /**
     * Pays from the account: the method's id is the account's cbuHash and its type is the ACCOUNT
     * constant, with the QR text and the amount put into the request. first returns the flow's
     * first emission, the created payment.
     */
    private static PaymentsResponse pay(WalletRepository repository, Account account, String qr, double amount) throws Exception {
        PaymentsMethod method = new PaymentsMethod();
        method.setId(account.getCbuHash());
        method.setType(PaymentMethod.Companion.getACCOUNT());
        return await((s, c) -> FlowKt.first(repository.createNewPayment(new PaymentsRequest("", method, null, qr, amount)), c));
    }

    @Test
    public void payByQrFromTheHost() throws Exception {
        SDKModoProxy.pagarConQR(activity, launcher);
        // pagarConQR only records its intent here, so index 0 is that launch.
        Intent intent = launched.get(0);
        assertEquals(CynoRixActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(LaunchParams.ProcessTypes.PAYMENT.name(), intent.getStringExtra(CynoRix.EXTRA_PROCESS_TYPE));
        // the token's audience is the module's base URL, so the module takes its ids from it
        assertEquals("bank-sur", CynoRix.INSTANCE.getBANK_ID());
        assertNotNull(CynoRix.INSTANCE.getMODO_USER_ID());
        WalletRepository repository = moduleRepository();

        QrResponse qr = await((s, c) -> FlowKt.first(repository.parseRawQr(OPEN_QR), c));
        assertEquals("OPEN", qr.getStatus());
        assertEquals("Cafe Central", qr.getMerchantName());

        Account account = accountWithMoreThan(repository, 1000);
        // 850 is below the 1000 threshold used to pick the account, so its balance covers the
        // payment.
        PaymentsResponse payment = pay(repository, account, OPEN_QR, 850.0);
        assertEquals(PaymentStatusEnum.PENDING.name(), payment.getStatus());
        // polled as PaymentPendingFragment does, at most the settings' attempts
        String status = payment.getStatus();
        // The loop stops at the first status other than PENDING, or after getMaxAttempts polls. If
        // the attempts run out while the payment is still PENDING, the APPROVED assertion below
        // fails.
        for (int i = 0; status.equals(PaymentStatusEnum.PENDING.name())
                && i < CynoRix.SETTINGS.getPollingInterval().getMaxAttempts(); i++) {
            status = status(repository, payment.getBankPaymentId());
        }
        assertEquals(PaymentStatusEnum.APPROVED.name(), status);
        // account still holds the balance read before paying, so the fresh balance must be exactly
        // 850 less: 5000 before gives 4150 after.
        assertEquals(account.getBalance() - 850.0, balanceOf(repository, account.getCbuHash()), 0.001);

        // the activity feed lists it first, and its voucher is served
        List<ActivityItem> feed = await((s, c) -> FlowKt.first(repository.getLastPayments(), c));
        // The feed's index 0 is the newest payment, so it must be the one just made.
        assertEquals(payment.getBankPaymentId(), feed.get(0).getBankPaymentId());
        ResponseResult<VoucherResponse> voucher = await((s, c) -> repository.getVoucher(payment.getReferenceId(), c));
        // Only the path's tail is checked, so the URI's scheme and host are not constrained.
        assertTrue(voucher.getResponse().getData().getUri().endsWith("/vouchers/" + payment.getReferenceId() + ".png"));
    }

    private static List<Account> accounts(WalletRepository repository) throws Exception {
        // accounts fetches the list anew on each call, so balances read through it reflect
        // payments made since.
        ResponseResult<AccountsResponse> result = await((s, c) -> repository.getAccounts(c));
        return result.getResponse().getAccounts();
    }

    private static String status(WalletRepository repository, String bankPaymentId) throws Exception {
        // One poll step: the status comes from the payment's details, as PaymentPendingFragment
        // reads it.
        ResponseResult<PaymentsDetailsResponse> result = await((s, c) -> repository.getPaymentDetails(bankPaymentId, c));
        return result.getResponse().getStatus();
    }

    private static boolean cancel(WalletRepository repository, String bankPaymentId) throws Exception {
        // The result's isSuccessful value is returned rather than asserted, so the caller can
        // check both an accepted and a refused cancellation.
        ResponseResult<CancellationResponse> result = await((s, c) -> repository.postCancellation(bankPaymentId, new CancellationRequest(CLOSED_QR), c));
        return result.isSuccessful();
    }

    private static double balanceOf(WalletRepository repository, String cbuHash) throws Exception {
        for (Account a : accounts(repository)) {
            // Matching on cbuHash finds the same account in the fresh list. An unknown hash throws
            // an AssertionError carrying that hash.
            if (a.getCbuHash().equals(cbuHash)) {
                return a.getBalance();
            }
        }
        throw new AssertionError(cbuHash);
    }

    @Test
    public void refundFromTheHostGivesTheMoneyBack() throws Exception {
        SDKModoProxy.pagarConQR(activity, launcher);
        WalletRepository repository = moduleRepository();
        Account account = accountWithMoreThan(repository, 100);
        // 12.5 is below the 100 threshold, so the chosen account covers it.
        PaymentsResponse payment = pay(repository, account, CLOSED_QR, 12.5);
        await((s, c) -> repository.getPaymentDetails(payment.getBankPaymentId(), c));
        assertEquals(PaymentStatusEnum.APPROVED.name(),
                status(repository, payment.getBankPaymentId()));
        // paid is the balance after the charge and is the base for the refund check below.
        double paid = balanceOf(repository, account.getCbuHash());

        SDKModoProxy.cancelarCompraConQR(activity, payment.getBankPaymentId(), launcher);
        // The last recorded intent is the one cancelarCompraConQR just launched; pagarConQR's
        // intent sits before it.
        Intent intent = launched.get(launched.size() - 1);
        assertEquals(LaunchParams.ProcessTypes.REFUND.name(), intent.getStringExtra(CynoRix.EXTRA_PROCESS_TYPE));
        assertEquals(payment.getBankPaymentId(), intent.getStringExtra("bank_payment_id"));

        CancellationDetailsResponse details = await((s, c) -> FlowKt.first(repository.getCancellationDetails(payment.getBankPaymentId()), c));
        assertEquals("QR_CANCELLATION", details.getType());
        assertTrue(cancel(repository, payment.getBankPaymentId()));
        assertEquals(PaymentStatusEnum.REFUNDED.name(),
                status(repository, payment.getBankPaymentId()));
        // The refund must add back exactly 12.5: a balance of 987.5 after paying returns to 1000.
        assertEquals(paid + 12.5, balanceOf(repository, account.getCbuHash()), 0.001);
        // a second cancellation is refused
        assertFalse(cancel(repository, payment.getBankPaymentId()));
    }

    @Test
    public void aTextThatIsNoMerchantQrIsRejected() throws Exception {
        SDKModoProxy.pagarConQR(activity, launcher);
        WalletRepository repository = moduleRepository();
        try {
            await((s, c) -> FlowKt.first(repository.parseRawQr("hello world"), c));
            // fail throws AssertionError, which is an Error rather than an Exception. The catch
            // below therefore does not swallow it, and the test fails if parsing succeeds.
            fail("an invalid QR must not parse");
        } catch (Exception e) {
            // the backend's INVALID_QR code becomes the module's InvalidQrException
            assertTrue(String.valueOf(e), e instanceof InvalidQrException);
        }
    }
}
