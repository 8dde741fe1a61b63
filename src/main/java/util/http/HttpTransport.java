/*
 * Sends one HTTPS request described by an HttpRequest and returns its status code and body wrapped
 * in a KeyMaterial. execute first rejects a null request, then openConnection sets up the
 * connection (method, caching, redirects, optional pinning socket factory, timeouts, headers and
 * an optional UTF-8 body), then readResponse reads the body, optionally checks the server
 * certificates against the pins and turns non-2xx statuses into RequestException. Several
 * settings, such as the pin host name, the TLS protocol name, the rejected-header pattern and
 * whether pinning and short timeouts apply, come from strings built at run time by decryptString
 * instead of literals. The pinner field is assigned in openConnection and read in readResponse, so
 * these must run in that order on the same instance. The static counters branchSeed and
 * branchState are shared by all instances and threads and choose between alternate branches in
 * several methods.
 */
package util.http;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import util.core.crypto.CipherState2;
import util.certificates.CertificatePinner2;
import util.certificates.PinningTrustManager;

/**
 * Each instance wraps one request and keeps the connection and pinner it creates in instance
 * fields, so two concurrent execute calls on the same instance would overwrite each other's
 * connection.
 */
public class HttpTransport {
    private static final String certificateCheckName;
    private static final String pinSetName;
    /**
     * Twenty-two pin arrays in all: 01 to 08 get their values at declaration and 09 to 22 in the
     * static block; openConnection passes every one of them, in the order 18 to 22 and then 01 to
     * 17, as a single pin list.
     */
    protected static final byte[] certificatePin09;
    protected static final byte[] certificatePin10;
    protected static final byte[] certificatePin11;
    protected static final byte[] certificatePin12;
    protected static final byte[] certificatePin13;
    protected static final byte[] certificatePin14;
    protected static final byte[] certificatePin15;
    protected static final byte[] certificatePin16;
    protected static final byte[] certificatePin17;
    protected static final byte[] certificatePin18;
    protected static final byte[] certificatePin19;
    protected static final byte[] certificatePin20;
    protected static final byte[] certificatePin21;
    protected static final byte[] certificatePin22;
    /**
     * Passed as the error type of the RequestException that readResponse throws for a status
     * outside 200 to 299.
     */
    protected static RequestException.ErrorType defaultErrorType = RequestException.ErrorType.GENERIC;
    /**
     * These three keys are XORed into every character that decryptString produces; because each
     * XOR result is narrowed back to char, only the low 16 bits of the long key affect the output.
     */
    public static long decryptKeyLong = -4881015015021427359L;
    public static char decryptKeyChar = 0;
    public static int decryptKeyInt = 0;
    protected static final byte[] certificatePin01 = new byte[] {
};
    protected static final byte[] certificatePin02 = new byte[] {
};

protected static final byte[] certificatePin03 = new byte[] {
};

protected static final byte[] certificatePin04 = new byte[] {
};

    protected static final byte[] certificatePin05 = new byte[] {
};

    protected static final byte[] certificatePin06 = new byte[] {
};

    protected static final byte[] certificatePin07 = new byte[] {
};

    protected static final byte[] certificatePin08 = new byte[] {
};
    // Counters that drive the inserted parity branches
    private static int branchSeed = 0;
    /**
     * Each update takes the sum modulo 128, so both counters stay within 0 to 127 as long as they
     * start non-negative; the updates are not synchronized.
     */
    private static int branchState = 1;

