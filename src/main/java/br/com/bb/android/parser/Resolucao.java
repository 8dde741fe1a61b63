/*
 * Holds a height and width pair as doubles, bound to the JSON keys altura and largura, with equals
 * and hashCode based on each value's bit pattern.
 */
package br.com.bb.android.parser;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;

public class Resolucao implements Serializable {

	private static final long serialVersionUID = 2848195878758011536L;
	
	private double altura;
	private double largura;

	@JsonGetter("altura")
	public double getAltura() {
		return altura;
	}

	@JsonSetter("altura")
	public void setAltura(double altura) {
		this.altura = altura;
	}

	@JsonGetter("largura")
	public double getLargura() {
		return largura;
	}

	@JsonSetter("largura")
	public void setLargura(double largura) {
		this.largura = largura;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		long temp;
		// Each double is folded into an int by XOR-ing the high and low 32 bits of its bit
		// pattern, e.g. 1.0 has bits 0x3FF0000000000000, which folds to 0x3FF00000.
		temp = Double.doubleToLongBits(altura);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(largura);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Resolucao other = (Resolucao) obj;
		// Comparing bit patterns rather than using == makes NaN equal NaN and 0.0 differ from
		// -0.0, which keeps equals consistent with hashCode.
		if (Double.doubleToLongBits(altura) != Double
				.doubleToLongBits(other.altura))
			return false;
		if (Double.doubleToLongBits(largura) != Double
				.doubleToLongBits(other.largura))
			return false;
		return true;
	}

}
