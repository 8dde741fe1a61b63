// Stands in for the bank's backend: the home's "Club Patagonia" (the customer's points and their
// rewards) as server-driven screens.
package bankbackend;

import static bankbackend.QuickActionEndpoints.line;
import static bankbackend.QuickActionEndpoints.screen;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The customer earns a point for each $ 10 of purchases with the debit card (the accounts'
 * movements booked as DebitCardEndpoints.PURCHASE) and keeps what the rewards didn't take:
 * tela/Puntos/nuevaEntrada (the points and the rewards, each with its cost); tela/Puntos/canje
 * (premio: the reward's code) asks to confirm; .../canjear takes the points off and answers a
 * redemption code. A reward that costs more points than the customer has is refused.
 */
public class PointsEndpoints implements Endpoints {

    private static final BigDecimal PESOS_PER_POINT = new BigDecimal(10);
    private static final String[][] REWARDS = {
            {"CAFE", "Café para dos", "800"},
            {"CINE", "Dos entradas de cine", "2000"},
            {"SUPER", "Orden de compra de $ 5.000 en supermercados", "5000"},
            {"HOTEL", "Una noche de hotel para dos", "15000"},
    };
    private static int redemptions;

    @Override
    public void register(Routes routes) {
        routes.any("tela/Puntos/nuevaEntrada", ex -> screen(ex, PointsEndpoints::entry));
        routes.any("tela/Puntos/canje", ex -> screen(ex, (e, c) -> redeem(e, c, false)));
        routes.any("tela/Puntos/canjear", ex -> screen(ex, (e, c) -> redeem(e, c, true)));
    }

    private static Map<String, Object> page(String header, List<Object> cells) {
        return Screens.screen("Puntos", "Club Patagonia", Screens.session(header, cells.toArray()));
    }

    private static String shown(int n) {
        return String.format(new Locale("es", "AR"), "%,d", n) + (n == 1 ? " punto" : " puntos");
    }

    /** The points earned by the debit card's purchases, less those spent. */
    private static int points(Customer c) {
        BigDecimal spent = BigDecimal.ZERO;
        for (Account a : c.accounts) {
            for (Movement m : a.movements) {
                if (m.description.startsWith(DebitCardEndpoints.PURCHASE)) spent = spent.subtract(m.amount);
            }
        }
        return spent.divide(PESOS_PER_POINT, 0, RoundingMode.DOWN).intValue() - c.pointsRedeemed;
    }

    private static String[] reward(String code) {
        for (String[] r : REWARDS) {
            if (r[0].equals(code)) return r;
        }
        return null;
    }

    private static Map<String, Object> entry(Exchange ex, Customer c) {
        List<Object> cells = new ArrayList<>();
        cells.add(line("Tenés " + shown(points(c))));
        cells.add(line("Sumás un punto por cada $ 10 de compras con tu tarjeta de débito."));
        for (String[] r : REWARDS) {
            cells.add(Screens.cell(Screens.button(r[1] + ": " + shown(Integer.parseInt(r[2])), "tela/Puntos/canje?premio=" + r[0])));
        }
        return page("Canjeá tus puntos", cells);
    }

    private static Map<String, Object> redeem(Exchange ex, Customer c, boolean confirm) {
        String[] r = reward(ex.param("premio"));
        int have = points(c);
        List<Object> cells = new ArrayList<>();
        if (r == null || Integer.parseInt(r[2]) > have) {
            cells.add(line(r == null ? "Elegí un premio del catálogo." : "No te alcanzan los puntos: tenés " + shown(have) + "."));
            return page(null, cells);
        }
        int cost = Integer.parseInt(r[2]);
        if (!confirm) {
            cells.add(line("Vas a canjear " + r[1] + " por " + shown(cost) + "."));
            cells.add(line("Te quedarán " + shown(have - cost) + "."));
            cells.add(Screens.cell(Screens.button("Confirmar canje", "tela/Puntos/canjear?premio=" + r[0])));
            return page("Revisá tu canje", cells);
        }
        c.pointsRedeemed += cost;
        cells.add(line("Canjeaste " + r[1] + " por " + shown(cost) + "."));
        cells.add(line("Te quedan " + shown(points(c)) + "."));
        cells.add(line("Código de canje: " + String.format("P%07d", ++redemptions)));
        return page("Canje realizado", cells);
    }
}
