/*
 * Wraps an exception from the HBS layer and extracts a code, a message and a business-error flag.
 * Callers can choose a message or handling without inspecting the cause.
 */
package ar.com.bp;

import net.solsalio.hbs.commands.exceptions.BusinessException;
import net.solsalio.hbs.commands.exceptions.CommandExecutionException;

public class MainHBSException extends Exception {

	private static final long serialVersionUID = -8607909844780356676L;
	private String codigo;
	private String mensaje;
	private boolean esExceptionNegocio = false;

	public MainHBSException(Exception e) {
		super(e);
		// Business exceptions keep their own code and are always flagged. Command-execution
		// exceptions get code "0" and are flagged only for two exact messages, compared ignoring
		// case. Any other exception leaves code and message null and the flag false.
		if (e instanceof BusinessException) {
			BusinessException be = (BusinessException) e;
			this.codigo = be.getCode();
			this.mensaje = be.getMessage();
			// One exact message text is swapped for a fixed replacement; any other business
			// message is kept as received.
			if ("En estos momentos no puede realizarse la operaciï¿½n.".equals(this.mensaje)) {
				this.mensaje = "En estos momentos no puede realizarse la operación.";
			}
			this.esExceptionNegocio = true;
		} else if (e instanceof CommandExecutionException) {
			CommandExecutionException ce = (CommandExecutionException) e;
			this.codigo = "0";
			this.mensaje = ce.getMessage();
			if ("Longitud de contraseña incorrecta".equalsIgnoreCase(ce.getMessage())){
				this.esExceptionNegocio = true;
			}
			if ("Cantidad de caracteres ascendentes consecutivos mayor a 3"
					.equalsIgnoreCase(ce.getMessage())) {
				this.esExceptionNegocio = true;
			}
		}
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getMensaje() {
		return mensaje;
	}

	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}

	public boolean isEsExceptionNegocio() {
		return esExceptionNegocio;
	}

	public void setEsExceptionNegocio(boolean esExceptionNegocio) {
		this.esExceptionNegocio = esExceptionNegocio;
	}

}
