/*
 * Logs in, opens ValorationActivity directly, answers the question negatively, and sends a
 * comment. It then waits until NativoEndpoints.RATINGS holds both the rating entry and the comment
 * entry. Along the way the asserts check which views are shown at each stage.
 */
package br.com.bb.android.app.nativo.valoration;

import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.logIn;
import static br.com.bb.android.app.nativo.NativoTestSupport.open;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import bankbackend.NativoEndpoints;
import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.valoration.ui.ValorationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rate the app (ValorationActivity, which a transactional screen tagged for review opens, as after
 * a top-up: TopUpsTest): the question first, "no me gusta" sends the rating and opens the comment
 * form; the comment sent reaches the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class RateTheAppTest {

    @Test
    public void dislikeWithACommentReachesTheBank() throws Exception {
        // A session is opened first, so the rating and comment are sent for a logged-in customer.
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        Activity a = open(ValorationActivity.class, null);
        assertNotNull("the question", waitForText(a, "¿Te gusta nuestra app?"));
        // Before any answer, the comment field is hidden and only the question is shown.
        assertFalse("the comment form waits for the answer", a.findViewById(R.id.et_comentario).isShown());
        click(waitForText(a, "No me gusta"));
        assertTrue(a.findViewById(R.id.comentariosPantallaValoracion).isShown());
        // After the negative answer, the comment area replaces the positive-rating button.
        assertFalse(a.findViewById(R.id.btn_siValorar).isShown());

        ((EditText) a.findViewById(R.id.et_comentario)).setText("Quiero ver mis plazos fijos");
        click(a.findViewById(R.id.btn_enviarComentario));
        assertTrue(a.findViewById(R.id.msjEnviadoValoracion).isShown());
        // The entries reach RATINGS after the taps, so they are polled for instead of checked at
        // once.
        waitFor(() -> NativoEndpoints.RATINGS.contains("1:2")
                && NativoEndpoints.RATINGS.contains("1:comentario:Quiero ver mis plazos fijos"));
        assertTrue(NativoEndpoints.RATINGS.contains("1:2"));
        assertTrue(NativoEndpoints.RATINGS.contains("1:comentario:Quiero ver mis plazos fijos"));
    }
}
