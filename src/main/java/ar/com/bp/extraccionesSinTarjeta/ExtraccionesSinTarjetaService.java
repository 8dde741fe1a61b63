/*
 * Declares one abstract operation that subclasses implement: altaMandato receives the client id,
 * mandatary, account, mandate and beneficiary, returns a MandatoRespDto, and reports failure
 * through the checked service exception.
 */
package ar.com.bp.extraccionesSinTarjeta;

import ar.com.bp.comun.modelo.req.CuentaDto;
import ar.com.bp.comun.modelo.req.IdClienteDto;
import ar.com.bp.extraccionesSinTarjeta.modelo.BeneficiarioDto;
import ar.com.bp.extraccionesSinTarjeta.modelo.MandatarioDto;
import ar.com.bp.extraccionesSinTarjeta.modelo.MandatoDto;
import ar.com.bp.extraccionesSinTarjeta.modelo.MandatoRespDto;

public abstract class ExtraccionesSinTarjetaService {
	
	public abstract MandatoRespDto altaMandato(IdClienteDto idCliente, MandatarioDto mandatario, CuentaDto cuenta, MandatoDto mandato, BeneficiarioDto beneficiario) throws ExtraccionesSinTarjetaServiceException;
	
}
