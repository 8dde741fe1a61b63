package com.drareza.vuonboardingsdk.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import ar.com.evsania.android.token.core.utils.CaptureBackUtils;

import com.drareza.vision.CameraSource;
import com.drareza.vuonboardingsdk.Constants;
import com.drareza.vuonboardingsdk.PreviewActivity;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.Storage;
import com.drareza.vuonboardingsdk.document.hms.CameraSourcePreviewHms;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Capture: the back of an Argentine DNI, as the token screen asks for it, read from a camera
 * frame given to the capture screen (no Play Services here, so its ZXing path reads the PDF417);
 * once the preview is confirmed, the picture is in Storage and the document data comes back.
 * Closing the capture ends it as cancelled by the user (base 1, plus 200 on the back).
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentBackActivityTest {

    /** An NV21 frame of the code: black modules Y=0, white Y=255, neutral chroma. */
    private static byte[] nv21(BitMatrix m) {
        int w = m.getWidth(), h = m.getHeight();
        byte[] frame = new byte[w * h * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                frame[y * w + x] = m.get(x, y) ? 0 : (byte) 255;
        return frame;
    }

    /** The back capture as the token's document screen opens it. */
    private static DocumentBackActivity open() {
        return start().get();
    }

    private static ActivityController<DocumentBackActivity> start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = CaptureBackUtils.getIntent(host, Constants.Countries.ARGENTINA.getValue());
        return Robolectric.buildActivity(DocumentBackActivity.class, intent).setup();
    }

    @Test
    public void readsTheDocumentFromTheGivenBackFrame() throws Exception {
        DocumentBackActivity screen = open();

        BitMatrix code = new PDF417Writer().encode("00512345678@PEREZ@JUAN@M@20123456@A@15/03/1985@10/05/2018@200",
                BarcodeFormat.PDF_417, 800, 400);
        byte[] frame = nv21(code);
        screen.onFrame(ByteBuffer.wrap(frame), code.getWidth(), code.getHeight(), 0);
        Thread.sleep(3100);                            // the back waits out its detection time (wall clock)
        screen.onFrame(ByteBuffer.wrap(frame), code.getWidth(), code.getHeight(), 0);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult preview = shadow.getNextStartedActivityForResult();
        assertEquals(PreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        shadow.receiveResult(preview.intent, Activity.RESULT_OK, new Intent().putExtra("correct", true));
        for (long end = System.currentTimeMillis() + 10000; !screen.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Document document = (Document) shadow.getResultIntent().getSerializableExtra("key_document_data");
        assertEquals("20123456", document.getNumber());
        assertEquals("PEREZ", document.getLastNames());
        assertNotNull(Storage.getInstance().getBackDocumentImageBase64());
    }

    @Test
    public void closingTheBackCaptureEndsAsCancelledByTheUser() {
        DocumentBackActivity screen = open();
        screen.findViewById(R.id.ivClose).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals("USER_CANCELLED", shadowOf(screen).getResultIntent().getStringExtra("errorCode"));
        assertEquals(201, shadowOf(screen).getResultIntent().getIntExtra("errorNumber", 0));
    }

    @Test
    public void anInterruptedStoragePermissionRequestEndsAsDenied() {
        DocumentBackActivity screen = open();
        screen.onRequestPermissionsResult(3, new String[0], new int[0]);   // interrupted: no results
        assertTrue(screen.isFinishing());
        assertEquals(204, shadowOf(screen).getResultIntent().getIntExtra("errorNumber", 0));
    }

    /** A camera source set while the permission is still asked for, then taken back: granting it starts nothing. */
    @Test
    public void aPreviewWhoseSourceWasTakenBackStartsNothingOnceThePermissionComes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraSourcePreviewHms preview = new CameraSourcePreviewHms(app, null);
        for (SurfaceHolder.Callback surface : shadowOf((SurfaceView) preview.getChildAt(0)).getFakeSurfaceHolder().getCallbacks()) {
            surface.surfaceCreated(null);
        }
        preview.setCameraSource(new CameraSource.Builder2(app).build());
        preview.setCameraSource(null);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // a start still pending would start the taken-back (null) source here and throw
        preview.layout(0, 0, 1080, 1920);
    }

    @Test
    @Config(qualifiers = "small")
    public void stoppingOnASmallScreenKeepsAFontScaleThatWasNotCapped() {
        ActivityController<DocumentBackActivity> screen = start();   // font scale 1.0, under the 1.15 cap
        screen.pause().stop();
        assertEquals(1.0f, screen.get().getResources().getConfiguration().fontScale, 0f);
    }

    /** A preview asked for upright, on a device already held upright, locks the screen upright. */
    @Test
    @Config(qualifiers = "port")
    public void aPortraitPreviewLocksTheScreenUpright() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("enablePortraitMode", true)
                .putExtra("base64Image", "");
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, preview.getRequestedOrientation());
    }
}
