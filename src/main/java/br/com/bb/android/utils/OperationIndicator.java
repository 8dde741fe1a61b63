package br.com.bb.android.utils;

/**
 * Classe responsável por gerenciar os itens credito e debito.
 */
public class OperationIndicator {

	/**
	 * Indicador de Credito.
	 */
	private boolean mCreditIndicator;

	/**
	 * Indicador de debito.
	 */
	private boolean mDebitIndicator;

	/**
	 * texto para descrever o tipo de operacao.
	 */
	private String mText;

	/**
	 * @return a creditIndicator
	 */
	public boolean isCreditIndicator() {
		// Credit and debit are independent flags, and nothing here keeps them exclusive. Both or
		// neither may be set.
		return mCreditIndicator;
	}

	/**
	 * @param creditIndicator
	 *            the creditIndicator to set
	 */
	public void setCreditIndicator(boolean creditIndicator) {
		this.mCreditIndicator = creditIndicator;
	}

	/**
	 * @return a debitIndicator
	 */
	public boolean isDebitIndicator() {
		return mDebitIndicator;
	}

	/**
	 * @param debitIndicator
	 *            the debitIndicator to set
	 */
	public void setDebitIndicator(boolean debitIndicator) {
		this.mDebitIndicator = debitIndicator;
	}

	/**
	 * @return the text
	 */
	public String getText() {
		return mText;
	}

	/**
	 * @param text
	 *            the text to set
	 */
	public void setText(String text) {
		// Stored as given, and null is accepted.
		this.mText = text;
	}

}
