/*
 * Starts the tablet apps container and the tablet transactional area under an extra-large
 * landscape configuration and checks how they behave on recreation and teardown. The transactional
 * area is reached by logging in through LegacyAreaTestSupport.openMenu. The first screen is then
 * copied from the intent that the login starts into an intent for FragmentContainerActivityTablet.
 * A TabHost shadow, installed for the whole class through @Config, lets the Facebank's tab host
 * find its TabWidget inside itself. The tests drain the main looper after their steps because
 * fragment transactions and posted work run there.
 */
package br.com.bb.android.app.telas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;

import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.AppIdentifier;
import br.com.bb.android.app.appscontainer.AppsContainerPage;
import br.com.bb.android.app.appscontainer.tablet.AppsContainerActivityTablet;
import br.com.bb.android.app.appscontainer.tablet.MoreAppsDialog;
import br.com.bb.android.app.components.Notificator;
import br.com.bb.android.app.facebank.FacebankFragment;
import br.com.bb.android.app.fragments.MenuFragment;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.sac.tablet.SACContainerFragment;
import br.com.bb.android.app.sac.tablet.SACController;
import br.com.bb.android.app.sac.tablet.SACWebviewFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowLooper;

/**
 * Tablet screens: the tablet apps container and transactional area start on a large screen (the
 * app picks them by AndroidUtil.isSmartphone, which always answers true, so they are started here
 * directly).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land", shadows = TabletScreensTest.ShadowOwnTabWidget.class)
public class TabletScreensTest {

    /** Robolectric's TabHost looks its TabWidget up in the activity only; the Facebank's isn't attached yet. */
    @Implements(TabHost.class)
    public static class ShadowOwnTabWidget extends ShadowTabHost {
        /**
         * The TabHost instance being shadowed, injected by Robolectric.
         */
        @RealObject TabHost host;

        @Implementation
        @Override
        protected TabWidget getTabWidget() {
            // Searching the host's own subtree finds the widget by android.R.id.tabs even before
            // the host is attached to an activity.
            return host.findViewById(android.R.id.tabs);
        }
    }

    @Test
    public void appsContainerStarts() {
        Robolectric.buildActivity(AppsContainerActivityTablet.class).setup();
        ShadowLooper.idleMainLooper();
        // isActive is called on the class rather than on the instance just built.
        assertTrue(AppsContainerActivityTablet.isActive());
    }

    /** The more-apps list open when the tablet turns: the container is made again without it. */
    @Test
    public void moreAppsOpenWhenTheTabletTurns() {
        ActivityController<AppsContainerActivityTablet> controller = Robolectric.buildActivity(AppsContainerActivityTablet.class).setup();
        ShadowLooper.idleMainLooper();
        // A RowColumn carrying only the MORE_APPS identifier is passed as the tapped cell; no row
        // or column is set on it.
        AppsContainerPage.RowColumn more = new AppsContainerPage.RowColumn();
        more.setAppIdentifier(AppIdentifier.MORE_APPS);
        controller.get().onAppClicked(more);
        ShadowLooper.idleMainLooper();
        assertNotNull(findMoreApps(controller.get()));

        // recreate destroys and rebuilds the activity, as a rotation does; the dialog must not
        // come back in the new container.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(AppsContainerActivityTablet.isActive());
        assertNull(findMoreApps(controller.get()));
    }

    /** The first transactional screen that the login loaded, on the tablet container. */
    private static ActivityController<FragmentContainerActivityTablet> openTabletArea() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent next = LegacyAreaTestSupport.openMenu();
        // Only the serialized screen extra from the login's intent is carried over, under the key
        // from which the tablet container reads its first screen.
        Intent tablet = new Intent(context, FragmentContainerActivityTablet.class)
                .putExtra(BaseFragmentContainerActivity.BUNDLE_START_WITH_SCREEN, next.getSerializableExtra("screen"));
        ActivityController<FragmentContainerActivityTablet> controller =
                Robolectric.buildActivity(FragmentContainerActivityTablet.class, tablet).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static MoreAppsDialog findMoreApps(AppsContainerActivityTablet activity) {
        // Returns the first MoreAppsDialog among the manager's top-level fragments, or null when
        // none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreAppsDialog) {
                return (MoreAppsDialog) f;
            }
        }
        return null;
    }

    @Test
    public void transactionalAreaStartsAfterLogin() throws Exception {
        FragmentContainerActivityTablet area = openTabletArea().get();
        assertTrue(FragmentContainerActivityTablet.isActive());
        // Both the Facebank fragment and the menu fragment must be present under their tags once
        // the area has started.
        assertNotNull(area.getSupportFragmentManager().findFragmentByTag(FacebankFragment.TAG));
        assertNotNull(area.getSupportFragmentManager().findFragmentByTag(MenuFragment.TAG));
    }

    /** A SAC page open on the apps container comes back with its page when the screen is made again. */
    @Test
    public void aSacPageSurvivesTheContainerMadeAgain() throws Exception {
        ActivityController<AppsContainerActivityTablet> controller =
                Robolectric.buildActivity(AppsContainerActivityTablet.class).setup();
        ShadowLooper.idleMainLooper();
        AppsContainerActivityTablet container = controller.get();
        // The controller is registered as the container's focus controller and then started, which
        // is expected to add the SAC container fragment under SideFragment.TAG for the lookup
        // below.
        SACController sac = new SACController(container);
        container.setOnFocusController(sac);
        sac.start();
        ShadowLooper.idleMainLooper();
        ((SACContainerFragment) container.getSupportFragmentManager().findFragmentByTag(SideFragment.TAG))
                .addWebViewFragment("canais-atendimento");
        ShadowLooper.idleMainLooper();

        controller.recreate();
        SACWebviewFragment page = null;
        String url = null;
        // Polls up to 200 times at 50 ms for the rebuilt web-view fragment and its URL; in each
        // pass the last SACWebviewFragment found is kept.
        for (int i = 0; i < 200 && url == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof SACWebviewFragment) {
                    page = (SACWebviewFragment) f;
                }
            }
            url = page == null ? null : page.getSACView().getUrl();
        }
        assertNotNull(url);
        // The restored page's URL must end with the hash route of the page opened before
        // recreation.
        assertTrue(url, url.endsWith("#/canais-atendimento"));
    }

    /** After a rotation the transactional menu still hides the edit pencil when it closes. */
    @Test
    public void theMenuMadeAgainStillHidesThePencil() throws Exception {
        ActivityController<FragmentContainerActivityTablet> controller = openTabletArea();

        controller.recreate();
        ShadowLooper.idleMainLooper();
        FragmentContainerActivityTablet area = controller.get();
        View pencil = area.findViewById(R.id.btEditPencil);
        // The pencil is forced visible first, so the test can pass only if closing the menu hides
        // it.
        pencil.setVisibility(View.VISIBLE);
        // A release on the closed menu settles it closed, which the menu reports as a scroll up.
        long now = SystemClock.uptimeMillis();
        ((Notificator) area.findViewById(R.id.Notificator))
                .onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.GONE, pencil.getVisibility());
    }

    /** Once the transactional area is closed, the Facebank no longer holds its tab host, nor so the closed area. */
    @Test
    public void theFacebankLetsGoOfItsTabHostWhenTheAreaCloses() throws Exception {
        ActivityController<FragmentContainerActivityTablet> controller = openTabletArea();
        // sTabHost is static, so it is read by reflection with a null receiver.
        Field tabHost = FacebankFragment.class.getDeclaredField("sTabHost");
        tabHost.setAccessible(true);
        assertNotNull(tabHost.get(null));

        // The lifecycle is run through to destroy before checking that the Facebank has cleared
        // its static field.
        controller.pause().stop().destroy();
        assertNull(tabHost.get(null));
    }
}
