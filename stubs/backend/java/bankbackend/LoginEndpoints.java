// Stands in for the bank's backend: the login and logout endpoints of the backend stand-in.
package bankbackend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * POST login (form fields username, password, j_deeplinks plus the device fields apelido,
 * idDispositivo, vfPlataforma, vfVersion that the app's interceptor adds). The username is the
 * token LoginService.generateUserNameToken builds: tipo/documento/ANDROID/version/deviceId/deeplink:base64.
 * Success: 200 {"login":{...,"codigo":0,"mensaje":...}} read by LoginResponse and SegmentedClientAccount, and
 * the JSESSIONID cookie. Failure: 401 {"login":{"codigo":...,"mensaje":...,"mensagemDeErro":...}} read by
 * ErrorLoginResponse and SegmentedClientAccount (100001 wrong data, 100003
 * blocked, 100004 provisional password, 100094 expired password).
 * Logout: tela/Login/sair (a screen), servico/ServicoLogin/logout and servico/ServicoLogout/sair end the session.
 */
public class LoginEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.post("login", LoginEndpoints::login);
        routes.any("tela/Login/sair", ex -> {
            boolean ended = logout(ex);
            ex.sendJson(200, Screens.container(Screens.screen("sair", "Salir",
                    Screens.session(null, Screens.cell(
                            Screens.text(ended ? "Cerraste tu sesión." : "No había una sesión abierta."))))));
        });
        // the logoutUrl of bb_configuration.xml, which the container activities call on logout
        routes.any("servico/ServicoLogout/sair", ex -> {
            boolean ended = logout(ex);
            ex.sendJson(200, Json.obj("logout", Json.obj("codigo", 0, "mensaje", ended ? "Sesión finalizada" : "Sin sesión")));
        });
        routes.any("servico/ServicoLogin/logout", ex -> {
            boolean ended = logout(ex);
            ex.sendJson(200, Json.obj("logout", Json.obj("codigo", 0, "mensaje", ended ? "Sesión finalizada" : "Sin sesión")));
        });
    }

    private static boolean logout(Exchange ex) {
        boolean ended = Bank.get().logout(ex.cookie(Exchange.SESSION_COOKIE));
        ex.clearCookie(Exchange.SESSION_COOKIE);
        return ended;
    }

    static void login(Exchange ex) throws Exception {
        String token = ex.form("username");
        String[] parts = token == null ? new String[0] : token.split("/", 6);
        String documentType = parts.length > 0 ? parts[0] : null;
        String document = parts.length > 1 ? parts[1] : null;
        String deviceId = ex.form("idDispositivo");
        if ((deviceId == null || deviceId.isEmpty()) && parts.length > 4) {
            deviceId = parts[4];
        }
        Bank.LoginResult r = Bank.get().login(documentType, document, ex.form("password"), deviceId, ex.form("apelido"));
        if (r.code != null) {
            // mensagemDeErro: the legacy login (SegmentedClientAccount) reads a failure from it
            Map<String, Object> error = Json.obj("codigo", Integer.parseInt(r.code), "mensaje", r.message,
                    "mensagemDeErro", r.message);
            if (r.customer != null) {
                Customer c = r.customer;
                error.put("tipoDocumento", c.documentType);
                error.put("numeroDocumento", c.documentNumber);
                error.put("nombreApellido", c.fullName());
                error.put("correo", c.email);
                error.put("claveMigrada", c.passwordState != Customer.PasswordState.PROVISIONAL);
                error.put("onBoarding", false);
                error.put("pais", "AR");
            }
            ex.sendJson(401, Json.obj("login", error));
            return;
        }
        Customer c = r.customer;
        Map<String, Object> user = new LinkedHashMap<>();
        synchronized (Bank.get()) {
            user.put("nomeCliente", c.fullName());
            user.put("tyC", c.termsAccepted);
            user.put("key", "CUIL" + c.cuil);
            user.put("eMail", c.email);
            user.put("esClaveATM", false);
            user.put("onBoarding", false);
            user.put("claveMigrada", true);
            user.put("tipoDocumentoBanelco", c.documentType);
            user.put("nroDocumentoBanelco", c.documentNumber);
            user.put("tipoCliente", c.segment);
            user.put("endpoints", BankBackend.routes().announced());
            user.put("telefono", c.phone);
            // the legacy login (LoginProcedureFragmentTask) opens the session on codigo and mensaje
            user.put("codigo", 0);
            user.put("mensaje", "Ingreso correcto");
            if (!c.accounts.isEmpty()) {
                // the legacy home's "branch / account" label
                user.put("dependenciaOrigem", String.valueOf(c.accounts.get(0).branch));
                user.put("numeroContratoOrigem", c.accounts.get(0).number);
            }
        }
        ex.setCookie(Exchange.SESSION_COOKIE, r.session.id);
        ex.sendJson(200, Json.obj("login", user));
    }
}
