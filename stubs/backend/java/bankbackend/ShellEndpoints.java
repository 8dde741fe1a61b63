// Stands in for the bank's backend: the endpoints of the app shell (legacy login container's
// titularity, the transactional area's home screen, linked devices, URL parameter resolver).
package bankbackend;

import java.math.BigDecimal;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * tela/Preferencias/entrada: the customer's preferences (sign-in user and mail, linked devices).
 * servico/IntencionDePagoService/getQrIntencionDePago (modoP2MCodigoQr, modoPagoQRMonto): a large
 * merchant's payment intention for the QR, and tela/ModoPagoQR/confirmarGrandesComercios its
 * confirmation screen.
 * servico/ServicoLogin/titularidade (agencia, contaCorrente, senha): the holders of that account,
 * as the SegmentedClientAccount list TitularityParser reads. tela/PaginaInicial/entrada: the first
 * screen of the transactional area (Constants.HOME_PAGE_URL), with the accounts' balances.
 * servico/DispositivosVU/*: the logged-in customer's linked devices (VUServiceApi); hash_fp is
 * the device id the login recorded; a device registered before this session is "verified" (the
 * home's device check trusts it too), one new in this session becomes so through verificarDispositivo.
 * servico/ServicoResolvedorParametroUrl/resolverParametro: the value of a URL parameter.
 * servico/InboxDeepLinkService/getInboxDeepLinkDTO (name of a notification deep link): the screen
 * it opens, e.g. inbox -> tela/Inbox/entrada, the customer's messages; an unknown name opens none.
 * servico/ServicoAccesoAdhesion/enrolamientoCuenta (pcpid, code of the payment-method enrolment):
 * the enrolled CBUs of the customer, valid for 90 days; without a code, code "1".
 * tela/Menu/acheFacil: the easy-find map ({"map":{label: screen}}) of the options of the
 * customer's transactional menu (HomeEndpoints.menu) whose screen this server answers (the legacy area
 * asks the server for each route; the redesign's native routes are left out).
 * servico/ServicoSaldo/saldo, servico/ServicoLancamentosFuturos/lancamentosFuturos: the pesos balance and
 * the debts still to fall due, as "1.234,56C" (C credit, D debit); tela/UltimosLancamentos/entrada (HomeEndpoints') and
 * tela/ExtratoLancamentoFuturo/extratoLancamentoFuturo their screens; tela/Seguridad/entrada the linked
 * devices. The apps container's screens: tela/SaqueMovel/consultarSaqueRegistrado (withdrawal without
 * card), tela/CartaoVirtual/entrada (the customer's debit card, masked), tela/Cotacao/entrada (exchange rates, no session needed), tela/DepositoDeCheque/entrada,
 * tela/ConsultaEnvelope/entrada (deposits booked) and tela/Login/informativoUsuarioSemSenha (SAC).
 * servico/ServicoComprovantesEmpresas/comprovantesEmpresas: the customer's payment receipts grouped
 * by company ({"BBFacebankCompaniesList":{"companiesList":[{"companyName","receipts":[{date,value,
 * action}]}]}}), as GenericParser unwraps BBFacebankCompany's root name; each action opens tela/Comprovante/entrada?numero=..., the receipt.
 */
public class ShellEndpoints implements Endpoints {

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** customer id + "/" + device id of the verified devices. */
    private static final Set<String> VERIFIED = new HashSet<>();

