// Stand-in for the bank's SOAP service broker that ar.com.bp.BrokerServiceCaller calls (urlBroker in
// CanalesBackend.properties). JDK com.sun.net.httpserver only; reads each request envelope with the
// channel library's own JAXB classes and answers from BrokerServicios' in-memory state.
package brokerbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import net.solsalio.cmm.services.errors.v1.Error;
import net.solsalio.cmm.services.errors.v1.Errors;
import net.solsalio.cmm.services.metadata.v2.Metadata;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * POST any path with a SOAP envelope whose Header holds the metadata and whose Body holds one
 * request element (e.g. verifyCustomerActiveDucRequest). The answer is the matching response
 * element under the srv prefix, or an e:errors list (HTTP 500) when the broker refuses.
 *
 * Start: {@code java brokerbackend.BrokerBackend [port]} (default 18090), or {@link #start(int)}
 * from a test.
 */
public class BrokerBackend {

    public static final int DEFAULT_PORT = 18090;

    /** The packages of every service the broker serves; the same ones BrokerServiceCaller binds. */
    private static final String[] SERVICIOS = { "massiveselectaccount", "massiveselectquotationbycurrencies",
            "processquotationsimulation", "processcreditcardaccountpaymentandemail", "verifycustomeractiveduc",
            "processtokenemailsms", "verifytokenvaluepersonalbanking", "processsystemuserpersonalbankingregistration",
            "verifysystemuserpersonalbankingexistance", "processcustomerpersonadherence", "processsystemuseraliasregistration",
            "processsystemuseraliasregistrationforcredentialmigration", "processsystemuserpasswordaliasreset",
            "processsystemuserpasswordreset", "verifyanswer", "massiveselectquestion", "verifysystemuseralias",
            "verifysystemuseraliasformat", "verifysystemuserpasswordformat" };

    private final HttpServer server;
    private final BrokerServicios servicios = new BrokerServicios();
    private final JAXBContext context;
    /** request element name -> request class; service name -> response element factory. */
    private final Map<String, Class<?>> requests = new HashMap<>();
    private final Map<String, Method> responses = new HashMap<>();
    private final Map<String, Object> factories = new HashMap<>();

    private BrokerBackend(HttpServer server) throws Exception {
        this.server = server;
        StringBuilder path = new StringBuilder("net.solsalio.cmm.services.metadata.v2:net.solsalio.cmm.services.errors.v1");
        for (String s : SERVICIOS) {
            for (String dir : new String[] { "rq", "rs" }) {
                String pkg = "net.solsalio.cmm.services." + s + "." + dir + ".v0";
                path.append(':').append(pkg);
                Object factory = Class.forName(pkg + ".ObjectFactory").getDeclaredConstructor().newInstance();
                for (Method m : factory.getClass().getMethods()) {
                    XmlElementDecl decl = m.getAnnotation(XmlElementDecl.class);
                    if (decl == null) {
                        continue;
                    }
                    if (dir.equals("rq")) {
                        requests.put(decl.name(), m.getParameterTypes()[0]);
                    } else {
                        responses.put(decl.name(), m);
                        factories.put(decl.name(), factory);
                    }
                }
            }
        }
        context = JAXBContext.newInstance(path.toString());
        server.createContext("/", this::atender);
    }

    /** Starts on loopback; if another run holds the port, waits and retries for up to a minute. */
    public static BrokerBackend start(int port) throws Exception {
        for (int intento = 0;; intento++) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                BrokerBackend b = new BrokerBackend(s);
                s.start();
                return b;
            } catch (BindException e) {
                if (intento >= 60) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public BrokerServicios getServicios() {
        return servicios;
    }

    private void atender(HttpExchange ex) throws IOException {
        String respuesta;
        int status = 200;
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            try {
                respuesta = procesar(body);
            } catch (BrokerServicios.Rechazo r) {
                status = 500;
                respuesta = errores(r.codigo, r.getMessage());
            } catch (Exception e) {
                status = 500;
                respuesta = errores("BRK-500", "Error procesando el pedido: " + e);
            }
        }
        byte[] out = respuesta.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String procesar(byte[] body) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        Element envelope = doc.getDocumentElement();
        Element header = hijo(envelope, "Header");
        Element cuerpo = hijo(envelope, "Body");
        Element md = header != null ? hijo(header, "metadata") : null;
        Element pedido = cuerpo != null ? primerElemento(cuerpo) : null;
        if (md == null || pedido == null) {
            throw new BrokerServicios.Rechazo("BRK-400", "Sobre SOAP sin metadata o sin pedido");
        }
        Unmarshaller u = context.createUnmarshaller();
        Metadata metadata = u.unmarshal(md, Metadata.class).getValue();
        String elemento = pedido.getLocalName();
        Class<?> tipo = requests.get(elemento);
        String servicio = elemento.replace("Request", "");
        if (tipo == null) {
            throw new BrokerServicios.Rechazo("BRK-404", "Servicio desconocido: " + elemento);
        }
        if (!servicio.equals(metadata.getServiceId())) {
            throw new BrokerServicios.Rechazo("BRK-401", "serviceId " + metadata.getServiceId() + " no corresponde a " + elemento);
        }
        Object rq = u.unmarshal(pedido, tipo).getValue();
        Object rs = servicios.atender(servicio, rq, metadata);
        String nombre = servicio + "Response";
        JAXBElement<?> el = (JAXBElement<?>) responses.get(nombre).invoke(factories.get(nombre), rs);
        return sobre(envelope.getNamespaceURI(), fragmento(el, "srv"));
    }

    private String errores(String codigo, String mensaje) {
        Errors errors = new Errors();
        Error e = new Error();
        e.setCmmCode(codigo);
        e.setCmmMsg(mensaje);
        e.setSeverity("ERROR");
        e.setSource("broker");
        errors.getError().add(e);
        try {
            return sobre("http://www.w3.org/2003/05/soap-envelope",
                    fragmento(new net.solsalio.cmm.services.errors.v1.ObjectFactory().createErrors(errors), "e"));
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** The element marshalled alone, with its namespace bound to the given prefix. */
    private String fragmento(JAXBElement<?> el, String prefijo) throws Exception {
        Marshaller m = context.createMarshaller();
        m.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
        Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        m.marshal(el, d);
        Element raiz = d.getDocumentElement();
        QName q = el.getName();
        Element nuevo = d.createElementNS(q.getNamespaceURI(), prefijo + ":" + q.getLocalPart());
        while (raiz.getFirstChild() != null) {
            nuevo.appendChild(raiz.getFirstChild());
        }
        for (int i = 0; i < raiz.getAttributes().getLength(); i++) {
            Node a = raiz.getAttributes().item(i);
            if (!"http://www.w3.org/2000/xmlns/".equals(a.getNamespaceURI())) {
                nuevo.setAttributeNS(a.getNamespaceURI(), a.getNodeName(), a.getNodeValue());
            }
        }
        d.replaceChild(nuevo, raiz);
        StringWriter w = new StringWriter();
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
        t.transform(new javax.xml.transform.dom.DOMSource(d), new javax.xml.transform.stream.StreamResult(w));
        return w.toString();
    }

    private static String sobre(String soapNs, String contenido) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + soapNs + "\">"
                + "<soapenv:Header/><soapenv:Body>" + contenido + "</soapenv:Body></soapenv:Envelope>";
    }

    private static Element hijo(Element padre, String local) {
        for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && local.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element primerElemento(Element padre) {
        for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Broker stand-in listening on http://127.0.0.1:" + port + "/");
    }
}
