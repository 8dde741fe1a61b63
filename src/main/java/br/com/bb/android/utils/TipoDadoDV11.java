package br.com.bb.android.utils;

public class TipoDadoDV11 {
	public static char calcularDV(String campoSemDv) {
		return calcularDV11(campoSemDv);
	}
	
	/**
	 * Verifica se o digito verificador informado está correto de acordo com o conteúdo de dadoSemDv
	 * @param dadoSemDv
	 * @param dv
	 * @return true se o dígito informado for o calculado
	 */
	public static boolean isDVCorrect(String dadoSemDv, String dv) {
		String novoDv = String.valueOf(calcularDV11(dadoSemDv));
		// An "X" in either case is compared as "0".
		return novoDv.equals(dv.toUpperCase().equals("X") ? "0" : dv);
	}
	
	private static char calcularDV11(String campoSemDv) {
		int resto = calcularDVAntesDoTrantamentoX(campoSemDv);
		if (resto == 11 || resto == 10) {
			return '0';
		} else {
			return Character.forDigit(resto, 10);
		}
	}
	
	public static char calcularDV11WithX(String campoSemDv) {
		int resto = calcularDVAntesDoTrantamentoX(campoSemDv);
		if (resto == 10) {
			return 'X';
		} else if (resto == 11) {
			return '0';
		} else {
			return Character.forDigit(resto, 10);
		}
	}

	/**
	 * Weights 2 to 9 cycle from the rightmost digit, and the result is 11 minus the sum mod 11.
	 * For "123": 6+6+4=16, 16%11=5, giving 6. Any non-digit returns 32.
	 */
	private static int calcularDVAntesDoTrantamentoX(String campoSemDv) {
		int peso = 2;
		int resto = 0;
		for (int i = campoSemDv.length() - 1; i >= 0; i--) {
			int digito = Character.digit(campoSemDv.charAt(i), 10);
			if (digito != -1) {
				resto += (digito * peso);
				peso = (++peso == 10 ? 2 : peso);
			} else {
				return 32;
			}
		}
		int modulo = resto % 11;
		return (11 - modulo);
	}
}
