package br.com.bb.android.utils;

import br.com.bb.android.connector.HttpParametersEnum;
import br.com.bb.android.log.BBLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Classe de utilitários de String
 */
public final class StringUtil {
	/**
	 * Construtor
	 */
	private StringUtil() {
	}

	/**
	 * Verifica se a string está nula ou vazia
	 * 
	 * @param texto
	 *            String para verificação
	 * @return true se a String estiver nula ou vazia
	 */
	public static boolean isEmptyString(String texto) {
		// Whitespace-only text counts as empty, so "  " returns true.
		return (texto == null || texto.trim().equals(""));
	}
	
	/**
	 * Verifica se a string está nula ou vazia
	 * 
	 * @param texto
	 *            String para verificação
	 * @return true se a String estiver nula ou vazia
	 */
	public static boolean isEmptyString(CharSequence texto) {
		return (texto == null || texto.toString().trim().equals(""));
	}

	/**
	 * Converte um stream em string
	 * 
	 * @param dados
	 *            O stream com os dados
	 * @return String com a conversão dos dados lidos até o fim do stream ou
	 *         até ocorrer um erro de leitura
	 */
	public static String convertStreamtoString(InputStream dados) {
		// Le o buffer
		final byte[] tmp = new byte[500];
		// Cria o buffer
		final BufferedInputStream bufferIn = new BufferedInputStream(dados);

		// ByteArray para o retorno!
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();

		try {
			// A leitura retorna -1 ao chegar ao fim
			int dadosLidos = 0;
			// Bytes read before an IOException are still decoded as UTF-8. The stream is never
			// closed here, so the caller keeps ownership of it.
			while ((dadosLidos = bufferIn.read(tmp)) > -1) {
				baos.write(tmp, 0, dadosLidos);
			}

		} catch (final IOException e) {
			BBLog.e("BaseRenderer", "", e);
		}
		// Retorna string gerada pelo Byte
		return new String(baos.toByteArray(), Charset.forName(
				HttpParametersEnum.CHARSET_UTF_8.toString()));
	}

	/**
	 * Remove '/' do inicio e fim de uma URL
	 * 
	 * @param uri
	 *            String com a URL a ser limpa
	 * @return String com a URL limpa
	 */
	public static String adaptUri(String uri) {
		// Removes at most one slash at each end, so "//a/" becomes "/a". Null or blank input
		// returns "".
		String adaptedUri = "";
		if (!isEmptyString(uri)) {
			adaptedUri = uri;
			if (adaptedUri.startsWith("/")) {
				adaptedUri = adaptedUri.substring(1);
			}
			if (adaptedUri.endsWith("/")) {
				adaptedUri = adaptedUri.substring(0, adaptedUri.length() - 1);
			}
		}
		return adaptedUri;
	}

	/**
	 * Retorna o valor de parâmetro de uma URL. o paramatro pode ta entre & ou
	 * pode ser o ultimo parâmetro
	 * 
	 * @param uri
	 *            A URL para procurar o valor
	 * @param key
	 *            O nome do parâmetro
	 * @param isLast
	 *            Verdadeiro caso seja o ultimo parâmetro da URI
	 * @return String com o valor do parâmetro caso o mesmo exista, vazio caso
	 *         não exista
	 */
	public static String retrieveParamValueFromQueryString(String uri,
			String key, boolean isLast) {
		String params = "";
		// The key is matched as a substring and its first occurrence is used. A key absent or at
		// position 0 yields "". For "a?x=1&y=2" with key "x" and isLast false, the value is "1".
		int indexSeparator = uri.indexOf(key);
		if (indexSeparator > 0) {
			// Desconsidera os parâmetros para frente
			params = uri.substring(indexSeparator);

			// procura pelo =
			int indexEquals = params.indexOf("=");

			int indexes;
			if (isLast) {
				indexes = params.length();
			} else {
				indexes = params.indexOf("&");
			}

			// When no '&' follows, indexOf returns -1 and the value runs to the end of the string.
			if (indexes < 1) {
				params = params.substring(indexEquals + 1);
			} else {
				params = params.substring(indexEquals + 1, indexes);
			}
		}
		return params;
	}

