/*
 * Encrypts text with an RSA public key given as PEM text and returns the ciphertext as single-line
 * Base64. The PEM is stripped of line breaks and armour lines, decoded as an X.509 key spec, and
 * used with PKCS#1 v1.5 padding. A null key returns the literal "No public key", and any other
 * failure returns an empty string.
 */
package com.cynorix.main.utils

import android.util.Base64
import android.util.Log
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class CryptoUtils {
    companion object {

        private const val ALGORITHM = "RSA"
        private const val BASE_64_FLAG = Base64.NO_WRAP
        private const val TRANSFORMATION = "${ALGORITHM}/ECB/PKCS1PADDING"

        fun encrypt(publicKey: String?, text: String): String {
            if (publicKey == null) {
                return "No public key"
            }
            // Each pattern matches the real control character, so actual CR and LF breaks are
            // removed; the rest must be pure Base64 for decoding to succeed.
            val publicKeyPEM =
                publicKey.replace("\\r".toRegex(), "")
                    .replace("\\n".toRegex(), "")
                    .replace(System.lineSeparator().toRegex(), "")
                    .replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "")

            var encrypted = ""
            try {
                val serializedPublicKey: ByteArray = Base64.decode(publicKeyPEM, BASE_64_FLAG)
                val keySpec = X509EncodedKeySpec(serializedPublicKey)
                val keyFactory = KeyFactory.getInstance(ALGORITHM)
                val publicKeyObject: PublicKey = keyFactory.generatePublic(keySpec)


                val cipher = Cipher.getInstance(TRANSFORMATION)

                cipher.init(Cipher.ENCRYPT_MODE, publicKeyObject)
                // encodeToByteArray gives UTF-8; PKCS#1 v1.5 allows at most key bytes minus 11,
                // e.g. 245 for a 2048-bit key, and longer input throws.
                val encryptedBytes = cipher.doFinal(text.encodeToByteArray())

                // NO_WRAP keeps the output free of line breaks.
                encrypted = Base64.encodeToString(encryptedBytes, BASE_64_FLAG)
            } catch (e: Exception) {
                // On failure the error is logged and an empty string is returned
                Log.e(CryptoUtils::class.simpleName, e.message.toString())
            }
            return encrypted
        }
    }
}
