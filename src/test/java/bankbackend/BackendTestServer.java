package bankbackend;

import java.io.IOException;
import java.net.BindException;

/**
 * Starts the bank backend stand-in once per JVM for tests, on localhost:18089 (the port
 * res/xml/bb_configuration.xml names). If another run (another agent's JVM) holds the port, waits
 * and retries for up to ten minutes. A server started in this JVM by another class loader (another
 * Robolectric sandbox, whose Bank state this loader cannot see) is stopped first, so the running
 * server always answers from this loader's {@link Bank#get()}.
 */
public final class BackendTestServer {

    private static final String OWNER_THREAD = "bankbackend-owner";
    private static final long WAIT_MILLIS = 10 * 60 * 1000L;
    private static Thread owner;

    private BackendTestServer() {
    }

    /** Starts the server if this class loader has not, and returns its port. */
    public static synchronized int start() throws IOException, InterruptedException {
        if (BankBackend.isRunning()) {
            return BankBackend.port();
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (OWNER_THREAD.equals(t.getName())) {
                t.interrupt();
                t.join(5000);
            }
        }
        long deadline = System.currentTimeMillis() + WAIT_MILLIS;
        while (true) {
            try {
                BankBackend.start();
                break;
            } catch (BindException busy) {
                if (System.currentTimeMillis() > deadline) {
                    throw busy;
                }
                Thread.sleep(2000);
            }
        }
        // Parks until another class loader's start() interrupts it, then stops this loader's server.
        owner = new Thread(() -> {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                BankBackend.stop();
            }
        }, OWNER_THREAD);
        owner.setDaemon(true);
        owner.start();
        return BankBackend.port();
    }

    /** The app's base URL on the running server, with a context segment as ServerConfig.getURL() has. */
    public static String baseUrl() {
        return "http://localhost:" + BankBackend.port() + "/test/";
    }
}
