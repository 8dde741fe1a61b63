package br.com.bb.android.app.telas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import bankbackend.Bank;
import bankbackend.Customer;
import br.com.bb.android.app.facebank.tab.content.CompanyContentFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.components.BBButton;
import br.com.bb.android.components.BBLimitTransfer;
import br.com.bb.android.components.ScreenForm;
import br.com.bb.android.components.ScreenFormValidator;
import br.com.bb.android.components.factory.BBLimitTransferFactory;
import br.com.bb.android.components.handler.BBButtonHandler;
import br.com.bb.android.components.handler.BBLimitTransferHandler;
import br.com.bb.android.app.fragments.FragmentHomeSmartphone;
import br.com.bb.android.app.user.configurations.HandlePictureConfig;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.listener.OnLayoutItemClickListener;
import br.com.bb.android.parser.Component;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.session.ApplicationSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Transactional area: after the login, FragmentContainerStarter loads the first screen and
 * TransactionalActivity renders it with the balances; the receipts tab lists a payment's receipt,
 * and a tap on it runs the action callback that the configuration's resolver gives, which opens
 * the receipt on the transactional area.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionalAreaTest {

    @Test
    public void homeShowsTheBalancesAndAReceiptOpensOnTheArea() throws Exception {
        TransactionalActivity area = LegacyAreaTestSupport.openArea();
        assertTrue(LegacyAreaTestSupport.waitForText(area, "Tus cuentas"));
        assertTrue("the account by its product's name", LegacyAreaTestSupport.hasText(area.getWindow().getDecorView(),
                "Caja de Ahorro en Pesos " + Bank.get().find("DNI", "20123456").accounts.get(0).number + ": "));
        assertTrue("the bar's title can be read", br.com.bb.android.app.nativo.NativoTestSupport.text(area.getWindow().getDecorView(), "Banco").getWidth() > 0);

        Customer juan = Bank.get().find("DNI", "20123456");
        String voucher = Bank.get().pay(juan, juan.accounts.get(0), juan.pendingDebts().get(0), null, "Pago de servicio").number;
        String action = "tela/Comprovante/entrada?numero=" + voucher;
        CompanyContentFragment receipts = new CompanyContentFragment(
                ProtocolsConfig.getInstance().getProtocol(action).getActionCallback(area, action));
        area.getSupportFragmentManager().beginTransaction().add(android.R.id.content, receipts).commitNow();
        ListView list = null;
        for (int i = 0; i < 200 && list == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            list = find(receipts.getView(), ListView.class);
        }
        assertNotNull(list);
        View row = list.getAdapter().getView(0, null, list);
        row.performClick();
        assertTrue(LegacyAreaTestSupport.waitForText(area, "Comprobante " + voucher));
    }

    /**
     * A page pushed on the area (Mi página, as a legacy menu entry opens it) shows one title, the page's,
     * beside the up control.
     */
    @Test
    public void aPageOnTheAreaShowsItsTitleAlone() throws Exception {
        TransactionalActivity area = openMyPage();
        // the bar follows the pager once the page has slid into place
        LegacyAreaTestSupport.settle(area);
        View decor = area.getWindow().getDecorView();
        Toolbar bar = area.findViewById(androidx.appcompat.R.id.action_bar);
        assertEquals("Volver", String.valueOf(bar.getNavigationContentDescription()));
        assertTrue("the page's title", area.getCustomTitle().getWidth() > 0
                && "Mi página".contentEquals(area.getCustomTitle().getText()));
        assertEquals("no second title", 0, br.com.bb.android.app.nativo.NativoTestSupport.text(decor, "Banco").getWidth());
        assertEquals("no empty strip under the bar", 0, area.findViewById(R.id.native_fragment_title).getHeight());
    }

    /** The area with Mi página pushed on it, as a legacy menu entry opens it. */
    private static TransactionalActivity openMyPage() throws Exception {
        TransactionalActivity area = LegacyAreaTestSupport.openArea();
        assertTrue(LegacyAreaTestSupport.waitForText(area, "Tus cuentas"));
        String action = "tela/MinhaPagina/entrada";
        ActionCallback callback = ProtocolsConfig.getInstance().getProtocol(action).getActionCallback(area, action);
        OnLayoutItemClickListener.BUILDER.withAction(action).withCallbackRenderer(callback).build().onClick(new View(area));
        assertTrue(LegacyAreaTestSupport.waitForText(area, "Hola, "));
        return area;
    }

    /**
     * The page under a payment-means page is reloaded each time one closes: after two, the area
     * still shows that page, not the home page under it.
     */
    @Test
    public void aPageReloadedTwiceStaysOnTheArea() throws Exception {
        TransactionalActivity area = openMyPage();
        LegacyAreaTestSupport.settle(area);
        area.reloadScreenOnBackToTransition(area.getCurrentScreen());
        area.reloadScreenOnBackToTransition(area.getCurrentScreen());
        assertEquals("Mi página", area.getBBViewPager().getCurrentScreen().getTitle());
    }

    @Test
    public void homeShowsBalanceAndFutureEntriesAndTheBalanceOpensTheLastMovements() throws Exception {
        LegacyAreaTestSupport.logIn();
        new ProgressBar(RuntimeEnvironment.getApplication());
        FragmentContainerActivitySmartphone home =
                Robolectric.buildActivity(FragmentContainerActivitySmartphone.class).setup().get();
        // juan: 150.000,00 + 20.000,00 in pesos and the seeded movements; 18.450,30 and 9.876,00 fall due later
        assertTrue(LegacyAreaTestSupport.waitForText(home, "177.340,50"));
        assertTrue(LegacyAreaTestSupport.waitForText(home, "28.326,30"));
        assertTrue(LegacyAreaTestSupport.waitForText(home, "45 / "));
        assertTrue("the tabs are labelled", LegacyAreaTestSupport.hasText(home.findViewById(R.id.smartphone_tab_content), "Favoritos"));

        home.findViewById(R.id.saldo_container).performClick();
        Intent next = br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted(home);
        TransactionalActivity movements = Robolectric.buildActivity(TransactionalActivity.class, next).setup().get();
        assertTrue(LegacyAreaTestSupport.waitForText(movements, "Extracción cajero automático"));
    }

    /** A screen's button with an action and no label (an icon button) gets its touch handling. */
    @Test
    public void aButtonWithAnActionAndNoLabelIsWired() throws Exception {
        TransactionalActivity screen = LegacyAreaTestSupport.openArea();
        BBButton button = new BBButton(screen);
        button.setComponent(component("{\"TIPO\":\"botao\",\"acao\":\"tela/MinhaPagina/entrada\","
                + "\"protocolo\":{\"TIPO\":\"ACAO\",\"acao\":\"tela/MinhaPagina/entrada\"}}"));
        new BBButtonHandler().handleBehavior(screen, button, new ScreenForm(new ScreenFormValidator(screen), null));
        assertNotNull(shadowOf(button).getOnTouchListener());
    }

    /**
     * Two amounts that share a limit: with the first amount cleared, a new second amount is kept as
     * typed and the first takes the rest.
     */
    @Test
    public void aLimitSplitKeepsTheTypedAmountAfterTheOtherWasCleared() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Component limit = component("{\"TIPO\":\"barraDeTransferenciaDeValores\",\"nome\":\"limite\",\"limiteTotal\":1000,"
                + "\"barras\":[" + bar("diurno", "300") + "," + bar("nocturno", "700") + "]}");
        ScreenForm form = new ScreenForm(new ScreenFormValidator(screen), null);
        BBLimitTransfer view = (BBLimitTransfer) new BBLimitTransferFactory().componentFactory(screen, limit, form, null);
        screen.setContentView(view);
        new BBLimitTransferHandler().handleBehavior(screen, view, form);

        ((TextView) view.findViewWithTag("diurno-edittext")).setText("");
        ((TextView) view.findViewWithTag("nocturno-edittext")).setText("500");
        ShadowLooper.idleMainLooper();
        assertEquals("500;500", limit.getValue());
    }

    private static String bar(String name, String value) {
        return "{\"nome\":\"" + name + "\",\"valor\":\"" + value + "\",\"mascara\":\"####\",\"valorIncremental\":100,"
                + "\"tamanhoDoTexto\":\"14\",\"textoInformativo\":\"" + name + "\"}";
    }

    private static Component component(String json) throws Exception {
        return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .readValue(json, Component.class);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The home page made again after the session ended (as Android does when it recreates the
     * screen) with the favourites changed in the meantime: it resumes without its views instead of
     * rebuilding them.
     */
    @Test
    public void homeMadeAfterTheSessionEndedResumesWhenTheFavouritesChanged() throws Exception {
        LegacyAreaTestSupport.logIn();
        new ProgressBar(RuntimeEnvironment.getApplication());
        FragmentContainerActivitySmartphone home =
                Robolectric.buildActivity(FragmentContainerActivitySmartphone.class).setup().get();
        ApplicationSession.killSession();
        home.getSharedPreferences("bookmarked preference name", Context.MODE_PRIVATE).edit()
                .putBoolean("home state changed", true).commit();
        FragmentHomeSmartphone page = new FragmentHomeSmartphone();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(page.isResumed());
        assertNull(page.getView());
    }

    /**
     * The home's picture options, open when Android makes the screen again: the options close, as
     * their picture handler stays with the old home.
     */
    @Test
    public void pictureOptionsOpenWhenTheHomeIsMadeAgainClose() throws Exception {
        LegacyAreaTestSupport.logIn();
        new ProgressBar(RuntimeEnvironment.getApplication());
        ActivityController<FragmentContainerActivitySmartphone> controller =
                Robolectric.buildActivity(FragmentContainerActivitySmartphone.class).setup();
        HandlePictureConfig handler = new HandlePictureConfig() {
            @Override
            public void onClickPhotoButton(boolean shouldCancel) {
            }

            @Override
            public void onClickFolderButton(boolean shouldCancel) {
            }
        };
        new BBOptionsDialog(R.layout.client_image_change_option, handler, false)
                .showNow(controller.get().getSupportFragmentManager(), "options");

        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("options"));
    }
}
