/*
 * Builds a TLS SSLContext whose trust managers come from a BKS key store read from the app assets,
 * with a certificate from a fixed DER asset added in memory, and sets hostname verification on
 * HTTPS connections. getInstance checks its arguments, runs initSslContext on the shared singleton
 * and returns it, or null when an IOException or CertificateException was caught. Key-store and
 * algorithm failures escape as unchecked exceptions instead. handleHttps accepts any connection
 * and changes only HTTPS ones.
 */
package br.com.bb.android.ssl;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Cria um objeto que tem acesso a chave pública embutida no aplicativo.
 */
public class BBSSLKeyStoreFactory {

    /**
     * Key store type passed to KeyStore.getInstance in loadKeyStore.
     */
    private static final String BKS = "BKS";
    /**
     * Protocol name passed to SSLContext.getInstance.
     */
    private static final String TLS = "TLS";

    /**
     * Held by the singleton and so shared by every caller; set to null when loading the key store
     * fails.
     */
    private SSLContext mSslContext;

    private static final BBSSLKeyStoreFactory SINGLETON = new BBSSLKeyStoreFactory();

    private BBSSLKeyStoreFactory() {
    }

    /**
     * Retorna o objeto <strong>singleton</strong> responsável pela configuração da conexão HTTPS.
     *
     * @param keyStoreFileAssetsPath - Não pode ser null ou vazia.
     * @param keyStorePassword       - Não pode ser null ou vazia.
     * @return Instância de BBSSLKeyStoreFactory, ou null, se houver erros ao realizar a inicialização das
     * configurações de segurança.
     */
    public static BBSSLKeyStoreFactory getInstance(Context context, String keyStoreFileAssetsPath, String keyStorePassword) {

        // These checks run before the singleton is touched, so bad arguments throw
        // IllegalArgumentException with no state change; a path or password made only of spaces
        // counts as empty because of trim.
        if (context == null) {
            throw new IllegalArgumentException("\"context\" n\u00c3\u00a3o poder ser null");
        }

        if (keyStoreFileAssetsPath == null || keyStoreFileAssetsPath.trim().equals("")) {
            throw new IllegalArgumentException("'keyStoreFileAssetsPath\" n\u00c3\u00a3o poder ser null ou vazia");
        }

        if (keyStorePassword == null || keyStorePassword.trim().equals("")) {
            throw new IllegalArgumentException("\"keyStorePassword\" n\u00c3\u00a3o poder ser null ou vazia");
        }

        boolean init = false;

        // IOException and CertificateException are printed and leave init false, so the caller
        // gets null; BBSSLKeyStoreFactoryException and RuntimeException are unchecked and pass
        // straight through.
        try {
            init = SINGLETON.initSslContext(context, keyStoreFileAssetsPath, keyStorePassword);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        return init ? SINGLETON : null;

    }

    /**
     * Inicializa as variáveis internas responsáveis pela configuração para abrir uma conexão segura HTTPS.
     *
     * @return true - Se não houverem problemas de inicialização.
     */
    private boolean initSslContext(Context context, String keyStoreFileAssetsPath, String keyStorePassword) throws IOException, CertificateException {

        // Certificate loading and context setup all happen inside this branch; when it is skipped
        // the method still returns true.
        if (SINGLETON.mSslContext != null) {

            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate certificado;


            // The certificate asset name is fixed and does not depend on keyStoreFileAssetsPath; a
            // parse failure throws CertificateException up to getInstance, which then returns
            // null.
            BufferedInputStream inputStream = new BufferedInputStream(context.getAssets().open("pivotmobile_2023.der"));
            certificado = cf.generateCertificate(inputStream);
            inputStream.close();

            try {
                KeyStore ks = loadKeyStore(context, keyStoreFileAssetsPath, keyStorePassword);

                // The entry goes only into the in-memory key store, so the asset file is
                // unchanged, and the trust managers built next trust this certificate along with
                // the store's own certificate entries.
                ks.setCertificateEntry("certificadoHttpsDesarrolloTestingHomoCer", certificado);

                TrustManagerFactory tmf = initTrustManagerFactory(ks);

                // Each run replaces the previous context; null key managers mean no client
                // certificate is offered.
                mSslContext = SSLContext.getInstance(TLS);
                mSslContext.init(null, tmf.getTrustManagers(), new SecureRandom());

            } catch (KeyStoreException | IOException e) {
                mSslContext = null;
                throw new BBSSLKeyStoreFactoryException(e);
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                throw new RuntimeException(e);
            }

        }

        return true;

    }

    /**
     * Uses the platform default trust algorithm and seeds it with the given key store, so the
     * resulting trust managers judge server chains against that store's certificates.
     */
    private TrustManagerFactory initTrustManagerFactory(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {

        String tmfAlgoritmoPadrao = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory factory = TrustManagerFactory.getInstance(tmfAlgoritmoPadrao);
        factory.init(keyStore);
        return factory;
    }

    /**
     * Loads a fresh key store on every call; a wrong password or corrupt file surfaces as
     * IOException from load, and the finally block closes the asset stream whether load succeeds
     * or fails.
     */
    private KeyStore loadKeyStore(Context context, String keyStoreFileAssetsPath, String keyStorePassword) throws KeyStoreException, IOException {

        KeyStore keystore = null;

        keystore = KeyStore.getInstance(BKS);

        // carregar a chave da assets no keystore
        InputStream in = context.getAssets().open(keyStoreFileAssetsPath);

        try {
            keystore.load(in, keyStorePassword.toCharArray());
        } catch (NoSuchAlgorithmException e) {
            throw new BBSSLKeyStoreFactoryException(e);
        } catch (CertificateException e) {
            throw new BBSSLKeyStoreFactoryException(e);
        } finally {
            in.close();
        }

        return keystore;

    }

    /**
     * Configura a verificação de hostname da instância de {@link HttpsURLConnection}
     * com o verificador padrão.
     */
    public void handleHttps(HttpURLConnection connection) {

        // Connections that are not HTTPS are left untouched.
        if (connection instanceof HttpsURLConnection) {

            HttpsURLConnection urlConnection = (HttpsURLConnection) connection;
            urlConnection.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);

            // The anonymous verifier replaces the one set just above and hands each check to the
            // HttpsURLConnection default verifier.
            urlConnection.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // The default is looked up on every verify call, so a later
                    // setDefaultHostnameVerifier also affects connections configured earlier.
                    HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                    return hostnameVerifier.verify(hostname, session);
                }
            });

        }
    }

}
