package ar.com.evsania.android.softToken;

import android.text.Editable;

/**
 * Clase para agrupar métodos que son utilizados en la construcción de una
 * máscara de tarjeta de crédito.
 *
 * Un número de tarjeta de crédito se puede representar como una matriz de
 * caracteres que sólo pueden ser dígitos y separadores.
 */
public class MascaraTarjeta {

	/**
	 * Devuelve true si s no supera la longitud y tiene el caracter válido
	 * cada cadaCuantos posiciones y dígitos en el resto.
	 *
	 * @param s              Editable
	 * @param longitud       int
	 * @param cadaCuantos    int
	 * @param caracterValido char
	 * @return Boolean
	 */
	public boolean isInputCorrect(Editable s, int longitud, int cadaCuantos,
			char caracterValido) {

		boolean isCorrect = true;
		if (!(s.length() <= longitud)) {
			isCorrect = false;
		}
		for (int i = 0; i < s.length(); i++) {
			if (i > 0 && (i + 1) % cadaCuantos == 0) {
				isCorrect &= caracterValido == s.charAt(i);
			} else {
				isCorrect &= Character.isDigit(s.charAt(i));
			}
		}
		return isCorrect;
	}

	/**
	 * Joinea el String separando con el caracter del parametro los digitos por
	 * la longitud.
	 *
	 * @param digitos
	 * @param cadaCuantos
	 * @param caracter
	 * @return el String formateado
	 */
	public String formatCorrectString(char[] digitos, int cadaCuantos, char caracter) {
		StringBuilder srcBuilder = new StringBuilder();
		for (int c = 0; c < digitos.length; c++) {
			char caracter1 = digitos[c];
			if (caracter1 != 0) {
				srcBuilder.append(caracter1);
				if (c > 0 && c < digitos.length - 1
						&& (c + 1) % cadaCuantos == 0) {
					srcBuilder.append(caracter);
				}
			}
		}
		return srcBuilder.toString();
	}

	/**
	 * Devuelve un array con los dígitos eliminando los caracteres que no sean
	 * digitos. La longitud del array es longitudValida; las posiciones sin
	 * dígito quedan en '\0'.
	 *
	 * @param source Editable
	 * @param longitudValida int
	 * @return char[]
	 */
	public char[] getDigitArray(Editable source, int longitudValida) {
		char[] destination = new char[longitudValida];
		int digitCounter = 0;
		for (int i = 0; i < source.length() && digitCounter < longitudValida; i++) {
			char current = source.charAt(i);
			// fill char array with digits
			if (Character.isDigit(current)) {
				destination[digitCounter] = current;
				digitCounter++;
			}
		}
		return destination;
	}

}
