/*
 * Holds one client's identity, contact data, flags, accounts, credit cards, secret questions and
 * last access as a mutable bean. Lombok generates its getters, setters, equals, hashCode, toString
 * and no-argument constructor.
 */
package ar.com.bp.login.modelo;

import ar.com.bp.comun.modelo.resp.CuentaDto;
import ar.com.bp.tarjetaCredito.modelo.TarjetaCreditoDto;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Clase que contiene los datos de un cliente.
 */
@Data
@NoArgsConstructor
public class ClienteDto {

	private boolean autenticado;

	private String tipoDocumento;

	private String numeroDocumento;

	private String pais;

	private String tipoDocumentoBanelco;

	private String numeroDocumentoBanelco;

	private String correoElectronico;

	private String nombre;

	private String nombreDUC;

	private String alias;

	private boolean esEmpleado;

	private String tipoCliente;

	private boolean esMenor;

	private boolean aceptaTyC;

	/**
	 * These lists have no initializer, so they stay null until set.
	 */
	private List<CuentaDto> cuentas;

	private List<TarjetaCreditoDto> tarjetasCredito;

	private List<PreguntaSecreta> preguntasSecretas;

	private Date ultimoAcceso;

}
