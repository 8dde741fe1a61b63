/*
 * Gets currency quotes and buy/sell simulations by sending request objects through
 * BrokerServiceCaller to the URL returned by getUrlBroker, then mapping the responses back into
 * the module's DTOs. The properties loader is created in the constructor, and getUrlBroker is
 * called on every request. getCotizacion asks for one currency and folds every returned quotation
 * into a CotizacionDto. simularCompraVenta sends an operation, an amount and a quote, and returns
 * only the resulting amount. Broker failures are printed and rethrown as
 * MonedaExtranjeraServiceException, which keeps only the original message.
 */
package ar.com.bp.monedaextranjera.impl.broker;

import ar.com.bp.BrokerServiceCaller;
import ar.com.bp.BrokerServiceCallerException;
import ar.com.bp.comun.modelo.Canal;
import ar.com.bp.comun.modelo.req.IdClienteDto;
import ar.com.bp.monedaextranjera.MonedaExtranjeraService;
import ar.com.bp.monedaextranjera.MonedaExtranjeraServiceException;
import ar.com.bp.monedaextranjera.modelo.CotizacionDto;
import ar.com.bp.monedaextranjera.modelo.SimulacionCompraVentaMonedaExtranjeraReqDto;
import ar.com.bp.monedaextranjera.modelo.SimulacionCompraVentaMonedaExtranjeraRespDto;
import ar.com.bp.monedaextranjera.modelo.TipoMoneda;
import ar.com.bp.monedaextranjera.modelo.TipoOperacionMonedaExtranjera;
import ar.com.bp.properties.loader.CanalesBackendPropertiesLoader;
import ar.com.bp.properties.loader.PropertiesLoaderException;

import java.math.BigDecimal;

import net.solsalio.cmm.services.massiveselectquotationbycurrencies.rq.v0.Currency;
import net.solsalio.cmm.services.massiveselectquotationbycurrencies.rq.v0.MassiveSelectQuotationByCurrenciesRequest;
import net.solsalio.cmm.services.massiveselectquotationbycurrencies.rq.v0.Quotation;
import net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0.MassiveSelectQuotationByCurrenciesResponse;
import net.solsalio.cmm.services.processquotationsimulation.rq.v0.Generic;
import net.solsalio.cmm.services.processquotationsimulation.rq.v0.ProcessQuotationSimulationRequest;
import net.solsalio.cmm.services.processquotationsimulation.rs.v0.ProcessQuotationSimulationResponse;

import org.apache.log4j.Logger;

public class MonedaExtranjeraServiceImplBroker extends MonedaExtranjeraService {
    private static final String DOLARES_DESCRIPCION_CORTA = "USD";
    private static final Logger LOG = Logger.getLogger(MonedaExtranjeraServiceImplBroker.class.getName());
    /**
     * Null until getInstance first succeeds; it stays null after a failed creation, so the next
     * call tries again.
     */
    private static MonedaExtranjeraServiceImplBroker instance = null;

    private CanalesBackendPropertiesLoader canalesBackendPropertiesLoader;

    /**
     * Loading the properties can throw PropertiesLoaderException, which getInstance catches.
     */
    public MonedaExtranjeraServiceImplBroker() throws PropertiesLoaderException {
        canalesBackendPropertiesLoader = new CanalesBackendPropertiesLoader(false, "config.path");
    }

