// Stands in for the bank's backend: the home's "Seguros" (the insurance offered and the customer's
// policies) as server-driven screens.
package bankbackend;

import static bankbackend.QuickActionEndpoints.button;
import static bankbackend.QuickActionEndpoints.done;
import static bankbackend.QuickActionEndpoints.line;
import static bankbackend.QuickActionEndpoints.screen;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * tela/Seguro/entrada: the customer's policies and the insurance offered, each with its monthly
 * premium; tela/Seguro/detalle (seguro: the product's code): what it covers and a button per peso
 * account (cuenta) and active credit card (tarjeta) to pay with; tela/Seguro/contratar charges the
 * first premium (a voucher on the account, or the card's balance) and adds the policy; the home
 * then reloads the balances. An unknown product, one the customer already has, or a premium over
 * the account's balance is refused.
 */
public class InsuranceEndpoints implements Endpoints {

    private static final String[][] PRODUCTS = {
            {"HOGAR", "Seguro de hogar", "4500.00", "Incendio, robo y daños por agua en tu casa, hasta $ 20.000.000."},
            {"VIDA", "Seguro de vida", "3200.00", "Un capital de $ 10.000.000 para tus beneficiarios."},
            {"BOLSO", "Bolso protegido", "1200.00", "Robo de tu bolso, celular y documentos, hasta $ 500.000."},
            {"AUTO", "Seguro automotor", "38900.00", "Responsabilidad civil, robo, incendio y granizo de tu auto."},
    };
    private static int policies;

    @Override
    public void register(Routes routes) {
        routes.any("tela/Seguro/entrada", ex -> screen(ex, InsuranceEndpoints::entry));
        routes.any("tela/Seguro/detalle", ex -> screen(ex, InsuranceEndpoints::detail));
        routes.any("tela/Seguro/contratar", ex -> screen(ex, InsuranceEndpoints::takeOut));
    }

    private static Map<String, Object> page(String header, List<Object> cells) {
        return Screens.screen("Seguro", "Seguros", Screens.session(header, cells.toArray()));
    }

    private static String[] product(String code) {
        for (String[] p : PRODUCTS) {
            if (p[0].equals(code)) return p;
        }
        return null;
    }

    private static Policy policy(Customer c, String product) {
        for (Policy p : c.policies) {
            if (p.product.equals(product)) return p;
        }
        return null;
    }

    private static Map<String, Object> entry(Exchange ex, Customer c) {
        List<Object> mine = new ArrayList<>();
        for (Policy p : c.policies) {
            mine.add(line(product(p.product)[1] + ", póliza " + p.number));
            mine.add(line(NativoEndpoints.money(p.premium) + " por mes con " + p.paidWith));
        }
        if (mine.isEmpty()) mine.add(line("No tenés seguros contratados."));
        List<Object> offered = new ArrayList<>();
        for (String[] p : PRODUCTS) {
            offered.add(button(p[1] + ": " + NativoEndpoints.money(new BigDecimal(p[2])) + " por mes", "tela/Seguro/detalle?seguro=" + p[0]));
        }
        return Screens.screen("Seguro", "Seguros", Screens.session("Tus seguros", mine.toArray()),
                Screens.session("Contratá un seguro", offered.toArray()));
    }

    /** The reason the product can't be taken out, or null. */
    private static String refused(Customer c, String[] p) {
        if (p == null) return "Elegí uno de los seguros que te ofrecemos.";
        return policy(c, p[0]) != null ? "Ya tenés el " + p[1] + ", póliza " + policy(c, p[0]).number + "." : null;
    }

    private static Map<String, Object> detail(Exchange ex, Customer c) {
        String[] p = product(ex.param("seguro"));
        List<Object> cells = new ArrayList<>();
        String refused = refused(c, p);
        if (refused != null) {
            cells.add(line(refused));
            return page(null, cells);
        }
        BigDecimal premium = new BigDecimal(p[2]);
        cells.add(line(p[3]));
        cells.add(line("Cuota mensual: " + NativoEndpoints.money(premium)));
        cells.add(line("Pagás la primera cuota al contratarlo."));
        for (Account a : c.accounts) {
            if (Account.PESOS.equals(a.currency)) {
                cells.add(button("Pagar con " + a.productDescription() + " " + a.number + " (" + NativoEndpoints.money(a.balance()) + ")",
                        "tela/Seguro/contratar?seguro=" + p[0] + "&cuenta=" + a.idUnico()));
            }
        }
        for (Card k : c.cards) {
            if (k.kind == Card.Kind.CREDIT && "ACTIVA".equals(k.status)) {
                cells.add(button("Pagar con " + k.name + " **** " + k.lastFour(), "tela/Seguro/contratar?seguro=" + p[0] + "&tarjeta=" + k.number));
            }
        }
        return page(p[1], cells);
    }

    private static Map<String, Object> takeOut(Exchange ex, Customer c) {
        String[] p = product(ex.param("seguro"));
        Account a = c.account(String.valueOf(ex.param("cuenta")));
        Card card = null;
        for (Card k : c.cards) {
            if (k.kind == Card.Kind.CREDIT && "ACTIVA".equals(k.status) && k.number.equals(ex.param("tarjeta"))) card = k;
        }
        String refused = refused(c, p);
        if (refused == null && (a == null || !Account.PESOS.equals(a.currency)) && card == null) refused = "Elegí cómo pagar tu seguro.";
        BigDecimal premium = p == null ? null : new BigDecimal(p[2]);
        if (refused == null && card == null && premium.compareTo(a.balance()) > 0) {
            refused = "Saldo insuficiente: tenés " + NativoEndpoints.money(a.balance()) + ".";
        }
        List<Object> cells = new ArrayList<>();
        if (refused != null) {
            cells.add(line(refused));
            return page(p == null ? null : p[1], cells);
        }
        String number = String.format("%08d", ++policies);
        Voucher v = card == null ? Bank.get().pay(c, a, null, premium, p[1] + ", póliza " + number) : null;
        String paidWith = card != null ? card.name + " **** " + card.lastFour() : a.productDescription() + " " + a.number;
        if (card != null) card.balancePesos = card.balancePesos.add(premium);
        c.policies.add(new Policy(p[0], number, premium, paidWith, LocalDateTime.now()));
        cells.add(line("Contrataste el " + p[1] + "."));
        cells.add(line("Póliza número " + number));
        cells.add(line("Cuota mensual: " + NativoEndpoints.money(premium)));
        cells.add(line("Primera cuota pagada con " + paidWith + "."));
        if (v != null) {
            cells.add(line("Saldo: " + NativoEndpoints.money(a.balance())));
            cells.add(button("Ver comprobante", "tela/Comprovante/entrada?numero=" + v.number));
        }
        return done(page("Seguro contratado", cells)); // the home reloads the balances
    }
}
