package ar.com.bp.utils.TelefonoCelular;

import org.apache.commons.lang.StringUtils;

/**
 * Metodos para para trabajar con el numero de telefono celular que recibe el PIN
 */
public class TelefonoCelularUtils {

	/**
	 *
	 * @param numero de telefono celular
	 * @return String con los caracteres entre parentesis delante del numero de celular, sin ceros iniciales, o vacio si no se encontro
	 */
	private static String getPrefijoCelularTokenc(String numero){
		// Takes the text between the first "(" and the next ")", trims it and strips leading
		// zeros. For "(011) 15-1234-5678" this gives "11". With no parentheses it gives "".
		String toret;
		toret = StringUtils.defaultString(StringUtils.substringBetween(numero, "(", ")")).trim();
		toret = toret.replaceAll("^0+","");
		return toret;
	}

	/**
	 *
	 * @param numero de telefono celular
	 * @return String con los caracteres numericos opteridos del numero de celular o vacio si no se encontro
	 */
	private static String getNumeroCelularToken(String numero){
		String toret;
		// Keeps only what follows the first "-", so digits before it are dropped. For "(011)
		// 15-1234-5678" this gives "12345678". With no "-" it gives "".
		toret = StringUtils.substringAfter(numero, "-");

		// Sacamos todo lo que no son numeros
		toret = toret.replaceAll("[^0-9]","");
		return toret;
	}

	/**
	 * Input must not be null. Digit-only input is returned unchanged. Any other input becomes
	 * prefix plus number, e.g. "1112345678".
	 */
	public static String getNumeroCelularCompletoToken(String numero){
		String toret = numero;
		boolean esNumero = StringUtils.isNumeric(numero);

		//Si llega un numero lo devolvemos sin extraerlo
		if(!esNumero) {
			String prefijo = getPrefijoCelularTokenc(numero);
			String celular = getNumeroCelularToken(numero);
			toret = prefijo + celular;
		}
		return toret;
	}

}
