/*
 * Carries a component's grid position and layout from the JSON keys coluna, linha, alinhamentoH,
 * alinhamentoV and largura. Column and row are Integer, so a key missing from the JSON leaves them
 * null rather than zero, and callers must check before unboxing. Alignments and width stay as raw
 * text with no validation.
 */
package br.com.bb.android.parser;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;

public class Coordinate implements Serializable {

	private static final long serialVersionUID = -8076138778483101241L;
	
	@JsonProperty("coluna")
	private Integer mColumnPosition;
	
	@JsonProperty("linha")
	private Integer mRowPosition;

	@JsonProperty("alinhamentoH")
	private String mHorizontalAlignment;
	
	@JsonProperty("alinhamentoV")
	private String mVerticalAlignment;
	
	/**
	 * Kept as text, so any unit or format is left to whoever reads it.
	 */
	@JsonProperty("largura")
	private String mWidth;
	
	public Integer getColumnPosition() {
        return mColumnPosition;
    }
	
	@JsonSetter("coluna")
    public void setColumnPosition(Integer coluna) {
        this.mColumnPosition = coluna;
    }
	
	public Integer getRowPosition() {
        return mRowPosition;
    }
	
	@JsonSetter("linha")
    public void setRowPosition(Integer linha) {
        this.mRowPosition = linha;
    }
	
	public String getHorizontalAlignment() {
        return mHorizontalAlignment;
    }
	
	@JsonSetter("alinhamentoH")
    public void setHorizontalAlignment(String alinhamentoH) {
        this.mHorizontalAlignment = alinhamentoH;
    }
	
	public String getVerticalAlignment() {
        return mVerticalAlignment;
    }
	
	@JsonSetter("alinhamentoV")
    public void setVerticalAlignment(String alinhamentoV) {
        this.mVerticalAlignment = alinhamentoV;
    }
	
	public String getWidth() {
        return mWidth;
    }
	
	@JsonSetter("largura")
    public void setWidth(String largura) {
        this.mWidth = largura;
    }
}
