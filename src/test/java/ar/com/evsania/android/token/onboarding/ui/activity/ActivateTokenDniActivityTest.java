/*
 * Runs the document-capture step of token activation against the test backend. setUp stores user
 * data, builds the landing activity and waits until an identity operation id has been stored. Each
 * test builds the document screen and puts a picture, or null, into the capture SDK's Storage
 * singleton. It then simulates the capture activity's result and waits for a visible effect.
 */
package ar.com.evsania.android.token.onboarding.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import ar.com.evsania.android.R;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenErrorActivity;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenLandingActivity;

import bankbackend.BackendTestServer;
import bankbackend.Bank;

import com.drareza.vision.BitmapUtils;
import com.drareza.vuonboardingsdk.Storage;
import com.drareza.vuonboardingsdk.document.DocumentBackActivity;
import com.drareza.vuonboardingsdk.document.DocumentFrontActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Token activation with the document: the landing screen opens the identity-validation
 * operation, the document screen sends the capture SDK's front and back pictures (kept in Storage)
 * to it, and Continue appears; a capture that left no picture leads to the error screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivateTokenDniActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        context = RuntimeEnvironment.getApplication();
        UserDataTokenSharePreference prefs = new UserDataTokenSharePreference(context);
        prefs.setUserData("DNI", "20123456", "juan@example.com", "20201234569", "1155550101");
        // The landing activity is built only for its side effect. The wait below needs it to store
        // a non-zero operation id, where zero means none yet.
        Robolectric.buildActivity(ActivateTokenLandingActivity.class).setup();
        waitFor(() -> prefs.getUserVuOperationId() != 0);
    }

    /**
     * Polls for up to 15 s, sleeping 50 ms and idling the main looper each round so callbacks
     * posted by background work run. It returns as soon as the condition holds, and the final
     * assert fails the test if the deadline passes first.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds a solid 1200×760 image in a single colour and returns it as Base64, the form the
     * Storage setters take. Each side gets a different colour, so the two pictures differ.
     */
    private static String picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(1200, 760, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return BitmapUtils.toBase64(bitmap);
    }

    /** Taps the side's capture box and answers the capture screen it opened, with what Storage holds. */
    private static Intent capture(ActivateTokenDniActivity screen, int side) {
        // Clicks the inner container of the given side's box, which is expected to start an
        // activity for result.
        screen.findViewById(side).findViewById(R.id.container).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Answers with RESULT_OK and an empty intent, so the picture can only come from Storage
        // and not from result extras.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        return started.intent;
    }

    @Test
    public void sendsBothSidesOfTheDocument() throws Exception {
        ActivateTokenDniActivity screen = Robolectric.buildActivity(ActivateTokenDniActivity.class).setup().get();
        View next = screen.findViewById(R.id.btnContinuar);

        // Storage is filled before capture() because the result is delivered inside that call.
        Storage.getInstance().setFrontDocumentImageBase64(picture(Color.LTGRAY));
        Intent front = capture(screen, R.id.frontDniContainer);
        assertEquals(DocumentFrontActivity.class.getName(), front.getComponent().getClassName());
        // Waits until the back box has a click listener before clicking it. performClick runs no
        // handler when none is set, so an earlier click would do nothing.
        waitFor(() -> screen.findViewById(R.id.backDniContainer).findViewById(R.id.container).hasOnClickListeners());

        Storage.getInstance().setBackDocumentImageBase64(picture(Color.GRAY));
        Intent back = capture(screen, R.id.backDniContainer);
        assertEquals(DocumentBackActivity.class.getName(), back.getComponent().getClassName());
        // Continue becoming visible is the sign that both sides were accepted.
        waitFor(() -> next.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aCaptureWithoutPictureEndsOnTheErrorScreen() throws Exception {
        ActivateTokenDniActivity screen = Robolectric.buildActivity(ActivateTokenDniActivity.class).setup().get();
        // A null front picture models a capture that left nothing behind.
        Storage.getInstance().setFrontDocumentImageBase64(null);
        capture(screen, R.id.frontDniContainer);
        // Waits for the screen to finish before reading the started intent, so the error screen's
        // start has already happened.
        waitFor(screen::isFinishing);
        Intent error = shadowOf(screen).getNextStartedActivity();
        assertNotNull(error);
        assertEquals(ActivateTokenErrorActivity.class.getName(), error.getComponent().getClassName());
    }
}
