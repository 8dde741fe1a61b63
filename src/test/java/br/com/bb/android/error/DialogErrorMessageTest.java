package br.com.bb.android.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bankbackend.BackendTestServer;
import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginRedesignFragmentTest;

/**
 * The error dialog as a user meets it on the login screen: a wrong password shows the server's message with an
 * "Aceptar" button (R.string.api_ok at its fixed id) that can be read and tapped and closes the dialog; the login
 * shows the app's version from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogErrorMessageTest {

    @Before
    public void backend() throws Exception {
        BackendTestServer.start();
    }

    @Test
    public void wrongPasswordDialogOffersAceptarThatCloses() throws Exception {
        Activity login = LoginRedesignFragmentTest.openLogin();
        assertEquals("v1.0.0.b1", ((TextView) login.findViewById(R.id.tvVersion)).getText().toString());

        LoginRedesignFragmentTest.logIn(login, "mariagomez", "equivocada");
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        Button ok = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Aceptar", ok.getText().toString());
        assertTrue("can be tapped", ok.getWidth() > 0 && ok.getHeight() > 0);
        assertNotEquals("readable on the white dialog", Color.WHITE, ok.getCurrentTextColor());

        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }
}
