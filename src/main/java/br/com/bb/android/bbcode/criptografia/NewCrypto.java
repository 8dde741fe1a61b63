/*
 * Splits a reader string in a newer layout whose bytes come straight from the string rather than
 * from Base64 decoding. The first 28 bytes are the MAC, the next 24 the token, and everything from
 * position 52 on the transaction message. isNewVersion recognises the layout by a '|' at index 52,
 * and getHexString turns bytes into lowercase two-digit hex.
 */
package br.com.bb.android.bbcode.criptografia;

import android.app.Activity;

public class NewCrypto {

    public NewCrypto(Activity act) {}

    public static boolean isNewVersion(String input) throws Exception {
        boolean version = true;
        // Strings of 52 characters or fewer never count as the new layout; for example, 60
        // characters with '|' at index 52 return true.
        if (input.length() > 52) {
            if (!input.substring(52, 53).equals("|"))
                version = false;
        } else {
            version = false;
        }
        return version;
    }

    public static byte[] separateHmac(String cifradoLeitor) throws Exception {
        byte[] mensagemLeituraAux;
        mensagemLeituraAux = cifradoLeitor.getBytes();
        byte[] mac = new byte[28];
        System.arraycopy(mensagemLeituraAux, 0, mac, 0, 28);
        return mac;
    }

    public static byte[] separateToken(String cifradoLeitor) throws Exception {
        byte[] mensagemLeituraAux;
        mensagemLeituraAux = cifradoLeitor.getBytes();
        byte[] tkn = new byte[24];
        System.arraycopy(mensagemLeituraAux, 28, tkn, 0, 24);
        return tkn;
    }

    public static byte[] separateTokenWithMessageTransaction(String cifradoLeitor) throws Exception {
        byte[] mensagemLeituraAux;
        mensagemLeituraAux = cifradoLeitor.getBytes();
        byte[] tokenMensagem = new byte[mensagemLeituraAux.length - 28];
        System.arraycopy(mensagemLeituraAux, 28, tokenMensagem, 0, mensagemLeituraAux.length - 28);
        return tokenMensagem;
    }

    public static byte[] separateMessage(String cifradoLeitor) {
        byte[] mensagemLeituraAux;
        mensagemLeituraAux = cifradoLeitor.getBytes();
        // Starts at position 52, the place isNewVersion checks for '|'.
        byte[] mensagemDaTransacao = new byte[mensagemLeituraAux.length - 52];
        System.arraycopy(mensagemLeituraAux, 52, mensagemDaTransacao, 0, mensagemLeituraAux.length - 52);
        return mensagemDaTransacao;
    }

    public static String getHexString(byte[] b) throws Exception {
        String result = "";
        for (int i = 0; i < b.length; i++) {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1; for
            // example, 0x0A gives "10a" and then "0a".
            result += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
        }
        return result;
    }

}
