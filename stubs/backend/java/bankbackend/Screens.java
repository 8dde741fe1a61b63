// Stands in for the bank's backend: builds the server-driven screen JSON (read by the app's
// ContainerParser) that the backend stand-in answers tela/... requests with.
package bankbackend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * {"conteiner":{"telas":[{"nome","titulo","sessaoVencida","sessoes":[{"celulas":[{"TIPO":"celula",
 * "componentes":[...]}]}]}]}}. Components are maps with a "TIPO" (texto, botao, imagem, ...) as
 * br.com.bb.android.components.ComponentType names them; add more keys to a component map as
 * br.com.bb.android.parser.Component reads them.
 */
public final class Screens {

    private Screens() {
    }

    public static Map<String, Object> container(Object... screens) {
        return Json.obj("conteiner", Json.obj("telas", Arrays.asList(screens)));
    }

    /** sessaoVencida is always written: the screen activity reads it unboxed; so are the (empty)
     * context options, which TransactionalFragment reads. */
    public static Map<String, Object> screen(String name, String title, Object... sessions) {
        return Json.obj("nome", name, "titulo", title, "botaoVoltar", true, "sessaoVencida", false,
                "opcoesDeContexto", new java.util.ArrayList<>(), "sessoes", Arrays.asList(sessions),
                // the session parameters that the screen's buttons send along (BaseObserver reads them)
                "parametrosDeSessao", new java.util.ArrayList<>());
    }

    /** The cells in order; a list among them (cells(...)) gives its cells. */
    public static Map<String, Object> session(String header, Object... cells) {
        List<Object> all = new ArrayList<>();
        for (Object c : cells) {
            if (c instanceof List) {
                all.addAll((List<?>) c);
            } else {
                all.add(c);
            }
        }
        Map<String, Object> s = Json.obj("celulas", all);
        if (header != null) {
            s.put("cabecalho", header);
        }
        return s;
    }

    /**
     * A row: one component across it, or several side by side, each then in a division of an equal
     * share of the row (unless given by column()): the renderer gives the first of several plain
     * components the whole width and the others none. The row's height is fixed (48dp): a cell
     * whose texts (a button's too) take more than a line is one and a half times as high (alturaCelula GRANDE, the
     * most the renderer gives: three lines; a longer text needs cells of its own).
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> cell(Object... components) {
        List<Object> columns = new ArrayList<>(Arrays.asList(components));
        int lines = 1;
        for (int i = 0; i < columns.size(); i++) {
            Map<String, Object> c = (Map<String, Object>) columns.get(i);
            if (columns.size() > 1 && !"divisao".equals(c.get("TIPO"))) {
                columns.set(i, c = column(1.0 / columns.size(), c));
            }
            lines = Math.max(lines, lines(c, 1.0));
        }
        Map<String, Object> cell = Json.obj("TIPO", "celula", "componentes", columns);
        if (lines > 1) {
            cell.put("alturaCelula", "GRANDE");
        }
        return cell;
    }

    /** Each component in a cell of its own, one under the other (a session takes the list as its cells). */
    public static List<Object> cells(Object... components) {
        List<Object> cells = new ArrayList<>();
        for (Object c : components) {
            cells.add(cell(c));
        }
        return cells;
    }

    /** A column of a cell: the component in a division ("divisao") whose width ("largura") is its share of the row. */
    public static Map<String, Object> column(double width, Object component) {
        return Json.obj("TIPO", "divisao", "largura", width, "componentes", Arrays.asList(component));
    }

    /** Characters of a line of text across a whole cell (16sp on a phone 360dp wide, less a margin). */
    private static final int LINE = 32;

    /**
     * The text broken at spaces into lines of at most LINE characters, for the apps container's
     * screens: their container may lay a screen out before it knows its own width (the answer
     * comes before its first layout pass, BaseExternalContainerFragmentActivity.addAdicionalFragment),
     * and a line is then as wide as its text.
     */
    public static String lines(String text) {
        StringBuilder out = new StringBuilder();
        int start = 0;
        for (String word : text.split(" ")) {
            if (out.length() > start && out.length() - start + 1 + word.length() > LINE) {
                out.append('\n');
                start = out.length();
            } else if (out.length() > start) {
                out.append(' ');
            }
            out.append(word);
        }
        return out.toString();
    }

    /** The lines a component's text takes in the given share of the row. */
    private static int lines(Map<?, ?> c, double width) {
        if (c.get("largura") instanceof Number) {
            width = ((Number) c.get("largura")).doubleValue();
        }
        int lines = 1;
        if (c.get("componentes") instanceof List) {
            for (Object child : (List<?>) c.get("componentes")) {
                lines = Math.max(lines, lines((Map<?, ?>) child, width));
            }
        } else if (("texto".equals(c.get("TIPO")) || "botao".equals(c.get("TIPO"))) && c.get("texto") != null) {
            lines = 0;
            for (String line : ((String) c.get("texto")).split("\n")) {
                lines += Math.max(1, (int) Math.ceil(line.length() / (LINE * width)));
            }
        }
        return lines;
    }

    public static Map<String, Object> text(String text) {
        return Json.obj("TIPO", "texto", "texto", text);
    }

    /** A button whose tap runs the action (e.g. "tela/Inicio/entrada"). */
    public static Map<String, Object> button(String text, String action) {
        return Json.obj("TIPO", "botao", "texto", text, "acao", action, "protocolo", action(action));
    }

    /** The protocol block of an action: {"TIPO":"ACAO","acao":...}. */
    public static Map<String, Object> action(String action) {
        return Json.obj("TIPO", "ACAO", "acao", action);
    }

    /** The answer to a tela/... request without a session. */
    public static Map<String, Object> sessionExpired() {
        Map<String, Object> s = screen("sessaoVencida", "Sesión finalizada",
                session(null, cell(text("Tu sesión finalizó. Volvé a ingresar."))));
        s.put("sessaoVencida", true);
        return container(s);
    }
}
