package br.com.bb.android.app.actioncallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Pair;
import android.view.View;
import android.widget.ListView;
import android.webkit.WebView;

import bankbackend.Bank;
import bankbackend.Customer;
import br.com.bb.android.app.R;
import br.com.bb.android.app.components.nativecomponents.LoadingScreen.view.ConfirmarPagoGrandesComerciosActivity;
import br.com.bb.android.app.components.nativecomponents.LoadingScreen.view.LoadingScreenActivity;
import br.com.bb.android.app.components.nativecomponents.LoadingScreen.view.LoadingScreenGrandesComerciosActivity;
import br.com.bb.android.app.nativo.NativoTestSupport;
import br.com.bb.android.app.notifications.Notification;
import br.com.bb.android.app.notifications.persistence.NotificationDAO;
import br.com.bb.android.app.protocol.receipt.ReceiptShareDialogFragment;
import br.com.bb.android.app.protocol.receipt.SaveFileStrategy;
import br.com.bb.android.app.telas.LegacyAreaTestSupport;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.app.webview.WebViewsActivity;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.view.EnvioDineroActivity;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo.ModoPlaySistemicoManager;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.session.ApplicationSession;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Action callbacks and protocol handlers: a server-driven component's protocol, run in the
 * transactional area the way the rendered button runs it (the handler from the configured factory,
 * the callback from the configured resolver): web view with a resolved URL parameter (or one the server doesn't know) and the token it hands the credentials page, receipt
 * sharing (the PDF downloads with the session), copy to the clipboard, a call without its number, mark as read, the contact list, the large-merchant QR loading and payment screens, and the loading screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionCallbacksTest {

    private TransactionalActivity area;
    private Customer juan;

    @Before
    public void openTheArea() throws Exception {
        area = LegacyAreaTestSupport.openArea();
        juan = Bank.get().find("DNI", "20123456");
    }

    /** What BBButtonHandler and BaseObserver do when the component with this protocol is tapped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void tap(Activity area, String protocolJson) throws Exception {
        BBProtocol protocol = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .readValue(protocolJson, BBProtocol.class);
        String action = protocol.getAction();
        new ProtocolAccessor(action, protocol, area).getProtocolHandler().handle(area,
                ProtocolsConfig.getInstance().getProtocol(action, protocol).getActionCallback(area, action),
                action, new HashMap<String, String>(), ApplicationSession.getInstance().getLoggedClientAccount());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void webViewOpensTheUrlWithTheResolvedParameter() throws Exception {
        tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"aparelho:abrirWebView\",\"parametros\":[[\"url\",\"https://ayuda.bank.example/?cuil={cuil}\"]]}");
        Intent web = shadowOf(area).getNextStartedActivity();
        assertEquals(WebViewsActivity.class.getName(), web.getComponent().getClassName());
        WebViewsActivity page = Robolectric.buildActivity(WebViewsActivity.class, web).setup().get();
        WebView view = page.findViewById(br.com.bb.android.app.R.id.webviews);
        NativoTestSupport.waitFor(() -> shadowOf(view).getLastLoadedUrl() != null);
        assertEquals("https://ayuda.bank.example/?cuil=" + juan.cuil, shadowOf(view).getLastLoadedUrl());
    }

    /** The screen is up before the server answers for the parameter; the page loads once it has. */
    @Test(timeout = 30000)
    public void webViewResolvesItsParameterAfterTheScreenIsUp() throws Exception {
        PausedExecutorService lookups = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(lookups);
        WebViewsActivity page = Robolectric.buildActivity(WebViewsActivity.class, new Intent(area, WebViewsActivity.class)
                .putExtra("url", "https://ayuda.bank.example/?cuil={cuil}")).setup().get();
        WebView view = page.findViewById(br.com.bb.android.app.R.id.webviews);
        assertNull(shadowOf(view).getLastLoadedUrl());
        NativoTestSupport.waitFor(() -> {
            lookups.runAll();
            return shadowOf(view).getLastLoadedUrl() != null;
        });
        assertEquals("https://ayuda.bank.example/?cuil=" + juan.cuil, shadowOf(view).getLastLoadedUrl());
    }

    /** A parameter that the server doesn't know leaves the page unloaded, and the screen open. */
    @Test
    public void webViewWithAParameterTheServerCannotResolveLoadsNoPage() throws Exception {
        WebViewsActivity page = Robolectric.buildActivity(WebViewsActivity.class, new Intent(area, WebViewsActivity.class)
                .putExtra("url", "https://ayuda.bank.example/?tel={telefono}")).setup().get();
        WebView view = page.findViewById(br.com.bb.android.app.R.id.webviews);
        NativoTestSupport.waitFor(() -> shadowOf(view).getLastLoadedUrl() != null);
        assertNull(shadowOf(view).getLastLoadedUrl());
    }

    /** The credentials page asks for the token: it gets it as a string, so leading zeros or no token at all stay as they are. */
    @Test
    public void theCredentialsPageGetsTheTokenAsAString() throws Exception {
        WebViewsActivity page = Robolectric.buildActivity(WebViewsActivity.class, new Intent(area, WebViewsActivity.class)
                .putExtra("LOGIN", true)).setup().get();
        WebView view = page.findViewById(br.com.bb.android.app.R.id.webviews);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, view.getUrl() + "obtenerToken");
        String call = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(call, call.matches("semillaObtenida\\(\"\\d*\"\\);"));
    }

    @Test
    public void shareReceiptOffersTheReceiptFile() throws Exception {
        tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"aparelho:abrirMenuComprovante?urlPdf=servico/Comprovante/pdf?numero=1\"}");
        assertNotNull(area.getSupportFragmentManager().findFragmentByTag(ReceiptShareDialogFragment.TAG));
    }

    /** A receipt named by its protocol keeps just that name, not the parameters after it. */
    @Test
    public void aNamedReceiptDownloadsUnderItsName() throws Exception {
        tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"aparelho:abrirMenuComprovante?urlPdf=servico/Comprovante/pdf&nomeArquivo=recibo.pdf&origen=app\"}");
        ListView options = ((ReceiptShareDialogFragment) area.getSupportFragmentManager()
                .findFragmentByTag(ReceiptShareDialogFragment.TAG)).getDialog().findViewById(br.com.bb.android.protocols.R.id.receipt_list);
        options.performItemClick(options.getChildAt(0), 0, 0);
        DownloadManager downloads = (DownloadManager) area.getSystemService(Context.DOWNLOAD_SERVICE);
        NativoTestSupport.waitFor(() -> shadowOf(downloads).getRequestCount() > 0);
        assertEquals("recibo.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getLastPathSegment());
    }

    @Test
    public void sharingATransferVoucherDownloadsItsPdfWithTheSession() throws Exception {
        // Base64 of "Fecha/17-12-2026/Importe/15,00", as the transfer's success screen builds the action
        tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"aparelho:abrirMenuComprovante?urlPdf=compartir/d/RmVjaGEvMTctMTItMjAyNi9JbXBvcnRlLzE1LDAw/transferVoucher.pdf\"}");
        ReceiptShareDialogFragment dialog = (ReceiptShareDialogFragment) area.getSupportFragmentManager()
                .findFragmentByTag(ReceiptShareDialogFragment.TAG);
        ListView options = dialog.getDialog().findViewById(br.com.bb.android.protocols.R.id.receipt_list);
        options.performItemClick(options.getChildAt(0), 0, 0);
        DownloadManager downloads = (DownloadManager) area.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = null;
        for (int i = 0; i < 200 && request == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            for (long id = 0; id < 5 && request == null; id++) {
                request = shadowOf(downloads).getRequest(id);
            }
        }
        assertNotNull(request);
        HttpURLConnection pdf = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
        for (Pair<String, String> header : shadowOf(request).getRequestHeaders()) {
            pdf.addRequestProperty(header.first, header.second);
        }
        assertEquals(200, pdf.getResponseCode());
        assertEquals("application/pdf", pdf.getContentType());
    }

    /** A saved receipt opens through the app's FileProvider, as Android 7 and later require. */
    @Test
    public void aSavedReceiptOpensThroughTheFileProvider() throws Exception {
        File pdf = new File(area.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "recibo.pdf");
        Intent open = new SaveFileStrategy().createOpenFileIntent(area, pdf.getPath());
        assertEquals("content", open.getData().getScheme());
        assertEquals(area.getPackageName() + ".provider", open.getData().getAuthority());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void copyToClipboardHasItsCallback() throws Exception {
        tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"aparelho:copiarAreaTransferencia\"}");
    }

    /** "Ahora no" on the camera request leaves the QR reader's request to be asked again on the next tap. */
    @Test
    public void theQrReaderAsksForTheCameraAgainAfterNotNow() throws Exception {
        tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"aparelho:abrirLeitorQRCode\"}");
        android.app.AlertDialog first = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"aparelho:abrirLeitorQRCode\"}");
        android.app.AlertDialog again = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != first && again.isShowing());
    }

    @Test
    public void aCallWithoutItsNumberPlacesNoCall() throws Exception {
        tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"aparelho:ligar?numero=\"}");
        assertNull(shadowOf(area).getNextStartedActivity());
    }

    @Test
    public void markAsReadMarksTheStoredNotification() throws Exception {
        Notification n = new Notification();
        n.setReceptionDate(new java.util.Date());
        n.setCreationTimestamp(new java.util.Date());
        n.setNotificationMessage("Tu resumen está disponible");
        new NotificationDAO(area).insert(n);
        tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"aparelho:marcarComoLido?id=" + n.getId() + "\"}");
        boolean viewed = false;
        NotificationDAO dao = new NotificationDAO(area);
        for (Notification stored : dao.list()) {
            viewed |= stored.getId() == n.getId() && stored.isViewed();
        }
        dao.close();
        assertTrue(viewed);
    }

    /** A withdrawal ticket saved on the phone is read back and opens the screen it returns to. */
    @Test
    public void aSavedWithdrawalTicketIsReadBack() throws Exception {
        String account = "&agencia=1234&conta=567890";
        tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"aparelho:saqueMovel?operacao=insert&acaoRetorno=tela/CartaoVirtual/entrada"
                + account + "&numeroDoTicket=4711&data=17-12-2026&valor=500\"}");
        tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"aparelho:saqueMovel?operacao=select&acaoRetorno=tela/SaqueMovel/consultarSaqueRegistrado" + account + "\"}");
        assertTrue(LegacyAreaTestSupport.waitForText(area, "Extracciones registradas"));
    }

    @Test
    public void contactListOpensTheSendMoneyScreenOnceTheWalletIsSetUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // As the wallet entry does: the server says whether its onboarding is done.
        assertTrue(ModoPlaySistemicoManager.getInstance().callonboarding(area, true));
        tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"aparelho:contatosUsuario\"}");
        Intent next = shadowOf(area).getNextStartedActivity();
        assertEquals(EnvioDineroActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("bbprotocol"));
    }

    @Test
    public void largeMerchantQrLoadsThePaymentIntentionAndOpensItsConfirmation() throws Exception {
        String qr = "000201" + "5406150.00" + "5910Super Maxi" + "6304A1B2";
        tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"aparelho:telaCarregandoGrandesComercios?origen=qr\","
                + "\"parametros\":[[\"modoP2MCodigoQr\",\"" + qr + "\"]]}");
        Intent loading = shadowOf(area).getNextStartedActivity();
        assertEquals(LoadingScreenGrandesComerciosActivity.class.getName(), loading.getComponent().getClassName());
        LoadingScreenGrandesComerciosActivity screen =
                Robolectric.buildActivity(LoadingScreenGrandesComerciosActivity.class, loading).setup().get();
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(screen.isFinishing());
        boolean shown = false;
        for (int i = 0; i < 200 && !shown; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            shown = hasText(area.getWindow().getDecorView(), "Super Maxi") && hasText(area.getWindow().getDecorView(), "$ 150.00");
        }
        assertTrue("the confirmation is pushed on the area", shown);
    }

    /** What a tap on this large-merchant loading action starts, for a QR of $ 150.00 from Super Maxi. */
    private Intent largeMerchantLoading(String action) throws Exception {
        tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"" + action + "\",\"parametros\":[[\"modoP2MCodigoQr\",\""
                + "000201" + "5406150.00" + "5910Super Maxi" + "6304A1B2" + "\"]]}");
        return shadowOf(area).getNextStartedActivity();
    }

    /** A field with an empty value in the loading action: the screen opens and goes on. */
    @Test
    public void largeMerchantQrLoadsWithAnEmptyFieldInItsAction() throws Exception {
        LoadingScreenGrandesComerciosActivity screen = Robolectric.buildActivity(LoadingScreenGrandesComerciosActivity.class,
                largeMerchantLoading("aparelho:telaCarregandoGrandesComercios?origen=")).setup().get();
        NativoTestSupport.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    /** A loading screen closed while its request is on the way does nothing with the answer. */
    @Test
    public void aClosedLargeMerchantLoadingScreenIgnoresItsAnswer() throws Exception {
        Activity loading = closedBeforeTheAnswer(LoadingScreenGrandesComerciosActivity.class,
                largeMerchantLoading("aparelho:telaCarregandoGrandesComercios?origen=qr"));
        assertEquals(View.VISIBLE, loading.findViewById(R.id.lyloading).getVisibility());
    }

    /** The payment screen opens from an action without a query string and shows the payment once received. */
    @Test
    public void largeMerchantPaymentOpensFromAnActionWithoutQuery() throws Exception {
        ConfirmarPagoGrandesComerciosActivity screen = Robolectric.buildActivity(ConfirmarPagoGrandesComerciosActivity.class,
                largeMerchantLoading("aparelho:telaCarregandoGrandesComercios").setClass(area, ConfirmarPagoGrandesComerciosActivity.class)).setup().get();
        View payment = screen.findViewById(R.id.lyContenidoPago);
        NativoTestSupport.waitFor(() -> payment.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, payment.getVisibility());
    }

    /** A payment screen closed while its request is on the way does nothing with the answer. */
    @Test
    public void aClosedLargeMerchantPaymentScreenIgnoresItsAnswer() throws Exception {
        Activity payment = closedBeforeTheAnswer(ConfirmarPagoGrandesComerciosActivity.class,
                largeMerchantLoading("aparelho:telaCarregandoGrandesComercios?origen=qr").setClass(area, ConfirmarPagoGrandesComerciosActivity.class));
        assertEquals(View.VISIBLE, payment.findViewById(R.id.lyloading).getVisibility());
    }

    /** Opens the screen, holds its request, closes it with back, then lets the answer through. */
    private static Activity closedBeforeTheAnswer(Class<? extends Activity> screen, Intent intent) {
        PausedExecutorService requests = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(requests);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        requests.runAll();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** The stand-in has no loading service, so the screen goes on to the error route and closes. */
    @Test
    public void loadingScreenOpensWithAnEmptyParameter() throws Exception {
        tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"aparelho:telaCarregando?acaoConfig=servico/Espera/config&modoPagoIdTarjeta=\"}");
        LoadingScreenActivity screen = Robolectric.buildActivity(LoadingScreenActivity.class, shadowOf(area).getNextStartedActivity()).setup().get();
        NativoTestSupport.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    private static boolean hasText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
