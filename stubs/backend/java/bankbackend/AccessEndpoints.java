// Stands in for the bank's backend: access, keys and soft-token endpoints of the backend stand-in.
package bankbackend;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Forgotten user and password, password changes, Banelco validation and the soft token.
 * The app's ServerConnector POSTs form fields (tipoDocumento, numeroDocumento, claveLogin, ...);
 * answers are JSON with the root name the app's beans unwrap. A refused request answers 400 with
 * {"login":{"codigo","mensaje"}} (read by the app's ExceptionConverter): 100001 wrong document or
 * password, 90001 user name not valid or taken, 90003 wrong answers, 90004 password not valid.
 * Password recovery: 90005 no mail/phone for the code, 90006 wrong code, 90007 code not verified
 * yet, 90008 new password without a verified recovery; olvidoSimultaneo answers 400 {"error":{codigo,mensaje}}.
 *
 * <p>Soft token (the VU SDK stand-in talks to the token server, bb_configuration.xml's
 * tokenServer = http://localhost:18089/softtoken/): adherirTokenVirtual and
 * enviarCorreoAdhesionTV give the customer an association code and a key, "mailed" to
 * {@link #MAILBOX}; softtoken/seed (codigoAsociacion) answers {"seed": the customer's seed
 * encrypted with that key (AES/CBC/PKCS5, key SHA-256 of the text, IV first, Base64)};
 * softtoken/time answers {"time": epoch millis}.
 */
public class AccessEndpoints implements Endpoints {

    /** Last message "mailed" to each address: what the customer would read in the mail. */
    public static final Map<String, String> MAILBOX = new LinkedHashMap<>();

    /** Association code -> {customer document, key}, issued by adherirTokenVirtual. */
    static final Map<String, String[]> ASSOCIATIONS = new LinkedHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Routes routes) {
        routes.any("servico/ServicoAccesoAdhesion/getSecretQuestions", AccessEndpoints::secretQuestions);
        routes.any("servico/ServicoAccesoAdhesion/recuperarUsuario", AccessEndpoints::recoverUser);
        routes.any("servico/ServicoAccesoAdhesion/cambioUsuarioNativo", AccessEndpoints::changeUserName);
        routes.any("servico/ServicoAccesoAdhesion/validarClienteBanelco", AccessEndpoints::validateBanelco);
        routes.any("servico/ServicoAccesoAdhesion/cambiarClave", AccessEndpoints::changePassword);
        routes.any("servico/ServicoToken/adherirTokenVirtual", AccessEndpoints::adhereToken);
        routes.any("servico/ServicoAccesoAdhesion/enviarCorreoAdhesionTV", AccessEndpoints::adhereToken);
        routes.any("softtoken/seed", AccessEndpoints::seed);
        routes.any("softtoken/time", ex -> ex.sendJson(200, Json.obj("time", System.currentTimeMillis())));
        routes.post("personas/cliente/registrado", AccessEndpoints::registeredClient);
        routes.post("personas/cliente/token/sms", AccessEndpoints::sendOtp);
        routes.post("personas/cliente/patagonia/token", AccessEndpoints::validateOtp);
        routes.any("servico/ServicoToken/encriptarPassCode", AccessEndpoints::passCode);
        routes.get("personas/cliente/tokenAdhesion", AccessEndpoints::tokenAdhesion);
        routes.post("personas/cliente/vu/desbloqueo", ex -> ex.sendJson(200, Json.obj()));
        routes.any("servico/ServicoUsuario/verificarUsuarioExistente", AccessEndpoints::existingUser);
        routes.any("servico/ServicoUsuario/validarNombreUsuario", AccessEndpoints::validateUserName);
        routes.any("servico/ServicoUsuario/registrarNombreUsuario", AccessEndpoints::registerUserName);
        routes.any("servico/ServicoAccesoAdhesion/getAllSecretQuestions", AccessEndpoints::allSecretQuestions);
        routes.any("servico/ServicoAccesoAdhesion/olvidoSimultaneo", AccessEndpoints::forgotBoth);
        routes.any("servico/ServicoAccesoAdhesion/verificarUsuario", AccessEndpoints::aliasAvailable);
        routes.any("servico/ServicoCliente/verificarClienteActivo", AccessEndpoints::activeClient);
        routes.any("servico/ServicoUsuario/verificarUsuarioExistenteLogin", AccessEndpoints::existingUserLogin);
        routes.any("servico/ServicoTokenVirtualPatagonia/obtenerFactoresPrioridad", AccessEndpoints::factors);
        routes.any("servico/ServicoTokenVirtualPatagonia/validarTokenVirtual", AccessEndpoints::validateSoftToken);
        routes.any("servico/ServicoToken/procesarTokenMailSms", AccessEndpoints::sendPin);
        routes.any("servico/ServicoToken/verificarTokenIndividuos", AccessEndpoints::verifyPin);
        routes.any("servico/ServicoPreguntaSeguridad/obtenerPreguntas", AccessEndpoints::productQuestions);
        routes.any("servico/ServicoPreguntaSeguridad/validarRespuestas", AccessEndpoints::productAnswers);
        routes.any("servico/ServicoUsuario/blanquearClave", AccessEndpoints::resetPassword);
        routes.any("servico/ServicoUsuario/blanquearUsuarioClave", AccessEndpoints::resetPassword);
        routes.any("servico/ServicoUsuario/registrarNuevoUsuario", AccessEndpoints::resetPassword);
        routes.any("servico/ServicoToken/tengoTarjetaDebito", AccessEndpoints::debitCard);
        routes.any("servico/ServicoToken/validarTarjetaDebito", AccessEndpoints::debitCard);
    }

    /**
     * Online token activation: tengoTarjetaDebito answers whether the customer has an active debit
     * card (and its number); validarTarjetaDebito whether tarjetaDebito (dashes ignored) is one.
     */
    static void debitCard(Exchange ex) throws Exception {
        Customer c = byDocument(ex);
        if (c == null) {
            refuse(ex, Bank.COD_CLAVE_INCORRECTA, "Cliente inexistente.");
            return;
        }
        String typed = ex.param("tarjetaDebito");
        String digits = typed == null ? null : typed.replaceAll("[^0-9]", "");
        String number = null;
        synchronized (Bank.get()) {
            for (Card card : c.cards) {
                if (card.kind == Card.Kind.DEBIT && "ACTIVA".equals(card.status) && (digits == null || card.number.equals(digits))) {
                    number = card.number;
                }
            }
            ex.sendJson(200, Json.obj("beanTarjetaDebito", Json.obj("tengoTarjetaDebito", number != null,
                    "tarjetaDebito", number, "email", c.email)));
        }
    }

    /** The three groups of questions a customer picks one from each (the code is the text). */
    static final String[][] QUESTION_GROUPS = {
            {"¿Cómo se llamaba tu primera mascota?", "¿Cuál es tu color favorito?", "¿Cuál es el nombre de tu abuelo materno?"},
            {"¿En qué ciudad naciste?", "¿Cuál es tu deporte preferido?", "¿Cuál es tu lugar de veraneo preferido?"},
            {"¿Cuál es tu comida preferida?", "¿Cuál es la marca de tu primer auto?", "¿Cómo se llama tu mejor amigo de la infancia?"}};

    /** Device id (vfUniqueID) -> customer whose olvidoSimultaneo first step passed on it. */
    static final Map<String, Customer> PENDING_REGISTRATIONS = new LinkedHashMap<>();

    /** "type/number" -> how far the password recovery got: "pin" (code verified), "ok" (answers right). */
    static final Map<String, String> RECOVERY = new LinkedHashMap<>();

    /** Mail/SMS code id (semilla) -> {type/number, prefix, code}, issued by procesarTokenMailSms. */
    static final Map<String, String[]> PINS = new LinkedHashMap<>();

    private static String key(Customer c) {
        return c.documentType + "/" + c.documentNumber;
    }

    static void allSecretQuestions(Exchange ex) throws Exception {
        Map<String, Object> groups = new LinkedHashMap<>();
        for (int g = 0; g < QUESTION_GROUPS.length; g++) {
            java.util.List<Object> list = new java.util.ArrayList<>();
            for (String q : QUESTION_GROUPS[g]) {
                list.add(Json.obj("preguntaPredefinida", q, "preguntaManual", q, "tipoDato", "string"));
            }
            groups.put("preguntasSecretasGrupo" + (g + 1), list);
        }
        ex.sendJson(200, Json.obj("getAllSecretQuestions", groups));
    }

    private static void forgotBothError(Exchange ex, String code, String message) throws Exception {
        ex.sendJson(400, Json.obj("error", Json.obj("codigo", code, "mensaje", message)));
    }

    /**
     * Forgotten user and password with the password generated at the ATM (the customer's
     * provisional one). primeroRegistro: the customer's data and a question of each group with its
     * answer (code "1": wrong data, "2": the password is not provisional). segundoRegistro: new
     * password (twice), user name and three answered questions; the customer is taken from the
     * first step on this device when the document sent is not the one of that step.
     */
    static void forgotBoth(Exchange ex) throws Exception {
        String device = String.valueOf(ex.param("vfUniqueID"));
        boolean first = "primeroRegistro".equals(ex.param("tipoRegistroUsuario"));
        Customer c = byDocument(ex);
        String alias = ex.param("alias");
        synchronized (PENDING_REGISTRATIONS) {
            if (!first && (c == null || PENDING_REGISTRATIONS.get(device) != c) && PENDING_REGISTRATIONS.containsKey(device)) {
                c = PENDING_REGISTRATIONS.get(device);
            }
        }
        synchronized (Bank.get()) {
            if (c == null || c.blocked || !c.password.equals(ex.param("claveLogin"))) {
                forgotBothError(ex, "1", "Los datos ingresados son incorrectos.");
                return;
            }
            if (c.passwordState != Customer.PasswordState.PROVISIONAL) {
                forgotBothError(ex, "2", "Tu clave no es una clave generada en el cajero.");
                return;
            }
            if (first) {
                java.util.List<Object> questions = new java.util.ArrayList<>();
                for (String[] group : QUESTION_GROUPS) {
                    String chosen = group[0];
                    for (String q : group) {
                        if (c.securityQuestions.containsKey(q)) {
                            chosen = q;
                        }
                    }
                    String answer = c.securityQuestions.get(chosen);
                    questions.add(Json.obj("preguntaPredefinida", chosen, "preguntaManual", chosen, "respuesta", answer == null ? "" : answer));
                }
                synchronized (PENDING_REGISTRATIONS) {
                    PENDING_REGISTRATIONS.put(device, c);
                }
                ex.sendJson(200, Json.obj("registrarUsuario", Json.obj("nombre", c.fullName(), "email", c.email,
                        "alias", c.userName, "cambioClavePrimerLogin", "S", "registradoAutomaticamente", "N",
                        "preguntasSecretas", questions)));
                return;
            }
            String newPassword = ex.param("nuevaClave");
            if (newPassword == null || !newPassword.equals(ex.param("repeticionNuevaClave"))
                    || !newPassword.matches("(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9]{8}") || newPassword.equals(c.password)) {
                forgotBothError(ex, "3", "La clave debe tener 8 caracteres, con letras y números, y ser distinta de la actual.");
                return;
            }
            if (!userNameFormat(alias) || !aliasFree(c, alias)) {
                forgotBothError(ex, "4", "El usuario elegido no es válido o no está disponible.");
                return;
            }
            Map<String, String> answers = new LinkedHashMap<>();
            for (int i = 1; i <= 3; i++) {
                String q = ex.param("preguntaPredefinida" + i);
                String a = ex.param("respuesta" + i);
                if (q == null || q.isEmpty() || a == null || a.trim().isEmpty()) {
                    forgotBothError(ex, "5", "Respondé las tres preguntas de seguridad.");
                    return;
                }
                answers.put(q, a.trim());
            }
            c.securityQuestions.clear();
            c.securityQuestions.putAll(answers);
            c.password = newPassword;
            c.passwordState = Customer.PasswordState.OK;
            c.userName = alias;
            c.failedLogins = 0;
        }
        synchronized (PENDING_REGISTRATIONS) {
            PENDING_REGISTRATIONS.remove(device);
        }
        ex.sendJson(200, Json.obj("string", alias));
    }

    private static boolean aliasFree(Customer c, String alias) {
        for (Customer other : Bank.get().customers) {
            if (other != c && alias.equalsIgnoreCase(other.userName)) {
                return false;
            }
        }
        return true;
    }

    static void aliasAvailable(Exchange ex) throws Exception {
        Customer c = byDocument(ex);
        String alias = ex.param("alias");
        synchronized (Bank.get()) {
            ex.sendJson(200, Json.obj("isAliasAvailable", Json.obj("estaDisponible", userNameFormat(alias) && aliasFree(c, alias))));
        }
    }

    private static Map<String, Object> client(Customer c) {
        return Json.obj("tipoDocumento", c.documentType, "numeroDocumento", c.documentNumber, "nombreCompleto", c.fullName(),
                "email", c.email, "numeroCelular", c.phone, "companiaCelular", c.carrier, "pais", "AR", "registradoHB", c.userName != null);
    }

    static void activeClient(Exchange ex) throws Exception {
        Customer c = byDocument(ex);
        if (c == null) {
            refuse(ex, Bank.COD_CLAVE_INCORRECTA, "Cliente inexistente.");
            return;
        }
        synchronized (Bank.get()) {
            ex.sendJson(200, Json.obj("VerificarClienteActivoRs", Json.obj("cliente", client(c))));
        }
    }

    /** By document and password (the current one or the one generated at the ATM). */
    static void existingUserLogin(Exchange ex) throws Exception {
        Customer c = authenticate(ex);
        if (c == null) {
            return;
        }
        synchronized (Bank.get()) {
            ex.sendJson(200, Json.obj("VerificarUsuarioExistenteLoginRs", Json.obj(
                    "usuario", Json.obj("nombreUsuario", c.userName, "passwordMigrada", c.passwordState != Customer.PasswordState.PROVISIONAL,
                            "nombreUsuarioRegistrado", c.userName != null, "cliente", client(c)),
                    "ingresoClaveATM", c.passwordState == Customer.PasswordState.PROVISIONAL,
                    "requiereCambioClave", c.passwordState != Customer.PasswordState.OK)));
        }
    }

    /** Which second factors the customer has: the soft token ("S" once activated), SMS with a phone. */
    static void factors(Exchange ex) throws Exception {
        Customer c = byDocument(ex);
        if (c == null) {
            refuse(ex, Bank.COD_CLAVE_INCORRECTA, "Cliente inexistente.");
            return;
        }
        synchronized (Bank.get()) {
            boolean token = c.softTokenSeed != null;
            ex.sendJson(200, Json.obj("ObtenerFactoresYPrioridad", Json.obj("tokenVirtual", token ? "S" : "N",
                    "tokenSms", c.phone != null ? "S" : "N", "tarjetaCoordenadas", "N", "prioridad", token ? "TOKEN_VIRTUAL" : "SMS")));
        }
    }

    /** The soft-token code of now (one step either side) and the customer's CUIL key. */
    static void validateSoftToken(Exchange ex) throws Exception {
        Customer c = byDocument(ex);
        String code = ex.param("tokenVirtual");
        boolean ok = false;
        synchronized (Bank.get()) {
            if (c != null && c.softTokenSeed != null && c.cuil.equals(ex.param("cuilKey")) && code != null) {
                long step = System.currentTimeMillis() / 40000L;
                for (long s = step - 1; s <= step + 1; s++) {
                    ok |= code.equals(totp(c.softTokenSeed, s));
                }
            }
        }
        ex.sendJson(200, Json.obj("ValidarTokenVirtual", Json.obj("respuesta", ok)));
    }

    static String totp(String base32Seed, long counter) throws Exception {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        java.io.ByteArrayOutputStream key = new java.io.ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        for (char ch : base32Seed.toUpperCase().replace("=", "").toCharArray()) {
            buffer = (buffer << 5) | alphabet.indexOf(ch);
            bits += 5;
            if (bits >= 8) {
                key.write((buffer >> (bits - 8)) & 0xff);
                bits -= 8;
            }
        }
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.toByteArray(), "HmacSHA1"));
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        int o = h[h.length - 1] & 0x0f;
        int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
        return String.format(java.util.Locale.ROOT, "%06d", bin % 1_000_000);
    }

    /** A one-time code to the customer's mail (MAIL) or phone (SMS): prefix-code; answers its id and prefix. */
    static void sendPin(Exchange ex) throws Exception {
        Customer c = byDocument(ex);
        String to;
        synchronized (Bank.get()) {
            to = c == null ? null : "SMS".equals(ex.param("metodoEnvio")) ? c.phone : c.email;
        }
        if (to == null || to.isEmpty()) {
            refuse(ex, "90005", "No tenés un medio registrado para enviarte el código.");
            return;
        }
        String id = digits(12);
        String prefix = "" + (char) ('A' + RANDOM.nextInt(26)) + (char) ('A' + RANDOM.nextInt(26)) + (char) ('A' + RANDOM.nextInt(26));
        String code = digits(6);
        synchronized (PINS) {
            PINS.put(id, new String[]{key(c), prefix, code});
        }
        synchronized (MAILBOX) {
            MAILBOX.put(to, "Tu código es " + prefix + "-" + code);
        }
        ex.sendJson(200, Json.obj("ar.com.bp.token.modelo.ProcesarTokenMailSmsRs", Json.obj("token", Json.obj("semilla", id, "prefijo", prefix))));
    }

    static void verifyPin(Exchange ex) throws Exception {
        Customer c = byDocument(ex);
        String[] pin;
        synchronized (PINS) {
            pin = PINS.get(String.valueOf(ex.param("semilla")));
        }
        if (c == null || pin == null || !pin[0].equals(key(c)) || !pin[1].equals(ex.param("prefijo")) || !pin[2].equals(ex.param("valor"))) {
            refuse(ex, "90006", "El código ingresado es incorrecto.");
            return;
        }
        synchronized (PINS) {
            PINS.remove(ex.param("semilla"));
        }
        synchronized (RECOVERY) {
            RECOVERY.put(key(c), "pin");
        }
        ex.sendJson(200, Json.obj("ar.com.bp.token.modelo.VerificarTokenIndividuosRs", Json.obj("resultado", true)));
    }

    /** Yes/no questions on the customer's own products, answered from the bank's records. */
    private static Map<String, Boolean> productFacts(Customer c) {
        boolean visa = false;
        boolean dollars = false;
        for (Card card : c.cards) {
            visa |= card.kind == Card.Kind.CREDIT && "VISA".equals(card.brand);
        }
        for (Account a : c.accounts) {
            dollars |= Account.DOLARES.equals(a.currency);
        }
        Map<String, Boolean> facts = new LinkedHashMap<>();
        facts.put("¿Tenés una tarjeta de crédito VISA?", visa);
        facts.put("¿Tenés una caja de ahorro en dólares?", dollars);
        return facts;
    }

    static void productQuestions(Exchange ex) throws Exception {
        Customer c = byDocument(ex);
        String stage;
        synchronized (RECOVERY) {
            stage = c == null ? null : RECOVERY.get(key(c));
        }
        if (stage == null) {
            refuse(ex, "90007", "No habilitado Identificación positiva.");
            return;
        }
        java.util.List<Object> questions = new java.util.ArrayList<>();
        synchronized (Bank.get()) {
            for (String q : productFacts(c).keySet()) {
                questions.add(Json.obj("id", q, "descripcion", q));
            }
        }
        ex.sendJson(200, Json.obj("ObtenerPreguntasRs", Json.obj("preguntas", questions)));
    }

    static void productAnswers(Exchange ex) throws Exception {
        Customer c = byDocument(ex);
        boolean ok;
        synchronized (RECOVERY) {
            ok = c != null && RECOVERY.get(key(c)) != null;
        }
        if (ok) {
            synchronized (Bank.get()) {
                Map<String, Boolean> facts = productFacts(c);
                for (int i = 1; i <= 2; i++) {
                    Boolean fact = facts.get(ex.param("preguntaManual" + i));
                    ok &= fact != null && String.valueOf(fact).equals(ex.param("respuesta" + i));
                }
            }
            if (ok) {
                synchronized (RECOVERY) {
                    RECOVERY.put(key(c), "ok");
                }
            }
        }
        ex.sendJson(200, Json.obj("ValidarRespuestasRs", Json.obj("verificado", ok)));
    }

    /**
     * New password (claveLogin), and user name when sent (registrarNuevoUsuario, a new user's): after a
     * recovery whose answers were right, or while the password is provisional or expired (the login
     * answered 100004/100094).
     */
    static void resetPassword(Exchange ex) throws Exception {
        Customer c = byDocument(ex);
        String password = ex.param("claveLogin");
        String user = ex.param("usuarioLogin");
        boolean recovered;
        synchronized (RECOVERY) {
            recovered = c != null && "ok".equals(RECOVERY.get(key(c)));
        }
        synchronized (Bank.get()) {
            if (c == null || !recovered && (c.blocked || c.passwordState == Customer.PasswordState.OK)) {
                refuse(ex, "90008", "No podés generar una nueva clave sin validar tu identidad.");
                return;
            }
            if (password == null || !password.matches("(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9]{8}") || password.equals(c.password)) {
                refuse(ex, "90004", "La clave debe tener 8 caracteres, con letras y números, y ser distinta de la actual.");
                return;
            }
            if (user != null && !user.isEmpty() && !user.equalsIgnoreCase(c.userName)) {
                if (!userNameFormat(user) || !aliasFree(c, user)) {
                    refuse(ex, "90001", "El usuario elegido no está disponible.");
                    return;
                }
                c.userName = user;
            }
            c.password = password;
            c.passwordState = Customer.PasswordState.OK;
            c.failedLogins = 0;
            c.blocked = false;
        }
        synchronized (RECOVERY) {
            RECOVERY.remove(key(c));
        }
        String root = ex.route().endsWith("blanquearClave") ? "BlanquearClaveRs" : "BlanquearUsuarioClaveRs";
        ex.sendJson(200, ex.route().endsWith("registrarNuevoUsuario") ? Json.obj("RegistrarNuevoUsuarioRs", Json.obj("resultado", true))
                : Json.obj(root, Json.obj("success", true)));
    }

    /** 8 to 15 letters and digits. */
    private static boolean userNameFormat(String name) {
        return name != null && name.matches("[A-Za-z0-9]{8,15}");
    }

    private static Customer byDocument(Exchange ex) {
        String type = ex.param("tipoDocumento");
        String number = ex.param("numeroDocumento");
        return type == null || number == null ? null : Bank.get().find(type, number);
    }

    /** The customer's user, with the customer inside (read by VerificarUsuarioExistenteRs). */
    static void existingUser(Exchange ex) throws Exception {
        Customer c = byDocument(ex);
        if (c == null) {
            refuse(ex, Bank.COD_CLAVE_INCORRECTA, "Cliente inexistente.");
            return;
        }
        synchronized (Bank.get()) {
            Map<String, Object> cliente = Json.obj("tipoDocumento", c.documentType, "numeroDocumento", c.documentNumber,
                    "nombreCompleto", c.fullName(), "email", c.email, "numeroCelular", c.phone, "companiaCelular", c.carrier, "pais", "AR");
            ex.sendJson(200, Json.obj("VerificarUsuarioExistenteRs", Json.obj("usuario", Json.obj(
                    "nombreUsuario", c.userName, "passwordMigrada", c.passwordState != Customer.PasswordState.PROVISIONAL, "nombreUsuarioRegistrado", c.userName != null,
                    "cliente", cliente))));
        }
    }

    /** Whether the new user name has the format and no other customer uses it. */
    static void validateUserName(Exchange ex) throws Exception {
        Customer c = byDocument(ex);
        String name = ex.param("usuarioLogin");
        boolean format = userNameFormat(name);
        boolean free = format;
        synchronized (Bank.get()) {
            for (Customer other : Bank.get().customers) {
                if (other != c && other.userName != null && other.userName.equalsIgnoreCase(name)) {
                    free = false;
                }
            }
        }
        ex.sendJson(200, Json.obj("ValidarNombreUsuarioRs", Json.obj("formatoCorrecto", format, "aliasDisponible", free)));
    }

    static void registerUserName(Exchange ex) throws Exception {
        Customer c = byDocument(ex);
        String name = ex.param("usuarioLogin");
        boolean ok = c != null && userNameFormat(name);
        if (ok) {
            synchronized (Bank.get()) {
                c.userName = name;
            }
        }
        ex.sendJson(200, Json.obj("RegistrarNombreUsuarioRs", Json.obj("success", ok)));
    }

    /** Key of the seeds the token-activation flow fetches (GetSeedUseCase.SEED_CODE). */
    static final String ACTIVATION_SEED_KEY = "135792";

    /** OTP code -> the contact it was sent to, issued by personas/cliente/token/sms. */
    static final Map<String, String> OTPS = new LinkedHashMap<>();

    /** Pass code -> document, issued by encriptarPassCode. */
    static final Map<String, String> PASS_CODES = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private static String field(Object json, String... path) {
        Object v = json;
        for (String k : path) {
            v = v instanceof Map ? ((Map<String, Object>) v).get(k) : null;
        }
        return v == null ? null : v.toString();
    }

    /** {tipoDocumento, nroDocumento} -> whether it is a customer with an account, and its contact data. */
    static void registeredClient(Exchange ex) throws Exception {
        Object body = ex.json();
        String type = field(body, "tipoDocumento");
        String number = field(body, "nroDocumento");
        Customer c = type == null || number == null ? null : Bank.get().find(type, number);
        if (c == null) {
            ex.sendJson(200, Json.obj("tieneCuenta", false));
            return;
        }
        synchronized (Bank.get()) {
            ex.sendJson(200, Json.obj("tieneCuenta", !c.accounts.isEmpty(), "email", c.email, "celular", c.phone, "cuilKey", c.cuil));
        }
    }

    /** Sends a 6-digit code to the contact (mail or SMS box) and answers its first two digits, the start the code screen shows. */
    static void sendOtp(Exchange ex) throws Exception {
        Object body = ex.json();
        String email = field(body, "contacto", "email");
        String phone = field(body, "contacto", "nroTelefono");
        String to = email != null ? email : phone;
        if (to == null || to.isBlank()) {
            ex.sendJson(400, Json.obj("code", 5, "message", "Sin contacto para enviar el código"));
            return;
        }
        String code = digits(6);
        synchronized (OTPS) {
            OTPS.put(code, to);
        }
        synchronized (MAILBOX) {
            MAILBOX.put(to, "Tu código de verificación es " + code.substring(0, 2) + "-" + code.substring(2));
        }
        ex.sendJson(200, Json.obj("token", code.substring(0, 2)));
    }

    /** {token, codigo} -> {"valido": whether token + codigo is a code sent (the mail-code screen sends them joined, no token)}; a right code is used up. */
    static void validateOtp(Exchange ex) throws Exception {
        Object body = ex.json();
        String start = field(body, "token");
        String code = field(body, "codigo");
        boolean valid;
        synchronized (OTPS) {
            valid = code != null && OTPS.remove((start == null ? "" : start) + code) != null;
        }
        ex.sendJson(200, Json.obj("valido", valid));
    }

    /** The pass code that, for this document, unlocks an association code (tokenAdhesion). */
    static void passCode(Exchange ex) throws Exception {
        String type = ex.param("tipoDocumento");
        String number = ex.param("numeroDocumento");
        if (type == null || number == null || Bank.get().find(type, number) == null) {
            refuse(ex, Bank.COD_CLAVE_INCORRECTA, "Cliente inexistente.");
            return;
        }
        String code = digits(8);
        synchronized (PASS_CODES) {
            PASS_CODES.put(code, type + "/" + number);
        }
        ex.sendJson(200, Json.obj("passCode", Json.obj("codigo", code)));
    }

    /** codigoClave (a pass code of this document) -> {"codigo": an association code whose seed key is ACTIVATION_SEED_KEY}. */
    static void tokenAdhesion(Exchange ex) throws Exception {
        String type = ex.query("tipoDocumento");
        String number = ex.query("nroDocumento");
        String owner;
        synchronized (PASS_CODES) {
            owner = PASS_CODES.remove(String.valueOf(ex.query("codigoClave")));
        }
        if (owner == null || !owner.equals(type + "/" + number)) {
            ex.sendJson(400, Json.obj("code", 4, "message", "Código de clave inválido"));
            return;
        }
        Customer c = Bank.get().find(type, number);
        synchronized (Bank.get()) {
            if (c.softTokenSeed == null) {
                c.softTokenSeed = base32Seed();
            }
        }
        String code = digits(8);
        synchronized (ASSOCIATIONS) {
            ASSOCIATIONS.put(code, new String[]{type, number, ACTIVATION_SEED_KEY});
        }
        ex.sendJson(200, Json.obj("codigo", code));
    }

    /** The customer of the form's document whose password is claveLogin, else null (and 400 sent). */
    private static Customer authenticate(Exchange ex) throws Exception {
        String type = ex.param("tipoDocumento");
        String number = ex.param("numeroDocumento");
        Customer c = type == null || number == null ? null : Bank.get().find(type, number);
        synchronized (Bank.get()) {
            if (c == null || c.blocked || !c.password.equals(ex.param("claveLogin"))) {
                refuse(ex, Bank.COD_CLAVE_INCORRECTA, "Los datos ingresados son incorrectos.");
                return null;
            }
        }
        return c;
    }

    /** By document; the password is checked only when the screen sends one (forgotten user sends none). */
    static void secretQuestions(Exchange ex) throws Exception {
        String password = ex.param("claveLogin");
        Customer c = password == null || password.isEmpty() ? byDocument(ex) : authenticate(ex);
        if (c == null) {
            if (!ex.isSent()) {
                refuse(ex, Bank.COD_CLAVE_INCORRECTA, "Los datos ingresados son incorrectos.");
            }
            return;
        }
        Map<String, Object> questions = new LinkedHashMap<>();
        synchronized (Bank.get()) {
            if (c.securityQuestions.size() < 3) {
                refuse(ex, "90002", "No tenés preguntas de seguridad registradas.");
                return;
            }
            int i = 1;
            for (String q : c.securityQuestions.keySet()) {
                if (i > 3) {
                    break;
                }
                questions.put("preguntasSecreta" + i++, Json.obj("preguntaPredefinida", q, "preguntaManual", q, "tipoDato", "STRING"));
            }
        }
        ex.sendJson(200, Json.obj("getSecretQuestions", questions));
    }

    static void recoverUser(Exchange ex) throws Exception {
        Customer c = authenticate(ex);
        if (c == null) {
            return;
        }
        if (answersRight(ex, c)) {
            synchronized (Bank.get()) {
                ex.sendJson(200, Json.obj("string", c.userName));
            }
        }
    }

    /** True when the three answers are right; otherwise answers 400 (90003). */
    private static boolean answersRight(Exchange ex, Customer c) throws Exception {
        synchronized (Bank.get()) {
            for (int i = 1; i <= 3; i++) {
                String expected = c.securityQuestions.get(ex.param("preguntaPredefinida" + i));
                String given = ex.param("respuesta" + i);
                if (expected == null || given == null || !expected.trim().equalsIgnoreCase(given.trim())) {
                    refuse(ex, "90003", "Las respuestas ingresadas no son correctas.");
                    return false;
                }
            }
        }
        return true;
    }

    /** Forgotten user: with the password and the three answers, the customer chooses a new user name. */
    static void changeUserName(Exchange ex) throws Exception {
        Customer c = authenticate(ex);
        if (c == null || !answersRight(ex, c)) {
            return;
        }
        String alias = ex.param("alias");
        synchronized (Bank.get()) {
            if (!userNameFormat(alias)) {
                refuse(ex, "90001", "El usuario debe tener entre 8 y 15 letras y números.");
                return;
            }
            for (Customer other : Bank.get().customers) {
                if (other != c && alias.equalsIgnoreCase(other.userName)) {
                    refuse(ex, "90001", "El usuario elegido no está disponible.");
                    return;
                }
            }
            c.userName = alias;
        }
        ex.sendJson(200, Json.obj("string", alias));
    }

    private static void refuse(Exchange ex, String code, String message) throws Exception {
        ex.sendJson(400, Json.obj("login", Json.obj("codigo", code, "mensaje", message)));
    }

    static void validateBanelco(Exchange ex) throws Exception {
        Customer c = authenticate(ex);
        if (c == null) {
            return;
        }
        synchronized (Bank.get()) {
            ex.sendJson(200, Json.obj("clienteBanelcoValidado", Json.obj("nombre", c.lastName + ", " + c.firstName,
                    "email", c.email, "celular", c.phone, "cuilKey", c.cuil)));
        }
    }

    /** New password: 8 letters and digits with at least one of each, other than the current one. */
    static void changePassword(Exchange ex) throws Exception {
        Customer c = authenticate(ex);
        if (c == null) {
            return;
        }
        String newPassword = ex.param("nuevaClave");
        synchronized (Bank.get()) {
            if (newPassword == null || !newPassword.matches("(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9]{8}")) {
                refuse(ex, "90004", "La clave debe tener 8 caracteres, con letras y números.");
                return;
            }
            if (newPassword.equals(c.password)) {
                refuse(ex, "90004", "La nueva clave debe ser distinta de la actual.");
                return;
            }
            c.password = newPassword;
            c.passwordState = Customer.PasswordState.OK;
            c.failedLogins = 0;
        }
        ex.sendJson(200, Json.obj("cambiarClave", Json.obj("codigo", 0, "mensaje", "La clave fue modificada.")));
    }

    static void adhereToken(Exchange ex) throws Exception {
        Customer c = authenticate(ex);
        if (c == null) {
            return;
        }
        String code = digits(8);
        String key = digits(6);
        String email;
        synchronized (Bank.get()) {
            if (c.softTokenSeed == null) {
                c.softTokenSeed = base32Seed();
            }
            email = c.email;
        }
        synchronized (ASSOCIATIONS) {
            ASSOCIATIONS.put(code, new String[]{c.documentType, c.documentNumber, key});
        }
        synchronized (MAILBOX) {
            MAILBOX.put(email, "Código de asociación: " + code + " - Clave: " + key);
        }
        ex.sendJson(200, Json.obj("beanAdherirTokenVirtual", Json.obj("adherido", true, "email", email)));
    }

    static void seed(Exchange ex) throws Exception {
        String[] association;
        synchronized (ASSOCIATIONS) {
            association = ASSOCIATIONS.get(ex.param("codigoAsociacion"));
        }
        if (association == null) {
            ex.sendJson(400, Json.obj("mensaje", "Código de asociación inexistente"));
            return;
        }
        Customer c = Bank.get().find(association[0], association[1]);
        String seed;
        synchronized (Bank.get()) {
            seed = c.softTokenSeed;
        }
        ex.sendJson(200, Json.obj("seed", encrypt(seed, association[2])));
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    private static String base32Seed() {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(32)));
        }
        return sb.toString();
    }

    static String encrypt(String text, String key) throws Exception {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES"),
                new IvParameterSpec(iv));
        byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(ByteBuffer.allocate(16 + out.length).put(iv).put(out).array());
    }
}
