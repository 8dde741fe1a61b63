/*
 * Drives TransactionalMenu, the menu widgets and the favourite-removal service against the test
 * backend, after a login sent through the app's own ServerConnector in the setup. Each menu load
 * goes through load(): it builds a TransactionalMenu with a completion listener, points it at one
 * service URL, starts the load and blocks on a latch until the listener fires, then fails the test
 * unless the load reported success. texts() flattens a loaded menu into its item captions, so the
 * tests can check which entries it holds and in what order.
 */
package br.com.bb.android.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import org.robolectric.RuntimeEnvironment;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import br.com.bb.android.app.telas.LegacyAreaTestSupport;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.listener.OnLayoutItemClickListener;
import br.com.bb.android.menu.gui.Menu;
import br.com.bb.android.menu.gui.ViewPagerMenu;
import br.com.bb.android.menu.listener.OnFinishLoadTransactionMenu;
import br.com.bb.android.parser.menu.MenuCommomRootBean;
import br.com.bb.android.parser.menu.MenuCustomRootBean;
import br.com.bb.android.parser.menu.MenuFavoritesRootBean;
import br.com.bb.android.parser.menu.MenuItem;
import br.com.bb.android.parser.menu.MenuSuggestionBBRootBean;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.servicemanager.ErrorMessage;
import br.com.bb.android.servicemanager.ServiceErrorMessageParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The transactional menus (custom, favourites, the bank's suggestions) as TransactionalMenu loads them from the
 * backend for the customer logged in, and the error a failed removal of a favourite shows.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionalMenuTest {

    /**
     * Robolectric's application context, shared by the login request, every menu load and the
     * views built in the widget tests.
     */
    private Context context;

    /**
     * Runs before each test: the backend is started and its bank reset, then the customer logs in
     * through ServerConnector, so every later request goes out as that customer. The username is
     * one slash-separated string holding the document type, the number and further fields.
     */
    @Before
    public void logIn() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        context = RuntimeEnvironment.getApplication();
        // sendRequest answers in the calling thread and throws on an error answer, as the removal
        // test shows, so the login has finished once setup returns.
        ServerConnector.getInstance().sendRequest(ServerRequest.createAServerRequest().requestingOn("login")
                .addingParameter("username", "DNI/20123456/ANDROID/1.0/dev/deeplink:")
                .addingParameter("password", "clave123").withinContext(context));
    }

    /**
     * Loads one menu by its service URL and returns the parsed root bean. The listener's outcome
     * goes into one-element arrays, which the anonymous class can write, and the latch's countDown
     * and await make those writes visible to the test thread.
     */
    private MenuCommomRootBean load(String url) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        final boolean[] ok = new boolean[1];
        final Exception[] error = new Exception[1];
        TransactionalMenu menu = new TransactionalMenu(new OnFinishLoadTransactionMenu() {
            @Override
            public void onFinishLoadTransactionMenu(boolean success, Exception exception) {
                ok[0] = success;
                error[0] = exception;
                done.countDown();
            }
        });
        menu.setUrlDownload(url);
        menu.loadFullTransactionMenu(context);
        // A load that never calls back fails after 20 seconds instead of hanging; the next
        // assert's message carries the listener's exception, or the text "null" when a failure
        // came without one.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertTrue(String.valueOf(error[0]), ok[0]);
        // Read only after a successful load; the bean's concrete class shows which kind of menu
        // the URL gave, as the tests check with instanceof.
        return menu.getListMenuItems();
    }

    /**
     * Captions in index order, from 0 to size() - 1; an empty menu gives an empty list.
     */
    private static List<String> texts(MenuCommomRootBean menu) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < menu.size(); i++) {
            out.add(menu.get(i).getText());
        }
        return out;
    }

    /**
     * Loads the three menu kinds in turn and checks that each comes back as its own root bean
     * class with this customer's entries. The suggestions hold "Transferencias" but not "Pago de
     * servicios", which the favourites do hold.
     */
    @Test
    public void customFavouritesAndSuggestions() throws Exception {
        MenuCommomRootBean suggestions = load("servico/ServicoMenuSugestaoBB/menuSugestaoBB");
        assertTrue(suggestions instanceof MenuSuggestionBBRootBean);
        assertTrue(texts(suggestions).contains("Transferencias"));
        assertFalse(texts(suggestions).contains("Pago de servicios"));
        MenuCommomRootBean favourites = load("servico/ServicoMenuTransacoesFavoritas/menuTransacoesFavoritas");
        assertTrue(favourites instanceof MenuFavoritesRootBean);
        assertEquals(MenuCommomRootBean.MenuRootBeanType.MenuRootFavorite, favourites.getType());
        // Favourites are compared in full and in order, so an extra, missing or reordered entry
        // fails.
        assertEquals("[Posición consolidada, Pago de servicios]", texts(favourites).toString());
        MenuItem first = favourites.get(0);
        // Each favourite carries both the action a tap opens and its own removal service, whose
        // path ends in that transaction's code.
        assertEquals("tela/Inicio/entrada", first.getAction());
        assertEquals("servico/ServicoMenuTransacoesFavoritas/excluir/CONS", first.getDeleteAction());

        MenuCommomRootBean custom = load("servico/ServicoMenuPersonalizado/menuPersonalizado");
        assertTrue(custom instanceof MenuCustomRootBean);
        assertTrue(texts(custom).contains("Movimientos"));
        assertTrue(texts(custom).contains("Tarjetas"));

    }

    /** The bank's suggestions load after the custom and favourite menus are cached too. */
    @Test
    public void suggestionsLoadAfterCustomAndFavourites() throws Exception {
        // Clears MenuService's static versioned suggestion menu, so the suggestions are fetched
        // after the two other menus and not served from a value an earlier test left behind.
        MenuService.sSugestionVersionedMenu = null;
        load("servico/ServicoMenuPersonalizado/menuPersonalizado");
        load("servico/ServicoMenuTransacoesFavoritas/menuTransacoesFavoritas");
        assertTrue(texts(load("servico/ServicoMenuSugestaoBB/menuSugestaoBB")).contains("Transferencias"));
    }

    /**
     * The removal service is called for a transaction that is not among the favourites; the
     * backend answers with an error, which sendRequest raises as ResponseWithErrorException.
     */
    @Test
    public void removingATransactionThatIsNoFavouriteShowsTheServerMessage() throws Exception {
        try {
            ServerConnector.getInstance().sendRequest(ServerRequest.createAServerRequest()
                    .requestingOn("servico/ServicoMenuTransacoesFavoritas/excluir/TRAN").withinContext(context));
            // Reached only when no exception came, and then the test fails.
            fail("the backend refuses it");
        } catch (ResponseWithErrorException e) {
            // The JSON error body carried by the exception is parsed as the app parses service
            // errors, giving the text the user would see.
            ErrorMessage message = new ServiceErrorMessageParser().parse(e.getJsonResponseError());
            assertEquals("La transacción no está entre sus favoritas.", message.getErrorString());
        }
    }

    /**
     * A legacy entry of the custom menu, tapped as MenuSmartphone runs it (the protocol's callback on the
     * transactional area), opens its server-driven screen: the statement lists the customer's movements.
     */
    @Test
    public void aLegacyEntryOpensItsScreen() throws Exception {
        // The area is opened first: the protocol's callback is built for it, and the opened screen
        // is looked for in it.
        TransactionalActivity area = LegacyAreaTestSupport.openArea();
        MenuCommomRootBean custom = load("servico/ServicoMenuPersonalizado/menuPersonalizado");
        String action = custom.get(texts(custom).indexOf("Movimientos")).getAction();
        // ProtocolsConfig picks the protocol from the action string, and that protocol makes the
        // callback bound to the area.
        ActionCallback callback = ProtocolsConfig.getInstance().getProtocol(action).getActionCallback(area, action, true);
        // A fresh View stands for the tapped row; the listener built with the action and callback
        // runs the action on click.
        OnLayoutItemClickListener.BUILDER.withAction(action).withCallbackRenderer(callback).build().onClick(new View(area));
        // The result is asserted, so a screen that never shows the movement's text fails the test.
        assertTrue(LegacyAreaTestSupport.waitForText(area, "Acreditación de haberes"));
    }

    /** A menu made from its address alone, with no adapter, is measured, drawn and ends its load. */
    @Test
    public void aMenuMadeFromItsAddressAloneShowsWithoutAdapter() throws Exception {
        // Built from the favourites URL alone, with no adapter set; measuring, laying out and
        // drawing it at 600 x 400 must not throw.
        Menu menu = Menu.createMenu(context, "servico/ServicoMenuTransacoesFavoritas/menuTransacoesFavoritas");
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 600, 400);
        menu.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));
        // Ends the load by hand as a failure without an exception, then drains the main looper so
        // any work the menu posts runs inside the test.
        menu.onFinishLoadTransactionMenu(false, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new icon size measured twice before the layout still redraws the pages once the pager is sized. */
    @Test
    public void aNewIconSizeMeasuredTwiceRedrawsThePages() {
        // Counts setAdapter calls through an anonymous subclass; a one-element array lets the
        // override write the count.
        final int[] adapterSets = new int[1];
        ViewPagerMenu pager = new ViewPagerMenu(context) {
            @Override
            public void setAdapter(PagerAdapter adapter) {
                adapterSets[0]++;
                super.setAdapter(adapter);
            }
        };
        // The same icon size set twice before any layout; after a 300 x 150 layout and 200 ms of
        // posted work the pager is expected to have set its adapter exactly once.
        pager.setSizeIcon(100, 50);
        pager.setSizeIcon(100, 50);
        pager.layout(0, 0, 300, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // One, not zero (the pages were redrawn for the new size) and not two (the repeated size
        // gave no second redraw).
        assertEquals(1, adapterSets[0]);
    }
}
