// Stands in for the bank's backend: asking a contact for money through the wallet ("Pedir" on the
// wallet hub, server-driven screens) and the wallet's check of the customer's cards before a QR payment.
package bankbackend;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * tela/PedidoDinero/entrada (announced at login as endpointPedidoDinero; the home's "Pedir dinero"
 * opens it as tela/ModoP2PPedidoSeleccionCuenta/entrada): the peso account the
 * request credits (the one a payment request is paid into), an amount field ("importe") and one
 * button per contact of the customer who uses the wallet; confirmacion (telefono, importe) checks
 * the amount and asks to confirm; pedir makes the request a coupon that the contact pays by its id.
 * servico/ServicoModoOnboarding/verificarTarjetas: debeVincular while the customer has an active
 * credit card not linked to the wallet (redireccion: the wallet hub, where cards are linked).
 */
public class ModoRequestEndpoints implements Endpoints {

    static final String ENTRY = "tela/PedidoDinero/entrada";

    @Override
    public void register(Routes routes) {
        routes.announce("endpointPedidoDinero", ENTRY);
        routes.any(ENTRY, this::entry);
        routes.any("tela/ModoP2PPedidoSeleccionCuenta/entrada", this::entry);
        routes.any("tela/PedidoDinero/confirmacion", this::confirm);
        routes.any("tela/PedidoDinero/pedir", this::request);
        routes.any("servico/ServicoModoOnboarding/verificarTarjetas", this::cards);
    }

    private static Map<String, Object> page(Object... cells) {
        return Screens.container(Screens.screen("PedidoDinero", "Pedir dinero", Screens.session(null, cells)));
    }

    private static Object line(String text) {
        return Screens.cell(Screens.text(text));
    }

    /** The first peso account: the one a paid request credits. */
    private static Account credited(Customer c) {
        for (Account a : c.accounts) {
            if (Account.PESOS.equals(a.currency)) return a;
        }
        return null;
    }

    private static boolean usesWallet(Customer c, Contact k) {
        Customer u = ModoTransferEndpoints.walletUser(k.phone);
        return u != null && u != c;
    }

    /** The customer's contact of that phone, if it uses the wallet. */
    private static Contact contact(Customer c, String phone) {
        for (Contact k : c.contacts) {
            if (phone != null && phone.equals(k.phone) && usesWallet(c, k)) return k;
        }
        return null;
    }

    private static BigDecimal amount(Exchange ex) {
        BigDecimal a = DebitCardEndpoints.amount(ex);
        return a != null && a.signum() > 0 && a.scale() <= 2 ? a : null;
    }

    private void entry(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c != null) ex.sendJson(200, entryPage(c, null));
    }

    /** The form, under the reason the last one was refused (if any). */
    private static Map<String, Object> entryPage(Customer c, String reason) {
        List<Object> cells = new ArrayList<>();
        synchronized (Bank.get()) {
            Account a = credited(c);
            if (a == null) return page(line("No tenés una cuenta en pesos donde recibir el dinero."));
            if (reason != null) cells.add(line(reason));
            cells.add(line("Lo recibís en " + a.productDescription() + " " + a.number));
            cells.add(Screens.cell(Json.obj("TIPO", "campoDeTexto", "nome", "importe", "dica", "Importe a pedir")));
            int form = cells.size();
            for (Contact k : c.contacts) {
                if (usesWallet(c, k)) {
                    cells.add(Screens.cell(Screens.button("Pedir a " + k.name, "tela/PedidoDinero/confirmacion?telefono="
                            + URLEncoder.encode(k.phone, StandardCharsets.UTF_8))));
                }
            }
            if (cells.size() == form) cells.add(line("Ninguno de tus contactos usa la billetera."));
        }
        return page(cells.toArray());
    }

    /** Whether the contact or amount asked for can't be taken (the form then sent again, with the reason). */
    private static boolean refused(Exchange ex, Customer c, Contact k, BigDecimal amount) throws Exception {
        String reason = k == null ? "Elegí un contacto que use la billetera." : amount == null ? "Ingresá un importe mayor a $ 0,00." : null;
        if (reason != null) ex.sendJson(200, entryPage(c, reason));
        return reason != null;
    }

    private void confirm(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        synchronized (Bank.get()) {
            Contact k = contact(c, ex.param("telefono"));
            BigDecimal amount = amount(ex);
            if (refused(ex, c, k, amount)) return;
            Account a = credited(c);
            ex.sendJson(200, page(line("Vas a pedir " + NativoEndpoints.money(amount) + " a " + k.name),
                    line("Lo recibís en " + a.productDescription() + " " + a.number),
                    Screens.cell(Screens.button("Confirmar", "tela/PedidoDinero/pedir?telefono="
                            + URLEncoder.encode(k.phone, StandardCharsets.UTF_8) + "&importe=" + amount.toPlainString().replace('.', ',')))));
        }
    }

    private void request(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        synchronized (Bank.get()) {
            Contact k = contact(c, ex.param("telefono"));
            BigDecimal amount = amount(ex);
            if (refused(ex, c, k, amount)) return;
            Coupon coupon = new Coupon(String.format("CUP%04d", Bank.get().coupons.size() + 1), c, amount,
                    "Pedido de dinero", LocalDateTime.now());
            Bank.get().coupons.add(coupon);
            ex.sendJson(200, page(line("Le pediste " + NativoEndpoints.money(amount) + " a " + k.name),
                    line("Número de pedido: " + coupon.id)));
        }
    }

    private void cards(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        boolean unlinked = false;
        synchronized (Bank.get()) {
            for (Card k : c.cards) {
                unlinked |= k.kind == Card.Kind.CREDIT && "ACTIVA".equals(k.status) && !k.walletLinked;
            }
        }
        ex.sendJson(200, Json.obj("VinculacionTarjetaCredito", Json.obj("debeVincular", unlinked,
                "redireccion", "tela/ModoMenu/entrada", "status", "ok")));
    }
}
