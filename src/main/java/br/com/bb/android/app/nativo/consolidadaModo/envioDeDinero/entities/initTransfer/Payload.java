/*
 * Gson model of the init-transfer payload: amount, daily transfer limits, names, receiver CBU and
 * transaction id, each read through a getter and never set here.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.initTransfer;

import com.google.gson.annotations.SerializedName;

public class Payload {

	/**
	 * Typed as Object, so Gson keeps the JSON form: a number such as 150 arrives as Double 150.0,
	 * while "150" stays a String.
	 */
	@SerializedName("amount")
	private Object amount;

	@SerializedName("transferLimits")
	private TransferLimits transferLimits;

	@SerializedName("surname")
	private String surname;

	@SerializedName("receiverName")
	private String receiverName;

	@SerializedName("name")
	private String name;

	@SerializedName("receiverCBU")
	private String receiverCBU;

	@SerializedName("transactionId")
	private String transactionId;

	public Object getAmount() {
		return amount;
	}

	public TransferLimits getTransferLimits() {
		return transferLimits;
	}

	public String getSurname() {
		return surname;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public String getName() {
		return name;
	}

	public String getReceiverCBU() {
		return receiverCBU;
	}

	public String getTransactionId() {
		return transactionId;
	}
}