    static {
        
        // Runs before the first decryptString call in this block, because decryptString reads the
        // three key fields on every character.
        initKeys();
        Object[] checkNameHolder = new Object[1];
        // The added platform call takes only empty or zero arguments, so the shift and mask depend
        // on the constants; the decoded text is placed in checkNameHolder[0].
        HttpTransport.decryptString("", "", 1488310596 + TextUtils.lastIndexOf("", '0', 0), (char)(11673 - TextUtils.lastIndexOf("", '0', 0, 0)), "", checkNameHolder);

        certificateCheckName = ((String)checkNameHolder[0]).intern();
        Object[] pinSetNameHolder = new Object[1];
        HttpTransport.decryptString("", "", -1649242851 + ExpandableListView.getPackedPositionGroup(0L), (char)(28595 - TextUtils.lastIndexOf("", '0', 0, 0)), "", pinSetNameHolder);
        pinSetName = ((String)pinSetNameHolder[0]).intern();
        certificatePin09 = new byte[] {
};

certificatePin10 = new byte[] {
};
        certificatePin11 = new byte[] {
};
certificatePin12 = new byte[] {
};
certificatePin13 = new byte[] {
};
certificatePin14 = new byte[] {
};
        certificatePin15 = new byte[] {
};
        certificatePin16 = new byte[] {
};
        certificatePin17 = new byte[] {
};
        certificatePin18 = new byte[] {
};
        certificatePin19 = new byte[] {
};
        certificatePin20 = new byte[] {
};
        certificatePin21 = new byte[] {
};
        certificatePin22 = new byte[] {
};

        int step = branchSeed + 27;
        branchState = step % 128;
        boolean stepOdd = step % 2 != 0;
    }
    protected HttpRequest request;
    protected HttpsURLConnection connection = null;
    private CertificatePinner2 pinner;

    /**
     * Only stores the request; no connection exists until execute calls openConnection.
     */
    public HttpTransport(HttpRequest httpRequest) {
        this.request = httpRequest;
    }

