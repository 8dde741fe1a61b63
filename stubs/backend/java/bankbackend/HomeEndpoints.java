// Stands in for the bank's backend: the home's endpoints of the backend stand-in (drawer menu,
// consolidated position, images and benefits, device fingerprint).
package bankbackend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * servico/ServicoMenuTransacional/menuTransacional: {"menuTransacional":{"listaDeItensDoMenu":[...]}}
 * as MainMenuData reads it (first item the user's name, last the previous sign-in, headers open
 * sections). servico/ConsolidadaJson/entrada: {"beanLogin":{...}} as HomeDataResponse reads it.
 * img/DM/{id}.IMAGEN: a solid-colour PNG as base64 text; img/DM/{folder}.CARPETA: the folder's
 * benefits as BenefitResponse.BenefitBean items. tela/UltimosLancamentos/entrada: the account card's last
 * movements as a server-driven screen. servico/DispositivosVU/fingerprintHabilitado and
 * servico/ServicoVU/guardarDatosVU: the device fingerprint check HomeActivity runs (the phone's maker and
 * system it sends are what the linked devices answer).
 */
public class HomeEndpoints implements Endpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    private static final DateTimeFormatter MOVEMENT_DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final int LAST_MOVEMENTS = 10;
    /** Below this accuracy (0 to 100, the scale the app's linked devices compare with 75) the app does not trust the device. */
    private static final String ACCURACY_REQUIRED = "80";

    @Override
    public void register(Routes routes) {
        routes.any("servico/ServicoMenuTransacional/menuTransacional", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                synchronized (Bank.get()) {
                    ex.sendJson(200, menu(c));
                }
            }
        });
        routes.any("servico/ConsolidadaJson/entrada", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                synchronized (Bank.get()) {
                    ex.sendJson(200, consolidated(c));
                }
            }
        });
        routes.any("tela/UltimosLancamentos/entrada", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                synchronized (Bank.get()) {
                    ex.sendJson(200, lastMovements(c));
                }
            }
        });
        routes.prefix("img/DM/", HomeEndpoints::image);
        routes.any("servico/DispositivosVU/fingerprintHabilitado", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                synchronized (Bank.get()) {
                    ex.sendJson(200, Json.obj("fingerPrintResponse",
                            Json.obj("habilitado", !c.devices.isEmpty(), "accuracyValido", ACCURACY_REQUIRED)));
                }
            }
        });
        routes.any("servico/ServicoVU/guardarDatosVU", ex -> {
            Bank.Session s = ex.session();
            if (ex.requireCustomer() != null) {
                ex.sendJson(200, Json.obj("beanDatosVU", Json.obj("accuracy", accuracy(s, ex.param("HashVU")))));
            }
        });
    }

    /** The account card's screen: each account's last movements, newest first. */
    static Map<String, Object> lastMovements(Customer c) {
        List<Object> sessions = new ArrayList<>();
        for (Account a : c.accounts) {
            String currency = Account.PESOS.equals(a.currency) ? "$ " : "U$S ";
            List<Object> cells = new ArrayList<>();
            for (int i = a.movements.size() - 1; i >= 0 && cells.size() < LAST_MOVEMENTS; i--) {
                Movement m = a.movements.get(i);
                cells.add(Screens.cell(Screens.column(0.6, Screens.text(MOVEMENT_DAY.format(m.date) + " " + m.description)),
                        Screens.column(0.4, Screens.text(currency + CoreScreenEndpoints.money(m.amount)))));
            }
            if (cells.isEmpty()) {
                cells.add(Screens.cell(Screens.text("Sin movimientos.")));
            }
            cells.add(Screens.cell(Screens.text("CBU " + a.cbu)));
            cells.add(Screens.cell(Screens.button("Copiar CBU", "aparelho:copiarAreaTransferencia?texto=" + a.cbu)));
            sessions.add(Screens.session(a.productDescription() + " " + a.number, cells.toArray()));
        }
        return Screens.container(Screens.screen("UltimosLancamentos", "Últimos movimientos", sessions.toArray()));
    }

    /** Items: the name, then per section a header and its options, then the previous sign-in. */
    static Map<String, Object> menu(Customer c) {
        List<Object> items = new ArrayList<>();
        items.add(item(c.fullName(), false, null));
        items.add(item("Inicio", true, null));
        items.add(item("Posición consolidada", false, "tela/Inicio/entrada"));
        items.add(item("Pagos", true, null));
        int pending = c.pendingDebts().size();
        items.add(item(pending == 0 ? "Pago de servicios" : "Pago de servicios (" + pending + (pending == 1 ? " pendiente)" : " pendientes)"), false, "tela/PagoServicios/entrada"));
        items.add(item("Recargas", false, "tela/PagoServicios/nuevaEntrada"));
        String debit = null;
        for (Card card : c.cards) {
            debit = debit == null && card.kind == Card.Kind.DEBIT ? card.number : debit;
        }
        if (debit != null) {
            items.add(item("Tarjetas", true, null));
            // the card's id as the home's card gives it (its number and "Patagonia24")
            items.add(item("Tarjeta de débito virtual", false, "tela/Tarjeta/detalleTarjetaDebito?idTarjeta=" + debit + "Patagonia24"));
        }
        items.add(item("Transferencias", true, null));
        items.add(item("Enviar dinero", false, "tela/ModoMenu/entrada"));
        items.add(item("Seguridad", true, null));
        items.add(item("Dispositivos vinculados", false, "tela/Seguridad/entrada"));
        if (c.softTokenSeed == null) {
            items.add(item("Activar token de seguridad", false, "tela/Token/noToken"));
        }
        items.add(item("Preferencias", false, "tela/Preferencias/entrada"));
        items.add(item(c.previousLogin == null ? "Este es tu primer ingreso"
                : "Último ingreso: " + SHOWN.format(c.previousLogin), false, null));
        return Json.obj("menuTransacional", Json.obj("listaDeItensDoMenu", items));
    }

    /** A menu item; the app takes an option's action from its nested protocol (protocolo.protocolo.acao). */
    private static Map<String, Object> item(String text, boolean header, String action) {
        Map<String, Object> m = Json.obj("texto", text, "encabezado", header);
        if (action != null) {
            Map<String, Object> protocol = Screens.action(action);
            protocol.put("protocolo", Screens.action(action));
            m.put("acao", action);
            m.put("protocolo", protocol);
        }
        return m;
    }

    static Map<String, Object> consolidated(Customer c) {
        List<Object> accounts = new ArrayList<>();
        List<Object> advance = new ArrayList<>();
        for (Account a : c.accounts) {
            (Account.CUENTA_ADELANTO.equals(a.type) ? advance : accounts).add(Json.obj(
                    "numeroCuenta", a.number,
                    "subCuenta", a.subAccount,
                    "idMoneda", a.currency,
                    "sucursal", a.branch,
                    "saldo", money(a.balance()),
                    "tipoCuenta", a.type,
                    "idEstado", "ACTIVA".equals(a.status) ? "1" : "0",
                    "descripcionProducto", a.productDescription(),
                    "estado", a.status,
                    "chequesPendienteAcreditar", money(BigDecimal.ZERO),
                    "cbu", a.cbu,
                    "admiteDepCheque", Account.PESOS.equals(a.currency) ? "S" : "N",
                    "admiteDepEfectivo", "S",
                    "idUnico", a.idUnico()));
        }
        List<Object> debitCards = new ArrayList<>();
        List<Object> creditCards = new ArrayList<>();
        int credit = 0;
        for (Card k : c.cards) {
            if (k.kind == Card.Kind.DEBIT) {
                debitCards.add(Json.obj(
                        "tipoTarjeta", k.brand,
                        "tipoProducto", "DEBITO",
                        "numeroTarjeta", k.number,
                        "fechaVencimiento", DAY.format(k.expiry),
                        "fechaAlta", DAY.format(k.issued),
                        "limitePos", money(k.limitPos),
                        "limitePes", money(k.limitPes),
                        "limiteEfectivo", money(k.limitCash)));
            } else {
                credit++;
                creditCards.add(Json.obj(
                        "tipoTarjeta", k.brand,
                        "tipoProducto", "CREDITO",
                        "numeroTarjeta", k.number,
                        "nombre", k.name,
                        "numeroCuentaTarjeta", k.accountNumber,
                        "numeroCuenta", k.accountNumber,
                        "saldoPesos", money(k.balancePesos),
                        "saldoDolares", money(k.balanceDolares),
                        "fechaVencimiento", k.dueDate == null ? null : DAY.format(k.dueDate),
                        "fechaVencimientoTarjeta", DAY.format(k.expiry),
                        "pagoMinimo", money(k.minimumPayment),
                        "codigoFormaPago", 1,
                        "textoFormaPago", "Pago en efectivo",
                        "empresa", credit,
                        "adicional", "TITULAR".equals(k.holderType) ? 0 : 1,
                        "tipoTitularidad", k.holderType,
                        "tipoTarjetaCredito", k.brand));
            }
        }
        Map<String, Object> bean = Json.obj(
                "esMonoproducto", c.accounts.size() == 1 && credit == 0,
                "productos", Json.obj("cuentas", accounts, "cuentasAdelanto", advance,
                        "tarjetasDebito", debitCards, "tarjetasCredito", creditCards));
        List<Debt> pending = c.pendingDebts();
        if (!pending.isEmpty()) {
            BigDecimal total = BigDecimal.ZERO;
            boolean overdue = false;
            for (Debt d : pending) {
                total = total.add(d.amount);
                overdue |= d.dueDate.isBefore(LocalDate.now());
            }
            bean.put("mensajePagoDeServicios", Json.obj(
                    "idMensaje", overdue ? "DEUDAS_VENCIDAS" : "DEUDAS_PENDIENTES",
                    "mensaje", "Tenés " + pending.size() + (pending.size() == 1 ? " factura" : " facturas")
                            + " por pagar ($ " + CoreScreenEndpoints.money(total) + ")" + (overdue ? ", alguna vencida." : ".")));
        }
        return Json.obj("beanLogin", bean);
    }

    /** {id}.IMAGEN: base64 of a PNG; {folder}.CARPETA: the folder's benefits; anything else: the PNG itself. */
    static void image(Exchange ex) throws Exception {
        String name = ex.route().substring("img/DM/".length());
        if (name.endsWith(".CARPETA")) {
            String folder = name.substring(0, name.length() - ".CARPETA".length());
            List<Object> beans = new ArrayList<>();
            synchronized (Bank.get()) {
                for (Bank.Benefit b : Bank.get().benefits) {
                    if (b.folder.equals(folder)) {
                        Map<String, Object> channel = Json.obj("id", "MOBILE", "descripcion", "Banca móvil");
                        beans.add(Json.obj(
                                "id", b.id,
                                "documentoPadre", Json.obj("id", folder, "descripcion", "Carrusel de beneficios",
                                        "canal", channel, "tipo", "CARPETA"),
                                "tipo", "IMAGEN",
                                "canal", channel,
                                "eliminacionSolicitada", false,
                                "usuarioUltimaModificacion", "backend",
                                "descripcion", b.description,
                                "idFileManager", b.id + ".IMAGEN",
                                "estado", "PUBLICADO"));
                    }
                }
            }
            ex.sendJson(200, beans);
            return;
        }
        String id = name.endsWith(".IMAGEN") ? name.substring(0, name.length() - ".IMAGEN".length()) : name;
        byte[] png = Png.solid(96, 48, Png.colourOf(id));
        if (name.endsWith(".IMAGEN")) {
            ex.sendText(200, "text/plain; charset=UTF-8", Base64.getEncoder().encodeToString(png));
        } else {
            ex.sendBytes(200, "image/png", png);
        }
    }

    /**
     * The device data the app sends (base64 JSON with device_id, ...) scores high when it comes
     * from a device registered before this session, low from a new one. The phone's maker and system
     * are kept for the linked devices.
     */
    private static String accuracy(Bank.Session s, String hash) {
        String deviceId = s.deviceId;
        if (hash != null && !hash.isEmpty()) {
            try {
                Object data = Json.parse(new String(Base64.getMimeDecoder().decode(hash), StandardCharsets.UTF_8));
                if (data instanceof Map && ((Map<?, ?>) data).get("device_id") != null) {
                    Map<?, ?> sent = (Map<?, ?>) data;
                    deviceId = String.valueOf(sent.get("device_id"));
                    synchronized (Bank.get()) {
                        Bank.get().phones.put(deviceId, new String[]{Objects.toString(sent.get("device_manufacturer"), ""),
                                Objects.toString(sent.get("os_version"), "")});
                    }
                }
            } catch (IllegalArgumentException ignored) {
                // Not base64 JSON: judged by the session's device alone.
            }
        }
        synchronized (Bank.get()) {
            Customer.Device d = deviceId == null ? null : s.customer.device(deviceId);
            return d != null && d.registered.isBefore(s.opened) ? "95" : "40";
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
