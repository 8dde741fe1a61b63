/*
 * Pays a credit card through a broker service. pagarTarjeta builds a payment-and-email request
 * from the client, the debit account, the card and an optional rate. It sends the request with
 * BrokerServiceCaller to the URL held by the backend properties loader. It then copies the
 * response's result code, result text and core reference number into a PagoTarjetaCreditoDto.
 * mapToCreditCardAccount fills in the card-account part, translating account type and card brand
 * through their mapper singletons. A lazily created shared instance holds the properties loader,
 * which the constructor builds once.
 */
package ar.com.bp.tarjetaCredito.impl.broker;

import ar.com.bp.BrokerServiceCaller;
import ar.com.bp.BrokerServiceCallerException;
import ar.com.bp.comun.modelo.Canal;
import ar.com.bp.cuenta.modelo.TipoCuentaMapper;
import ar.com.bp.login.impl.sonic.LoginServiceImplSonic;
import ar.com.bp.monedaextranjera.modelo.TipoMoneda;
import ar.com.bp.properties.loader.CanalesBackendPropertiesLoader;
import ar.com.bp.properties.loader.PropertiesLoaderException;
import ar.com.bp.tarjetaCredito.TarjetaCreditoService;
import ar.com.bp.tarjetaCredito.TarjetaServiceException;
import ar.com.bp.tarjetaCredito.modelo.ClienteDto;
import ar.com.bp.tarjetaCredito.modelo.CuentaDto;
import ar.com.bp.tarjetaCredito.modelo.PagoTarjetaCreditoDto;
import ar.com.bp.tarjetaCredito.modelo.TarjetaCreditoDto;

import java.math.BigDecimal;
import java.math.BigInteger;

import net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0.Account;
import net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0.Branch;
import net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0.Brand;
import net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0.Country;
import net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0.CreditCardAccount;
import net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0.Currency;
import net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0.Customer;
import net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0.Email;
import net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0.IdentificationType;
import net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0.IsoProductType;
import net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0.ProcessCreditCardAccountPaymentAndEmailRequest;
import net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0.Quotation;
import net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0.ProcessCreditCardAccountPaymentAndEmailResponse;

import org.apache.log4j.Logger;

public class TarjetaCreditoServiceImplBroker extends TarjetaCreditoService {

    private static final Logger LOG = Logger.getLogger(TarjetaCreditoServiceImplBroker.class.getName());
    private static TarjetaCreditoService instance = null;

    private CanalesBackendPropertiesLoader canalesBackendPropertiesLoader;

    /**
     * Creates the instance on the first call. If loading properties fails, it logs the error,
     * prints the trace and returns null; instance stays null, so the next call tries again.
     */
    public static TarjetaCreditoService getInstance() {

        if (instance == null) {
            try {
                instance = new TarjetaCreditoServiceImplBroker();
            } catch (PropertiesLoaderException e) {
                LOG.error("Error en TarjetaService", e);
                e.printStackTrace();
                return null;
            }
        }
        return instance;
    }

    /**
     * Loads backend settings once; a PropertiesLoaderException propagates to getInstance.
     */
    public TarjetaCreditoServiceImplBroker() throws PropertiesLoaderException {
        canalesBackendPropertiesLoader = new CanalesBackendPropertiesLoader(false, "config.path");
    }

    @Override
    public PagoTarjetaCreditoDto pagarTarjeta(Canal canal, TarjetaCreditoDto tarjetaCreditoDto, CuentaDto cuentaADebitar, ClienteDto clienteDto, Double cotizacion) throws TarjetaServiceException {

        ProcessCreditCardAccountPaymentAndEmailRequest request = new ProcessCreditCardAccountPaymentAndEmailRequest();

        // Customer identity comes from the client's document number, document type name and
        // country name; the name fields set here and below are fixed labels.
        Customer customer = new Customer();
        customer.setName("customer");
        customer.setIdentificationNumber(String.valueOf(clienteDto.getIdCliente().getNroDoc()));

        IdentificationType type = new IdentificationType();
        type.setMnemonic(clienteDto.getTipoDocumento().name());
        customer.setIdentificationType(type);

        Country country = new Country();
        country.setMnemonic(clienteDto.getPais().getName());
        customer.setResidenceCode(country);

        request.setCustomer(customer);

        // The rate is optional: when it is null, no quotation element is sent at all.
        if (cotizacion != null) {
            Quotation quotation = new Quotation();
            quotation.setName("quotation");
            quotation.setQuotFixed(cotizacion);

            request.setQuotation(quotation);
        }

        request.setCreditCardAccount(mapToCreditCardAccount(tarjetaCreditoDto, cuentaADebitar));

        Email email = new Email();
        email.setName("email");
        email.setToAddresses(clienteDto.getEmailPersonal());

        request.setEmail(email);

        // A new caller is created for each payment, and the client id is passed along with the
        // request.
        BrokerServiceCaller caller = new BrokerServiceCaller();

        ProcessCreditCardAccountPaymentAndEmailResponse response;

        // The response is cast to the payment response type. A broker failure is rethrown as
        // TarjetaServiceException with its message prefixed and the original kept as the cause.
        try {
            response = (ProcessCreditCardAccountPaymentAndEmailResponse) caller.call(
                    canalesBackendPropertiesLoader.getUrlBroker(), canal, request, clienteDto.getIdCliente());
        } catch (BrokerServiceCallerException e) {
            throw new TarjetaServiceException("Error en llamada a BrokerServiceCaller: " + e.getMessage(), e);
        }

        // The result code is not inspected here, so whatever code the broker returns comes back in
        // the DTO without an exception.
        PagoTarjetaCreditoDto pagoTarjeta = new PagoTarjetaCreditoDto();
        pagoTarjeta.setCodigoResultado(response.getGeneric().getResultCode().getValue());
        pagoTarjeta.setDescripcionResultado(response.getGeneric().getResultString().getValue());
        pagoTarjeta.setNumeroReferencia(response.getDataExecutionTransaction().getCoreReferenceNumber());

        return pagoTarjeta;

    }

