/*
 * Plays the server side against CipherFactory. The client seals a card number into a request that
 * the test takes apart: a two-byte length, the RSA-OAEP wrapped AES key, a 12-byte IV, then
 * AES-GCM ciphertext with "label" as associated data. The unwrapped key is reused to seal an
 * answer the client must open. Tampered and short answers and a released session are checked too.
 */
package util.callback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The card SDK's secure channel, with the test playing the server that holds the private key. */
public class CipherFactoryTest {
    /**
     * Used only to seal the test's answer. The answer's first 12 bytes stay at their default zero,
     * matching this IV, because arraycopy writes only after them.
     */
    private static final byte[] IV = new byte[12];

    @Test
    public void theServerOpensTheRequestAndTheClientOpensTheAnswerSealedWithTheSessionKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair server = generator.generateKeyPair();
        ErrorCallback session = CipherFactory.create();

        byte[] request = CipherFactory.encryptWith(session, server.getPublic(), "label",
                "4517 0000 1111 2222".getBytes(StandardCharsets.UTF_8)).getBytes();

        ByteBuffer in = ByteBuffer.wrap(request);
        // The first two bytes, big-endian, give the wrapped key's length, which is 256 bytes for a
        // 2048-bit RSA key.
        byte[] wrapped = new byte[in.getShort()];
        in.get(wrapped);
        Cipher unwrap = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        unwrap.init(Cipher.DECRYPT_MODE, server.getPrivate());
        SecretKeySpec key = new SecretKeySpec(unwrap.doFinal(wrapped), "AES");
        byte[] iv = new byte[12];
        in.get(iv);
        Cipher open = Cipher.getInstance("AES/GCM/NoPadding");
        open.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
        open.updateAAD("label".getBytes(StandardCharsets.UTF_8));
        // The remaining bytes are ciphertext plus the 16-byte GCM tag. A different associated-data
        // label would make doFinal throw AEADBadTagException.
        assertEquals("4517 0000 1111 2222", new String(open.doFinal(request, in.position(), in.remaining()),
                StandardCharsets.UTF_8));

        Cipher seal = Cipher.getInstance("AES/GCM/NoPadding");
        seal.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, IV));
        byte[] sealed = seal.doFinal("CVV 123".getBytes(StandardCharsets.UTF_8));
        byte[] answer = new byte[IV.length + sealed.length];
        // Lays out the answer as decryptWith reads it: a 12-byte IV followed by ciphertext and
        // tag.
        System.arraycopy(sealed, 0, answer, IV.length, sealed.length);

        Processor opened = CipherFactory.decryptWith(answer, session);
        assertEquals(ResultCode.NO_ERROR, opened.getResultCode());
        assertArrayEquals("CVV 123".getBytes(StandardCharsets.UTF_8), opened.getData());

        byte[] tampered = answer.clone();
        // Flipping the last bit breaks the GCM tag, so decryptWith returns DECRYPTION_FAILED with
        // null data instead of throwing.
        tampered[tampered.length - 1] ^= 1;
        Processor refused = CipherFactory.decryptWith(tampered, session);
        assertEquals(ResultCode.DECRYPTION_FAILED, refused.getResultCode());
        assertNull(refused.getData());
        // A 12-byte answer holds only the IV and no tag, and it too fails as DECRYPTION_FAILED.
        assertEquals(ResultCode.DECRYPTION_FAILED,
                CipherFactory.decryptWith(Arrays.copyOf(answer, 12), session).getResultCode());
    }

    @Test
    public void aReleasedSessionOpensNothing() throws Exception {
        ErrorCallback session = CipherFactory.create();
        session.release();

        // Once the session is released, decryptWith throws CryptoException rather than returning a
        // result code.
        assertThrows(CryptoException.class, () -> CipherFactory.decryptWith(new byte[40], session));
    }
}
