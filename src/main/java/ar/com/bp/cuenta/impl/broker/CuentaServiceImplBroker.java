/*
 * Lazily created singleton that lists a client's accounts through a broker request built from the
 * client's document type and number, sent to a URL read from backend properties. Movement queries
 * are not handled here but forwarded to the sonic implementation's singleton. Broker failures are
 * printed and rethrown as CuentaServiceException with the original message.
 */
package ar.com.bp.cuenta.impl.broker;

import ar.com.bp.BrokerServiceCaller;
import ar.com.bp.BrokerServiceCallerException;
import ar.com.bp.comun.modelo.Canal;
import ar.com.bp.comun.modelo.TipoDocumentoMapper;
import ar.com.bp.comun.modelo.req.IdClienteDto;
import ar.com.bp.comun.modelo.resp.CuentaDto;
import ar.com.bp.cuenta.CuentaService;
import ar.com.bp.cuenta.CuentaServiceException;
import ar.com.bp.cuenta.impl.sonic.CuentaServiceImplSonic;
import ar.com.bp.cuenta.modelo.ClienteDto;
import ar.com.bp.cuenta.modelo.IdCuentaDto;
import ar.com.bp.cuenta.modelo.MovimientoCuentaDto;
import ar.com.bp.cuenta.modelo.TipoCuentaMapper;
import ar.com.bp.properties.loader.CanalesBackendPropertiesLoader;
import ar.com.bp.properties.loader.PropertiesLoaderException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.solsalio.cmm.services.massiveselectaccount.rq.v0.CustomerIdentification;
import net.solsalio.cmm.services.massiveselectaccount.rq.v0.IdentificationType;
import net.solsalio.cmm.services.massiveselectaccount.rq.v0.MassiveSelectAccountRequest;
import net.solsalio.cmm.services.massiveselectaccount.rs.v0.Account;
import net.solsalio.cmm.services.massiveselectaccount.rs.v0.MassiveSelectAccountResponse;

import org.joda.time.LocalDate;

public class CuentaServiceImplBroker extends CuentaService {
    private static CuentaServiceImplBroker instance;

    private CanalesBackendPropertiesLoader canalesBackendPropertiesLoader;

    /**
     * Creates the instance on first call; if loading the properties fails it prints the trace and
     * returns null, leaving the field unset so a later call tries again.
     */
    public static CuentaService getInstance() {
        if (CuentaServiceImplBroker.instance == null) {
            try {
                CuentaServiceImplBroker.instance = new CuentaServiceImplBroker();
            } catch (PropertiesLoaderException e) {
                e.printStackTrace();
                return null;
            }
        }

        return CuentaServiceImplBroker.instance;
    }

    private CuentaServiceImplBroker() throws PropertiesLoaderException {
        // Constructed with the flag false and the key config.path; its getUrlBroker supplies the
        // endpoint that each getCuentas call targets.
        canalesBackendPropertiesLoader = new CanalesBackendPropertiesLoader(false, "config.path");
    }

    @Override
    public List<MovimientoCuentaDto> getUltimosMovimientos(IdClienteDto idCliente, IdCuentaDto idCuenta, LocalDate fechaDesde, LocalDate fechaHasta) throws CuentaServiceException {
        return CuentaServiceImplSonic.getInstance().getUltimosMovimientos(idCliente, idCuenta, fechaDesde, fechaHasta);
    }

    @Override
    public List<CuentaDto> getCuentas(IdClienteDto idCliente, ClienteDto cliente) throws CuentaServiceException {
        TipoDocumentoMapper tipoDocumentoMapper = new TipoDocumentoMapper();
        TipoCuentaMapper tipoCuentaMapper = new TipoCuentaMapper();

        BrokerServiceCaller caller = new BrokerServiceCaller<>();

        MassiveSelectAccountRequest req = new MassiveSelectAccountRequest();

        CustomerIdentification customerIdentification = new CustomerIdentification();
        IdentificationType tipoDocumento = new IdentificationType();
        // The identification mnemonic is the enum constant's name, and the document number is sent
        // as its decimal string.
        tipoDocumento.setMnemonic(cliente.getTipoDocumento().name());
        customerIdentification.setIdentificationType(tipoDocumento);
        customerIdentification.setIdentificationNumber(String.valueOf(cliente.getNumeroDocumento()));

        req.setCustomerIdentification(customerIdentification);

        MassiveSelectAccountResponse resp;
        try {
            // Sent on the MB channel with the caller's identification; the untyped result is cast
            // to the response type.
            resp = (MassiveSelectAccountResponse) caller.call(canalesBackendPropertiesLoader.getUrlBroker(), Canal.MB, req, idCliente);
        } catch (BrokerServiceCallerException e) {
            e.printStackTrace();
            throw new CuentaServiceException(e.getMessage());
        }

        List<CuentaDto> messageList = new ArrayList<>();
        // Only the number and balance are filled; tipo and tipoMoneda stay null, and sucursal and
        // subcuenta stay zero.
        for (Account a : resp.getCollection().getAccount()) {
            CuentaDto cuentaDto = new CuentaDto();
            // The operation id goes through Long.valueOf and then BigDecimal.valueOf, so 1234
            // becomes a BigDecimal 1234 with scale 0.
            cuentaDto.setNumero(BigDecimal.valueOf(Long.valueOf(a.getOperationId())));
            cuentaDto.setSaldo(a.getBalanceToday());
            messageList.add(cuentaDto);
        }
        return messageList;
    }

}