    /**
     * Builds the card-account block: the debit account (branch, currency, broker account type,
     * number, subaccount, amount to debit), then the card's number, account number and broker
     * brand.
     */
    private CreditCardAccount mapToCreditCardAccount(TarjetaCreditoDto tarjetaCreditoDto, CuentaDto cuentaADebitar) {
        CreditCardAccount creditCardAccount = new CreditCardAccount();
        creditCardAccount.setName("creditCardAccount");

        Account account = new Account();

        Branch branch = new Branch();
        // The int branch is widened to BigInteger. Numeric account fields are sent as decimal
        // strings, so subaccount 0 becomes "0".
        branch.setBranchId(BigInteger.valueOf(cuentaADebitar.getSucursal()));
        account.setBranch(branch);

        Currency currency = new Currency();
        currency.setMnemonic(cuentaADebitar.getMoneda().name());
        account.setCurrency(currency);

        IsoProductType type = new IsoProductType();
        // The account type goes through TipoCuentaMapper to its broker enum and is sent by
        // constant name.
        type.setMnemonic(TipoCuentaMapper.getInstance().aTipoCuentaBroker(cuentaADebitar.getTipoCuenta()).name());
        account.setIsoProduct(type);

        account.setOperationId(String.valueOf(cuentaADebitar.getNumeroCuenta()));
        account.setSubaccount(String.valueOf(cuentaADebitar.getSubcuenta()));
        account.setTotalAmount(cuentaADebitar.getImporteADebitar());

        creditCardAccount.setAccount(account);

        creditCardAccount.setCreditCardNumber(String.valueOf(tarjetaCreditoDto.getNumeroTarjeta()));
        creditCardAccount.setOperationId(String.valueOf(tarjetaCreditoDto.getNumeroCuenta()));

        Brand brand = new Brand();
        // The brand goes through MarcaTarjetaMapper, so MASTERCARD is sent as MASTER.
        brand.setMnemonic(MarcaTarjetaMapper.getInstance().aMarcaTarjetaBroker(tarjetaCreditoDto.getMarca()).name());
        creditCardAccount.setBrand(brand);

        // Each currency's amount and currency element are added only when that amount is non-zero;
        // compareTo ignores scale, so 0.00 counts as zero. Example: pesos 1500.00 and dollars 0
        // set only the ARS total and currency, while two non-zero amounts set both pairs. Both
        // amounts must be non-null.
        if (tarjetaCreditoDto.getMontoTotalAPagarEnPesos().compareTo(BigDecimal.ZERO) != 0) {
            // The BigDecimal becomes a double, which can round values that double cannot represent
            // exactly.
            creditCardAccount.setTotalPaymentAmount(tarjetaCreditoDto.getMontoTotalAPagarEnPesos().doubleValue());
            Currency currencyArs = new Currency();
            currencyArs.setMnemonic(TipoMoneda.ARS.name());
            creditCardAccount.setCurrency(currencyArs);
        }
        if (tarjetaCreditoDto.getMontoTotalAPagarEnDolares().compareTo(BigDecimal.ZERO) != 0) {
            creditCardAccount.setTotalPaymentAmountUsd(tarjetaCreditoDto.getMontoTotalAPagarEnDolares().doubleValue());
            Currency currencyUsd = new Currency();
            currencyUsd.setMnemonic(TipoMoneda.USD.name());
            creditCardAccount.setCurrencyUsd(currencyUsd);
        }

        return creditCardAccount;
    }



}
