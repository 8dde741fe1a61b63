/*
 * Builds a one-certificate, self-signed chain for api.example.com and checks it against two pin
 * sets under the pattern "**.example.com". The first pin set holds the digest of the certificate's
 * own public key, so the check must pass. The second holds a 32-byte pin unrelated to the key, so
 * the check must throw CertificateException.
 */
package util.certificates;

import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Collections;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.x509.X509V1CertificateGenerator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertificatePinner2Test {

    @Test
    public void aOneCertificateChainIsCheckedAgainstThePins() throws Exception {
        KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
        // The key size only affects how long generation takes, because the pin is taken from
        // whatever public key comes out.
        keys.initialize(1024);
        KeyPair pair = keys.generateKeyPair();
        X509V1CertificateGenerator generator = new X509V1CertificateGenerator();
        generator.setSerialNumber(BigInteger.ONE);
        // Issuer and subject are the same name, so the certificate is self-signed for the very
        // host passed to check below.
        generator.setIssuerDN(new X500Principal("CN=api.example.com"));
        generator.setSubjectDN(new X500Principal("CN=api.example.com"));
        generator.setNotBefore(new Date(0L));
        // Valid from the epoch to one day (86,400,000 ms) past now, so the certificate is current
        // whenever the test runs.
        generator.setNotAfter(new Date(System.currentTimeMillis() + 86_400_000L));
        generator.setPublicKey(pair.getPublic());
        generator.setSignatureAlgorithm("SHA256withRSA");
        Certificate[] chain = {generator.generate(pair.getPrivate())};

        new CertificatePinner2.Builder2().addPin("**.example.com",
                Collections.singletonList(CertificatePinner2.digest(pair.getPublic().getEncoded())))
                .build().check("api.example.com", chain);
        // Same host and pattern as above, so only the pin differs from the passing case.
        CertificatePinner2 otherPin = new CertificatePinner2.Builder2()
                .addPin("**.example.com", Collections.singletonList(new byte[32])).build();
        assertThrows(CertificateException.class, () -> otherPin.check("api.example.com", chain));
    }
}
