package br.com.bb.android.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The server configuration before any environment is chosen (a plain application, so the app's start
 * doesn't choose one, as BBConfigurationTest's does).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerConfigTest {

    @Test
    public void aProducaoConfigurationIsUsedUntilAnEnvironmentIsSet() {
        ServerConfig.BUILDER.start().startServerConfiguration(ServerConfig.ENVIRONMENT_PRODUCAO)
                .withProtocol("https").withDomain("mobilepersonas2.example").withContext("mobile")
                .endServerConfiguration().build();
        assertEquals("https://mobilepersonas2.example/mobile/", ServerConfig.getInstance().getURL());
    }
}
