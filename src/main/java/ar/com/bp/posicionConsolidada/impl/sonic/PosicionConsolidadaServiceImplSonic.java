/*
 * Fetches a client's consolidated position through an HBS command and connector, and maps the
 * reply into a PosicionConsolidada of accounts and debit cards. A lazily created single instance
 * holds the connector, which it takes once at construction. getPosicionConsolidada builds the
 * command from the id DTO's document, device and session, builds the request from the client's
 * document type and number, and runs it. It then rejects a null reply or one with no accounts, and
 * maps the accounts with CuentasSonicMapper and the cards with local helpers. Command-creation and
 * connector errors, as well as these rejected replies, surface as PosicionConsolidadaException.
 */
package ar.com.bp.posicionConsolidada.impl.sonic;

import ar.com.bp.HBSConnector;
import ar.com.bp.MainHBSException;
import ar.com.bp.comun.modelo.TipoDocumentoMapper;
import ar.com.bp.comun.modelo.req.ClienteDto;
import ar.com.bp.comun.modelo.req.IdClienteDto;
import ar.com.bp.comun.utils.CuentasSonicMapper;
import ar.com.bp.posicionConsolidada.PosicionConsolidadaException;
import ar.com.bp.posicionConsolidada.PosicionConsolidadaService;
import ar.com.bp.posicionConsolidada.modelo.PosicionConsolidada;
import ar.com.bp.posicionConsolidada.modelo.TarjetaDebitoDto;
import ar.patagonia.hbs.beans.request.ConsultaPosicionConsolidadaRequest;
import ar.patagonia.hbs.beans.response.ConsultaPosicionConsolidadaResponse;
import ar.patagonia.hbs.commands.CommandFactory;
import ar.patagonia.hbs.commands.interfaces.IConsultaPosicionConsolidadaCommand;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.solsalio.hbs.commands.exceptions.CommandCreationException;

public class PosicionConsolidadaServiceImplSonic extends PosicionConsolidadaService {
    private HBSConnector hbsConnector;
    /**
     * Created on the first getInstance call and reused by all later calls.
     */
    private static PosicionConsolidadaServiceImplSonic instance = null;

    public static PosicionConsolidadaService getInstance() {
        if (instance == null) {
            instance = new PosicionConsolidadaServiceImplSonic();
        }

        return instance;
    }

    /**
     * Private, so only getInstance creates the object; the connector is fetched here once and
     * shared by every query.
     */
    private PosicionConsolidadaServiceImplSonic() {
        hbsConnector = HBSConnector.getInstance();
    }

    @Override
    public PosicionConsolidada getPosicionConsolidada(IdClienteDto idClienteDto, ClienteDto cliente) throws PosicionConsolidadaException {

        TipoDocumentoMapper tipoDocumentoMapper = new TipoDocumentoMapper();

        IConsultaPosicionConsolidadaCommand consultaPosicionConsolidadaCommand = null;
        try {
            // The command's identity comes from idClienteDto, while the queried document comes
            // from cliente, so the two may refer to different values; only the message of a
            // creation failure is kept.
            consultaPosicionConsolidadaCommand = CommandFactory.getInstance()
                    .getConsultaPosicionConsolidadaCommand(idClienteDto.getNroDoc(), idClienteDto.getIdDispositivo(), idClienteDto.getSessionId());

        } catch (CommandCreationException e) {
            throw new PosicionConsolidadaException(e.getMessage());
        }

        ConsultaPosicionConsolidadaRequest req = new ConsultaPosicionConsolidadaRequest();
        req.setTipoDocumento(tipoDocumentoMapper.aTipoDocumentoHbs(cliente.getTipoDocumento()));
        req.setNumeroDocumento(new BigDecimal(cliente.getNumeroDocumento()));

        ConsultaPosicionConsolidadaResponse respHBS = null;
        try {
            // The connector returns a general result, which is cast to the consultation response;
            // the request class is passed alongside the request.
            respHBS = (ConsultaPosicionConsolidadaResponse) hbsConnector.execute(consultaPosicionConsolidadaCommand, req, ConsultaPosicionConsolidadaRequest.class);
        } catch (MainHBSException e) {
            // The stack trace is printed before the error is rethrown with the connector's own
            // message.
            e.printStackTrace();
            throw new PosicionConsolidadaException(e.getMensaje());
        }

        if (respHBS == null) {
            throw new PosicionConsolidadaException("No hay respuesta del servicio");
        }

        // A reply with no accounts is reported as an inactive client rather than as an empty
        // position.
        if (respHBS.getCuentas().size() == 0) {
            throw new PosicionConsolidadaException("El Documento no pertenece a un cliente activo.");
        }

        PosicionConsolidada posicionConsolidada = new PosicionConsolidada();
        posicionConsolidada.setCuentas(CuentasSonicMapper.mapearCuentas(respHBS.getCuentas()));
        posicionConsolidada.setTarjetasDebito(mapearTarjetasDebito(respHBS.getTarjetasDebito()));

        return posicionConsolidada;

    }

    /**
     * Builds one DTO per HBS card in the same order; an empty input gives an empty list.
     */
    private List<TarjetaDebitoDto> mapearTarjetasDebito(List<ar.patagonia.hbs.beans.common.TarjetaDebito> tarjetasDebitoHBS) {
        List<TarjetaDebitoDto> lista = new ArrayList<>();

        for (ar.patagonia.hbs.beans.common.TarjetaDebito tdHBS : tarjetasDebitoHBS) {
            lista.add(mapearTarjetadebito(tdHBS));
        }

        return lista;
    }

    /**
     * Copies only the card number; no other card field reaches the DTO.
     */
    private TarjetaDebitoDto mapearTarjetadebito(ar.patagonia.hbs.beans.common.TarjetaDebito tdHbs) {
        TarjetaDebitoDto td = new TarjetaDebitoDto();
        td.setNumero(tdHbs.getNumeroTarjeta());
        return td;
    }


}
