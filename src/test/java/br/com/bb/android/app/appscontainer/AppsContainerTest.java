package br.com.bb.android.app.appscontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static br.com.bb.android.app.nativo.redesign.home.ui.HomeActivityTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.app.R;
import br.com.bb.android.app.bbcode.BBCodeActivity;
import br.com.bb.android.app.appscontainer.smartphone.AppsContainerActivitySmartphone;
import br.com.bb.android.app.cambio.CambioSmartphoneActivity;
import br.com.bb.android.app.ourocard_e.OurocardESmartphoneActivity;
import br.com.bb.android.app.sac.SACActivitySmartphone;
import br.com.bb.android.app.telas.AboutActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Apps container: the smartphone container lays its apps out in the pager, with the "more apps"
 * cell last, and a tap on an app's name runs its action (the more-apps list, whose names open
 * their apps; a cell opens its own app; About shares and rates the app; the SAC app's links open
 * the bank's pages).
 */
@RunWith(RobolectricTestRunner.class)
public class AppsContainerTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pagerShowsTheAppsAndMoreAppsOpensTheRest() {
        AppsContainerActivitySmartphone activity =
                Robolectric.buildActivity(AppsContainerActivitySmartphone.class).setup().get();
        ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(R.id.pager);
        assertTrue(pager.getAdapter().getCount() >= 1);

        // a finger on the cell's name
        tap(activity, find(activity.getWindow().getDecorView(), "Más aplicaciones"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<?> items = next.getParcelableArrayListExtra("items");
        assertTrue(items != null && !items.isEmpty());

        // the list fills the screen: its last apps show, and a name opens its app
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        tap(more, find(more.getWindow().getDecorView(), "Código QR cifrado"));
        assertEquals(BBCodeActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachCellOpensItsOwnApp() {
        AppsContainerActivitySmartphone activity =
                Robolectric.buildActivity(AppsContainerActivitySmartphone.class).setup().get();
        ShadowLooper.idleMainLooper();
        TextView name = find(activity.getWindow().getDecorView(), "Cotizaciones");
        assertNotNull(name);
        // a main app, on the first page, the one on screen: a finger on its name, under the oval
        tap(activity, name);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CambioSmartphoneActivity.class.getName(), next.getComponent().getClassName());
    }

    /** About: recommend the app (its text shared), rate it (its store page); two taps on the logo show the latest error. */
    @Test
    public void aboutRecommendsAndRatesTheApp() {
        AppsContainerActivitySmartphone apps = Robolectric.buildActivity(AppsContainerActivitySmartphone.class).setup().get();
        ShadowLooper.idleMainLooper();
        AppsContainerPage.RowColumn about = new AppsContainerPage.RowColumn();
        about.setAppIdentifier(AppIdentifier.ABOUT);
        apps.onAppClicked(about);
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, shadowOf(apps).getNextStartedActivity()).setup().get();
        tap(screen, find(screen.getWindow().getDecorView(), "Recomendar la aplicación"));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Te recomiendo esta aplicación.", share.getStringExtra(Intent.EXTRA_TEXT));
        tap(screen, find(screen.getWindow().getDecorView(), "Calificar la aplicación"));
        assertEquals("market://details?id=" + screen.getPackageName(), shadowOf(screen).getNextStartedActivity().getDataString());
        View logo = screen.findViewById(R.id.imageView1);
        tap(screen, logo);
        tap(screen, logo);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Último error"));
    }

    /** The SAC app's web links: the bank's page, showing the section that the link names. */
    @Test
    public void sacLinksOpenTheirPage() throws Exception {
        bankbackend.BackendTestServer.start();
        AppsContainerActivitySmartphone apps = Robolectric.buildActivity(AppsContainerActivitySmartphone.class).setup().get();
        AppsContainerPage.RowColumn sac = new AppsContainerPage.RowColumn();
        sac.setAppIdentifier(AppIdentifier.SAC);
        apps.onAppClicked(sac);
        SACActivitySmartphone screen = Robolectric.buildActivity(SACActivitySmartphone.class,
                shadowOf(apps).getNextStartedActivity()).setup().get();
        find(screen.getWindow().getDecorView(), "Soy cliente sin clave").performClick();
        String url = shadowOf(screen).getNextStartedActivity().getStringExtra("url");
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html.contains("<section id=\"/" + url.substring(url.indexOf("#/") + 2) + "\"><h2>Soy cliente sin clave"));
    }

    /** "Tarjeta virtual", with the account saved on this phone and its session open: the customer's debit card. */
    @Test
    public void virtualCardShowsTheCustomersCard() throws Exception {
        br.com.bb.android.app.telas.LegacyAreaTestSupport.logIn();
        br.com.bb.android.accountmanager.SqliteClientAccountRepository.getSharedInstance(RuntimeEnvironment.getApplication())
                .insert((br.com.bb.android.accountmanager.ClientAccount) br.com.bb.android.session.ApplicationSession.getInstance().getLoggedClientAccount());
        AppsContainerActivitySmartphone apps = Robolectric.buildActivity(AppsContainerActivitySmartphone.class).setup().get();
        AppsContainerPage.RowColumn app = new AppsContainerPage.RowColumn();
        app.setAppIdentifier(AppIdentifier.OUROCARD_E);
        apps.onAppClicked(app);
        OurocardESmartphoneActivity card = Robolectric.buildActivity(OurocardESmartphoneActivity.class,
                shadowOf(apps).getNextStartedActivity()).setup().get();
        assertTrue(br.com.bb.android.app.telas.LegacyAreaTestSupport.waitForText(card, "Tarjeta de Débito **** 5678"));
        assertTrue(br.com.bb.android.app.telas.LegacyAreaTestSupport.hasText(card.getWindow().getDecorView(), "Titular: PEREZ, JUAN CARLOS"));
    }

    /** Back from another app (the container stopped, not destroyed): "more apps" still lists the rest. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void moreAppsStillListsTheRestAfterComingBack() {
        org.robolectric.android.controller.ActivityController<AppsContainerActivitySmartphone> controller =
                Robolectric.buildActivity(AppsContainerActivitySmartphone.class).setup();
        ShadowLooper.idleMainLooper();
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        AppsContainerActivitySmartphone activity = controller.get();

        tap(activity, find(activity.getWindow().getDecorView(), "Más aplicaciones"));
        ArrayList<?> items = shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra("items");
        assertTrue(items != null && !items.isEmpty());
    }

    /** A short screen (a phone in landscape) has room for less than one row: the apps still show, one row a page. */
    @Test
    @Config(qualifiers = "w640dp-h320dp")
    public void aShortScreenStillShowsTheApps() {
        AppsContainerActivitySmartphone activity =
                Robolectric.buildActivity(AppsContainerActivitySmartphone.class).setup().get();
        ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(R.id.pager);
        assertTrue(pager.getAdapter().getCount() >= 1);
        assertNotNull(find(activity.getWindow().getDecorView(), "Cotizaciones"));
    }

    /** A larger font setting keeps the screen's rows: the second row still shows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp", fontScale = 1.3f)
    public void aLargerFontKeepsTheRows() {
        AppsContainerActivitySmartphone activity =
                Robolectric.buildActivity(AppsContainerActivitySmartphone.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(find(activity.getWindow().getDecorView(), "Tarjeta virtual"));
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
