package br.com.bb.android.app.easyfind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Filter;

import br.com.bb.android.app.telas.FragmentContainerActivitySmartphone;
import br.com.bb.android.app.telas.LegacyAreaTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Search (easy-find): the container's options menu starts EasyFindService, which loads the
 * customer's options from tela/Menu/acheFacil; the suggestions filter finds an option by part of
 * its name (none for a word no option has), and its path is the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class EasyFindTest {

    @Before
    public void logIn() throws Exception {
        EasyFindDataSource.getInstance().setData(null);
        LegacyAreaTestSupport.logIn();
    }

    @Test
    public void optionsAreFoundByPartOfTheirName() throws Exception {
        FragmentContainerActivitySmartphone activity =
                Robolectric.buildActivity(FragmentContainerActivitySmartphone.class).setup().get();
        activity.invalidateOptionsMenu();
        EasyFindService service = null;
        for (int i = 0; i < 200 && (service == null || !service.isDone()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            service = (EasyFindService) activity.getSupportFragmentManager().findFragmentByTag("EASY_FIND_FRAGMENT_TASK");
        }
        assertNotNull(service);
        assertTrue(service.isDone());
        assertEquals("tela/Seguridad/entrada", service.getMapItens().get("Dispositivos vinculados"));

        EasyFindCursorAdapter adapter = EasyFindCursorAdapter.BUILDER.withContext(activity)
                .withPathMap(service.getMapItens()).withSearchViewHandler(activity.getSearchViewHandler()).build();
        Filter filter = adapter.getFilter();
        // what BUSCAR sends before anything is typed: no text, no options
        filter.filter(null);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, adapter.getCount());
        filter.filter("VINCUL");
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 100 && adapter.getCount() != 1; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, adapter.getCount());

        filter.filter("hipoteca");
        for (int i = 0; i < 100 && adapter.getCount() != 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, adapter.getCount());
    }
}
