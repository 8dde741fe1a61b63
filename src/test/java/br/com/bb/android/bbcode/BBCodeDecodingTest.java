/*
 * Drives the BBCode decoding path under Robolectric. The bundled layouts are loaded, the two keys
 * are registered with BBCodeService, and a QR built by encryptedQr is split, HMAC-checked,
 * token-decrypted and formatted by DadosTelaService. The first test calls the service and
 * formatters directly; the second goes through BBCodeActivity and its camera result. Both need the
 * keys saved before any check, and layout loading finished (the databaseUpdated preference) before
 * formatting. Tampered codes flip one bit of the message to show the HMAC rejection.
 */
package br.com.bb.android.bbcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.bbcode.BBCodeActivity;
import br.com.bb.android.app.bbcode.BBCodeCameraActivity;

import br.com.bb.android.bbcode.controller.BBCodeService;
import br.com.bb.android.bbcode.criptografia.Crypto;
import br.com.bb.android.bbcode.gerenciadorxml.versionamento.Versionador;
import br.com.bb.android.bbcode.gerenciadorxml.xmlservices.DadosTelaService;
import br.com.bb.android.bbcode.utils.FormatterNewMessage;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * First use loads the bundled layouts (raw mascara, tipocampo, dadostela, campos, transacoes) into the
 * BBCode asset database; with the two registered keys an encrypted QR is checked (HMAC), its token
 * decrypted (AES) and its transaction message shown with the layout of its transaction code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSaxXml.class)
public class BBCodeDecodingTest {

    private static final String K1 = "00112233445566778899AABBCCDDEEFF00112233445566778899AABBCCDDEEFF0123456789";
    private static final String K2 = "F0E1D2C3B4A5968778695A4B3C2D1E0F1032547698BADCFE0123456789ABCDEF0011223344";

    /**
     * Returns an activity whose layouts are already in the database, so getMensagemFormata can
     * find a layout by transaction code.
     */
    private static Activity loadLayouts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Versionador.getInstance().persisteXmlsPadrao(activity);
        // The flag is set only after work queued on the main looper runs, so the loop idles the
        // looper and sleeps, giving up after 300 rounds of 20 ms (about 6 s).
        for (int i = 0; i < 300 && activity.getPreferences(Context.MODE_PRIVATE).getString("databaseUpdated", null) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails the test here when the loop above ran out before the flag appeared.
        assertEquals("true", activity.getPreferences(Context.MODE_PRIVATE).getString("databaseUpdated", null));
        return activity;
    }

