// Stands in for the bank's backend: the transactional menus of the core framework's menu package (custom,
// favourites, the bank's suggestions) and the removal of a favourite.
package bankbackend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * servico/ServicoMenuPersonalizado/menuPersonalizado: {"menuPersonalizado":{"hashMenu":..,"listaDeItensDoMenu":[..]}}
 * the transactions that fit the customer's products; servico/ServicoMenuTransacoesFavoritas/menuTransacoesFavoritas:
 * the customer's favourites, each with its removal action (acaoDeExclusao); servico/ServicoMenuSugestaoBB/menuSugestaoBB:
 * the fitting transactions that are not favourites yet. servico/ServicoMenuTransacoesFavoritas/excluir/{codigo}
 * removes a favourite. Items as MenuTransacionalParser reads them (codigo, texto, acao, urlDaImagem).
 */
public class CoreMenuEndpoints implements Endpoints {

    static final String CUSTOM = "servico/ServicoMenuPersonalizado/menuPersonalizado";
    static final String FAVOURITES = "servico/ServicoMenuTransacoesFavoritas/menuTransacoesFavoritas";
    static final String SUGGESTIONS = "servico/ServicoMenuSugestaoBB/menuSugestaoBB";
    static final String REMOVE = "servico/ServicoMenuTransacoesFavoritas/excluir/";

    /** code -> text, screen. */
    private static final Map<String, String[]> CATALOGUE = new LinkedHashMap<>();

    static {
        CATALOGUE.put("CONS", new String[] {"Posición consolidada", "tela/Inicio/entrada"});
        CATALOGUE.put("EXTR", new String[] {"Movimientos", "tela/Extrato/entrada"});
        CATALOGUE.put("PSER", new String[] {"Pago de servicios", "tela/PagoServicios/entrada"});
        CATALOGUE.put("RECA", new String[] {"Recargas", "tela/PagoServicios/nuevaEntrada"});
        CATALOGUE.put("TARJ", new String[] {"Tarjetas", "tela/Tarjetas/entrada"});
        CATALOGUE.put("TRAN", new String[] {"Transferencias", "tela/Transferencias/entrada"});
    }

    /** Each customer's favourites, in order; a customer starts with the consolidated position. */
    private static final Map<Customer, List<String>> FAVOURITE_CODES = new WeakHashMap<>();

    @Override
    public void register(Routes routes) {
        routes.any(CUSTOM, ex -> send(ex, "menuPersonalizado", c -> fitting(c)));
        routes.any(FAVOURITES, ex -> send(ex, "menuTransacoesFavoritas", c -> new ArrayList<>(favourites(c))));
        routes.any(SUGGESTIONS, ex -> send(ex, "menuSugestaoBB", c -> {
            List<String> out = fitting(c);
            out.removeAll(favourites(c));
            return out;
        }));
        routes.prefix(REMOVE, ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                String code = ex.route().substring(REMOVE.length());
                synchronized (Bank.get()) {
                    if (!favourites(c).remove(code)) {
                        ex.sendJson(404, Json.obj("bbServerErro", Json.obj("mensagemDeErro",
                                "La transacción no está entre sus favoritas.")));
                        return;
                    }
                }
                ex.sendJson(200, Json.obj("resultado", "OK"));
            }
        });
    }

    interface Codes {
        List<String> of(Customer c);
    }

    private static void send(Exchange ex, String root, Codes codes) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) {
            return;
        }
        List<Object> items = new ArrayList<>();
        synchronized (Bank.get()) {
            for (String code : codes.of(c)) {
                String[] t = CATALOGUE.get(code);
                Map<String, Object> item = Json.obj("codigo", code, "texto", t[0], "acao", t[1],
                        "urlDaImagem", "img/DM/" + code);
                if (root.equals("menuTransacoesFavoritas")) {
                    item.put("acaoDeExclusao", REMOVE + code);
                }
                items.add(item);
            }
        }
        ex.sendJson(200, Json.obj(root, Json.obj("hashMenu", Integer.toHexString(items.toString().hashCode()),
                "listaDeItensDoMenu", items)));
    }

    /** The transactions that apply to what the customer holds. */
    static List<String> fitting(Customer c) {
        List<String> out = new ArrayList<>();
        out.add("CONS");
        if (!c.accounts.isEmpty()) {
            out.add("EXTR");
            out.add("TRAN");
            out.add("PSER");
            out.add("RECA");
        }
        if (!c.cards.isEmpty()) {
            out.add("TARJ");
        }
        return out;
    }

    static List<String> favourites(Customer c) {
        return FAVOURITE_CODES.computeIfAbsent(c, k -> {
            List<String> f = new ArrayList<>();
            f.add("CONS");
            if (!k.pendingDebts().isEmpty()) {
                f.add("PSER");
            }
            return f;
        });
    }
}