	/**
	 * Realiza o parse dos parâmetros da query de uma action com o pattern abaixo URL ->
	 * mobile://router/action/1234?key=value&key1=value1
	 * 
	 * @param actionUrl
	 *            string com o parâmetro action
	 * @return Mapa com as chaves e valores dos parâmetros
	 */
	public static Map<String, String> convertActionParameterToMap(
			String actionUrl) {
		// Null input or input without '?' returns an empty, mutable map.
		Map<String, String> mapParams = new HashMap<String, String>();
		if (actionUrl == null) {
			return mapParams;
		}
		String[] params = actionUrl.split("\\?"); // ? precisa de escape na expressão regular
		if (params.length < 2) {
			return mapParams;
		}
		params = params[1].split("&");

		for (String param : params) {
			// Only the text before the second '=' is kept, so "k=a=b" stores "a". A repeated key
			// keeps its last value.
			String[] parametros = param.split("=");
			// Para os parâmetros que vem no formato
			// mobile://dialognfc/action/tipo/tipoAutenticacaoConta?idTipoAvisoCartao&onlyAT
			if (parametros.length > 1) {
				mapParams.put(parametros[0], parametros[1]);
			}
		}

		return mapParams;
	}

	/**
	 * Remove o dígito de uma string
	 * 
	 * @param texto
	 *            String com o texto
	 * @return String sem o digito
	 */
	public static String removeDigit(String texto) {
		String retorno = texto;
		if (texto != null) {
			// The limit of 2 means only the first hyphen matters, so "1234-5" gives "1234". Text
			// without a hyphen is returned whole.
			String[] values = texto.split("-", 2);
			if (values.length > 0) {
				retorno = values[0];
			}
		}
		return retorno;
	}

	/**
	 * Remove acentos e demais marcas diacríticas
	 * 
	 * @param texto
	 *            String com o texto
	 * @return String sem acentos
	 */
	public static String removeSpecialCharacteres(CharSequence texto) {
		// NFD splits "é" into "e" plus a combining mark, which the pattern then removes. For
		// example, "ação" becomes "acao".
		String nfdNormalizedString = Normalizer.normalize(texto, Normalizer.Form.NFD);
		// Expressão regular para encontrar marcas de acento
		Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
		return pattern.matcher(nfdNormalizedString).replaceAll("");
	}

	/**
	 * Retorna apenas a porcao de uma string delimitada por um parametro
	 * 
	 * @param texto
	 *            String com o texto a ser processado
	 * @param tamanho
	 *            Tamanho máximo da string
	 * @param delimitador
	 *            Delimitador utilizado
	 * @return String com o resultado
	 */
	public static String handleTextOverflow(String texto, int tamanho,
			String delimitador) {

		// Caso o tamanho do texto seja menor que o esperado, retorna o proprio
		// texto
		if (texto.length() < tamanho) {
			// Text whose length equals tamanho still gets the delimiter, so "abc" with 3 and "..."
			// gives "abc...".
			return texto;
		}

		// Quebra texto no limite indicado e adiciona seu delimitador
		texto = texto.substring(0, tamanho) + delimitador;

		return texto;
	}

	/**
	 * Retorna somente digitos de uma string
	 * 
	 * @param string
	 *            String com o texto a ser processado
	 * @return String com o resultado
	 */
	public static String retrieveOnlyNumbers(String string) {
		return string.replaceAll("[^0-9]", "");
	}

	public static String removeSpecialChar(String cpf) {
		// Keeps digits and x or X, so "123.456-X" gives "123456X".
		return cpf.replaceAll("[^0-9xX]", "");
	}

	/**
	 * Coloca o hifen em agência e conta
	 * 
	 * @param text
	 *            String com o texto a ser processado
	 * @return String agência com hifem
	 */
	public static String putHyphenInBranchOrAccount(String text) {
		// Inserts a hyphen before the last character, so "12345" becomes "1234-5". Null,
		// single-character or already hyphenated text is returned unchanged.
		if (text != null && text.length() > 1 && !text.contains("-")) {
			String result = text.substring(text.length() - 1);
			return text.substring(0, text.length() - 1) + "-" + result;
		}
		return text;
	}
 
	/**
	 * Remove os espaços em branco no início e no fim da String.
	 */
	public static String trim(String str) {
		// Null input gives "" rather than null.
		String strFinal = "";
		if (str != null) {
			strFinal = str.trim();
		}
		return strFinal;
	}

	/**
	 * Método para concatenar string
	 */
	public static String concat(String... strings) {
		StringBuilder concatStrings = new StringBuilder();
		// A null element is appended as the text "null".
		for (String string : strings) {
			concatStrings.append(string);
		}
		return concatStrings.toString();
	}

	/**
	 * Retorna os dígitos contidos em um parâmetro String
	 * @param code String com o código a ser processado
	 */
	public static Long extractDigitsFromString(String code) {
		// Stays -1 for null, for input with no digits, and for more digits than a long can hold.
		// For example, "a1b2" gives 12.
		Long longCode = -1L;

		try {
			if (code != null) {
				code = code.replaceAll("\\D","");
				longCode = Long.parseLong(code);
			}
		} catch (Exception e) {
			// Sem dígitos válidos, mantém -1
		}

		return longCode;
	}

}
