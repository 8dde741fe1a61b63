/*
 * Lombok-generated data holder that groups a customer's accounts and debit cards into one
 * consolidated position.
 */
package ar.com.bp.posicionConsolidada.modelo;

import ar.com.bp.comun.modelo.resp.CuentaDto;

import java.util.List;

import lombok.Data;

@Data
public class PosicionConsolidada {

	private List<CuentaDto> cuentas;
	private List<TarjetaDebitoDto> tarjetasDebito;
}
