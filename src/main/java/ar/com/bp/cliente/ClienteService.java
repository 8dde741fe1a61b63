/*
 * Contract for checking a customer by document; implementations return the customer's data or
 * throw ClienteServiceException.
 */
package ar.com.bp.cliente;

import ar.com.bp.cliente.modelo.VerificarClienteActivoRq;
import ar.com.bp.cliente.modelo.VerificarClienteActivoRs;

public abstract class ClienteService {
	
	public abstract VerificarClienteActivoRs verificarClienteActivo(VerificarClienteActivoRq verificarClienteActivoRq) throws ClienteServiceException;
	
}
