/*
 * Holds one displayable field of a screen transaction, built from a campo element's attributes.
 * Several setters replace missing or empty attribute values with defaults, so a field that was
 * populated through them never holds null for canal, alinha, quebraLinha, padding or temValor. The
 * mask and the field type are kept as objects that carry only a name or a code. The owning
 * transaction's code is copied in as plain text.
 */
package br.com.bb.android.bbcode.gerenciadorxml.xml.item;

import br.com.bb.android.bbcode.utils.AlinhamentoEnum;

public class ItemTransacao {

	private String nome;

	private String tipo;

	private String Label;

	private String padding;

	private String alinha;

	private String canal;

	private String quebraLinha;

	private ItemMascara mascara;

	private ItemTipoCampo tipoCampo;

	/**
	 * Boxed value that stays null until setTemValor runs; unboxing it earlier throws.
	 */
	private Boolean temValor;

	private Boolean naoMostrarValorNulo;

	private String codigoTransacao;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getLabel() {
		return Label;
	}

	public void setLabel(String label) {
		Label = label;
	}

	public String getPadding() {
		return padding;
	}

	public void setPadding(String padding) {
		// A missing padding attribute becomes the empty string, so callers can concatenate it
		// without a null check.
		if (padding == null) {
			this.padding = "";
		} else {
			this.padding = padding;
		}
	}

	public String getCanal() {
		return canal;
	}

	public void setCanal(String canal) {
		// A null or empty value falls back to the string "12".
		if (canal != null && !"".equals(canal)) {
			this.canal = canal;
		} else {
			this.canal = String.valueOf(12);
		}
	}

	public String getAlinha() {
		return alinha;
	}

	public void setAlinha(String alinha) {
		if (alinha != null && !"".equals(alinha)) {
			this.alinha = alinha;
		} else {
			// With no value given, the field defaults to the name of the left-alignment constant.
			this.alinha = AlinhamentoEnum.esquerda.toString();
		}
	}

	public String getQuebraLinha() {
		return quebraLinha;
	}

	public void setQuebraLinha(String quebraLinha) {
		if (quebraLinha != null && !"".equals(quebraLinha)) {
			this.quebraLinha = quebraLinha;
		} else {
			// A missing or empty value becomes "1".
			this.quebraLinha = String.valueOf(1);
		}
	}

	public ItemMascara getMascara() {
		return mascara;
	}

	public void setMascara(ItemMascara mascara) {
		this.mascara = mascara;
	}

	public ItemTipoCampo getTipoCampo() {
		return tipoCampo;
	}

	public void setTipoCampo(ItemTipoCampo tipoCampo) {
		this.tipoCampo = tipoCampo;
	}

	public Boolean temValor() {
		return temValor;
	}

	public void setTemValor(String temValor) {
		if (temValor != null && !"".equals(temValor)) {
			// Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "1"
			// become false. Only a missing or empty value defaults to true.
			this.temValor = Boolean.valueOf(temValor);
		} else {
			this.temValor = true;
		}
	}

	public Boolean naoMostrarValorNulo() {
		return naoMostrarValorNulo;
	}

	public void setNaoMostrarValorNulo(String naoMostrarValorNulo) {
		// Null, empty or "false" (any case) become false, and "true" becomes true. Any other text,
		// such as "sim", leaves the field as it was, which is still null on a fresh object.
		if (naoMostrarValorNulo == null || "".equals(naoMostrarValorNulo)
				|| String.valueOf(false).equalsIgnoreCase(naoMostrarValorNulo)) {
			this.naoMostrarValorNulo = false;
		} else if (String.valueOf(true).equalsIgnoreCase(naoMostrarValorNulo)) {
			this.naoMostrarValorNulo = true;
		}
	}

	public String getCodigoTransacao() {
		return codigoTransacao;
	}

	public void setCodigoTransacao(String codigoTransacao) {
		this.codigoTransacao = codigoTransacao;
	}
	
}
