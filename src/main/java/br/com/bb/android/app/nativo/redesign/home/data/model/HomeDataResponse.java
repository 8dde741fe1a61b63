/*
 * Gson model of the consolidated home response and its mapping to the HomeData domain object.
 * toHomeDataDomain walks beanLogin.products in a fixed order: regular accounts, advance accounts,
 * debit cards, then credit cards, appending each item to the matching HomeData list. It then
 * copies the mono-product flag and, when present, the service payment message. Card dates arrive
 * as text and are parsed to Date, falling back to null when absent or unparseable; every other
 * field is passed through as received. The nested static classes mirror the JSON nesting:
 * beanLogin, then productos, then the four product lists.
 */
package br.com.bb.android.app.nativo.redesign.home.data.model;

import br.com.bb.android.app.nativo.redesign.home.domain.model.Account;
import br.com.bb.android.app.nativo.redesign.home.domain.model.CreditCard;
import br.com.bb.android.app.nativo.redesign.home.domain.model.DebitCard;
import br.com.bb.android.app.nativo.redesign.home.domain.model.HomeData;
import br.com.bb.android.app.nativo.redesign.home.domain.model.ServicePayment;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeDataResponse {
    /**
     * This is the root of the payload, and toHomeDataDomain reads it without a null check, so it
     * must be present.
     */
    @SerializedName("beanLogin")
    public HomeDataBeanLogin beanLogin;

    /**
     * Builds a fresh HomeData on each call. All four product lists must be non-null because each
     * is iterated directly; an empty list simply adds nothing. Entries keep the order of the JSON
     * arrays.
     */
    public HomeData toHomeDataDomain() {
        HomeData homeData = new HomeData();

        // Each JSON account becomes an Account, with its fields passed in declaration order and no
        // conversion.
        for (HomeDataAccount product : beanLogin.products.accounts) {
            homeData.getAccounts().add(
                    new Account(
                            product.numeroCuenta,
                            product.subCuenta,
                            product.idMoneda,
                            product.sucursal,
                            product.saldo,
                            product.tipoCuenta,
                            product.idEstado,
                            product.descripcionProducto,
                            product.estado,
                            product.chequesPendienteAcreditar,
                            product.cbu,
                            product.admiteDepCheque,
                            product.admiteDepEfectivo,
                            product.idUnico
                    )
            );
        }

        // Advance accounts share the HomeDataAccount shape and the same Account mapping as regular
        // accounts, but they go to a separate list so the two kinds stay apart.
        for (HomeDataAccount product : beanLogin.products.accountsAdelanto) {
            homeData.getAdvanceAccounts().add(
                    new Account(
                            product.numeroCuenta,
                            product.subCuenta,
                            product.idMoneda,
                            product.sucursal,
                            product.saldo,
                            product.tipoCuenta,
                            product.idEstado,
                            product.descripcionProducto,
                            product.estado,
                            product.chequesPendienteAcreditar,
                            product.cbu,
                            product.admiteDepCheque,
                            product.admiteDepEfectivo,
                            product.idUnico
                    )
            );
        }

        for (HomeDataDebitCard productCard : beanLogin.products.debitCards) {
            Date fechaVencimiento;
            Date fechaAlta;

            // Each date has its own try, so one bad field leaves the other intact, and each parse
            // uses a fresh SimpleDateFormat so no mutable parse state is shared. DateFormat.parse
            // reads from the start of the text and ignores trailing characters, so a value with a
            // time part after the date still parses to midnight of that day.
            try {
                fechaVencimiento = productCard.fechaVencimiento != null
                        ? new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(productCard.fechaVencimiento)
                        : null;
            } catch (ParseException e) {
                // A value not in year-month-day form, such as one using slashes, lands here, and
                // the card is still added with a null date.
                fechaVencimiento = null;
                e.printStackTrace();
            }
            try {
                fechaAlta = productCard.fechaAlta != null
                        ? new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(productCard.fechaAlta)
                        : null;
            } catch (ParseException e) {
                fechaAlta = null;
                e.printStackTrace();
            }
            homeData.getDebitCards().add(
                    new DebitCard(
                            productCard.tipoTarjeta,
                            productCard.tipoProducto,
                            productCard.numeroTarjeta,
                            productCard.limitePos,
                            productCard.limitePes,
                            productCard.limiteEfectivo,
                            fechaVencimiento,
                            fechaAlta
                    )
            );
        }

        // Credit cards parse their two dates the same way as debit cards, and each date is
        // independently null when absent or unparseable.
        for (HomeDataCreditCard product : beanLogin.products.creditCards) {
            Date fechaVencimiento;
            Date fechaVencimientoTarjeta;

            try {
                fechaVencimiento = product.fechaVencimiento != null
                        ? new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(product.fechaVencimiento)
                        : null;
            } catch (ParseException e) {
                fechaVencimiento = null;
                e.printStackTrace();
            }
            try {
                fechaVencimientoTarjeta = product.fechaVencimientoTarjeta != null
                        ? new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(product.fechaVencimientoTarjeta)
                        : null;
            } catch (ParseException e) {
                fechaVencimientoTarjeta = null;
                e.printStackTrace();
            }
            // Arguments follow the constructor's positional order; the int fields codigoFormaPago,
            // empresa and adicional arrive as 0 when the JSON omits them.
            homeData.getCreditCards().add(
                    new CreditCard(
                            product.tipoTarjeta,
                            product.tipoProducto,
                            product.numeroTarjeta,
                            product.nombre,
                            product.numeroCuentaTarjeta,
                            product.numeroCuenta,
                            product.saldoPesos,
                            product.saldoDolares,
                            fechaVencimiento,
                            fechaVencimientoTarjeta,
                            product.pagoMinimo,
                            product.codigoFormaPago,
                            product.textoFormaPago,
                            product.empresa,
                            product.adicional,
                            product.tipoTitularidad,
                            product.tipoTarjetaCredito
                    )
            );
        }

        // A missing esMonoproducto leaves the primitive false, so the domain sees false.
        homeData.setMonoProduct(beanLogin.isMonoProduct);

        // Only a present mensajePagoDeServicios object produces a ServicePayment; otherwise
        // setServicePayment is not called at all.
        if (beanLogin.homeDataService != null) {
            // The constructor takes the id first and the text second, the reverse of the field
            // order declared in HomeDataService.
            homeData.setServicePayment(
                    new ServicePayment(
                            beanLogin.homeDataService.messageId,
                            beanLogin.homeDataService.message
                    )
            );
        }

        return homeData;
    }

    /**
     * Mirrors the beanLogin object: the optional service message, the mono-product flag and the
     * product lists.
     */
    public static class HomeDataBeanLogin {
        @SerializedName("mensajePagoDeServicios")
        public HomeDataService homeDataService;
        @SerializedName("esMonoproducto")
        public boolean isMonoProduct;
        @SerializedName("productos")
        public HomeDataProducts products;
    }

    /**
     * toHomeDataDomain needs each of these four to be a list, sent as an empty array when there
     * are no products of that kind.
     */
    public static class HomeDataProducts {
        @SerializedName("cuentas")
        public List<HomeDataAccount> accounts;
        @SerializedName("cuentasAdelanto")
        public List<HomeDataAccount> accountsAdelanto;
        @SerializedName("tarjetasDebito")
        public List<HomeDataDebitCard> debitCards;
        @SerializedName("tarjetasCredito")
        public List<HomeDataCreditCard> creditCards;
    }

    /**
     * Used for both cuentas and cuentasAdelanto. subCuenta and sucursal are ints, so absent values
     * read as 0, while the balance and the flags stay as text exactly as sent.
     */
    public static class HomeDataAccount {
        @SerializedName("numeroCuenta")
        public String numeroCuenta;
        @SerializedName("subCuenta")
        public int subCuenta;
        @SerializedName("idMoneda")
        public String idMoneda;
        @SerializedName("sucursal")
        public int sucursal;
        @SerializedName("saldo")
        public String saldo;
        @SerializedName("tipoCuenta")
        public String tipoCuenta;
        @SerializedName("idEstado")
        public String idEstado;
        @SerializedName("descripcionProducto")
        public String descripcionProducto;
        @SerializedName("estado")
        public String estado;
        @SerializedName("chequesPendienteAcreditar")
        public String chequesPendienteAcreditar;
        @SerializedName("cbu")
        public String cbu;
        @SerializedName("admiteDepCheque")
        public String admiteDepCheque;
        @SerializedName("admiteDepEfectivo")
        public String admiteDepEfectivo;
        @SerializedName("idUnico")
        public String idUnico;
    }

    /**
     * Dates stay as text here and are parsed only in toHomeDataDomain; the limits are also kept as
     * text.
     */
    public static class HomeDataDebitCard {
        @SerializedName("tipoTarjeta")
        public String tipoTarjeta;
        @SerializedName("tipoProducto")
        public String tipoProducto;
        @SerializedName("numeroTarjeta")
        public String numeroTarjeta;
        @SerializedName("fechaVencimiento")
        public String fechaVencimiento;
        @SerializedName("fechaAlta")
        public String fechaAlta;
        @SerializedName("limitePos")
        public String limitePos;
        @SerializedName("limitePes")
        public String limitePes;
        @SerializedName("limiteEfectivo")
        public String limiteEfectivo;
    }

    /**
     * Credit card entry with two dates parsed later and text balances in pesos and dollars;
     * codigoFormaPago, empresa and adicional are ints.
     */
    public static class HomeDataCreditCard {
        @SerializedName("tipoTarjeta")
        public String tipoTarjeta;
        @SerializedName("tipoProducto")
        public String tipoProducto;
        @SerializedName("numeroTarjeta")
        public String numeroTarjeta;
        @SerializedName("nombre")
        public String nombre;
        @SerializedName("numeroCuentaTarjeta")
        public String numeroCuentaTarjeta;
        @SerializedName("numeroCuenta")
        public String numeroCuenta;
        @SerializedName("saldoPesos")
        public String saldoPesos;
        @SerializedName("saldoDolares")
        public String saldoDolares;
        @SerializedName("fechaVencimiento")
        public String fechaVencimiento;
        @SerializedName("fechaVencimientoTarjeta")
        public String fechaVencimientoTarjeta;
        @SerializedName("pagoMinimo")
        public String pagoMinimo;
        @SerializedName("codigoFormaPago")
        public int codigoFormaPago;
        @SerializedName("textoFormaPago")
        public String textoFormaPago;
        @SerializedName("empresa")
        public int empresa;
        @SerializedName("adicional")
        public int adicional;
        @SerializedName("tipoTitularidad")
        public String tipoTitularidad;
        @SerializedName("tipoTarjetaCredito")
        public String tipoTarjetaCredito;
    }

    /**
     * Either field may be null on its own; only the absence of the enclosing object is checked.
     */
    public static class HomeDataService {
        @SerializedName("mensaje")
        public String message;
        @SerializedName("idMensaje")
        public String messageId;
    }
}
