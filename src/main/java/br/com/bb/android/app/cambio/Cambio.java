package br.com.bb.android.app.cambio;

import br.com.bb.android.utils.StringUtil;

/** Beans con DTO de cambio. */
public class Cambio {

	/**
	 * Maps each operation to its wire name; RETRIEVE is sent as "select".
	 */
	public enum CambioOperations {

		/** Operaciones. */
		INSERT("insert"), DELETE("delete"), RETRIEVE("select");

		/** Operaciones. */
		private String operation;

		/**
		 * Construct por operaciones.
		 * 
		 * @param operation string de la operacion
		 */
		CambioOperations(String operation) {
			this.operation = operation;
		}

		/**
		 * Verifica si es una operacion.
		 * 
		 * @param kind string de la operacion
		 * @return si es o no, la operacion
		 */
		public boolean isOperation(String kind) {
			// Case-insensitive, so "INSERT" and "insert" both match.
			return this.operation.equalsIgnoreCase(kind);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String toString() {
			return operation;
		}
	}

	/** Queryparameters de cambio. */
	public enum QueryStringParameters {

		/** Parametros de consulta. */
		OPERATION("operacao"), SUCCESS("sucesso"), BRANCH_NUMBER("agencia"), VALUE("valor"), ACCOUNT_NUMBER("conta"), ACTION("acaoRetorno"), TICKET_NUMBER(
				"numeroDoTicket"), DATE("data");
		
		/** Parametros. */
		private final String parameterName;
		
		/**
		 * Construct por parametros.
		 * 
		 * @param parameterName string de nombre de parametros.
		 */
		QueryStringParameters(final String parameterName) {
			this.parameterName = parameterName;
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public String toString() {
			return this.parameterName;
		}

		/**
		 * Extrae del query string el valor de un parametro
		 * 
		 * @param queryString la query completa
		 * @param parameter nombre del parametro
		 * @return el valor del parametro
		 */
		public static String retrieveParamValueFromQueryString(final String queryString,
				final QueryStringParameters parameter) {
			return StringUtil.retrieveParamValueFromQueryString(queryString, parameter.toString(), false);
		}
	}

	// Parametros de la url de cambio
	/** Numero de ticket del cambio. */
	private String mTicketNumber = "";
	/** Fecha del cambio. */
	private String mDate = "";
	/** Sucursal del cambio. */
	private String mClientBranch = "";
	/** Numero de cuenta del cambio. */
	private String mClientAccountNumber = "";
	/** El valor del cambio. */
	private String mValue = "";
	
	/**
	 * Obtiene el NumeroTicket del cambio.
	 * 
	 * @return retorna el NumeroTicket del cambio
	 */
	public String getTicketNumber() {
		return mTicketNumber;
	}
	
	/**
	 * Asigna el Numero de ticket al cambio. Si cambio es valido se asigna el Numero de ticket al cambio
	 * 
	 * @param ticketNumber Numero de ticket
	 */
	public void setTicketNumber(String ticketNumber) {
		// Null is ignored and keeps the previous value, so fields are never null and isComplete()
		// can call equals() on them directly.
		if (ticketNumber != null) {
			this.mTicketNumber = ticketNumber;
		}
	}
	
	/**
	 * Obtiene la fecha del cambio.
	 * 
	 * @return Retorna la fecha de cambio
	 */
	public String getDate() {
		return mDate;
	}
	
	/**
	 * Asigna mDate para un cambio. Si el cambio es valido se asigna mDate para un cambio
	 * 
	 * @param date Fecha
	 */
	public void setDate(final String date) {
		if (date != null) {
			this.mDate = date;
		}
	}
	
	/**
	 * Obtiene la sucursal del cambio.
	 * 
	 * @return Retorna a sucursal del cambio
	 */
	public String getClientBranch() {
		return mClientBranch;
	}
	
	/**
	 * Asigna la sucursal del cambio. Si el cambio es valido se asigna la sucursal del cambio
	 * 
	 * @param branch Sucursal del cambio
	 */
	public void setClientBranch(final String branch) {
		if (branch != null) {
			this.mClientBranch = branch;
		}
	}
	
	/**
	 * Obtiene la Cuenta del cliente del cambio.
	 * 
	 * @return Retorna la Cuenta del cliente del cambio.
	 */
	public String getClientAccount() {
		return mClientAccountNumber;
	}
	
	/**
	 * Asigna la Cuenta del cliente del cambio. Si el cambio es valido se asigna la Cuenta del cliente del cambio
	 * 
	 * @param clientAccount Cuenta del cliente
	 */
	public void setClientAccount(final String clientAccount) {
		if (clientAccount != null) {
			this.mClientAccountNumber = clientAccount;
		}
	}
	
	/**
	 * Obtiene el Valor del cambio.
	 * 
	 * @return Retorna el Valor del cambio
	 */
	public String getValue() {
		return mValue;
	}
	
	/**
	 * Asignar el valor del cambio. Si el cambio es valido se asigna el Valor del cambio
	 * 
	 * @param value Valor del cambio
	 */
	public void setValue(final String value) {
		if (value != null) {
			this.mValue = value;
		}
	}
	
	/**
	 * Transformar los parametros de una instancia de cambola a la cadena de consulta.
	 * 
	 * @return Consulta. la cadena
	 */
	@Override
	public String toString() {
		// Fixed order with values appended as given, e.g.
		// numeroDoTicket=7&data=d&agencia=12&conta=34&valor=5.
		return QueryStringParameters.TICKET_NUMBER.toString() + "=" + mTicketNumber + "&" + QueryStringParameters.DATE.toString()
		+ "=" + mDate + "&" + QueryStringParameters.BRANCH_NUMBER.toString() + "=" + mClientBranch + "&"
		+ QueryStringParameters.ACCOUNT_NUMBER.toString() + "=" + mClientAccountNumber + "&" + QueryStringParameters.VALUE.toString()
		+ "=" + mValue;
	}

	/**
	 * ¿Esta completo el cambio?.
	 * 
	 * @return es o no
	 */
	public boolean isComplete() {
		// Every one of the five fields must be non-empty; a single empty field makes the whole
		// record incomplete.
		boolean complete = (!mValue.equals("") && !mClientAccountNumber.equals("") && !mClientBranch.equals("")
				&& !mDate.equals("") && !mTicketNumber.equals(""));
		return complete;
	}
}
