/*
 * Tests TabsSetFragment's one screen per page. openFirstTab adds the first tab to a transactional
 * area and asks for its screen. waitForTheTab polls until the screen is rendered and no loading
 * dialog is left, and shownScreens counts the BBScrollView pages. The tests then check that
 * remaking the view, or pausing and resuming the tab during loading, still leaves exactly one
 * screen.
 */
package br.com.bb.android.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import br.com.bb.android.app.telas.LegacyAreaTestSupport;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.parser.BBProtocol;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A tab of a tabs set fetches its screen and shows it in its page.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsSetFragmentTest {

    /** The first tab of a transactional area, added and asked for its screen. */
    private static TabsSetFragment openFirstTab() throws Exception {
        TransactionalActivity activity = LegacyAreaTestSupport.openArea();
        BBProtocol protocol = new BBProtocol();
        protocol.setAction("tela/MinhaPagina/entrada");
        // An empty parameter list, so the request carries only the action.
        protocol.setParameters(new ArrayList<List<String>>());
        TabsSetFragment tab = new TabsSetFragment();
        tab.setmBaseActivity(activity);
        tab.setmProtocol(protocol);
        tab.setTabIndex(0);
        // commitNow adds the tab at once, so its view exists before requestScreen is called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.requestScreen();
        return tab;
    }

    private static void waitForTheTab(FragmentManager fm, TabsSetFragment tab) throws Exception {
        // Both conditions matter: the screen may be rendered while the loading dialog is still up.
        // Gives up after 500 rounds of 10 ms.
        for (int i = 0; i < 500 && (!tab.isScreenRendered() || fm.findFragmentByTag(LoadingDialogFragment.TAG) != null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(tab.isScreenRendered());
    }

    /**
     * Counts only direct BBScrollView children of the page; a count above 1 means the screen was
     * added twice. The cast assumes the tab's root view is a ViewGroup.
     */
    private static int shownScreens(TabsSetFragment tab) {
        int screens = 0;
        ViewGroup page = (ViewGroup) tab.getView();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof BBScrollView) {
                screens++;
            }
        }
        return screens;
    }

    @Test
    public void theFirstTabShowsItsScreenOnceAfterItsViewIsMadeAgain() throws Exception {
        TabsSetFragment tab = openFirstTab();
        FragmentManager fm = tab.getParentFragmentManager();
        waitForTheTab(fm, tab);
        assertEquals(1, shownScreens(tab));

        // the page's view is dropped and made again, as a pager does with a page out of its reach
        fm.beginTransaction().detach(tab).commitNow();
        fm.beginTransaction().attach(tab).commitNow();
        waitForTheTab(fm, tab);
        assertEquals(1, shownScreens(tab));
    }

    @Test
    public void aTabLeftWhileLoadingShowsItsScreenWhenTheUserComesBack() throws Exception {
        TabsSetFragment tab = openFirstTab();
        FragmentManager fm = tab.getParentFragmentManager();

        // the user leaves while the screen loads, the page keeps its view, and the screen arrives meanwhile
        fm.beginTransaction().setMaxLifecycle(tab, Lifecycle.State.STARTED).commitNow();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        fm.beginTransaction().setMaxLifecycle(tab, Lifecycle.State.RESUMED).commitNow();
        waitForTheTab(fm, tab);
        assertEquals(1, shownScreens(tab));
    }
}
