package br.com.bb.android.app.appscontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.smartphone.AppsContainerActivitySmartphone;
import br.com.bb.android.app.cambio.CambioSmartphoneActivity;
import br.com.bb.android.app.ourocard_e.OurocardESmartphoneActivity;
import br.com.bb.android.app.sac.SACActivitySmartphone;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Apps container: the smartphone container lays its apps out in the pager, with the "more apps"
 * cell last, and a tap on an app runs its action (the more-apps list; a cell opens its own app; the
 * SAC app's links open the bank's pages).
 */
@RunWith(RobolectricTestRunner.class)
public class AppsContainerTest {

    @Test
    public void pagerShowsTheAppsAndMoreAppsOpensTheRest() {
        AppsContainerActivitySmartphone activity =
                Robolectric.buildActivity(AppsContainerActivitySmartphone.class).setup().get();
        ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(R.id.pager);
        assertTrue(pager.getAdapter().getCount() >= 1);

        AppsContainerPage.RowColumn more = new AppsContainerPage.RowColumn();
        more.setAppIdentifier(AppIdentifier.MORE_APPS);
        activity.onAppClicked(more);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<?> items = next.getParcelableArrayListExtra("items");
        assertTrue(items != null && !items.isEmpty());
    }

    @Test
    public void eachCellOpensItsOwnApp() {
        AppsContainerActivitySmartphone activity =
                Robolectric.buildActivity(AppsContainerActivitySmartphone.class).setup().get();
        ShadowLooper.idleMainLooper();
        TextView name = find(activity.getWindow().getDecorView(), "Cotizaciones");
        assertNotNull(name);
        // a main app, on the first page, the one on screen
        int[] at = new int[2];
        name.getLocationOnScreen(at);
        assertTrue(at[0] >= 0 && at[0] < activity.getWindow().getDecorView().getWidth());
        // the oval around the app's icon, above its name
        ((ViewGroup) name.getParent()).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CambioSmartphoneActivity.class.getName(), next.getComponent().getClassName());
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
