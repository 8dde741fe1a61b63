// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.commands.impl;

import ar.patagonia.hbs.beans.common.Cuenta;
import ar.patagonia.hbs.beans.common.Movimiento;
import ar.patagonia.hbs.beans.common.PreguntaSecreta;
import ar.patagonia.hbs.beans.common.TarjetaCredito;
import ar.patagonia.hbs.beans.common.TarjetaDebito;
import ar.patagonia.hbs.beans.request.EnvioMailRequest;
import ar.patagonia.hbs.commands.enums.TipoCuenta;
import ar.patagonia.hbs.commands.enums.TipoDocumento;
import ar.patagonia.hbs.commands.enums.TipoMoneda;
import ar.patagonia.hbs.commands.enums.TipoTarjetaDatos;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The in-memory state the HBS commands work on: customers with PIN, accounts and their
 * movements, cards and secret questions; the mails sent and the cash orders taken.
 */
public class HbsCore {

    /** A customer of the bank as HBS knows it. */
    public static class Cliente {
        public TipoDocumento tipoDocumento;
        public BigDecimal numeroDocumento;
        public String nombre;
        public String alias;
        public String pin;
        public String email;
        public boolean empleado;
        public boolean menor;
        public boolean aceptaTyC = true;
        public Date ultimoAcceso;
        public int intentosFallidos;
        public final List<Cuenta> cuentas = new ArrayList<>();
        public final List<TarjetaCredito> tarjetasCredito = new ArrayList<>();
        public final List<TarjetaDebito> tarjetasDebito = new ArrayList<>();
        public final List<PreguntaSecreta> preguntas = new ArrayList<>();
    }

    public static final int MAX_INTENTOS = 3;

    private static final HbsCore INSTANCE = new HbsCore();

    private final List<Cliente> clientes = new CopyOnWriteArrayList<>();
    private final List<EnvioMailRequest> correosEnviados = new CopyOnWriteArrayList<>();
    private final List<String> bitacora = new CopyOnWriteArrayList<>();
    private int ultimoMandato = 1000;
    /** "ON" while the online service window is open. */
    private volatile String nsbtMode = "ON";

    public static HbsCore getInstance() {
        return INSTANCE;
    }

    private HbsCore() {
        Cliente c = new Cliente();
        c.tipoDocumento = TipoDocumento.DNI;
        c.numeroDocumento = new BigDecimal("20123456");
        c.nombre = "Ana Gomez";
        c.alias = "anagomez";
        c.pin = "4826";
        c.email = "ana.gomez@correo.example";
        c.ultimoAcceso = fecha(2024, Calendar.MARCH, 1);
        Cuenta ca = cuenta(c, TipoCuenta.CAJA_DE_AHORRO, TipoMoneda.PESOS, 45, "4512345", "150000.00");
        movimiento(ca, "110", "DEPOSITO EFECTIVO", fecha(2024, Calendar.MARCH, 4), "200000.00");
        movimiento(ca, "230", "PAGO DE SERVICIOS", fecha(2024, Calendar.MARCH, 10), "-35000.00");
        movimiento(ca, "240", "EXTRACCION CAJERO", fecha(2024, Calendar.MARCH, 20), "-15000.00");
        Cuenta cd = cuenta(c, TipoCuenta.CAJA_DE_AHORRO, TipoMoneda.DOLARES, 45, "4598765", "820.50");
        movimiento(cd, "110", "DEPOSITO EFECTIVO", fecha(2024, Calendar.FEBRUARY, 12), "820.50");
        TarjetaCredito visa = new TarjetaCredito();
        visa.setTipoTarjetaCredito(TipoTarjetaDatos.VISA);
        visa.setNumeroTarjeta(4509123412341234L);
        visa.setNumeroCuenta(new BigDecimal("7700112233"));
        visa.setSaldoPesos(new BigDecimal("48250.75"));
        visa.setSaldoDolares(new BigDecimal("12.30"));
        c.tarjetasCredito.add(visa);
        TarjetaDebito td = new TarjetaDebito();
        td.setNumeroTarjeta(5892001234567890L);
        c.tarjetasDebito.add(td);
        PreguntaSecreta p = new PreguntaSecreta();
        p.setPreguntaPredefinida("Nombre de su primera mascota");
        p.setRespuesta("Toby");
        c.preguntas.add(p);
        clientes.add(c);
    }

    static Date fecha(int anio, int mes, int dia) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(anio, mes, dia);
        return cal.getTime();
    }

    private static Cuenta cuenta(Cliente c, TipoCuenta tipo, TipoMoneda moneda, int sucursal, String numero, String saldo) {
        Cuenta cuenta = new Cuenta();
        cuenta.setTipoCuenta(tipo);
        cuenta.setIdMoneda(moneda);
        cuenta.setSucursal(sucursal);
        cuenta.setNumeroCuenta(new BigDecimal(numero));
        cuenta.setSubCuenta(0);
        cuenta.setSaldo(new BigDecimal(saldo));
        cuenta.setMovimientos(new CopyOnWriteArrayList<>());
        c.cuentas.add(cuenta);
        return cuenta;
    }

    static void movimiento(Cuenta cuenta, String codigo, String descripcion, Date fecha, String importe) {
        Movimiento m = new Movimiento();
        m.setCodigoMovimiento(codigo);
        m.setDescripcionCorta(descripcion);
        m.setFecha(fecha);
        m.setImporte(new BigDecimal(importe));
        cuenta.getMovimientos().add(m);
    }

    /** By document number or alias, as the login user is typed. */
    public Cliente buscarPorUsuario(String usuario) {
        for (Cliente c : clientes) {
            if (c.numeroDocumento.toPlainString().equals(usuario) || usuario.equalsIgnoreCase(c.alias)) {
                return c;
            }
        }
        return null;
    }

    public Cliente buscarPorDocumento(TipoDocumento tipo, BigDecimal numero) {
        for (Cliente c : clientes) {
            if (c.tipoDocumento == tipo && c.numeroDocumento.compareTo(numero) == 0) {
                return c;
            }
        }
        return null;
    }

    public Cliente buscarPorDocumento(String numero) {
        for (Cliente c : clientes) {
            if (c.numeroDocumento.toPlainString().equals(numero)) {
                return c;
            }
        }
        return null;
    }

    public synchronized int nuevoMandato() {
        return ++ultimoMandato;
    }

    public List<EnvioMailRequest> getCorreosEnviados() {
        return correosEnviados;
    }

    public String getNsbtMode() {
        return nsbtMode;
    }

    public void setNsbtMode(String nsbtMode) {
        this.nsbtMode = nsbtMode;
    }

    void log(String linea) {
        bitacora.add(linea);
    }
}
