/*
 * Runs the soft token set-up end to end against the test backend. Adhesion mails an 8-digit
 * association code and a 6-digit key, ConfigurarTokenActivity takes them and stores the seed
 * through TokenConnector, and ConsultaTokenActivity shows a code derived from that seed and the
 * stored delta. The test compares the shown code with its own TOTP value computed from the bank's
 * seed. It then sends that code and a different one to the bank's validation service. The private
 * totp helper is the independent reference: it decodes Base32, signs the counter with HMAC-SHA1
 * and truncates the result to six digits.
 */
package ar.com.evsania.android.softToken;

import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.BeanAdherirTokenVirtual;
import ar.com.evsania.android.clavesinhouse.service.ClavesInHouseService;
import ar.com.evsania.android.softToken.connector.TokenConnector;

import bankbackend.AccessEndpoints;
import bankbackend.Bank;
import bankbackend.BackendTestServer;

import br.com.bb.android.components.BPPasswordEditText2;

import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The customer adheres to the soft token (the mail brings an association code and a key),
 * configures it on ConfigurarTokenActivity (a 5-digit key is refused), and ConsultaTokenActivity
 * shows the current code of the seed the bank holds (a 40-second period, the one it counts), which the
 * bank accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurarTokenActivityTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void configuresTheSeedFromTheMailedCodesAndShowsTheCurrentCode() throws Exception {
        BeanAdherirTokenVirtual adhesion = AccesoYAdhesionService.adherirTokenVirtual(context, "DNI", "20123456", "clave123");
        // The mail carries both values after fixed labels: group 1 is the 8-digit association code
        // and group 2 the 6-digit key.
        Matcher mail = Pattern.compile("asociación: (\\d{8}) - Clave: (\\d{6})")
                .matcher(AccessEndpoints.MAILBOX.get(adhesion.getEmail()));
        assertTrue(mail.find());

        Intent intent = new Intent(context, ConfigurarTokenActivity.class)
                .putExtra(ConfigurarTokenActivity.DATA_EMAIL, adhesion.getEmail())
                .putExtra(ConfigurarTokenActivity.DATA_CUILKEY, "20201234569");
        ConfigurarTokenActivity screen = Robolectric.buildActivity(ConfigurarTokenActivity.class, intent).setup().get();
        BPPasswordEditText2 key = screen.findViewById(R.id.claveTokenCajero);
        BPPasswordEditText2 code = screen.findViewById(R.id.codigoAsociacionToken);

        // Only the first five of the six key digits: the screen refuses them with a toast and
        // starts nothing.
        key.setText(mail.group(2).substring(0, 5));
        code.setText(mail.group(1));
        screen.findViewById(R.id.bt_boton_continuar).performClick();
        assertEquals("La Clave de Token debe ser de 6 digitos", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        key.setText(mail.group(2));
        screen.findViewById(R.id.bt_boton_continuar).performClick();
        Intent next = awaitStarted(screen);
        assertEquals(ConfiguracionExitosaToken.class.getName(), next.getComponent().getClassName());
        // loadSeed reads back what the configuration stored, and that same string feeds the
        // display screen below.
        String storedSeed = TokenConnector.getInstance().loadSeed(context);
        assertNotNull(storedSeed);

        Intent show = new Intent(context, ConsultaTokenActivity.class)
                .putExtra(ConsultaTokenActivity.DATA_SEED, storedSeed)
                .putExtra(ConsultaTokenActivity.DATA_DELTA, TokenConnector.getInstance().loadDelta(context).longValue());
        ConsultaTokenActivity consulta = Robolectric.buildActivity(ConsultaTokenActivity.class, show).setup().get();
        String shown = ((TextView) consulta.findViewById(R.id.textViewToken)).getText().toString().replace(" ", "");
        String seed;
        // Holds the bank object's monitor for the lookup, as every Bank lookup in these tests
        // does.
        synchronized (Bank.get()) {
            seed = Bank.get().find("DNI", "20123456").softTokenSeed;
        }
        // Period number for 40 s periods, e.g. 1,000,000 s since the epoch gives step 25,000.
        long step = System.currentTimeMillis() / 1000L / 40;
        // The screen computed its code before step was taken, so if a 40 s boundary fell in
        // between, the screen's code is the previous period's; either match passes.
        assertTrue(shown, shown.equals(totp(seed, step)) || shown.equals(totp(seed, step - 1)));

        // the bank checks the code with the same period
        assertTrue(ClavesInHouseService.validarTokenvirtual(context, "DNI", "20123456", shown, "20201234569").getRespuesta());
        // Picks a six-digit value that surely differs from the shown code, so the bank must refuse
        // it.
        String wrong = shown.equals("000000") ? "111111" : "000000";
        assertFalse(ClavesInHouseService.validarTokenvirtual(context, "DNI", "20123456", wrong, "20201234569").getRespuesta());
    }

    /** RFC 6238 code of a Base32 seed, as the bank's token server checks it. */
    private static String totp(String base32, long counter) throws Exception {
        // Standard Base32 alphabet; each character's index is its 5-bit value.
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        // Each character holds 5 bits, so n characters give n*5/8 whole bytes, e.g. a 32-character
        // seed gives 20 bytes.
        byte[] secret = new byte[base32.length() * 5 / 8];
        int buffer = 0, bits = 0, n = 0;
        for (char c : base32.toCharArray()) {
            // Appends 5 bits; older bits drift toward the top of the int, but only the low bits
            // still counted by bits are read.
            buffer = (buffer << 5) | alphabet.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                // Takes the oldest 8 unread bits; the byte cast drops everything above them.
                secret[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret, "HmacSHA1"));
        // The counter goes in as 8 big-endian bytes, ByteBuffer's default order.
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        // The low 4 bits of the last byte pick an offset from 0 to 15, and the 4 bytes starting
        // there form the number; SHA-1's 20 bytes leave room for offset 15 plus 3.
        int o = h[h.length - 1] & 0x0f;
        // Masking the first byte with 0x7f keeps the 31-bit result non-negative.
        int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
        // Keeps the last six decimal digits and left-pads with zeros, e.g. 1234 gives 001234;
        // Locale.ROOT keeps the digits ASCII.
        return String.format(Locale.ROOT, "%06d", bin % 1_000_000);
    }
}
