/*
 * Starts InitialActivity as the launcher or a link would and follows where it goes. Both
 * startFromLauncher and openFrom call launcher.PhoneHost.setUp and grant two permissions before
 * starting; startFromLauncher also checks that the manifest's launcher entry is InitialActivity.
 * The terms-accepted flag, read and written through DeviceRepositoryImpl, decides whether the
 * welcome screen and terms dialog appear or the start goes straight to login, and it holds across
 * starts within a test, which the fresh-install test relies on for its second start. logInFrom is
 * public so other tests can reach home through a link.
 */
package ar.com.evsania.android.redesign.initial.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bankbackend.BackendTestServer;
import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.NativoTestSupport;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginRedesignFragmentTest;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginActivity;
import br.com.bb.android.nativoUtils.repository.login.DeviceRepositoryImpl;

/**
 * The app's start from the manifest's launcher: the welcome screen with the terms dialog, the
 * terms accepted, the way on to login, and the next start going straight to login; the terms
 * link opens the terms and reading them accepts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class InitialActivityTest {

    private static Activity startFromLauncher() throws Exception {
        launcher.PhoneHost.setUp();
        // the user has answered the start's permission request before (it opens no screen here)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_COARSE_LOCATION");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only this app's activities are queried; the first match must be InitialActivity, so the
        // test fails if the launcher category moves to another activity.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals(InitialActivity.class.getName(), launchers.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(InitialActivity.class, main).setup().get();
        // Idling lets the terms dialog's fragment transaction and other posted work run before the
        // caller looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void freshInstallShowsWelcomeThenTermsAcceptedLeadToLogin() throws Exception {
        FragmentActivity initial = (FragmentActivity) startFromLauncher();

        Button enter = initial.findViewById(ar.com.evsania.android.R.id.btnContinue);
        assertNotNull("welcome screen shown", enter);
        assertEquals("Ya soy cliente", enter.getText().toString());
        assertNotNull(initial.findViewById(ar.com.evsania.android.R.id.btnNewAccount));

        // Found by its tag; it is shown only while the terms are not yet accepted.
        InitialTycDialogFragment dialog = (InitialTycDialogFragment) initial.getSupportFragmentManager()
                .findFragmentByTag(InitialTycDialogFragment.TAG);
        assertNotNull("terms dialog shown on the first start", dialog);
        assertFalse(new DeviceRepositoryImpl(initial).loadIsTermsAccepted());

        // buttonRecomend is the accept button: it stores the flag and dismisses the dialog.
        dialog.requireView().findViewById(R.id.buttonRecomend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new DeviceRepositoryImpl(initial).loadIsTermsAccepted());
        assertNull(initial.getSupportFragmentManager().findFragmentByTag(InitialTycDialogFragment.TAG));

        // With terms accepted, the welcome button starts LoginActivity directly, so no waiting is
        // needed.
        enter.performClick();
        Intent next = shadowOf(initial).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("login form shown", login.findViewById(R.id.enterLoginButton));

        // the next start goes straight to login, with no welcome screen under it
        Activity second = startFromLauncher();
        // The flag stored above is still true, so this start opens login right away.
        Intent straight = shadowOf(second).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), straight.getComponent().getClassName());
        // Masking with both flags and comparing to both requires each to be set: login replaces
        // the task instead of sitting above the welcome screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                straight.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertNull("no welcome screen", second.findViewById(ar.com.evsania.android.R.id.btnContinue));
    }

    /** The app opened by a link (terms accepted before): the way to login. */
    private static Intent openFrom(String link) throws Exception {
        launcher.PhoneHost.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_COARSE_LOCATION");
        // Stores the terms as accepted so a link start skips the welcome screen and dialog.
        new DeviceRepositoryImpl(RuntimeEnvironment.getApplication()).saveIsTermsAccepted(true);
        // ACTION_VIEW with the link as data, the way another app or a notification opens it.
        Activity initial = Robolectric.buildActivity(InitialActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toLogin = shadowOf(initial).getNextStartedActivity();
        assertEquals("the link goes through login", LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        return toLogin;
    }

    /** The app opened by a link: login, then the home it opens. */
    public static Activity logInFrom(String link) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class, openFrom(link)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // juanperez1 logs in; logIn returns the intent for HomeActivity, which is built here so
        // the link's target can open from it.
        Intent toHome = LoginRedesignFragmentTest.logIn(login, "juanperez1", "clave123");
        return Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
    }

    /**
     * A notification's link opens "Mensajes" once logged in, also after a link of another kind in
     * the same run; a second link while logged in goes through login again and opens too.
     */
    @Test
    public void aNotificationLinkOpensTheMessagesOnceLoggedIn() throws Exception {
        // Logging in needs the test server, which the other tests in this class do not start.
        BackendTestServer.start();
        // a shop's link, left at the login, then a notification's, twice
        openFrom("https://pagos.example/qr?qr=0002ABC&callbackSuccess=https://x/ok");
        // Each pass opens the link again and logs in again, so the second pass checks a link
        // arriving in the same run after the first one was handled.
        for (int i = 0; i < 2; i++) {
            Activity home = logInFrom("appbp://inbox");
            // Home opens the link's target after it starts, so the next screen is awaited.
            Intent next = NativoTestSupport.awaitStarted(home);
            assertEquals(TelaActivity.class.getName(), next.getComponent().getClassName());
            // The target is a TelaActivity whose serialized Screen extra carries the title
            // "Mensajes".
            assertEquals("Mensajes", ((Screen) next.getSerializableExtra("screen")).getTitle());
        }
    }

    @Test
    public void termsLinkOpensTermsAndOkReturnsToWelcome() throws Exception {
        FragmentActivity initial = (FragmentActivity) startFromLauncher();
        InitialTycDialogFragment dialog = (InitialTycDialogFragment) initial.getSupportFragmentManager()
                .findFragmentByTag(InitialTycDialogFragment.TAG);
        // textView3TYCAction opens the terms inside the same activity, since tvTerms is looked up
        // on initial.
        dialog.requireView().findViewById(R.id.textView3TYCAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView terms = initial.findViewById(ar.com.evsania.android.R.id.tvTerms);
        assertNotNull("terms screen shown", terms);
        assertFalse("reading the terms does not accept them", new DeviceRepositoryImpl(initial).loadIsTermsAccepted());

        // btnOk leaves the terms and shows the welcome button again; the flag stays unset.
        initial.findViewById(ar.com.evsania.android.R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("back on the welcome screen", initial.findViewById(ar.com.evsania.android.R.id.btnContinue));
    }
}
