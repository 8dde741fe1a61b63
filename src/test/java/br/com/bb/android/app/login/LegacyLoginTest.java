/*
 * Runs the legacy login screen against BackendTestServer, whose Bank state is reset before each
 * test so every test sees the same accounts. The tests type into the fields, click login and then
 * poll for the activity it starts, idling the main looper between real sleeps because the answer
 * comes over HTTP. Three tests rebuild the screen at different moments: before typing, right after
 * the click, and in the gap between the old screen's destruction and the new one's creation. The
 * last test calls LoginService directly to see the server's error code.
 */
package br.com.bb.android.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import br.com.bb.android.app.R;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Legacy login container: the user and password typed in FragmentLoginFields log in through
 * LoginProcedureFragmentTask, which opens the session, and FragmentContainerStarter opens the transactional
 * area; an empty password is asked for by the field's name, and a wrong one shows the server's message and
 * opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyLoginTest {

    @Before
    public void backend() throws Exception {
        // The server is started first so that Bank.get() resets the state it serves.
        BackendTestServer.start();
        Bank.get().reset();
    }

    /** Types the user and password, taps login and waits for the screen it starts. */
    private static Intent logIn(LoginContainerActivitySmartphone activity) throws Exception {
        ((EditText) activity.findViewById(R.id.numeroContratoOrigem)).setText("juanperez1");
        ((EditText) activity.findViewById(R.id.senhaConta)).setText("clave123");
        ((Button) activity.findViewById(R.id.idLogin_Login)).performClick();

        // Polls up to 200 times at 50 ms, about 10 s; each round idles the main looper so posted
        // results run, and null is returned if nothing was started.
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void typedUserLogsInAndOpensTheTransactionalArea() throws Exception {
        LoginContainerActivitySmartphone activity =
                Robolectric.buildActivity(LoginContainerActivitySmartphone.class).setup().get();
        Intent next = logIn(activity);
        assertNotNull(next);
        assertEquals(TransactionalActivity.class.getName(), next.getComponent().getClassName());
        // The area is told which screen to open through the "screen" extra.
        assertNotNull(next.getSerializableExtra("screen"));
        assertTrue(ApplicationSession.isValid());
    }

    /** The login screen made again, as Android does when the phone turns, still logs in. */
    @Test
    public void loginScreenMadeAgainStillLogsIn() throws Exception {
        LoginContainerActivitySmartphone activity =
                Robolectric.buildActivity(LoginContainerActivitySmartphone.class).setup().recreate().get();
        Intent next = logIn(activity);
        assertNotNull(next);
        assertEquals(TransactionalActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The phone turned while the login is on its way: the login screen made again opens the area. */
    @Test
    public void turningWhileLoggingInStillLogsIn() throws Exception {
        ActivityController<LoginContainerActivitySmartphone> controller =
                Robolectric.buildActivity(LoginContainerActivitySmartphone.class).setup();
        LoginContainerActivitySmartphone activity = controller.get();
        ((EditText) activity.findViewById(R.id.numeroContratoOrigem)).setText("juanperez1");
        ((EditText) activity.findViewById(R.id.senhaConta)).setText("clave123");
        ((Button) activity.findViewById(R.id.idLogin_Login)).performClick();
        // The idle lets the click's work begin before recreate(), so the login's answer arrives
        // after the old instance is gone.
        ShadowLooper.idleMainLooper();
        controller.recreate();

        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            // After recreate(), controller.get() returns the new instance; the start is looked for
            // there, not on the old activity.
            next = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(TransactionalActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The login answers after the turned screen is gone and before the new one is made: the area still opens. */
    @Test
    public void loginAnsweredBetweenTheTwoScreensStillLogsIn() throws Exception {
        ActivityController<LoginContainerActivitySmartphone> controller =
                Robolectric.buildActivity(LoginContainerActivitySmartphone.class).setup();
        LoginContainerActivitySmartphone activity = controller.get();
        // The login's background work is held until the turned screen is gone, then runs.
        PausedExecutorService background = new PausedExecutorService();
        // AsyncTasks now go to the paused executor, which runs nothing until runAll().
        ShadowPausedAsyncTask.overrideExecutor(background);
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // onActivityPostDestroyed fires after the old instance's onDestroy and before
            // recreate() makes the new one, so the held login runs in exactly that gap.
            @Override public void onActivityPostDestroyed(Activity destroyed) { background.runAll(); }
            // The remaining callbacks have nothing to do here but must be written out for the
            // interface.
            @Override public void onActivityCreated(Activity a, Bundle state) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        ((EditText) activity.findViewById(R.id.numeroContratoOrigem)).setText("juanperez1");
        ((EditText) activity.findViewById(R.id.senhaConta)).setText("clave123");
        ((Button) activity.findViewById(R.id.idLogin_Login)).performClick();
        ShadowLooper.idleMainLooper();
        // The default executor is restored once the click has queued its task, so only that task
        // is held and later ones run normally.
        ShadowPausedAsyncTask.overrideExecutor(null);
        controller.recreate();

        // Same polling as logIn, but on the instance recreate() made.
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(TransactionalActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyAndWrongPasswordsShowTheirErrors() throws Exception {
        LoginContainerActivitySmartphone activity =
                Robolectric.buildActivity(LoginContainerActivitySmartphone.class).setup().get();
        ((EditText) activity.findViewById(R.id.numeroContratoOrigem)).setText("juanperez1");
        Button login = activity.findViewById(R.id.idLogin_Login);
        // The button's label is checked before it is used, so a wrong button id fails here.
        assertEquals("Ingresar", login.getText().toString());
        login.performClick();
        // An empty password is caught on the screen, before any request, and reported as a toast
        // naming the field.
        assertEquals("El campo Clave de acceso es obligatorio", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.senhaConta)).setText("clave999");
        login.performClick();
        TextView message = null;
        // The wrong password reaches the server; polling stops once the latest dialog has a
        // message view.
        for (int i = 0; i < 200 && message == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        }
        assertNotNull(message);
        // startsWith is used because the dialog adds text after the server's sentence.
        assertTrue(message.getText().toString().startsWith("Los datos ingresados son incorrectos."));
        // No activity was started, so a failed login leaves the customer on this screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordGivesTheServerCode() throws Exception {
        SegmentedClientAccount account = new SegmentedClientAccount();
        // The account is identified by user name, with the same user the other tests log in with.
        account.setTipoDocumento(UtilLogin.USUARIO_ITEM_VALUE);
        account.setDocumento("juanperez1");
        // The server answers 401 with the login error, which the connector hands back as the body.
        SegmentedClientAccount answer = LoginService.userAuthenticateSpring(RuntimeEnvironment.getApplication(), account, "mala", "");
        // The code is read from the answer the call returns; no exception is thrown for the wrong
        // password.
        assertEquals("100001", answer.getCodigo());
    }
}
