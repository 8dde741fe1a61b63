// Stands in for the bank's backend: the invitation to a phone contact who doesn't use the wallet
// (send money's "Invitar" and its suggested contacts).
package bankbackend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * tela/ModoInvita/entrada?modoContactoNombre&modoContactoTelefono: a server-driven screen; when the
 * number is no wallet user's (ModoTransferEndpoints.walletUser), its "Invitar" button shares the
 * logged-in customer's invitation through aparelho:whatsapp (the parameter "mensaje", URL-encoded,
 * as WhatsappProtocolHandler reads it).
 */
public class ModoInviteEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.any("tela/ModoInvita/entrada", ModoInviteEndpoints::invite);
    }

    private static void invite(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        String name = ex.param("modoContactoNombre") == null ? "tu contacto" : ex.param("modoContactoNombre").trim();
        String phone = ex.param("modoContactoTelefono");
        Map<String, Object> cell;
        synchronized (Bank.get()) {
            Customer user = ModoTransferEndpoints.walletUser(phone);
            if (user != null) {
                cell = Screens.cell(Screens.text(name + " ya usa la billetera: podés enviarle dinero."));
            } else {
                String message = "¡Hola " + name + "! " + c.displayName() + " te invita a enviar y recibir dinero"
                        + " con tu número de celular desde la app de tu banco.";
                cell = Screens.cell(Screens.button("Invitar a " + name,
                        "aparelho:whatsapp?mensaje=" + URLEncoder.encode(message, StandardCharsets.UTF_8)));
            }
        }
        ex.sendJson(200, Screens.container(Screens.screen("ModoInvita", "Invitar",
                Screens.session(name + (phone == null ? "" : " (" + phone + ")"), cell))));
    }
}