    /** What the bank's QR holds: Base64(HMAC-SHA1(token + message) + AES(token) + message). */
    private static String encryptedQr(byte[] k, String token, String message) throws Exception {
        // The key must be at least 36 bytes: its first 20 key the HMAC, the next 16 the AES
        // cipher, and any bytes after that are not used.
        byte[] hmacKey = java.util.Arrays.copyOfRange(k, 0, 20);
        byte[] aesKey = java.util.Arrays.copyOfRange(k, 20, 36);
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        // NoPadding needs whole 16-byte blocks, so the token is left-justified and space-padded to
        // 16 characters; a 6-digit token gives one block.
        byte[] encryptedToken = aes.doFinal(String.format("%-16s", token).getBytes(StandardCharsets.ISO_8859_1));
        ByteArrayOutputStream tokenAndMessage = new ByteArrayOutputStream();
        tokenAndMessage.write(encryptedToken);
        tokenAndMessage.write(message.getBytes(StandardCharsets.ISO_8859_1));
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(hmacKey, "HmacSHA1"));
        ByteArrayOutputStream qr = new ByteArrayOutputStream();
        // HMAC-SHA1 yields 20 bytes, so the decoded QR is 20 bytes of HMAC, then 16 bytes of
        // encrypted token, then the message bytes.
        qr.write(mac.doFinal(tokenAndMessage.toByteArray()));
        qr.write(tokenAndMessage.toByteArray());
        return Base64.getEncoder().encodeToString(qr.toByteArray());
    }

    @Test
    public void encryptedTransferQrIsVerifiedDecryptedAndShownWithItsLayout() throws Exception {
        Activity activity = loadLayouts();
        BBCodeService service = new BBCodeService();
        // Any earlier keys are cleared first; the boolean tells which of the two slots the key
        // goes to.
        service.limparChaves(activity);
        service.salvarChave(true, activity, K1);
        service.salvarChave(false, activity, K2);
        // Runs after both keys are saved, so the service's HMAC and AES keys are set before
        // comparaHMAC and getChaveAES are used below.
        service.calculaHMACAESComK1XORK2();

        // The QR is signed with the key derived from the same K1 and K2 the service holds, so the
        // HMAC check below must pass.
        String qr = encryptedQr(Crypto.geraChaveK(Crypto.getBytes(K1), Crypto.getBytes(K2)), "482913",
                "01;305;JUAN PEREZ;20301234567;034;150000;999");

        assertTrue(service.comparaHMAC(Crypto.separaHmac(qr), Crypto.separaTokenComMensagemDaTransacao(qr)));
        // The decrypted token comes back without the spaces that padded it to 16 bytes.
        assertEquals("482913", Crypto.decifraToken(service.getChaveAES(), Crypto.separaToken(qr)));
        String message = new String(Crypto.separaMensagemDaTransacao(qr), "ISO-8859-1");
        assertTrue(DadosTelaService.isNovaVersaoBBCode(message));

        DadosTelaService screen = DadosTelaService.getInstance();
        // Worked example: the 11-digit CUIT field is split 2-8-1 with dashes, the code 034 is
        // replaced by a bank name from the layout, and 150000 becomes $ 1.500,00 (last two digits
        // as cents). The trailing 999 field is not shown.
        assertEquals("Destinatario: JUAN PEREZ\nCUIT: 20-30123456-7\nBanco: Banco del Sur\nImporte: $ 1.500,00\n",
                screen.getMensagemFormata(message, activity));
        assertEquals("Transferencia a terceros", screen.getTituloTransacao());
        // A service payment shows its amount, the layout's last field.
        String payment = screen.getMensagemFormata("01;410;EDESUR;15032027;125000", activity);
        // Same formatting on another layout: the eight-digit date field gains slashes and 125000
        // becomes $ 1.250,00.
        assertTrue(payment, payment.contains("Vencimiento: 15/03/2027\nImporte: $ 1.250,00\n"));

        // A QR whose message was changed after signing fails the HMAC check.
        byte[] tampered = Base64.getDecoder().decode(qr);
        // Flips the lowest bit of the last byte, which lies in the message, so the HMAC over token
        // and message no longer matches the stored one.
        tampered[tampered.length - 1] ^= 1;
        String tamperedQr = Base64.getEncoder().encodeToString(tampered);
        assertFalse(service.comparaHMAC(Crypto.separaHmac(tamperedQr), Crypto.separaTokenComMensagemDaTransacao(tamperedQr)));

        // A transaction code that no layout has is an invalid layout.
        try {
            screen.getMensagemFormata("01;999;A;B", activity);
            // Reached only if no exception was thrown. The catch clause also catches this
            // AssertionError, and the message check then fails on it.
            throw new AssertionError("unknown code accepted");
        } catch (Exception expected) {
            // The match is on the exception message's exact characters, escapes included.
            assertEquals("Layout inv\u00c3\u00a1lido", expected.getMessage());
        }

        // Messages of other systems ("|" separated) name each field and the transaction from the
        // campos and transacoes files.
        FormatterNewMessage formatter = new FormatterNewMessage("|T01|0001JUAN PEREZ|0002150000", activity);
        // Here the fields are split on "|", each carrying a 4-digit field id before its value, and
        // T01 picks the transaction title.
        assertEquals("Transferencia inmediata", formatter.getTitleTransaction());
        // On this path the amount is shown as sent, with no currency formatting.
        assertEquals("Destinatario JUAN PEREZ\nImporte 150000", formatter.getFormatedMessage().toString().trim());
    }

    /**
     * With both keys registered, the BB Code entry opens the camera; the code it reads is checked and
     * its transaction shown on the decode screen, over the login.
     */
    @Test
    public void aReadCodeShowsTheDecodeScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BBCodeService service = new BBCodeService();
        // Keys are saved on the application context before the activity starts, since the screen
        // checks for both keys as it opens.
        service.limparChaves(app);
        service.salvarChave(true, app, K1);
        service.salvarChave(false, app, K2);
        BBCodeActivity screen = Robolectric.buildActivity(BBCodeActivity.class).setup().get();
        // Waits for layout loading, as loadLayouts does, so the decode screen can format the
        // message once the code arrives.
        for (int i = 0; i < 300 && screen.getPreferences(Context.MODE_PRIVATE).getString("databaseUpdated", null) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // With both keys present, the screen has already started the camera activity for a result
        // by itself.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(BBCodeCameraActivity.class.getName(), camera.getComponent().getClassName());

        String qr = encryptedQr(Crypto.geraChaveK(Crypto.getBytes(K1), Crypto.getBytes(K2)), "482913",
                "01;305;JUAN PEREZ;20301234567;034;150000;999");
        // Hands the QR back under the "qrcode" extra, as the camera activity's result.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("qrcode", qr));
        // Runs the work that the result handler posted, so the decode screen's text is set before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = screen.findViewById(R.id.labelTransacao);
        assertNotNull(message);
        assertTrue(message.getText().toString().contains("Destinatario: JUAN PEREZ"));

        // a code changed after signing: the decode screen says so
        byte[] tampered = Base64.getDecoder().decode(qr);
        tampered[tampered.length - 1] ^= 1;
        // A fresh screen with no wait loop: getPreferences is keyed by the activity class, so the
        // flag set for the first screen is already there.
        BBCodeActivity again = Robolectric.buildActivity(BBCodeActivity.class).setup().get();
        camera = shadowOf(again).getNextStartedActivityForResult().intent;
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("qrcode", Base64.getEncoder().encodeToString(tampered)));
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the shown dialog whose error text is the HMAC error string; get() throws when none
        // matches, which fails the test.
        android.app.Dialog box = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.txtErro) != null
                && again.getString(R.string.app_bbcode_erroHmac).contentEquals(((TextView) d.findViewById(R.id.txtErro)).getText())).findFirst().get();
        // the message, then the button that scans again
        android.widget.Button retry = box.findViewById(R.id.btnErro);
        android.view.ViewGroup parent = (android.view.ViewGroup) retry.getParent();
        // Both views share one parent, and the message must come before the retry button within
        // it.
        assertTrue(parent.indexOfChild(box.findViewById(R.id.txtErro)) < parent.indexOfChild(retry));
        assertEquals(again.getString(ar.com.evsania.android.R.string.global_try_again), retry.getText().toString());
    }
}
