// Stands in for the bank's backend: a local HTTP server (JDK com.sun.net.httpserver only) that
// answers the app's calls from the in-memory state in Bank, seeded by Seed.
package bankbackend;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;

/**
 * The bank's backend stand-in. Listens on localhost:18089 (system property bankbackend.port
 * overrides it; 0 picks a free port), which res/xml/bb_configuration.xml points the app at.
 *
 * <p>How to add endpoints: write a class named {@code <Something>Endpoints} in package
 * {@code bankbackend} (a file of your own in stubs/backend/java/bankbackend/) that implements
 * {@link Endpoints} and has a public no-argument constructor. At start the server finds every
 * such class in this package and calls its {@code register(Routes)}, where you map paths to
 * handlers, e.g.
 * <pre>
 *   public class PagoServiciosEndpoints implements Endpoints {
 *       public void register(Routes routes) {
 *           routes.get("controller/ServiciosAdheridosController/getServiciosAdheridos", ex -> {
 *               Customer c = ex.requireCustomer();   // 401 and null without a session
 *               if (c == null) return;
 *               ex.sendJson(200, Json.obj("Response", ...));
 *           });
 *       }
 *   }
 * </pre>
 * Paths are written relative to the app's base URL (ServerConfig.getURL(), i.e. without the
 * context segment); the server accepts them with or without a leading context. Routes: get,
 * post, any (GET or POST, as ServerConnector always POSTs) and prefix (every path that starts
 * with the given text). Classes register in name order; a path registered twice keeps the first
 * handler (with a warning on stderr). Tests start the server through
 * src/test/java/bankbackend/BackendTestServer.start(). The state lives in {@link Bank#get()} (customers, accounts, cards,
 * companies, debts, contacts, vouchers); add seed data in {@link Seed}. {@link Exchange} reads
 * query, form and JSON bodies and the session cookie; {@link Json} writes and parses JSON;
 * {@link Screens} builds the server-driven screen JSON that ContainerParser reads; {@link Png}
 * makes solid-colour images.
 */
public final class BankBackend {

    public static final int DEFAULT_PORT = 18089;

    private static HttpServer server;
    private static ExecutorService executor;
    private static Routes routes;

    private BankBackend() {
    }

    /** Starts the server on the configured port (18089 unless bankbackend.port says otherwise). */
    public static synchronized int start() throws IOException {
        return start(Integer.getInteger("bankbackend.port", DEFAULT_PORT));
    }

    /**
     * Starts the server on the given loopback port (0 = a free one) and returns the port. Does
     * nothing but return the port if it is already running. A port in use throws BindException.
     */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return port();
        }
        Routes r = new Routes();
        for (Endpoints e : discoverEndpoints()) {
            e.register(r);
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        executor = Executors.newFixedThreadPool(8, task -> {
            Thread t = new Thread(task, "bankbackend");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.createContext("/", r::dispatch);
        s.start();
        routes = r;
        server = s;
        return port();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            routes = null;
        }
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The app's base URL for a given context, e.g. http://localhost:18089/ctx/. */
    public static String url(String context) {
        return "http://localhost:" + port() + "/" + (context == null || context.isEmpty() ? "" : context + "/");
    }

    public static synchronized Routes routes() {
        return routes;
    }

    /** Runs the server until the process ends: java -cp <buildDir>/classes bankbackend.BankBackend */
    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("bankbackend.port", DEFAULT_PORT));
        System.out.println("bank backend stand-in on http://localhost:" + port + "/ routes: " + routes.describe());
        Thread.currentThread().join();
    }

    /** Every non-abstract class of this package whose name ends in "Endpoints" and implements Endpoints. */
    static List<Endpoints> discoverEndpoints() throws IOException {
        String pkg = BankBackend.class.getPackage().getName();
        String dir = pkg.replace('.', '/');
        ClassLoader loader = BankBackend.class.getClassLoader();
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> urls = loader.getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8.name())).listFiles();
                if (files != null) {
                    for (File f : files) {
                        names.add(f.getName());
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection conn = (JarURLConnection) url.openConnection();
                Enumeration<JarEntry> entries = conn.getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String n = entries.nextElement().getName();
                    if (n.startsWith(dir + "/") && n.indexOf('/', dir.length() + 1) < 0) {
                        names.add(n.substring(dir.length() + 1));
                    }
                }
            }
        }
        List<Endpoints> found = new ArrayList<>();
        for (String n : names) {
            if (!n.endsWith("Endpoints.class") || n.contains("$")) {
                continue;
            }
            try {
                Class<?> c = Class.forName(pkg + "." + n.substring(0, n.length() - ".class".length()), true, loader);
                if (Endpoints.class.isAssignableFrom(c) && !c.isInterface()
                        && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())) {
                    found.add((Endpoints) c.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IOException("cannot register " + n, e);
            }
        }
        return found;
    }
}
