/*
 * Fills a mask from right to left with characters taken from the end of the text, after stripping
 * separators from numeric values.
 */
package br.com.bb.android.bbcode.gerenciadorxml.util;

public class MaskManager {
    private static char ALPHA = '@';
    private static char PLACE_HOLDER = '#';

    public static String formataTexto(String texto, String mascara, String formato) {
        String mascaraTrabalho = "";

        // For the N and NUMERICO formats, commas, dots and hyphens are removed first so only the
        // raw characters fill the mask.
        if (texto != null && (("N".equalsIgnoreCase(formato)) || "NUMERICO".equalsIgnoreCase(formato))) {
            texto = texto.replaceAll("[,.-]", "");
        }

        if (mascara != null && texto != null) {
            int txtLen = texto.length() - 1;
            int mskLen = mascara.length() - 1;
            // '#' and '@' each take one text character and any other mask character is copied as
            // is; the loop stops when either string runs out, so text longer than the mask loses
            // its leading characters. Example: "12345678901" with "###.###.###-##" gives
            // "123.456.789-01".
            for (; txtLen >= 0 && mskLen >= 0; ) {
                char mskChr = mascara.charAt(mskLen);
                if (mskChr == PLACE_HOLDER || mskChr == ALPHA) {
                    char txtChr = texto.charAt(txtLen);
                    if ("N".equalsIgnoreCase(formato) ||
                            ("NUMERICO".equalsIgnoreCase(formato) &&
                                    (((txtChr >= '0') && (txtChr <= '9')) || (txtChr == 'X')))) {
                        mascaraTrabalho = txtChr + mascaraTrabalho;
                    } else {
                        mascaraTrabalho = txtChr + mascaraTrabalho;
                    }

                    mskLen--;
                    txtLen--;
                } else {
                    mascaraTrabalho = mskChr + mascaraTrabalho;
                    mskLen--;
                }
            }
            return mascaraTrabalho;
        }
        return texto;
    }
}
