package br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import bankbackend.BackendTestServer;
import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.CardsItem;
import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.fixedPromociones.PromosItem;
import br.com.bb.android.config.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet hub's promotions, as its view model orders them from the two promotion sources
 * (served by the backend stand-in): the bank's fixed promotions first ("PRINCIPIO"), then the
 * slots with the bank's own card in front and the rest by suggested order.
 *
 * <p>Off a device Retrofit runs its callbacks on OkHttp's threads instead of the main thread, so
 * the fixed-promotions callback could read the list before the main looper had applied the first
 * callback's postValue (it then kept the fixed promotion alone, depending on timing). LiveData
 * here applies posted values at once, in callback order, as the main thread does on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HubPromocionesViewModelTest {

    @Before
    public void liveDataInCallbackOrder() {
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
    }

    @After
    public void restoreLiveData() {
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void fixedPromotionsFirstThenTheBanksOwnThenBySuggestedOrder() throws Exception {
        int port = BackendTestServer.start();
        ServerConfig.BUILDER.start().startServerConfiguration(ServerConfig.ENVIRONMENT_PRODUCAO)
                .withProtocol("http").withDomain("localhost").withPort(String.valueOf(port)).withContext("test")
                .endServerConfiguration().build();
        ServerConfig.getInstance().setEnvironment(ServerConfig.ENVIRONMENT_PRODUCAO);

        HubPromocionesViewModel viewModel = new HubPromocionesViewModel();
        viewModel.loadPromociones(RuntimeEnvironment.getApplication());

        List<CardsItem> cards = null;
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            cards = viewModel.promociones.getValue();
            if (cards != null && cards.size() == 4) {
                break;
            }
            Thread.sleep(50);
        }
        assertNotNull(cards);
        assertEquals(4, cards.size());
        assertTrue(cards.get(0) instanceof PromosItem);
        assertEquals("combustible-patagonia", cards.get(1).getSlug());
        assertEquals("farmacias-modo", cards.get(2).getSlug());
        assertEquals("supermercados-modo", cards.get(3).getSlug());
    }
}
