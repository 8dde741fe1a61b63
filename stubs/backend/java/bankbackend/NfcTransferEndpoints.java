// Stands in for the bank's backend: the transfer to the account that another phone sent by NFC
// (the app parameter transferenciaEntreContasCorrenteNFC), as server-driven screens.
package bankbackend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * tela/TransferenciaNFC/entrada: the destination of the NFC message (dependenciaDestino, the
 * branch, and numeroContratoDestino, the account number, as FragmentContainerActivitySmartphone
 * sends them) with its holder, a field for the amount ("importe") and a button per account of the
 * logged-in customer in the destination's currency; .../confirmacion: the amount and both accounts,
 * or why they can't be taken (an amount not above zero, short funds, the same account);
 * .../transferir: books the amount off the source account (with a voucher) and onto the
 * destination, and shows the source's new balance; each confirmation page books once (its
 * "confirmacion" id), a second "Confirmar" on it is refused.
 */
public class NfcTransferEndpoints implements Endpoints {

    private static final String ENTRY = "tela/TransferenciaNFC/entrada";
    private static final String CONFIRM = "tela/TransferenciaNFC/confirmacion";
    private static final String TRANSFER = "tela/TransferenciaNFC/transferir";
    /** The confirmation pages shown and not yet booked (read and changed inside synchronized (Bank.get())). */
    private static final Set<String> CONFIRMATIONS = new HashSet<>();

    @Override
    public void register(Routes routes) {
        routes.any(ENTRY, ex -> screen(ex, NfcTransferEndpoints::entry));
        routes.any(CONFIRM, ex -> screen(ex, NfcTransferEndpoints::confirm));
        routes.any(TRANSFER, ex -> screen(ex, NfcTransferEndpoints::transfer));
    }

    interface Step {
        List<Object> cells(Exchange ex, Customer c, Customer holder, Account to, String destination);
    }

    private static void screen(Exchange ex, Step step) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) return;
        List<Object> cells = new ArrayList<>();
        synchronized (Bank.get()) {
            Customer holder = null;
            Account to = null;
            for (Customer k : Bank.get().customers) {
                for (Account a : k.accounts) {
                    if (String.valueOf(a.branch).equals(ex.param("dependenciaDestino")) && a.number.equals(ex.param("numeroContratoDestino"))) {
                        holder = k;
                        to = a;
                    }
                }
            }
            if (to == null) {
                cells.add(line("No encontramos la cuenta de destino."));
            } else {
                cells.addAll(step.cells(ex, c, holder, to,
                        "dependenciaDestino=" + to.branch + "&numeroContratoDestino=" + to.number));
            }
        }
        ex.sendJson(200, Screens.container(Screens.screen("TransferenciaNFC", "Transferencia por NFC",
                Screens.session(null, cells.toArray()))));
    }

    private static List<Object> entry(Exchange ex, Customer c, Customer holder, Account to, String destination) {
        List<Object> cells = destination(holder, to);
        cells.add(Screens.cell(Json.obj("TIPO", "campoDeTexto", "nome", "importe", "dica", "Importe")));
        for (Account a : c.accounts) {
            if (a.currency.equals(to.currency) && a != to) {
                cells.add(Screens.cell(Screens.button("Transferir desde " + a.productDescription() + " " + a.number,
                        CONFIRM + "?" + destination + "&cuenta=" + a.idUnico())));
            }
        }
        return cells;
    }

    private static List<Object> confirm(Exchange ex, Customer c, Customer holder, Account to, String destination) {
        Account from = c.account(String.valueOf(ex.param("cuenta")));
        BigDecimal amount = DebitCardEndpoints.amount(ex);
        String refused = refused(from, to, amount);
        if (refused != null) return Screens.cells(Screens.text(refused));
        List<Object> cells = destination(holder, to);
        cells.add(line("Importe: " + NativoEndpoints.money(amount)));
        cells.add(line("Desde: " + from.productDescription() + " " + from.number));
        String confirmation = UUID.randomUUID().toString();
        CONFIRMATIONS.add(confirmation);
        cells.add(Screens.cell(Screens.button("Confirmar", TRANSFER + "?" + destination + "&cuenta=" + from.idUnico()
                + "&importe=" + amount.toPlainString().replace('.', ',') + "&confirmacion=" + confirmation)));
        return cells;
    }

    private static List<Object> transfer(Exchange ex, Customer c, Customer holder, Account to, String destination) {
        Account from = c.account(String.valueOf(ex.param("cuenta")));
        BigDecimal amount = DebitCardEndpoints.amount(ex);
        String confirmation = String.valueOf(ex.param("confirmacion"));
        if (!CONFIRMATIONS.contains(confirmation)) return Screens.cells(Screens.text("Esta transferencia ya fue realizada."));
        String refused = refused(from, to, amount);
        if (refused != null) return Screens.cells(Screens.text(refused));
        CONFIRMATIONS.remove(confirmation);
        Voucher v = Bank.get().pay(c, from, null, amount, "Transferencia NFC a " + holder.fullName());
        to.book(amount, "Transferencia NFC de " + c.fullName(), v.number, v.date);
        return Screens.cells(Screens.text("Transferiste " + NativoEndpoints.money(amount) + " a " + holder.fullName() + "."),
                Screens.text("Comprobante " + v.number + "."),
                Screens.text("Saldo de " + from.productDescription() + " " + from.number + ": " + NativoEndpoints.money(from.balance())));
    }

    private static List<Object> destination(Customer holder, Account to) {
        List<Object> cells = new ArrayList<>();
        cells.add(line("Destino: " + holder.fullName()));
        cells.add(line(to.productDescription() + " " + to.number + " (sucursal " + to.branch + ")"));
        return cells;
    }

    private static String refused(Account from, Account to, BigDecimal amount) {
        if (from == null || from == to || !from.currency.equals(to.currency)) return "Elegí otra cuenta de origen.";
        if (amount == null || amount.signum() <= 0) return "Ingresá un importe mayor a cero.";
        if (amount.compareTo(from.balance()) > 0) return "Saldo insuficiente.";
        return null;
    }

    private static Object line(String text) {
        return Screens.cell(Screens.text(text));
    }
}
