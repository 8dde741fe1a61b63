/*
 * Tests the barcode-reader protocol action through ProtocolAccessor and CodeReader. With a camera,
 * the action starts QrCodeFrameActivity; the test opens the camera by hand, feeds one NV21 preview
 * frame drawn with a zxing QR code, and polls until the Recorder holds the result. Without a
 * camera, the error comes back before startReading returns. The last test checks that a reader
 * allowing only QR codes shows no visible ImageButton.
 */
package br.com.bb.android.codereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;
import br.com.bb.android.codereader.barcode.QrCodeFrameActivity;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocols.ReadBarcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

/**
 * The barcode-reader action (aparelho:abrirLeitorCodigoBarras) opens the QR reader; the camera (a
 * device) is given one preview frame that holds a QR code, and zxing reads it back to the action's
 * caller together with the action to run next.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeReaderTest {

    /**
     * The frame's size and the camera's preview size must match, or the decoder reads the planes
     * at the wrong offsets.
     */
    private static final int W = 640;
    private static final int H = 480;

    /**
     * Keeps only the last result passed to actionDone; the other callbacks do nothing.
     */
    static final class Recorder implements ActionCallback<ReadBarcode, Activity> {
        AsyncResult<ReadBarcode> result;

        @Override public void actionDone(AsyncResult<ReadBarcode> r) { result = r; }
        @Override public void updateContextActivity(Activity a) { }
        @Override public void actionOpenANativeScreen(String s) { }
        @Override public void actionOpenANativeScreen(String s, boolean b) { }
        @Override public void actionOpenLectorQR(Context c, boolean b, boolean d) { }
    }

    private static Recorder startReading(Activity host) throws Exception {
        String action = "aparelho:abrirLeitorCodigoBarras?nomeParametroCodigo=qrcode&acaoSucesso=tela/ModoPagoQR/entrada";
        Map<String, String> query = new HashMap<>();
        query.put("nomeParametroCodigo", "qrcode");
        query.put("acaoSucesso", "tela/ModoPagoQR/entrada");
        Recorder recorder = new Recorder();
        // The handler receives both the raw action and its parsed query, so the map repeats the
        // action's parameters.
        new ProtocolAccessor<ReadBarcode, Activity>(action, host).getProtocolHandler().handle(host, recorder, action, query, null);
        return recorder;
    }

    /** An NV21 frame: the luminance plane holds the QR code (dark modules), chroma is neutral. */
    private static byte[] frameWithQr(String text) throws Exception {
        // The matrix is 360 by 360 pixels, which fits inside the 640 by 480 frame.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360);
        // An NV21 frame is W*H luminance bytes followed by W*H/2 interleaved chroma bytes: 307200
        // + 153600 = 460800 bytes here.
        byte[] frame = new byte[W * H * 3 / 2];
        // Light luminance background; the next fill sets all chroma to 128, so the frame has no
        // color.
        Arrays.fill(frame, (byte) 0xF0);
        Arrays.fill(frame, W * H, frame.length, (byte) 128);
        // Centers the code: (640-360)/2 = 140 columns from the left, and (480-360)/2 = 60 rows
        // from the top.
        int left = (W - qr.getWidth()) / 2;
        int top = (H - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // Dark modules are written row-major into the luminance plane only.
                    frame[(top + y) * W + left + x] = 0x10;
                }
            }
        }
        return frame;
    }

    @Test
    public void qrCodeInCameraFrameIsReadBackToTheAction() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The camera feature must be present, or the action fails at once, as the second test
        // shows.
        shadowOf(host.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Recorder recorder = startReading(host);

        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(QrCodeFrameActivity.class.getName(), started.getComponent().getClassName());
        // Built with the started intent, so the reader gets the action's extras.
        QrCodeFrameActivity reader = Robolectric.buildActivity(QrCodeFrameActivity.class, started).setup().get();
        // No real surface is created under Robolectric, so surfaceCreated is called by hand to
        // open the camera.
        reader.surfaceCreated(reader.getSurfaceView().getHolder());

        Camera camera = reader.getCameraManager().getCamera();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(W, H);
        camera.setParameters(parameters);
        String code = "00020101021226330016ar.com.banco.qr0109202504185204599953030325802AR6304A1B2";
        // Delivers the frame as one preview callback.
        shadowOf(camera).invokePreviewCallback(frameWithQr(code));

        // Decoding may finish off the main thread, so the loop idles the looper and sleeps, up to
        // 200 rounds of 20 ms, until the Recorder has a result.
        for (int i = 0; i < 200 && recorder.result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(recorder.result);
        assertFalse(recorder.result.containsError());
        ReadBarcode read = recorder.result.getResult();
        assertEquals(code, read.getReadCode());
        assertEquals("tela/ModoPagoQR/entrada", read.getAction());
        assertEquals("qrcode", read.getParameterName());
        // The reader closes itself after handing back the code.
        assertTrue(reader.isFinishing());
    }

    @Test
    public void withoutCameraTheActionFailsAtOnce() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(host.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        Recorder recorder = startReading(host);

        // The error is already set when startReading returns, so no polling is needed.
        assertEquals(AsyncError.COULD_NOT_INITIATE_CAMERA, recorder.result.getError());
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    /**
     * Depth-first search for a visible ImageButton. An ImageButton's own children are not
     * searched, an invisible one does not end the search, and a view that is not a ViewGroup ends
     * the loop at once.
     */
    private static boolean showsAButton(View view) {
        if (view instanceof ImageButton) {
            return view.getVisibility() == View.VISIBLE;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsAButton(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The QR reader in a container offers the switch to ITF only when ITF is allowed too. */
    @Test
    public void theQrReaderOffersNoItfSwitchWhenOnlyQrIsAllowed() throws Exception {
        // Registers camera 0, so the reader finds a camera to use.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // Gives the container an id, so it can be found by id when the reader is placed in it.
        container.setId(View.generateViewId());
        host.setContentView(container);
        // two entries, as a single allowed type leaves the reader no list of types to offer
        new CodeReader().readCode(new ECodeType[] {ECodeType.QRCODE, ECodeType.QRCODE}, new Recorder(), host, container);
        // Runs the pending fragment transaction now, so the reader's views are in the container
        // before they are searched.
        host.getFragmentManager().executePendingTransactions();
        assertTrue(container.getChildCount() > 0);
        assertFalse(showsAButton(container));
    }
}