    @Override
    public CotizacionDto getCotizacion(Canal canal, TipoMoneda tipoMoneda, IdClienteDto idCliente) throws MonedaExtranjeraServiceException {
        BrokerServiceCaller<MassiveSelectQuotationByCurrenciesRequest, MassiveSelectQuotationByCurrenciesResponse> caller = new BrokerServiceCaller<>();
        MassiveSelectQuotationByCurrenciesRequest req = new MassiveSelectQuotationByCurrenciesRequest();
        Quotation quotation = new Quotation();
        Currency currency = new Currency();
        // The mnemonic sent to the broker is the enum constant's name, so TipoMoneda.USD is sent
        // as "USD".
        currency.setMnemonic(tipoMoneda.name());
        quotation.setCurrency(currency);
        req.setQuotation(quotation);
        MassiveSelectQuotationByCurrenciesResponse resp = null;
        try {
            resp = caller.call(canalesBackendPropertiesLoader.getUrlBroker(),
                    canal, req, idCliente);
        } catch (BrokerServiceCallerException e) {
            e.printStackTrace();
            throw new MonedaExtranjeraServiceException(e.getMessage());
        }

        CotizacionDto cotizacionDto = new CotizacionDto();
        // Every quotation in the response is mapped, not only the one requested, and currencies
        // missing from the response leave their CotizacionDto fields untouched.
        for (net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0.Quotation quotationResponse : resp.getCollection().getQuotation()) {
            // valueOf throws IllegalArgumentException for a mnemonic that is not a TipoMoneda
            // constant; a constant other than USD, EUR or BRL reaches the default branch and
            // raises MonedaExtranjeraServiceException.
            switch (TipoMoneda.valueOf(quotationResponse.getCurrency().getMnemonic())) {
                case USD:
                    // Buy and sell quotes are converted to double, and each currency fills only
                    // its own pair, so a response holding just EUR sets euroCompra and euroVenta
                    // alone.
                    cotizacionDto.setDolarCompra(quotationResponse.getQuotBuy().doubleValue());
                    cotizacionDto.setDolarVenta(quotationResponse.getQuotSale().doubleValue());
                    break;
                case EUR:
                    cotizacionDto.setEuroCompra(quotationResponse.getQuotBuy().doubleValue());
                    cotizacionDto.setEuroVenta(quotationResponse.getQuotSale().doubleValue());
                    break;
                case BRL:
                    cotizacionDto.setRealCompra(quotationResponse.getQuotBuy().doubleValue());
                    cotizacionDto.setRealVenta(quotationResponse.getQuotSale().doubleValue());
                    break;
                default:
                    throw new MonedaExtranjeraServiceException("Tipo de monedaextranjera " + quotationResponse.getCurrency().getMnemonic() + " no contemplado.");
            }
        }
        return cotizacionDto;
    }

    @Override
    public SimulacionCompraVentaMonedaExtranjeraRespDto simularCompraVenta(Canal canal, IdClienteDto idCliente, SimulacionCompraVentaMonedaExtranjeraReqDto req)
            throws MonedaExtranjeraServiceException {

        ProcessQuotationSimulationRequest request = new ProcessQuotationSimulationRequest();

        Generic generic = new Generic();

        // "C" = compra, "V" = venta
        Generic.Operation operation = new Generic.Operation();
        // Any operation type other than COMPRA, null included, is sent as "V".
        operation.setValue(req.getTipoOperacion() == TipoOperacionMonedaExtranjera.COMPRA ? "C" : "V");
        generic.setOperation(operation);

        Generic.Amount amount = new Generic.Amount();
        // BigDecimal.valueOf on a double uses its shortest decimal string, so an amount of 0.1 is
        // sent as exactly 0.1.
        amount.setValue(BigDecimal.valueOf(req.getMonto()));
        generic.setAmount(amount);

        request.setGeneric(generic);

        net.solsalio.cmm.services.processquotationsimulation.rq.v0.Quotation quotation =
                new net.solsalio.cmm.services.processquotationsimulation.rq.v0.Quotation();

        // The quotation element gets a fixed name and carries the caller's cotizacion as
        // quotFixed.
        quotation.setName("quotation");
        quotation.setQuotFixed(req.getCotizacion());
        request.setQuotation(quotation);

        ProcessQuotationSimulationResponse resp = null;

        SimulacionCompraVentaMonedaExtranjeraRespDto simulacionCompraVentaMonedaExtranjeraRespDto =
                new SimulacionCompraVentaMonedaExtranjeraRespDto();

        BrokerServiceCaller<ProcessQuotationSimulationRequest, ProcessQuotationSimulationResponse> brokerServiceCaller = new BrokerServiceCaller<>();

        try {
            resp = brokerServiceCaller.call(canalesBackendPropertiesLoader.getUrlBroker(), canal, request, idCliente);
        } catch (BrokerServiceCallerException e) {
            e.printStackTrace();
            throw new MonedaExtranjeraServiceException(e.getMessage());
        }

        // Only the amount from the response's generic block is copied, converted to double; the
        // other fields of the returned DTO stay unset.
        simulacionCompraVentaMonedaExtranjeraRespDto.setMonto(resp.getGeneric().getAmount().getValue().doubleValue());

        return simulacionCompraVentaMonedaExtranjeraRespDto;
    }

    /**
     * Returns null when the properties cannot be loaded; the error is logged, and callers must
     * handle a null service.
     */
    public static MonedaExtranjeraService getInstance() {
        if (instance == null) {
            try {
                instance = new MonedaExtranjeraServiceImplBroker();
            } catch (PropertiesLoaderException e) {
                e.printStackTrace();
                LOG.error("Error en creación de MonedaExtranjeraService", e);
            }
        }
        return instance;
    }

}
