// Stands in for the bank's backend: builds the server-driven screen JSON (read by the app's
// ContainerParser) that the backend stand-in answers tela/... requests with.
package bankbackend;

import java.util.Arrays;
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

    public static Map<String, Object> session(String header, Object... cells) {
        Map<String, Object> s = Json.obj("celulas", Arrays.asList(cells));
        if (header != null) {
            s.put("cabecalho", header);
        }
        return s;
    }

    public static Map<String, Object> cell(Object... components) {
        return Json.obj("TIPO", "celula", "componentes", Arrays.asList(components));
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
