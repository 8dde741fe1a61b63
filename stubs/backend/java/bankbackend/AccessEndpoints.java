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
                    "nombreCompleto", c.fullName(), "email", c.email, "numeroCelular", c.phone, "pais", "AR");
            ex.sendJson(200, Json.obj("VerificarUsuarioExistenteRs", Json.obj("usuario", Json.obj(
                    "nombreUsuario", c.userName, "passwordMigrada", true, "nombreUsuarioRegistrado", c.userName != null,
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

    /** OTP id -> code, issued by personas/cliente/token/sms. */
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

    /** Sends a 6-digit code to the contact (mail or SMS box) and answers the id to validate it with. */
    static void sendOtp(Exchange ex) throws Exception {
        Object body = ex.json();
        String email = field(body, "contacto", "email");
        String phone = field(body, "contacto", "nroTelefono");
        String to = email != null ? email : phone;
        if (to == null || to.isBlank()) {
            ex.sendJson(400, Json.obj("code", 5, "message", "Sin contacto para enviar el código"));
            return;
        }
        String id = digits(12);
        String code = digits(6);
        synchronized (OTPS) {
            OTPS.put(id, code);
        }
        synchronized (MAILBOX) {
            MAILBOX.put(to, "Tu código de verificación es " + code);
        }
        ex.sendJson(200, Json.obj("token", id));
    }

    /** {token, codigo} -> {"valido": whether codigo is the code sent under that id}; a right code is used up. */
    static void validateOtp(Exchange ex) throws Exception {
        Object body = ex.json();
        String id = field(body, "token");
        String code = field(body, "codigo");
        boolean valid;
        synchronized (OTPS) {
            valid = id != null && code != null && code.equals(OTPS.get(id));
            if (valid) {
                OTPS.remove(id);
            }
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
