// Stands in for the bank's backend: the customer service pages that the SAC app opens in its web view.
package bankbackend;

/**
 * sacAtendimento/#/{cliente-com-senha, cliente-sem-senha, canais-atendimento}: one HTML page (the
 * part after "#" never reaches the server) whose sections have those ids; the one the link names
 * shows (CSS :target), and with none the three links.
 */
public class SacEndpoints implements Endpoints {

    private static final String[][] SECTIONS = {
            {"cliente-com-senha", "Soy cliente con clave",
                    "<p>Ingresá a la app con tu usuario y tu clave de 8 caracteres.</p>"
                            + "<p>Si la olvidaste o se bloqueó, tocá \"Ayuda\" en la pantalla de ingreso y generá una nueva"
                            + " con el código que te enviamos por correo o SMS.</p>"},
            {"cliente-sem-senha", "Soy cliente sin clave",
                    "<p>Generá tu clave en un cajero automático con tu tarjeta de débito: elegí \"Claves\" y después"
                            + " \"Clave de homebanking\".</p><p>Con esa clave ingresá a la app con tu documento: te pediremos"
                            + " que elijas tu usuario y una clave nueva.</p>"},
            {"canais-atendimento", "Otros canales de atención",
                    "<p>Línea de atención: <a href=\"tel:0810-555-0100\">0810-555-0100</a>, de lunes a viernes de 8 a 20.</p>"
                            + "<p>Tarjeta de débito desde el exterior: <a href=\"tel:+54-11-5555-0107\">+54-11-5555-0107</a>.</p>"
                            + "<p>En la app, \"Teléfonos\" lista las líneas de tarjetas y seguros.</p>"}};

    @Override
    public void register(Routes routes) {
        routes.get("sacAtendimento", SacEndpoints::page);
    }

    private static void page(Exchange ex) throws Exception {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html lang=\"es\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>Atención al cliente</title>"
                + "<style>section{display:none}section:target{display:block}:target~nav{display:none}"
                + "body{font-family:sans-serif;padding:8px}</style></head><body>");
        StringBuilder links = new StringBuilder("<nav>");
        for (String[] s : SECTIONS) {
            html.append("<section id=\"/").append(s[0]).append("\"><h2>").append(s[1]).append("</h2>").append(s[2]).append("</section>");
            links.append("<p><a href=\"#/").append(s[0]).append("\">").append(s[1]).append("</a></p>");
        }
        ex.sendText(200, "text/html; charset=UTF-8", html.append(links).append("</nav></body></html>").toString());
    }
}
