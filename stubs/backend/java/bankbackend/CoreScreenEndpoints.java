// Stands in for the bank's backend: the core framework's routes (My Page: its server-driven screen,
// the movement screens its actions open, and the statement service br.com.bb.android.app.mypage reads).
package bankbackend;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * tela/MinhaPagina/entrada: the logged-in customer's accounts with their balances, each with a button
 * to its last movement. tela/MinhaPagina/movimiento (conta = idUnico, indice = position in the
 * account's movements): that movement. servico/ServicoMinhaPagina/obter: {"minhaPagina":{...}} as
 * app.mypage.MyPage reads it: one statement section per account (its last five movements, amounts
 * ending in C or D, each row opening its movement screen), credits and debits per day, and the total
 * per currency.
 */
public class CoreScreenEndpoints implements Endpoints {

    private static final int ROWS = 5;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    @Override
    public void register(Routes routes) {
        routes.any("tela/MinhaPagina/entrada", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                ex.sendJson(200, myPageScreen(c));
            }
        });
        routes.any("tela/MinhaPagina/movimiento", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                ex.sendJson(200, movementScreen(c, ex.param("conta"), ex.param("indice")));
            }
        });
        routes.any("servico/ServicoMinhaPagina/obter", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                ex.sendJson(200, Json.obj("minhaPagina", myPage(c)));
            }
        });
    }

    static String money(BigDecimal value) {
        DecimalFormat f = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(new Locale("es", "AR")));
        return f.format(value);
    }

    /** The amount with the account's currency sign, as the app prints it. */
    private static String amount(Account a, BigDecimal value) {
        return (Account.PESOS.equals(a.currency) ? "$ " : "U$S ") + money(value);
    }

    private static String movementAction(Account a, int index) {
        return "tela/MinhaPagina/movimiento?conta=" + a.idUnico() + "&indice=" + index;
    }

    private static Map<String, Object> myPageScreen(Customer c) {
        synchronized (Bank.get()) {
            List<Object> cells = new ArrayList<>();
            for (Account a : c.accounts) {
                List<Object> components = new ArrayList<>();
                components.add(Screens.column(0.6, Screens.text(a.productDescription() + " " + a.number + ": " + amount(a, a.balance()))));
                if (!a.movements.isEmpty()) {
                    components.add(Screens.column(0.4, Screens.button("Último movimiento", movementAction(a, a.movements.size() - 1))));
                }
                cells.add(Screens.cell(components.toArray()));
            }
            if (cells.isEmpty()) {
                cells.add(Screens.cell(Screens.text("No tenés cuentas.")));
            }
            return Screens.container(Screens.screen("MinhaPagina", "Mi página",
                    Screens.session("Hola, " + c.firstName, cells.toArray())));
        }
    }

    private static Map<String, Object> movementScreen(Customer c, String accountId, String index) {
        synchronized (Bank.get()) {
            Account a = accountId == null ? null : c.account(accountId);
            Movement m = null;
            try {
                m = a == null ? null : a.movements.get(Integer.parseInt(index));
            } catch (RuntimeException e) {
                // no such movement
            }
            Object cell = m == null
                    ? Screens.cell(Screens.text("No encontramos ese movimiento."))
                    : Screens.cells(Screens.text(m.description), Screens.text(DAY.format(m.date)),
                            Screens.text("Importe: " + amount(a, m.amount)), Screens.text("Saldo: " + amount(a, m.balanceAfter)),
                            Screens.button("Volver", "tela/MinhaPagina/entrada"));
            return Screens.container(Screens.screen("Movimiento", "Movimiento", Screens.session(null, cell)));
        }
    }

    private static Map<String, Object> myPage(Customer c) {
        synchronized (Bank.get()) {
            List<Object> sections = new ArrayList<>();
            Map<LocalDate, BigDecimal[]> perDay = new TreeMap<>();
            Map<String, BigDecimal> totals = new TreeMap<>();
            for (Account a : c.accounts) {
                List<Object> rows = new ArrayList<>();
                for (int i = a.movements.size() - 1; i >= 0 && rows.size() < ROWS; i--) {
                    Movement m = a.movements.get(i);
                    String color = m.amount.signum() < 0 ? "VERMELHO" : "AZUL";
                    rows.add(Json.obj("action", movementAction(a, i), "columns", Json.arr(
                            Json.obj("value", DAY.format(m.date)),
                            Json.obj("value", m.description),
                            Json.obj("value", money(m.amount.abs()) + (m.amount.signum() < 0 ? " D" : " C"), "color", color),
                            Json.obj("value", money(m.balanceAfter)))));
                }
                for (Movement m : a.movements) {
                    BigDecimal[] day = perDay.computeIfAbsent(m.date.toLocalDate(), d -> new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO});
                    day[m.amount.signum() < 0 ? 1 : 0] = day[m.amount.signum() < 0 ? 1 : 0].add(m.amount.abs());
                }
                totals.merge(a.currency, a.balance(), BigDecimal::add);
                sections.add(Json.obj(
                        "header", Json.obj("items", Json.arr("Fecha", a.productDescription() + " " + a.number, "Importe", "Saldo")),
                        "body", Json.obj("rows", rows)));
            }
            List<Object> days = new ArrayList<>();
            for (Map.Entry<LocalDate, BigDecimal[]> e : perDay.entrySet()) {
                days.add(Json.obj("date", DAY.format(e.getKey()), "credit", money(e.getValue()[0]), "debit", money(e.getValue()[1])));
            }
            StringBuilder summary = new StringBuilder();
            for (Map.Entry<String, BigDecimal> e : totals.entrySet()) {
                summary.append(summary.length() == 0 ? "" : " / ").append(Account.PESOS.equals(e.getKey()) ? "$ " : "U$S ")
                        .append(money(e.getValue()));
            }
            return Json.obj(
                    "bankStatements", Json.obj("title", "Últimos movimientos", "table", Json.obj("sections", sections)),
                    "periodGraphic", Json.obj("itens", days),
                    "financialSummary", Json.obj("title", summary.toString()));
        }
    }
}
