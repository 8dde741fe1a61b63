// Stands in for the bank's backend: the identity-validation (VU onboarding) operations of token activation.
package bankbackend;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * personas/vu/operacion/...: a customer opens an operation (code 901, with its id and guid), adds
 * the document's front (909) and then its back (912), and ends it (903). Each request names the
 * operation by id and guid, and the customer's document as userName; the images are the capture
 * SDK's base64 pictures. A refused step answers 400 with {"code","message"}: 404 no customer with
 * that document, 1101 biometrics blocked, 915 unknown operation or wrong guid, 916 no picture,
 * 917 back before front.
 *
 * <p>personas/cliente/biometria/registro: GET gives the customer's biometric registration
 * {"estado","intentos"} (PL pending, CT completed); POST records a validation ({"valido",
 * "bloqueado"}): a valid one completes it, three failed ones block it. Once blocked, both answer
 * 400 USER_BLOQUED.
 */
public class CaptureEndpoints implements Endpoints {

    /** An open identity-validation operation and the document sides it holds. */
    static final class Operation {
        final String document;
        final String guid = UUID.randomUUID().toString();
        int frontBytes, backBytes;
        boolean ended;

        Operation(String document) {
            this.document = document;
        }
    }

    static final Map<Integer, Operation> OPERATIONS = new LinkedHashMap<>();

    /** Document -> {state, failed attempts} of the biometric registration. */
    static final Map<String, Object[]> BIOMETRICS = new LinkedHashMap<>();
    private static int nextId = 1000;

    @Override
    public void register(Routes routes) {
        routes.post("personas/vu/operacion/inicio/ch/MB", CaptureEndpoints::newOperation);
        routes.post("personas/vu/operacion/fin/ch/MB", CaptureEndpoints::endOperation);
        routes.prefix("personas/vu/operacion/", CaptureEndpoints::addSide);
        routes.any("personas/cliente/biometria/registro", CaptureEndpoints::biometrics);
    }

    private static void newOperation(Exchange ex) throws Exception {
        String document = str(ex.json(), "userIdentifier");
        if (document == null || Bank.get().find("DNI", document) == null) {
            refuse(ex, 404, "No hay un cliente con ese documento");
            return;
        }
        synchronized (BIOMETRICS) {
            Object[] state = BIOMETRICS.get(document);
            if (state != null && "BQ".equals(state[0])) {
                refuse(ex, 1101, "USER_BLOQUED");
                return;
            }
        }
        int id;
        Operation op = new Operation(document);
        synchronized (OPERATIONS) {
            id = nextId++;
            OPERATIONS.put(id, op);
        }
        ex.sendJson(200, Json.obj("code", 901, "message", "Operación iniciada",
                "operationId", String.valueOf(id), "operationGuid", op.guid));
    }

    private static void biometrics(Exchange ex) throws Exception {
        boolean post = "POST".equals(ex.method());
        Object body = post ? ex.json() : null;
        String type = post ? str(body, "tipoDocumento") : ex.query("tipoDocumento");
        String number = post ? str(body, "nroDocumento") : ex.query("nroDocumento");
        if (type == null || number == null || Bank.get().find(type, number) == null) {
            refuse(ex, 404, "Cliente inexistente");
            return;
        }
        Object[] state;
        synchronized (BIOMETRICS) {
            state = BIOMETRICS.computeIfAbsent(number, k -> new Object[]{"PL", 0});
            if (post && !"BQ".equals(state[0])) {
                if (Boolean.TRUE.equals(((Map<?, ?>) body).get("valido"))) {
                    state[0] = "CT";
                    state[1] = 0;
                } else {
                    state[1] = (Integer) state[1] + 1;
                }
                if (Boolean.TRUE.equals(((Map<?, ?>) body).get("bloqueado")) || (Integer) state[1] >= 3) state[0] = "BQ";
            }
            state = state.clone();
        }
        if ("BQ".equals(state[0])) {
            refuse(ex, 1101, "USER_BLOQUED");
            return;
        }
        ex.sendJson(200, Json.obj("estado", state[0], "intentos", state[1]));
    }

    /** operacion/{id}/documento/frente|dorso/ch/MB */
    private static void addSide(Exchange ex) throws Exception {
        String[] parts = ex.route().split("/");
        if (parts.length < 7 || !"documento".equals(parts[4])) {
            ex.sendJson(404, Json.obj("code", 404, "message", "No existe " + ex.route()));
            return;
        }
        boolean front = "frente".equals(parts[5]);
        Object body = ex.json();
        Operation op = operation(parts[3], body);
        if (op == null) {
            refuse(ex, 915, "Operación inexistente");
            return;
        }
        int bytes = pictureBytes(str(body, "file"));
        if (bytes == 0) {
            refuse(ex, 916, "No se recibió la imagen del documento");
            return;
        }
        synchronized (OPERATIONS) {
            if (!front && op.frontBytes == 0) {
                refuse(ex, 917, "Falta el frente del documento");
                return;
            }
            if (front) op.frontBytes = bytes; else op.backBytes = bytes;
        }
        ex.sendJson(200, Json.obj("code", front ? 909 : 912,
                "message", front ? "Frente agregado" : "Dorso agregado",
                "addBackRequired", front));
    }

    private static void endOperation(Exchange ex) throws Exception {
        Object body = ex.json();
        Object id = body instanceof Map ? ((Map<?, ?>) body).get("operationId") : null;
        Operation op = operation(id == null ? null : id.toString(), body);
        if (op == null || op.frontBytes == 0 || op.backBytes == 0) {
            refuse(ex, 915, "Operación inexistente o incompleta");
            return;
        }
        synchronized (OPERATIONS) {
            op.ended = true;
        }
        ex.sendJson(200, Json.obj("code", 903, "message", "Operación finalizada"));
    }

    /** The operation with that id whose guid and customer match the body's. */
    private static Operation operation(String id, Object body) {
        Operation op;
        synchronized (OPERATIONS) {
            try {
                op = OPERATIONS.get(new java.math.BigDecimal(id).intValueExact());
            } catch (RuntimeException e) {
                return null;
            }
        }
        if (op == null || op.ended || !op.guid.equals(str(body, "operationGuid"))
                || !op.document.equals(str(body, "userName"))) return null;
        return op;
    }

    /** Size of the decoded base64 picture; 0 when absent or not base64. */
    private static int pictureBytes(String base64) {
        if (base64 == null) return 0;
        try {
            return Base64.getMimeDecoder().decode(base64).length;
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    private static String str(Object json, String key) {
        Object v = json instanceof Map ? ((Map<?, ?>) json).get(key) : null;
        return v == null ? null : v.toString();
    }

    private static void refuse(Exchange ex, int code, String message) throws java.io.IOException {
        ex.sendJson(400, Json.obj("code", code, "message", message));
    }
}
