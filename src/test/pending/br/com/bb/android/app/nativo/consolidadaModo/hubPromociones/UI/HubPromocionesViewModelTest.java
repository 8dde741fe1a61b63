package br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import bankbackend.BackendTestServer;
import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.CardsItem;
import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.fixedPromociones.PromosItem;
import br.com.bb.android.config.ServerConfig;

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
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HubPromocionesViewModelTest {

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
