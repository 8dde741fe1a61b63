/*
 * Holds the five fields of a mobile withdrawal ticket and turns them into a query string, with
 * enums for the query-string keys and the operation names. Fields start empty and every setter
 * ignores null, so no getter returns null. isComplete requires all five fields to be non-empty.
 */
package br.com.bb.android.app.saquemovel;

import br.com.bb.android.utils.StringUtil;

public class SaqueMovel {

	private String mTicketNumber = "";
	private String mDate = "";
	private String mClientBranch = "";
	private String mClientAccountNumber = "";
	private String mValue = "";



	/**
	 * Each constant's toString is the literal query-string key, used both to build the SaqueMovel
	 * toString output and to read values back.
	 */
	public enum QueryStringParameters {
		OPERATION("operacao"),
		SUCCESS("sucesso"),
		BRANCH_NUMBER("agencia"),
		VALUE("valor"),
		ACCOUNT_NUMBER("conta"),
		ACTION("acaoRetorno"),
		TICKET_NUMBER("numeroDoTicket"),
		DATE("data");

		private final String parameterName;

		private QueryStringParameters(final String parameterName) {
			this.parameterName = parameterName;
		}

		public String toString() {
			return this.parameterName;
		}

		//accept string query and parameter to retrieve from query.
		public static String retrieveParamValueFromQueryString(
				final String queryString, final QueryStringParameters parameter) {

			// Delegates to StringUtil with the constant's key and a false flag.
			return StringUtil.retrieveParamValueFromQueryString(queryString, parameter.toString(), false);
		}
	}

	/**
	 * isOperation compares case-insensitively against the stored name, so RETRIEVE matches
	 * "select" or "SELECT" but not "retrieve".
	 */
	public enum MobileDrawOperations {
		INSERT("insert"),
		DELETE("delete"),
		RETRIEVE("select");

		private String operation;

		private MobileDrawOperations(final String operation) {
			this.operation = operation;
		}

		public boolean isOperation(final String kind) {
			return this.operation.equalsIgnoreCase(kind);
		}

        @Override
        public String toString() {
            return this.operation;
        }
    }

	public String getTicketNumber() {
		return mTicketNumber;
	}

	public void setTicketNumber(final String ticketNumber) {
		if (ticketNumber != null) {
			this.mTicketNumber = ticketNumber;
		}
	}

	public String getDate() {
		return mDate;
	}

	public void setDate(final String date) {
		if (date != null) {
			this.mDate = date;
		}
	}

	public String getClientBranch() {
		return mClientBranch;
	}

	public void setClientBranch(final String branch) {
		if (branch != null) {
			this.mClientBranch = branch;
		}
	}

	public String getClientAccount() {
		return mClientAccountNumber;
	}

	public void setClientAccount(final String clientAccount) {
		if (clientAccount != null) {
			this.mClientAccountNumber = clientAccount;
		}
	}

	public String getValue() {
		return mValue;
	}

	public void setValue(final String value) {
		if (value != null) {
			this.mValue = value;
		}
	}

	/**
	 * Keys come in a fixed order with no encoding. For example, ticket 12, date d, branch 34,
	 * account 56 and value 7 give numeroDoTicket=12&data=d&agencia=34&conta=56&valor=7.
	 */
	public String toString() {
		return
				"" + QueryStringParameters.TICKET_NUMBER.toString() + "="
				+ this.mTicketNumber + "&"
				+ QueryStringParameters.DATE.toString() + "="
				+ this.mDate + "&"
				+ QueryStringParameters.BRANCH_NUMBER.toString() + "="
				+ this.mClientBranch + "&"
				+ QueryStringParameters.ACCOUNT_NUMBER.toString() + "="
				+ this.mClientAccountNumber + "&"
				+ QueryStringParameters.VALUE.toString() + "="
				+ this.mValue + "";
	}

	/**
	 * Any field that was never set, or was set to an empty string, makes this false.
	 */
	public boolean isComplete() {
		return
				!this.mValue.equals("") &&
						!this.mClientAccountNumber.equals("") &&
						!this.mClientBranch.equals("") &&
						!this.mDate.equals("") &&
						!this.mTicketNumber.equals("");
	}

}
