package br.com.bb.android.app.telas;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TabWidget;

import br.com.bb.android.app.appscontainer.tablet.AppsContainerActivityTablet;
import br.com.bb.android.app.facebank.FacebankFragment;
import br.com.bb.android.app.fragments.MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        @RealObject TabHost host;

        @Implementation
        @Override
        protected TabWidget getTabWidget() {
            return host.findViewById(android.R.id.tabs);
        }
    }

    @Test
    public void appsContainerStarts() {
        Robolectric.buildActivity(AppsContainerActivityTablet.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(AppsContainerActivityTablet.isActive());
    }

    @Test
    public void transactionalAreaStartsAfterLogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent next = LegacyAreaTestSupport.openMenu();
        // The first transactional screen that the login loaded, on the tablet container.
        Intent tablet = new Intent(context, FragmentContainerActivityTablet.class)
                .putExtra(BaseFragmentContainerActivity.BUNDLE_START_WITH_SCREEN, next.getSerializableExtra("screen"));
        FragmentContainerActivityTablet area = Robolectric.buildActivity(FragmentContainerActivityTablet.class, tablet).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(FragmentContainerActivityTablet.isActive());
        assertNotNull(area.getSupportFragmentManager().findFragmentByTag(FacebankFragment.TAG));
        assertNotNull(area.getSupportFragmentManager().findFragmentByTag(MenuFragment.TAG));
    }
}
