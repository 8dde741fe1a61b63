/*
 * Holds the key state for a token exchange: hex keys k1 and k2 loaded from KeysDAO, the HMAC-SHA1
 * and AES-128 keys split from their XOR, and the decrypted token, transaction message and
 * confirmation flag. k2 can also be derived by calculaK2 from c2 XOR challenge.
 * calculaHMACAESComK1XORK2 must run once k1 and k2 are set, because verificaConfereIgual and
 * comparaHMAC read the HMAC key it fills. verificaConfereIgual checks a confirmation code by
 * dynamically truncating an HMAC-SHA1 over a fixed message.
 */
package br.com.bb.android.bbcode.controller;

import android.content.Context;

import br.com.bb.android.bbcode.criptografia.Crypto;
import br.com.bb.android.bbcode.dao.KeysDAO;
import br.com.bb.android.bbcode.utils.TratadorExcecao;

import java.io.Serializable;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BBCodeService implements Serializable {

    private static final long serialVersionUID = 1L;

    private TratadorExcecao tratadorExcecao;
    private boolean showToken;
    private String tokenDecifrado;
    private String mensagemDaTransacao;
    private boolean passouPelaConfirmacao;

    private String k1;
    private String k2;
    private String c2;
    private String challenge;
    private String confirm;

    private HashMap<String, Integer> keys;
    private byte[] chaveHMAC;
    private byte[] chaveAES;

    public String getK2() {
        return k2;
    }

    public void setK2(String k2) {
        this.k2 = k2;
    }

    public String getK1() {
        return k1;
    }

    public void setK1(String k1) {
        this.k1 = k1;
    }

    public String getC2() {
        return c2;
    }

    public void setC2(String c2) {
        this.c2 = c2;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    /**
     * Built lazily on first call, mapping key names to slot indices 0 to 5.
     */
    public HashMap<String, Integer> getKeys() {
        if (keys == null) {
            keys = new HashMap<String, Integer>();
            keys.put("k1", 0);
            keys.put("k2", 1);
            keys.put("k1xork2", 2);
            keys.put("rec", 3);
            keys.put("canc", 4);
            keys.put("conf", 5);
        }
        return keys;
    }

    public byte[] getChaveHMAC() {
        return chaveHMAC;
    }

    public void setChaveHMAC(byte[] chaveHMAC) {
        this.chaveHMAC = chaveHMAC;
    }

    public byte[] getChaveAES() {
        return chaveAES;
    }

    public void setChaveAES(byte[] chaveAES) {
        this.chaveAES = chaveAES;
    }

    /**
     * Returns the flag kept by setTokenDecifrado, which is true whenever the last stored token was
     * non-null, not the token itself.
     */
    public boolean isTokenDecifrado() {
        return showToken;
    }

    public String getTokenDecifrado() {
        return tokenDecifrado;
    }

    public void setTokenDecifrado(String token) {
        this.tokenDecifrado = token;
        this.showToken = token != null;
    }

    public String getMensagemDaTransacao() {
        return mensagemDaTransacao;
    }

    public void setMensagemDaTransacao(String mensagemDaTransacao) {
        this.mensagemDaTransacao = mensagemDaTransacao;
    }

    public boolean passouPelaConfirmacao() {
        return passouPelaConfirmacao;
    }

    /**
     * Stores the flag and also returns the value just stored.
     */
    public boolean setPassouPelaConfirmacao(boolean passouPelaConfirmacao) {
        return this.passouPelaConfirmacao = passouPelaConfirmacao;
    }


    public TratadorExcecao getTratadorExcecao() {
        if (tratadorExcecao == null) {
            tratadorExcecao = new TratadorExcecao();
        }
        return tratadorExcecao;
    }

    private void carregaK1(Context ctx) {
        String k1Value = KeysDAO.buscaChave("k1", ctx);
        // A null lookup leaves the previously loaded k1 in place.
        if (k1Value != null) {
            setK1(k1Value);
        }
    }

    private void carregaK2(Context ctx) {
        String k2Value = KeysDAO.buscaChave("k2", ctx);
        if (k2Value != null) {
            setK2(k2Value);
        }
    }

    public void carregaChaves(Context ctx) {
        carregaK1(ctx);
        carregaK2(ctx);
    }

    public void salvarChave(boolean atualizar, Context ctx, String chave) {
        KeysDAO.salvarChave(atualizar, ctx, chave);
        // Reloads both keys after saving so k1 and k2 reflect what KeysDAO now holds.
        carregaChaves(ctx);
    }

    /**
     * k1 must decode to at least 36 bytes and k2 to at least as many as k1, because geraChaveK
     * sizes its result by k1. For example, with 36-byte keys, bytes 0 to 19 of the XOR become the
     * HMAC key and bytes 20 to 35 the AES key.
     */
    public void calculaHMACAESComK1XORK2() {
        byte[] k1xork2 = Crypto.geraChaveK(Crypto.getBytes(getK1()), Crypto.getBytes(getK2()));
        byte[] tmpHMAC = new byte[Crypto.TAM_CHAVE_HMAC_SHA1_BYTE];
        byte[] tmpAES = new byte[Crypto.TAM_CHAVE_AES_128_BYTE];
        System.arraycopy(k1xork2, 0, tmpHMAC, 0, Crypto.TAM_CHAVE_HMAC_SHA1_BYTE);
        System.arraycopy(k1xork2, Crypto.TAM_CHAVE_HMAC_SHA1_BYTE, tmpAES, 0, Crypto.TAM_CHAVE_AES_128_BYTE);
        setChaveAES(tmpAES);
        setChaveHMAC(tmpHMAC);
    }

    public void calculaK2() {
        // XORs c2 with challenge byte by byte; the result is as long as c2, which must decode to
        // at least 36 bytes, of which only the first 36 are kept.
        byte[] retorno = Crypto.geraChaveK(Crypto.getBytes(getC2()), Crypto.getBytes(getChallenge()));
    	byte[] newKey = new byte[Crypto.TAM_CHAVE_AES_128_BYTE+Crypto.TAM_CHAVE_HMAC_SHA1_BYTE];
    	for(int i = 0;i < newKey.length; i++)
    		newKey[i] = retorno[i];
        try {
        	// Stores the 36 bytes as 72 uppercase hex digits, the form getBytes parses when
        	// calculaHMACAESComK1XORK2 later reads k2.
        	setK2(Crypto.getHexString(newKey).toUpperCase());        	
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes the expected confirmation code from the HMAC key and compares it with confirm1;
     * calculaHMACAESComK1XORK2 must have run first.
     */
    public boolean verificaConfereIgual(String confirm1) {// MAC 1
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            SecretKeySpec key = new SecretKeySpec(getChaveHMAC(), "HmacSHA1");
            mac.init(key);
            // MACs a fixed 15-byte message, so the code depends only on the HMAC key.
            byte[] bytesHMAC = mac.doFinal(new byte[]{(byte) 194, (byte) 193, (byte) 213, (byte) 195, (byte) 214, (byte) 64, (byte) 196, (byte) 214, (byte) 64, (byte) 194, (byte) 217, (byte) 193, (byte) 226, (byte) 201, (byte) 211});
            int code = truncagemDinamicaSha1(bytesHMAC);
            String codeString = Integer.toHexString(code).toUpperCase();
            // Left-pads to eight hex digits; for example, code 0x1A2B3C becomes 001A2B3C.
            while (codeString.length() < 8) {
                codeString = "0" + codeString;
            }
            // Both sides are upper-cased, so "a1b2c3d4" matches "A1B2C3D4".
            if (MessageDigest.isEqual(confirm1.toUpperCase().getBytes(), codeString.toUpperCase().getBytes())) {
                return true;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        // A missing algorithm or a rejected key yields false, the same as a mismatch.
        return false;
    }

    public int truncagemDinamicaSha1(byte[] bytes) {
        // The offset comes from the low four bits of the last byte; for example, a last byte of
        // 0x5A gives offset 10.
        return truncarInt(bytes, (bytes[bytes.length - 1] & 15));
    }

    public int truncarInt(byte[] hmacSha1, int offset) {
        int offsetExtraido = (hmacSha1[hmacSha1.length - 1] & 15);
        // Any offset outside 0 to length-5 falls back to the one derived from the last byte. For a
        // 20-byte HMAC-SHA1 that offset is at most 15, so the four bytes read from it stay in
        // range.
        if ((offset < 0) || (offset >= hmacSha1.length - 4)) {
            offset = offsetExtraido;
        }
        // Reads four big-endian bytes from offset and clears the top bit, so the result is 0 to
        // 0x7FFFFFFF, at most eight hex digits.
        return ((hmacSha1[offset] & 127) << 24) | ((hmacSha1[(offset + 1)] & 255) << 16) | ((hmacSha1[(offset + 2)] & 255) << 8) | (hmacSha1[(offset + 3)] & 255);
    }

    public boolean comparaHMAC(byte[] hmacMensagem, byte[] hmacToken) {
        // Crypto.isHMAC takes the key, then the data to MAC (hmacToken), then the expected MAC
        // (hmacMensagem).
        return Crypto.isHMAC(getChaveHMAC(), hmacToken, hmacMensagem);
    }

    public void limparChaves(Context ctx) {
        KeysDAO.limparChaves(ctx);
    }

    public boolean verificaChaveIgual(Context ctx, String chave1) {
        // Reloads k1 before comparing; a null chave1 throws, and a null lookup compares against
        // the previous k1.
        carregaK1(ctx);
        if (chave1.equals(getK1())) {
            return true;
        } else {
            return false;
        }
    }


}