    /**
     * Configures this.connection and, when there is a body, writes it; any IOException, including
     * a MalformedURLException from new URL, becomes NETWORK_FAILURE, and security setup errors
     * become SSL_FAILURE.
     */
    private void openConnection() throws RequestException {
        try {
            // The cast requires the instrumented connection to be an HttpsURLConnection, so the
            // URL must use https; a ClassCastException is not one of the exceptions caught at the
            // end of this method.
            this.connection = (HttpsURLConnection)FirebasePerfUrlConnection.instrument(new URL(this.request.getUrl()).openConnection());
            this.connection.setRequestMethod(this.request.getMethod().verb());
            this.connection.setUseCaches(false);
            // With redirects off, a 3xx reply reaches readResponse as is; for example a 302 falls
            // outside 200 to 299 there and is thrown as a RequestException carrying its body.
            this.connection.setInstanceFollowRedirects(false);
            ArrayList<byte[]> pins = new ArrayList<byte[]>();
            pins.add(certificatePin18);
            pins.add(certificatePin19);
            pins.add(certificatePin20);
            pins.add(certificatePin21);
            pins.add(certificatePin22);
            pins.add(certificatePin01);
            pins.add(certificatePin02);
            pins.add(certificatePin03);
            pins.add(certificatePin04);
            pins.add(certificatePin05);
            pins.add(certificatePin06);
            pins.add(certificatePin07);
            pins.add(certificatePin08);
            pins.add(certificatePin09);
            pins.add(certificatePin10);
            pins.add(certificatePin11);
            pins.add(certificatePin12);
            pins.add(certificatePin13);
            pins.add(certificatePin14);
            pins.add(certificatePin15);
            pins.add(certificatePin16);
            pins.add(certificatePin17);
            // The pinner binds the whole pin list to one decoded name and is kept in a field so
            // readResponse can check the same pins after the response arrives.
            CertificatePinner2.Builder2 builder = new CertificatePinner2.Builder2();
            Object[] pinNameHolder = new Object[1];
            HttpTransport.decryptString("", "", -1649242851 + Color.argb(0, 0, 0, 0), (char)(28596 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)), "", pinNameHolder);
            this.pinner = builder.addPin(((String)pinNameHolder[0]).intern(), pins).build();
            Object[] pinningFlagHolder = new Object[1];
            HttpTransport.decryptString("", "", -1243309396 + (byte)KeyEvent.getModifierMetaStateMask(), (char)Color.red(0), "", pinningFlagHolder);
            String pinningFlag = ((String)pinningFlagHolder[0]).intern();
            Object[] pinningExpectedHolder = new Object[1];
            HttpTransport.decryptString("", "", -1243309349 - AndroidCharacter.getMirror('0'), (char)(ViewConfiguration.getScrollDefaultDelay() >> 16), "", pinningExpectedHolder);

            // The pinning socket factory is installed only when both decoded values match
            if (pinningFlag.equals(((String)pinningExpectedHolder[0]).intern())) {
                // Null key managers and a null SecureRandom make init use the platform defaults,
                // so only certificate trust is replaced by the pinning trust manager.
                TrustManager[] trustManagers = new TrustManager[]{new PinningTrustManager(this.pinner)};
                Object[] protocolHolder = new Object[1];
                HttpTransport.decryptString("", "", 138815597 + View.MeasureSpec.makeMeasureSpec(0,0), (char)(42096 - (ViewConfiguration.getEdgeSlop() >> 16)), "", protocolHolder);


                // An unknown protocol name throws NoSuchAlgorithmException and a failing init
                // throws KeyManagementException; both are mapped to SSL_FAILURE below.
                SSLContext sslContext = SSLContext.getInstance(((String)protocolHolder[0]).intern());
                sslContext.init(null, trustManagers, null);
                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                PinnedSocketFactory pinnedSocketFactory = new PinnedSocketFactory(socketFactory);
                this.connection.setSSLSocketFactory(pinnedSocketFactory);
            }
            Object[] timeoutFlagHolder = new Object[1];
            HttpTransport.decryptString("", "", -816428794 + View.MeasureSpec.getSize(0), (char)(23022 - View.getDefaultSize(0, 0)), "", timeoutFlagHolder);
            String timeoutFlag = ((String)timeoutFlagHolder[0]).intern();
            Object[] timeoutExpectedHolder = new Object[1];
            HttpTransport.decryptString("", "", -1243309397 + ExpandableListView.getPackedPositionGroup(0L), (char)(ViewConfiguration.getScrollDefaultDelay() >> 16), "", timeoutExpectedHolder);
            // When the decoded strings differ both timeouts are 60 s; when they match, the parity
            // of branchState + 101 chooses, e.g. branchState 0 gives 101, odd, so connect 32384 ms
            // and read 26684 ms, while branchState 1 gives 102, even, so 5000 ms each.
            boolean timeoutMatches = timeoutFlag.equals(((String)timeoutExpectedHolder[0]).intern());

            if (!timeoutMatches) {
                this.connection.setConnectTimeout(60000);
                this.connection.setReadTimeout(60000);
            } else {
                int step = branchState + 101;
                branchSeed = step % 128;
                boolean stepEven = step % 2 == 0;

                if (!stepEven) {
                    this.connection.setConnectTimeout(32384);
                    this.connection.setReadTimeout(26684);
                } else {
                    this.connection.setConnectTimeout(5000);
                    this.connection.setReadTimeout(5000);
                }
            }
            // Headers are set before the body is written, since HttpURLConnection rejects
            // setRequestProperty once getOutputStream has connected.
            this.setHeaders(this.request.getHeaders());
            String body = this.request.getBody();

            // The first test is true exactly when body is non-null, so a body is sent only when it
            // is non-null and non-empty; otherwise no output stream is opened.
            if ((body != null ? 34 : 76) != 76) if (!TextUtils.isEmpty(body)) {
                int bodyStep = branchState + 91;
                branchSeed = bodyStep % 128;
                boolean bodyStepOdd = bodyStep % 2 != 0;
                // doOutput must be true before getOutputStream, otherwise the connection refuses
                // to hand out an output stream.
                this.connection.setDoOutput(true);
                OutputStream outputStream = this.connection.getOutputStream();
                // On a write failure the stream is still closed, any close failure is added as
                // suppressed, and the original exception goes on to the IOException handler below.
                try {
                    outputStream.write(body.getBytes(StandardCharsets.UTF_8));
                    outputStream.flush();
                } catch (Throwable throwable) {
                    if (outputStream != null) try {
                        outputStream.close();
                    } catch (Throwable closeFailure) {
                        throwable.addSuppressed(closeFailure);
                    }
                    throw throwable;
                }
                if (outputStream == null) {
                    return;
                }
                int closeStep = branchSeed + 59;
                branchState = closeStep % 128;
                boolean closeStepOdd = closeStep % 2 != 0;
                outputStream.close();
            }
            int exitStep = branchSeed + 81;
            branchState = exitStep % 128;
            boolean exitStepOdd = exitStep % 2 != 0;
        } catch (IOException iOException) {
            throw new RequestException(RequestException.ErrorCode.NETWORK_FAILURE, iOException);
        } catch (KeyStoreException | NoSuchAlgorithmException | KeyManagementException generalSecurityException) {
            throw new RequestException(RequestException.ErrorCode.SSL_FAILURE, generalSecurityException);
        }
    }

    /**
     * Runs the whole exchange: validate, open and configure, send and read, wrap, and always
     * disconnect, both on success and on any exception.
     */
    public final KeyMaterial execute() throws RequestException {
        int entryStep = branchSeed + 77;
        branchState = entryStep % 128;
        boolean entryStepOdd = entryStep % 2 != 0;
        try {
            // Only a null request fails this check; its IllegalArgumentException is reported as
            // NETWORK_FAILURE.
            HttpTransport.checkRequest(this.request);
        } catch (IllegalArgumentException illegalArgumentException) {
            throw new RequestException(RequestException.ErrorCode.NETWORK_FAILURE, illegalArgumentException);
        }
        KeyMaterial keyMaterial;
        try {
            try {
                this.openConnection();
                // getResponseCode sends the request and completes the TLS handshake, so a
                // rejection by the pinning trust manager surfaces here as an IOException.
                int responseCode = this.connection.getResponseCode();
                byte[] responseBody = this.readResponse(responseCode, this.connection);
                keyMaterial = new KeyMaterial(responseCode, responseBody);
            } catch (IOException iOException) {
                // A handshake failure whose cause is a CertificateException is reported as
                // SSL_FAILURE; every other IOException is reported as NETWORK_FAILURE.
                if (iOException.getCause() instanceof CertificateException) {
                    throw new RequestException(RequestException.ErrorCode.SSL_FAILURE, iOException);
                }
                throw new RequestException(RequestException.ErrorCode.NETWORK_FAILURE, iOException);
            }
        } catch (Throwable throwable) {
            if (this.connection != null) {
                this.connection.disconnect();
                int failureStep = branchState + 91;
                branchSeed = failureStep % 128;
                boolean failureStepOdd = failureStep % 2 != 0;
            }
            throw throwable;
        }
        // The status and body are already copied into keyMaterial, so the connection can be
        // disconnected before the value is returned.
        if ((this.connection != null ? 22 : 61) != 61) {
            int doneStep = branchSeed + 101;
            branchState = doneStep % 128;
            if (doneStep % 2 == 0) {
                this.connection.disconnect();
                ((HttpTransport) null).hashCode();
                throw new NullPointerException();
            }
            this.connection.disconnect();
        }
        return keyMaterial;
    }

    /**
     * Throws IllegalArgumentException with a decoded message when the request is null; a non-null
     * request is not inspected further.
     */
    private static void checkRequest(HttpRequest httpRequest) throws IllegalArgumentException {
        int entryStep = branchSeed + 93;
        int state = entryStep % 128;
        branchState = state;
        if (httpRequest != null) {
            state += 13;
            branchSeed = state % 128;
            if (state % 2 != 0) {
                ((HttpTransport) null).hashCode();
                throw new NullPointerException();
            }
            return;
        }
        Object[] messageHolder = new Object[1];
        HttpTransport.decryptString("", "", -1127945695 + (ViewConfiguration.getScrollDefaultDelay() >> 16), (char)(16869 + View.resolveSizeAndState(0, 0, 0)), "", messageHolder);
        String message = ((String)messageHolder[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Copies each map entry into a request property in the map's iteration order; a value that
     * fully matches the decoded regex stops the loop with a bare IOException, leaving the earlier
     * headers already set.
     */
    private void setHeaders(Map<String, String> map) throws IOException {
        int entryStep = branchSeed + 27;
        branchState = entryStep % 128;
        boolean entryStepOdd = entryStep % 2 != 0;

        for (Map.Entry<String, String> header : map.entrySet()) {
            String key = header.getKey();
            // A null value would throw NullPointerException at the matches call below rather than
            // an IOException.
            String value = header.getValue();
            Object[] patternHolder = new Object[1];
            HttpTransport.decryptString("", "", View.MeasureSpec.getMode(0), (char)(23218 + TextUtils.getOffsetBefore("", 0)), "", patternHolder);
            // Values matching the decoded pattern are rejected
            if (value.matches(((String)patternHolder[0]).intern())) {
                throw new IOException();
            }
            this.connection.setRequestProperty(key, value);
        }
        int exitStep = branchSeed + 47;
        branchState = exitStep % 128;
        boolean exitStepOdd = exitStep % 2 != 0;
    }

    /**
     * For a status of 400 or more, getInputStream throws IOException, and the error stream is read
     * instead, so the caller gets a RequestException carrying the status and the error body text.
     */
    private byte[] readResponse(int responseCode, HttpURLConnection httpURLConnection) throws RequestException {
        int entryStep = branchSeed + 61;
        branchState = entryStep % 128;
        boolean entryStepOdd = entryStep % 2 != 0;
        byte[] responseBody;
        try {
            InputStream inputStream = httpURLConnection.getInputStream();
            try {
                Object[] checkFlagHolder = new Object[1];
                HttpTransport.decryptString("", "", -1243309397 - TextUtils.indexOf("", ""), (char)(1 + TextUtils.lastIndexOf("", '0', 0)), "", checkFlagHolder);
                String checkFlag = ((String)checkFlagHolder[0]).intern();
                Object[] checkExpectedHolder = new Object[1];
                long uptime = SystemClock.elapsedRealtime();
                HttpTransport.decryptString("", "", -1243309396 - (uptime < 0 ? -1 : (uptime == 0 ? 0 : 1)), (char)(ViewConfiguration.getPressedStateDuration() >> 16), "", checkExpectedHolder);
                // Server certificates are checked against the pins only when both decoded values match
                if (checkFlag.equals(((String)checkExpectedHolder[0]).intern())) {
                    try {
                        CertificatePinner2 certificatePinner = this.pinner;
                        Object[] pinNameHolder = new Object[1];
                        HttpTransport.decryptString("", "", 1488310595 - Color.red(0), (char) (11674 + (android.os.Process.myPid() >> 22)), "", pinNameHolder);
                        certificatePinner.check(((String)pinNameHolder[0]).intern(), this.connection.getServerCertificates());
                    } catch (CertificateException | SSLPeerUnverifiedException generalSecurityException) {
                        throw new RequestException(RequestException.ErrorCode.SSL_FAILURE, generalSecurityException);
                    }
                }

                // The whole body is read before the status is checked, so a 204 returns an empty
                // array while, for example, a 304 is thrown with its body decoded as UTF-8.
                responseBody = HttpTransport.readAll(inputStream);
                if (responseCode < 200 || responseCode >= 300) {
                    throw new RequestException(responseCode, new String(responseBody, StandardCharsets.UTF_8), defaultErrorType);
                }
            } catch (Throwable throwable) {
                if (inputStream != null) try {
                    inputStream.close();
                } catch (Throwable closeFailure) {
                    throwable.addSuppressed(closeFailure);
                }
                throw throwable;
            }
            if (inputStream == null) {
                return responseBody;
            }
            inputStream.close();
        } catch (IOException iOException) {
            // getErrorStream can return null; try-with-resources accepts a null resource, and
            // readAll(null) then throws IOException, which lands in the handler below with the
            // original exception as cause.
            try (InputStream errorStream = httpURLConnection.getErrorStream();){
                byte[] errorBody = HttpTransport.readAll(errorStream);
                throw new RequestException(responseCode, new String(errorBody, StandardCharsets.UTF_8));
            } catch (IOException errorStreamFailure) {
                throw new RequestException(responseCode, errorStreamFailure.getMessage(), iOException);
            }
        }
        int exitStep = branchSeed + 51;
        branchState = exitStep % 128;
        boolean exitStepOdd = exitStep % 2 != 0;
        return responseBody;
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns the bytes; a null stream throws
     * IOException with a decoded message.
     */
    private static byte[] readAll(InputStream inputStream) throws IOException {
        if (inputStream != null) {
            byte[] buffer = new byte[1024];
            int read = inputStream.read(buffer);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
            try {
                while (read != -1) {
                    int step = branchSeed + 105;
                    branchState = step % 128;
                    boolean stepEven = step % 2 == 0;

                    if (!stepEven) {
                        byteArrayOutputStream.write(buffer, 0, read);
                    } else {
                        byteArrayOutputStream.write(buffer, 1, read);
                    }
                    read = inputStream.read(buffer);
                }

                byte[] content = byteArrayOutputStream.toByteArray();

                int doneStep = branchState + 103;
                branchSeed = doneStep % 128;
                if (doneStep % 2 != 0) {
                    ((HttpTransport) null).hashCode();
                    throw new NullPointerException();
                }
                return content;
            } catch (OutOfMemoryError outOfMemoryError) {
                Object[] messageHolder = new Object[1];
                HttpTransport.decryptString("", "", 1800677832 - Color.green(0), (char)KeyEvent.normalizeMetaState(0), "", messageHolder);
                throw new IOException(((String)messageHolder[0]).intern(), outOfMemoryError);
            } finally {
                // Runs after toByteArray has already copied the data, so clearing the buffer does
                // not affect the returned array.
                byteArrayOutputStream.reset();
            }
        }
        float minVolume = AudioTrack.getMinVolume();
        Object[] messageHolder = new Object[1];
        // The shift is the sign of the minimum volume, i.e. -1, 0 or 1, plus nothing else, and the
        // decoded message becomes the IOException text.
        HttpTransport.decryptString("", "", minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1), (char)(25372 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "", messageHolder);
        String message = ((String)messageHolder[0]).intern();
        throw new IOException(message);
    }

    // Decodes an obfuscated string constant and stores the result in out[0]
    private static void decryptString(String stateKey, String text, int shift, char mask, String mixKey, Object[] out) {
        // Each call derives a keystream from stateKey and mixKey, XORs it with text one char at a
        // time and applies the three key fields; the output has the same length as text.
        char[] mixChars;
        char[] textChars;
        mixChars = mixKey != null ? mixKey.toCharArray() : null;
        textChars = text != null ? text.toCharArray() : null;
        char[] stateChars = stateKey != null ? stateKey.toCharArray() : null;
        // The loop index and the latest keystream char live in static fields of CipherState2, so
        // the lock keeps concurrent decodes from corrupting each other.
        synchronized (CipherState2.lock) {
            int next;
            // The keys are cloned so the caller's strings stay unchanged; state[0] and mix[2] are
            // touched before the loop and indices up to 3 inside it, so both keys must be long
            // enough for those positions.
            char[] state = (char[]) stateChars.clone();
            char[] mix = (char[]) mixChars.clone();

            // Mixing mask into state[0] and shift into mix[2] lets the same keys yield different
            // keystreams for different call sites.
            state[0] = (char)((char)(mask ^ state[0]));
            mix[2] = (char)((char)(shift + (int)mix[2]));
            int length = textChars.length;
            char[] plain = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                next = (CipherState2.index + 2) % 4;
                int target = (CipherState2.index + 3) % 4;
                // Product plus carry modulo 65535; e.g. state 3 and mix 5 give 98159, and 98159 -
                // 65535 = 32624. The largest sum, 65535 * 32718 + 65535 = 2144239665, fits in an
                // int, and rint leaves the whole number as it is.
                CipherState2.nextChar = (char)((char)((int)Math.rint(state[CipherState2.index % 4] * 32718 + mix[next]) % '\uffff'));
                // The carry for the next step is the same kind of sum divided by 65535, using the
                // old state[target] before it is overwritten on the next line.
                mix[target] = (char)((char)((int)Math.rint(state[target] * 32718 + mix[next]) / '\uffff'));
                state[target] = CipherState2.nextChar;
                int position = CipherState2.index;
                char current = textChars[CipherState2.index];
                // The new state value is XORed with the text char, and the three key fields are
                // XORed in after it.
                plain[position] = (char)((char)(state[target] ^ current));
                plain[CipherState2.index] = (char)((char)(plain[CipherState2.index] ^ decryptKeyLong));
                plain[CipherState2.index] = (char)((char)(plain[CipherState2.index] ^ decryptKeyInt));
                plain[CipherState2.index] = (char)((char)(plain[CipherState2.index] ^ decryptKeyChar));
                CipherState2.index++;
            }
            out[0] = new String(plain);
        }
    }

    /**
     * Resets the three keys to the same values as their field initializers; the static block calls
     * it before its first decode.
     */
    static void initKeys() {

        decryptKeyLong = -4881015015021427359L;
        decryptKeyChar = (char)0;
        decryptKeyInt = 0;
    }
}
