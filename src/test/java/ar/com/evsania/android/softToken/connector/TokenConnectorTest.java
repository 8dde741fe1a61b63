/*
 * Tests TokenConnector directly against the test backend, without any screen. The test posts an
 * adhesion request over HTTP and reads the mailed codes. It then fetches the seed with a wrong
 * association code and then the right one, and stores it. It compares the generated code with its
 * own TOTP value for the bank's seed, re-syncs the clock and deletes the token. Callbacks write
 * into the result array and the delta holder, and polling loops idle the main looper until those
 * are filled.
 */
package ar.com.evsania.android.softToken.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import ar.com.evsania.android.AccessTestSetup;

import bankbackend.AccessEndpoints;
import bankbackend.Bank;
import bankbackend.BankBackend;

import com.drareza.androidsdkwithbankcode.SeedCallback;
import com.drareza.androidsdkwithbankcode.TimeDeltaCallback;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Soft token: the mail brings an association code and a key; a code the bank never issued
 * is refused; the issued one gives the seed, kept encrypted for this device in "soft_token"; the
 * code shown is the bank's current code; re-sync stores the time delta; delete clears it all.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenConnectorTest {

    private Context context;
    /**
     * One slot per seed request: each ends up holding the encrypted seed or the callback's
     * Throwable, and stays null while pending.
     */
    private final Object[] result = new Object[2];

    @Before
    public void setUp() throws Exception {
        AccessTestSetup.backend();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Waits up to 15 s, idling the main looper every 20 ms so callbacks posted there run, and
     * fails if the slot is still empty.
     */
    private void await(int slot) throws InterruptedException {
        for (long end = SystemClock.uptimeMillis() + 15000; result[slot] == null && SystemClock.uptimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[slot]);
    }

    /**
     * Both outcomes fill the slot, so await stops on errors as well as results and the caller then
     * checks the type.
     */
    private SeedCallback seedInto(int slot) {
        return new SeedCallback() {
            @Override
            public void onResultsAvailable(String encryptedSeed) {
                result[slot] = encryptedSeed;
            }

            @Override
            public void onError(Throwable throwable) {
                result[slot] = throwable;
            }
        };
    }

    @Test
    public void configuresShowsSyncsAndDeletesTheToken() throws Exception {
        // the mail code: adhesion mails the association code and key
        HttpURLConnection adhesion = (HttpURLConnection) new URL(BankBackend.url("test")
                + "servico/ServicoToken/adherirTokenVirtual").openConnection();
        // The adhesion endpoint takes a form-encoded POST; setDoOutput allows the body written
        // below.
        adhesion.setDoOutput(true);
        adhesion.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = adhesion.getOutputStream()) {
            out.write("tipoDocumento=DNI&numeroDocumento=20123456&claveLogin=clave123".getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and waits for the answer; the mail is
        // checked only after a 200.
        assertEquals(200, adhesion.getResponseCode());
        Matcher mail = Pattern.compile("asociación: (\\d{8}) - Clave: (\\d{6})")
                .matcher(AccessEndpoints.MAILBOX.get("juan.perez@correo.example"));
        assertTrue(mail.find());
        TokenConnector token = TokenConnector.getInstance();

        // An association code other than the mailed one, with the right key: the callback must
        // report an error.
        token.obtenerSemillaToken("00000000", mail.group(2), seedInto(0), context);
        await(0);
        assertTrue(result[0] instanceof Throwable);

        // Slot 1 keeps this result apart from the failed request's.
        token.obtenerSemillaToken(mail.group(1), mail.group(2), seedInto(1), context);
        await(1);
        // processSeed takes the encrypted seed and the mailed key, stores the seed, and returns
        // exactly what loadSeed later reads back.
        String stored = token.processSeed(context, (String) result[1], mail.group(2));
        assertEquals(stored, token.loadSeed(context));

        String seed;
        synchronized (Bank.get()) {
            seed = Bank.get().find("DNI", "20123456").softTokenSeed;
        }
        // step is taken before getToken runs, so if a 40 s boundary fell in between, the shown
        // code is the next period's; both are accepted.
        long step = System.currentTimeMillis() / 1000L / 40;
        String shown = token.getToken(context, stored, token.loadDelta(context));
        assertTrue(shown, shown.equals(totp(seed, step)) || shown.equals(totp(seed, step + 1)));

        final Long[] delta = new Long[1];
        token.sincronizeToken(false, new TimeDeltaCallback() {
            @Override
            public void onResultsAvailable(long timeDelta, int syncInterval) {
                delta[0] = timeDelta;
            }

            @Override
            public void onError(Throwable throwable) {
                // An error stores a sentinel so the wait below ends instead of running to the
                // timeout.
                delta[0] = Long.MIN_VALUE;
            }
        });
        for (long end = SystemClock.uptimeMillis() + 15000; delta[0] == null && SystemClock.uptimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A device clock that already matches the server's gives a delta of at most 1.
        assertTrue(delta[0] != null && Math.abs(delta[0]) <= 1);
        token.saveDelta(context, delta[0]);
        assertEquals(delta[0], token.loadDelta(context));

        // After deleteToken no seed is stored, and getToken given the null seed returns null
        // instead of a code.
        token.deleteToken(context);
        assertNull(token.loadSeed(context));
        assertNull(token.getToken(context, token.loadSeed(context), 0L));
    }

    /** RFC 6238 code of a Base32 seed, as the bank's token server checks it. */
    private static String totp(String base32, long counter) throws Exception {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        byte[] secret = new byte[base32.length() * 5 / 8];
        int buffer = 0, bits = 0, n = 0;
        for (char c : base32.toCharArray()) {
            buffer = (buffer << 5) | alphabet.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                secret[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret, "HmacSHA1"));
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        int o = h[h.length - 1] & 0x0f;
        int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
        return String.format(Locale.ROOT, "%06d", bin % 1_000_000);
    }
}
