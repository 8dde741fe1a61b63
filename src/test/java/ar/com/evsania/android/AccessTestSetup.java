package ar.com.evsania.android;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import bankbackend.BankBackend;

import br.com.bb.android.config.ServerConfig;

/**
 * Starts the backend stand-in with fresh state and, when the application has not loaded a server
 * configuration (bb_configuration.xml), points ServerConfig at the stand-in the way the app does
 * at start: a "producao" configuration selected with setEnvironment.
 */
public final class AccessTestSetup {

    private AccessTestSetup() {
    }

    public static void backend() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        try {
            if (ServerConfig.getInstance().retrieveServerConfiguration() != null) {
                return;
            }
        } catch (NullPointerException notLoaded) {
            // no configuration map yet
        }
        ServerConfig.BUILDER.start().startServerConfiguration(ServerConfig.ENVIRONMENT_PRODUCAO)
                .withProtocol("http").withDomain("localhost").withPort(String.valueOf(BankBackend.port()))
                .withContext("test").withTokenServer(BankBackend.url("softtoken")).endServerConfiguration().build();
        ServerConfig.getInstance().setEnvironment(ServerConfig.ENVIRONMENT_PRODUCAO);
    }
}
