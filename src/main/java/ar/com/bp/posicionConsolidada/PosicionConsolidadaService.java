package ar.com.bp.posicionConsolidada;

import ar.com.bp.comun.modelo.req.ClienteDto;
import ar.com.bp.comun.modelo.req.IdClienteDto;
import ar.com.bp.posicionConsolidada.modelo.PosicionConsolidada;

/**
 * Contract for fetching a client's consolidated position; failures surface as
 * PosicionConsolidadaException.
 */
public abstract class PosicionConsolidadaService {

    //todo verificar si va o no el numero de documento y el dispositivo
    public abstract PosicionConsolidada getPosicionConsolidada(IdClienteDto idClienteDto, ClienteDto cliente) throws PosicionConsolidadaException;
}