    @Override
    public void register(Routes routes) {
        routes.any("servico/ServicoLogin/titularidade", ShellEndpoints::titularity);
        routes.any("tela/PaginaInicial/entrada", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                ex.sendJson(200, homeScreen(c));
            }
        });
        routes.any("tela/Preferencias/entrada", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                ex.sendJson(200, preferencesScreen(c));
            }
        });
        routes.any("servico/IntencionDePagoService/getQrIntencionDePago", ShellEndpoints::paymentIntention);
        routes.any("tela/ModoPagoQR/confirmarGrandesComercios", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                ex.sendJson(200, Screens.container(Screens.screen("ConfirmarGrandesComercios", "Confirmá tu pago",
                        Screens.session(ex.param("comercio"), Screens.cell(Screens.text("$ " + ex.param("monto")))))));
            }
        });
        routes.any("servico/DispositivosVU/obtenerDispositivosRegistrados", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                ex.sendJson(200, Json.obj("BeanDatosDispositivosViunculados",
                        Json.obj("dispositivosVinculados", devices(c, ex.session()))));
            }
        });
        routes.any("servico/DispositivosVU/verificarDispositivo", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                synchronized (Bank.get()) {
                    String id = ex.param("hash_fp");
                    if (c.device(id) == null) {
                        ex.sendJson(404, Json.obj("code", "1"));
                    } else {
                        VERIFIED.add(c.id + "/" + id);
                        ex.sendJson(200, Json.obj("code", "0"));
                    }
                }
            }
        });
        Routes.Handler delete = ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                synchronized (Bank.get()) {
                    Customer.Device d = c.device(ex.param("hash_fp"));
                    if (d == null) {
                        ex.sendJson(404, Json.obj("code", "1"));
                    } else {
                        c.devices.remove(d);
                        VERIFIED.remove(c.id + "/" + d.id);
                        ex.sendJson(200, Json.obj("code", "0"));
                    }
                }
            }
        };
        routes.any("servico/DispositivosVU/eliminarDispositivo", delete);
        routes.any("servico/DispositivosVU/eliminarNavegador", delete);
        routes.any("servico/InboxDeepLinkService/getInboxDeepLinkDTO", ShellEndpoints::inboxDeepLink);
        routes.any("servico/ServicoAccesoAdhesion/enrolamientoCuenta", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                String code = ex.param("code");
                if (code == null || code.isEmpty() || ex.param("pcpid") == null) {
                    ex.sendJson(200, Json.obj("MediosDePagoDto", Json.obj("code", "1")));
                    return;
                }
                List<Object> cbus = new ArrayList<>();
                synchronized (Bank.get()) {
                    for (Account a : c.accounts) {
                        cbus.add(a.cbu);
                    }
                }
                ex.sendJson(200, Json.obj("MediosDePagoDto", Json.obj("code", "0", "nombreYApellido", c.fullName(),
                        "vigencia", 90, "cbusAsociados", cbus, "nombre", "del Sur")));
            }
        });
        routes.any("tela/Inbox/entrada", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                ex.sendJson(200, inboxScreen(c));
            }
        });
        registerArea(routes);
        routes.any("tela/Menu/acheFacil", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                Map<String, Object> map = new java.util.LinkedHashMap<>();
                synchronized (Bank.get()) {
                    Map<?, ?> menu = (Map<?, ?>) HomeEndpoints.menu(c).get("menuTransacional");
                    for (Object o : (List<?>) menu.get("listaDeItensDoMenu")) {
                        Map<?, ?> item = (Map<?, ?>) o;
                        if (item.get("acao") != null && serves((String) item.get("acao"))) {
                            map.put((String) item.get("texto"), item.get("acao"));
                        }
                    }
                }
                ex.sendJson(200, Json.obj("map", map));
            }
        });
        routes.any("servico/ServicoComprovantesEmpresas/comprovantesEmpresas", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                Map<String, List<Object>> byCompany = new java.util.LinkedHashMap<>();
                synchronized (Bank.get()) {
                    for (Voucher v : c.vouchers) {
                        String company = v.debt != null ? v.debt.service.company.name : v.description;
                        byCompany.computeIfAbsent(company, k -> new ArrayList<>()).add(Json.obj(
                                "date", v.date.format(SHOWN), "value", NativoEndpoints.money(v.amount),
                                "action", "tela/Comprovante/entrada?numero=" + v.number));
                    }
                }
                List<Object> companies = new ArrayList<>();
                byCompany.forEach((name, receipts) -> companies.add(Json.obj("companyName", name, "receipts", receipts)));
                ex.sendJson(200, Json.obj("BBFacebankCompaniesList", Json.obj("companiesList", companies)));
            }
        });
        routes.any("tela/Comprovante/entrada", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                synchronized (Bank.get()) {
                    for (Voucher v : c.vouchers) {
                        if (v.number.equals(ex.param("numero"))) {
                            ex.sendJson(200, Screens.container(Screens.screen("Comprovante", "Comprobante " + v.number,
                                    Screens.session(v.description, Screens.cell(Screens.text(v.date.format(SHOWN))),
                                            Screens.cell(Screens.text(NativoEndpoints.money(v.amount))),
                                            Screens.cell(Screens.text("Cuenta " + v.account.number))))));
                            return;
                        }
                    }
                }
                ex.sendJson(404, Json.obj("codigo", "404", "mensaje", "Comprobante inexistente."));
            }
        });
        routes.any("servico/ServicoResolvedorParametroUrl/resolverParametro", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                String name = ex.param("parametro");
                String value = "cuil".equalsIgnoreCase(name) ? c.cuil
                        : "documento".equalsIgnoreCase(name) ? c.documentNumber
                        : "email".equalsIgnoreCase(name) ? c.email : null;
                if (value == null) {
                    ex.sendJson(404, Json.obj("codigo", "404", "mensaje", "Parámetro desconocido: " + name));
                } else {
                    ex.sendJson(200, Json.obj("ResolverParametroUrlRs", Json.obj("valor", value)));
                }
            }
        });
    }

    /** The bank's quoted rates: currency, buy, sell (pesos per unit). */
    static final String[][] RATES = {{"Dólar", "1015.00", "1065.00"}, {"Euro", "1090.00", "1160.00"}, {"Real", "180.00", "205.00"}};

    private static void registerArea(Routes routes) {
        routes.any("servico/ServicoSaldo/saldo", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                ex.sendJson(200, Json.obj("servicoSaldo", Json.obj("saldo", signed(pesos(c)))));
            }
        });
        routes.any("servico/ServicoLancamentosFuturos/lancamentosFuturos", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                BigDecimal total = BigDecimal.ZERO;
                synchronized (Bank.get()) {
                    for (Debt d : future(c)) {
                        total = total.subtract(d.amount);
                    }
                }
                ex.sendJson(200, Json.obj("lancamentosfuturos", Json.obj("saldo", signed(total))));
            }
        });
        routes.any("tela/ExtratoLancamentoFuturo/extratoLancamentoFuturo", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                List<Object> cells = new ArrayList<>();
                synchronized (Bank.get()) {
                    for (Debt d : future(c)) {
                        cells.add(Screens.cell(Screens.text(d.dueDate.format(DAY) + " " + d.service.company.name + " - "
                                + d.description + ": " + money(d.amount.negate()))));
                    }
                }
                if (cells.isEmpty()) {
                    cells.add(Screens.cell(Screens.text("No tenés movimientos futuros.")));
                }
                ex.sendJson(200, Screens.container(Screens.screen("ExtratoLancamentoFuturo", "Movimientos futuros",
                        Screens.session("Débitos a vencer", cells.toArray()))));
            }
        });
        routes.any("tela/Seguridad/entrada", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                List<Object> cells = new ArrayList<>();
                Bank.Session session = ex.session();
                synchronized (Bank.get()) {
                    for (Customer.Device d : c.devices) {
                        boolean current = session != null && d.id.equals(session.deviceId);
                        cells.add(Screens.cell(Screens.text((d.nickname == null ? "Dispositivo" : d.nickname)
                                + (current ? " (este dispositivo)" : "") + ", vinculado el " + d.registered.format(DAY)
                                + (verified(c, d, session) ? ", verificado" : ", sin verificar"))));
                    }
                }
                if (cells.isEmpty()) {
                    cells.add(Screens.cell(Screens.text("No tenés dispositivos vinculados.")));
                }
                ex.sendJson(200, Screens.container(Screens.screen("Seguridad", "Dispositivos vinculados",
                        Screens.session("Tus dispositivos", cells.toArray()))));
            }
        });
        routes.any("tela/SaqueMovel/consultarSaqueRegistrado", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                ex.sendJson(200, Screens.container(Screens.screen("SaqueMovel", "Extracción sin tarjeta",
                        Screens.session("Extracciones registradas", DebitCardEndpoints.openCodes(c)),
                        Screens.session("Podés extraer de", accountCells(c, Account.PESOS)))));
            }
        });
        routes.any("tela/CartaoVirtual/entrada", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                List<Object> cells = new ArrayList<>();
                synchronized (Bank.get()) {
                    for (Card k : c.cards) {
                        if (k.kind == Card.Kind.DEBIT) {
                            Account a = c.account(k.accountNumber);
                            cells.add(Screens.cell(Screens.text(Screens.lines(k.name + " **** " + k.lastFour()))));
                            cells.add(Screens.cell(Screens.text(Screens.lines("Titular: " + c.fullName()))));
                            cells.add(Screens.cell(Screens.text("Vence: " + k.expiry.format(DateTimeFormatter.ofPattern("MM/yy"))
                                    + " (" + k.status.toLowerCase() + ")")));
                            if (a != null) {
                                cells.add(Screens.cell(Screens.text(Screens.lines("Cuenta: " + a.productDescription() + " " + a.number))));
                            }
                        }
                    }
                }
                if (cells.isEmpty()) {
                    cells.add(Screens.cell(Screens.text(Screens.lines("No tenés una tarjeta de débito."))));
                }
                ex.sendJson(200, Screens.container(Screens.screen("CartaoVirtual", "Tarjeta virtual",
                        Screens.session("Tu tarjeta de débito", cells.toArray()))));
            }
        });
        routes.any("tela/Cotacao/entrada", ex -> {
            List<Object> cells = new ArrayList<>();
            for (String[] r : RATES) {
                cells.add(Screens.cell(Screens.text(r[0] + ": " + money(new BigDecimal(r[1])) + " / " + money(new BigDecimal(r[2])))));
            }
            Customer c = ex.customer();
            List<Object> sessions = new ArrayList<>();
            sessions.add(Screens.session("Cotizaciones de hoy (compra / venta)", cells.toArray()));
            if (c != null) {
                sessions.add(Screens.session("Tus cuentas en dólares", accountCells(c, Account.DOLARES)));
            }
            ex.sendJson(200, Screens.container(Screens.screen("Cotacao", "Cotizaciones", sessions.toArray())));
        });
        routes.any("tela/DepositoDeCheque/entrada", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                ex.sendJson(200, Screens.container(Screens.screen("DepositoDeCheque", "Depósito de cheque",
                        Screens.session("Elegí la cuenta donde depositar", accountCells(c, Account.PESOS)))));
            }
        });
        routes.any("tela/ConsultaEnvelope/entrada", ex -> {
            Customer c = ex.requireCustomer();
            if (c != null) {
                List<Object> cells = new ArrayList<>();
                synchronized (Bank.get()) {
                    for (Account a : c.accounts) {
                        for (Movement m : a.movements) {
                            if (m.description.startsWith("Depósito")) {
                                cells.add(Screens.cell(Screens.text(Screens.lines(m.date.format(DAY) + " " + m.description + " en cuenta "
                                        + a.number + ": " + money(m.amount) + " (acreditado)"))));
                            }
                        }
                    }
                }
                if (cells.isEmpty()) {
                    cells.add(Screens.cell(Screens.text("No tenés depósitos registrados.")));
                }
                ex.sendJson(200, Screens.container(Screens.screen("ConsultaEnvelope", "Consulta de depósitos",
                        Screens.session("Tus depósitos", cells.toArray()))));
            }
        });
        routes.any("tela/Login/informativoUsuarioSemSenha", ex -> {
            Customer c = ex.customer();
            List<Object> cells = new ArrayList<>();
            if (c != null) {
                cells.add(Screens.cell(Screens.text(Screens.lines("Te contactaremos al " + c.phone + " o a " + c.email + "."))));
            }
            cells.add(Screens.cell(Screens.text(Screens.lines("Si no tenés clave, generala en un cajero automático con tu tarjeta de débito."))));
            cells.add(Screens.cell(Screens.text(Screens.lines("Atención al cliente: 0800-555-0100, de lunes a viernes de 8 a 20."))));
            ex.sendJson(200, Screens.container(Screens.screen("SAC", "Atención al cliente", Screens.session(null, cells.toArray()))));
        });
    }

    /** Whether this server answers the route (the legacy area asks the server for every screen). */
    private static boolean serves(String route) {
        String all = BankBackend.routes().describe();
        String key = "POST " + Routes.clean(route.split("\\?")[0]);
        return all.contains(key + ",") || all.contains(key + "]");
    }

    private static BigDecimal pesos(Customer c) {
        BigDecimal total = BigDecimal.ZERO;
        synchronized (Bank.get()) {
            for (Account a : c.accounts) {
                if (Account.PESOS.equals(a.currency)) {
                    total = total.add(a.balance());
                }
            }
        }
        return total;
    }

    /** The pending debts that fall due today or later. */
    private static List<Debt> future(Customer c) {
        List<Debt> out = new ArrayList<>();
        for (Debt d : c.pendingDebts()) {
            if (!d.dueDate.isBefore(java.time.LocalDate.now())) {
                out.add(d);
            }
        }
        return out;
    }

    private static Object[] accountCells(Customer c, String currency) {
        List<Object> cells = new ArrayList<>();
        synchronized (Bank.get()) {
            for (Account a : c.accounts) {
                if (currency.equals(a.currency)) {
                    cells.add(Screens.cell(Screens.text(a.productDescription() + " " + a.number + "\n" + money(a.balance()))));
                }
            }
        }
        if (cells.isEmpty()) {
            cells.add(Screens.cell(Screens.text("No tenés cuentas en esta moneda.")));
        }
        return cells.toArray();
    }

    /** "1.234,56" as the app shows amounts. */
    private static String money(BigDecimal amount) {
        java.text.DecimalFormat f = new java.text.DecimalFormat("#,##0.00",
                java.text.DecimalFormatSymbols.getInstance(new java.util.Locale("es", "AR")));
        return f.format(amount);
    }

    /** The amount without sign and its sign as the last letter: C credit, D debit. */
    private static String signed(BigDecimal amount) {
        return money(amount.abs()) + (amount.signum() < 0 ? "D" : "C");
    }

    /**
     * A large merchant's payment intention for the scanned QR (modoP2MCodigoQr): received once its
     * amount is known (the QR's own, or modoPagoQRMonto for an open QR); then the confirmation screen.
     */
    private static void paymentIntention(Exchange ex) throws Exception {
        Customer c = ex.requireCustomer();
        if (c == null) {
            return;
        }
        Map<String, Object> qr = CynoRixEndpoints.readQr(ex.param("modoP2MCodigoQr"));
        if (qr == null) {
            ex.sendJson(400, Json.obj("codigo", "400", "mensaje", "El código QR no es válido."));
            return;
        }
        double total = ((Number) qr.get("total_amount")).doubleValue();
        String typed = ex.param("modoPagoQRMonto");
        String amount = total > 0 ? String.format(java.util.Locale.ROOT, "%.2f", total)
                : typed == null || typed.isEmpty() ? null : typed;
        Map<String, Object> dto = Json.obj("intencionDePagoRecibida", amount != null);
        if (amount != null) {
            dto.put("tela", "tela/ModoPagoQR/confirmarGrandesComercios?comercio="
                    + java.net.URLEncoder.encode((String) qr.get("merchant_name"), "UTF-8") + "&monto=" + amount);
            dto.put("financiamiento", Json.obj("monto", amount));
        }
        ex.sendJson(200, Json.obj("ar.com.bancopatagonia.mov.modelo.qr.QrIntencionDePagoDto", dto));
    }

    private static void inboxDeepLink(Exchange ex) throws Exception {
        String name = ex.param("name");
        String screen = "inbox".equalsIgnoreCase(name) ? "tela/Inbox/entrada" : "";
        ex.sendJson(200, Json.obj("InboxDeepLinkDTO", Json.obj("telaDestino", screen)));
    }

    private static Map<String, Object> inboxScreen(Customer c) {
        List<Object> cells = new ArrayList<>();
        synchronized (Bank.get()) {
            for (Customer.Device d : c.devices) {
                cells.add(Screens.cell(Screens.text("Nuevo ingreso desde " + (d.nickname == null ? "un dispositivo" : d.nickname)
                        + " el " + d.registered.format(SHOWN))));
            }
        }
        if (cells.isEmpty()) {
            cells.add(Screens.cell(Screens.text("No tenés mensajes.")));
        }
        return Screens.container(Screens.screen("Inbox", "Mensajes", Screens.session(null, cells.toArray())));
    }

    private static void titularity(Exchange ex) throws Exception {
        String branch = ex.param("agencia");
        String number = ex.param("contaCorrente");
        String password = ex.param("senha");
        List<Object> holders = new ArrayList<>();
        synchronized (Bank.get()) {
            for (Customer c : Bank.get().customers) {
                for (Account a : c.accounts) {
                    if (String.valueOf(a.branch).equals(branch) && a.number.equals(number)) {
                        if (password == null || !password.equals(c.password)) {
                            ex.sendJson(401, Json.obj("login", Json.obj("codigo", Integer.parseInt(Bank.COD_CLAVE_INCORRECTA),
                                    "mensaje", "Los datos ingresados son incorrectos.")));
                            return;
                        }
                        holders.add(Json.obj("nomeCliente", c.fullName(), "titularidade", 1,
                                "dependenciaOrigem", a.branch, "numeroContratoOrigem", a.number,
                                "segmento", c.segment, "tipoDocumento", c.documentType,
                                "numeroDocumento", c.documentNumber));
                    }
                }
            }
        }
        if (holders.isEmpty()) {
            ex.sendJson(404, Json.obj("login", Json.obj("codigo", Integer.parseInt(Bank.COD_CLAVE_INCORRECTA),
                    "mensaje", "La cuenta no existe.")));
        } else {
            ex.sendJson(200, Json.obj("titularidade", Json.obj("titulares", holders)));
        }
    }

    private static Map<String, Object> homeScreen(Customer c) {
        List<Object> cells = new ArrayList<>();
        synchronized (Bank.get()) {
            for (Account a : c.accounts) {
                cells.add(Screens.cell(Screens.text(a.productDescription() + " " + a.number + ": " + money(a.balance()))));
            }
        }
        return Screens.container(Screens.screen("PaginaInicial", "Hola, " + c.firstName,
                Screens.session("Tus cuentas", cells.toArray())));
    }

    /** The drawer's "Preferencias": the customer's sign-in data, and the way to the linked devices. */
    private static Map<String, Object> preferencesScreen(Customer c) {
        return Screens.container(Screens.screen("Preferencias", "Preferencias",
                Screens.session("Tus datos", Screens.cell(Screens.text("Usuario: " + c.userName)),
                        Screens.cell(Screens.text("Correo: " + c.email))),
                Screens.session("Seguridad", Screens.cell(Screens.button("Dispositivos vinculados", "tela/Seguridad/entrada")))));
    }

    private static boolean verified(Customer c, Customer.Device d, Bank.Session session) {
        return VERIFIED.contains(c.id + "/" + d.id) || (session != null && d.registered.isBefore(session.opened));
    }

    private static List<Object> devices(Customer c, Bank.Session session) {
        List<Object> list = new ArrayList<>();
        synchronized (Bank.get()) {
            int n = 1;
            for (Customer.Device d : c.devices) {
                boolean current = session != null && d.id.equals(session.deviceId);
                String[] phone = Bank.get().phones.getOrDefault(d.id, new String[]{"", ""});
                list.add(Json.obj("idDispositivo", n++, "hashFp", d.id,
                        "nombreDispositivo", d.nickname == null ? "Dispositivo" : d.nickname,
                        "navegador", "", "navegadorVersion", "", "sistemaOperativo", "Android",
                        "sistemaOperativoVersion", phone[1], "ultimoAcceso", d.registered.format(DateTimeFormatter.ISO_LOCAL_DATE),
                        "status", verified(c, d, session) ? "verified" : "pending",
                        "esDispositivo", "TRUE", "dispositivoActual", current, "fabricante", phone[0]));
            }
        }
        return list;
    }
}
