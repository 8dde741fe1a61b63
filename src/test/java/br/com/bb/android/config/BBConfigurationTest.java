/*
 * Checks what the application's start leaves in the configuration singletons: the chosen
 * environment and its URL, protocol lookup by action pattern, and a layout area with a form.
 */
package br.com.bb.android.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import br.com.bb.android.protocol.ProtocolNotFoundException;
import br.com.bb.android.environment.EnumEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The application's start loads res/xml/bb_configuration.xml and raw/bb_layout_config: the
 * selected environment's URL, the protocol patterns and the renderer's layout areas.
 */
@RunWith(RobolectricTestRunner.class)
public class BBConfigurationTest {

    @Test
    public void startLoadsServerProtocolsAndLayout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric creates the application before the test, so initialization is already done
        // here.
        assertTrue(BBInitializer.getInstance().isInitialized());

        assertEquals("http://localhost:18089/mobile/", ServerConfig.getInstance().getURL());
        assertEquals(EnumEnvironment.LOCAL, ServerConfig.getInstance().getEnvironmentByDomin());

        assertEquals("tela/*", ProtocolsConfig.getInstance().getProtocol("tela/Extrato/entrada").getPattern());
        // The query after "?" does not affect the lookup; only the action part is matched.
        assertEquals("aparelho:abrirLeitorCodigoBarras", ProtocolsConfig.getInstance()
                .getProtocol("aparelho:abrirLeitorCodigoBarras?acaoSucesso=tela/ModoPagoQR/entrada").getPattern());

        assertNotNull(LayoutConfig.getInstance().getArea("default", "transaction", context).getBody().getForm());
    }

    @Test(expected = ProtocolNotFoundException.class)
    public void unknownActionHasNoProtocol() throws Exception {
        ProtocolsConfig.getInstance().getProtocol("desconocido:accion");
    }
}
