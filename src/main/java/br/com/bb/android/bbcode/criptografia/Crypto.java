package br.com.bb.android.bbcode.criptografia;

import android.app.Activity;

import br.com.bb.android.log.BBLog;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {

    private static final String TAG = "Crypto";
    public static final int TAM_CHAVE_HMAC_SHA1_BYTE = 20;
    public static final int TAM_CHAVE_AES_128_BYTE = 16;
    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";
    private static final String def = "AES/ECB/NoPadding";

    public Crypto(Activity act) {}

    /**
     * Decifra um Token no Algoritmo AES/ECB/NoPadding recebendo como parametro a chave AES e o Token cifrado
     */
    public static String decifraToken(byte[] keyAES, byte[] tkn) {
        String valorDecifrado = null;
        SecretKeySpec aes128 = new SecretKeySpec(keyAES, "AES");
        Cipher cipher;
        try {
            cipher = Cipher.getInstance(def);
            cipher.init(Cipher.DECRYPT_MODE, aes128);
            byte[] teste = cipher.doFinal(tkn);

            valorDecifrado = new String(teste);
            if (valorDecifrado.length() > 6) {
                valorDecifrado = valorDecifrado.substring(0, 6);
            }

        } catch (Exception e) {
            BBLog.e(TAG, "", e);
        }
        return valorDecifrado;

    }

    /**
     * Verifica atraves do algoritmo HmacSHA1 se o HMAC informado corresponde ao do Token
     */
    public static boolean isHMAC(byte[] keyHMAC, byte[] tkn, byte[] hMAC) {
        boolean formatadoCorretamente = false;
        SecretKeySpec key = new SecretKeySpec(keyHMAC, HMAC_SHA1_ALGORITHM);
        Mac mac;
        try {
            mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
            mac.init(key);
            byte[] encodedBytes = mac.doFinal(tkn);
            formatadoCorretamente = hMAC != null && MessageDigest.isEqual(hMAC, encodedBytes);
        } catch (NoSuchAlgorithmException e) {
            BBLog.e(TAG, "", e);
        } catch (InvalidKeyException e) {
            BBLog.e(TAG, "", e);
        }
        return formatadoCorretamente;
    }

    /**
     * Executa a operacao XOR entre as chave K1 e K2
     */
    public static byte[] geraChaveK(byte[] k1, byte[] k2) {
        byte[] kOut = new byte[k1.length];
        for (int i = 0; i < k1.length; i++) {
            kOut[i] = (byte) (k1[i] ^ k2[i]);
        }
        return kOut;
    }

    /**
     * Converte uma string hexadecimal para byte
     */
    public static byte[] getBytes(String s) {
        byte[] resposta = new byte[s.length() / 2];
        for (int i = 0; i < s.length() - 1; i += 2) {
            resposta[i / 2] = (byte) Integer.parseInt(s.substring(i, i + 2), 16);
        }
        return resposta;
    }

    /**
     * Separa o MAC do Token concatenado: MAC 20 bytes + Token 16 bytes
     */
    public static byte[] separaHmac(String cifradoLeitor) throws Exception {
        byte[] mensagemLeituraAux;
        mensagemLeituraAux = Base64.decode(cifradoLeitor);
        byte[] mac = new byte[TAM_CHAVE_HMAC_SHA1_BYTE];
        System.arraycopy(mensagemLeituraAux, 0, mac, 0, TAM_CHAVE_HMAC_SHA1_BYTE);
        return mac;
    }

    /**
     * Separa o Token do MAC concatenado: MAC 20 bytes + Token 16 bytes
     */
    public static byte[] separaToken(String cifradoLeitor) throws Exception {
        byte[] mensagemLeituraAux;
        mensagemLeituraAux = Base64.decode(cifradoLeitor);
        byte[] tkn = new byte[TAM_CHAVE_AES_128_BYTE];
        System.arraycopy(mensagemLeituraAux, TAM_CHAVE_HMAC_SHA1_BYTE, tkn, 0, TAM_CHAVE_AES_128_BYTE);
        return tkn;
    }

    /**
     * Separa tudo o que segue o MAC de 20 bytes: Token e Mensagem da Transacao
     */
    public static byte[] separaTokenComMensagemDaTransacao(String cifradoLeitor) throws Exception {
        byte[] mensagemLeituraAux;
        mensagemLeituraAux = Base64.decode(cifradoLeitor);
        byte[] tokenMensagem = new byte[mensagemLeituraAux.length - TAM_CHAVE_HMAC_SHA1_BYTE];
        System.arraycopy(mensagemLeituraAux, TAM_CHAVE_HMAC_SHA1_BYTE, tokenMensagem, 0, mensagemLeituraAux.length - TAM_CHAVE_HMAC_SHA1_BYTE);
        return tokenMensagem;
    }

    /**
     * Converte um Token de Bytes para String Hexadecimal
     */
    public static String getHexString(byte[] b) throws Exception {
        String result = "";
        for (int i = 0; i < b.length; i++) {
            result += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
        }
        return result;
    }

    /**
     * Separa a Mensagem da Transacao, que segue o MAC (20 bytes) e o Token (16 bytes)
     */
    public static byte[] separaMensagemDaTransacao(String cifradoLeitor) {
        byte[] mensagemLeituraAux;
        mensagemLeituraAux = Base64.decode(cifradoLeitor);
        byte[] mensagemDaTransacao = new byte[mensagemLeituraAux.length - 36];
        System.arraycopy(mensagemLeituraAux, 36, mensagemDaTransacao, 0, mensagemLeituraAux.length - 36);
        return mensagemDaTransacao;
    }

}
