/*
 * Exercises the linked-devices feature against an in-process backend whose data is reset before
 * each test. The view-model tests poll LiveData fields while draining the Robolectric main looper.
 * The screen tests tap through SecurityActivity and its fragments and read the backend's records
 * to check the results. The @Before login supplies the cuil key that the view-model calls take.
 * Screen tests that need a trusted device log in again through the login UI via
 * homeOnAPhoneUsedBefore, which waits until the home's device check stores its trust flag in the
 * data_vu preferences.
 */
package br.com.bb.android.app.seguridad;

import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import br.com.bb.android.app.login.LoginService;
import br.com.bb.android.app.seguridad.service.model.DispositivoVinculado;
import br.com.bb.android.app.seguridad.ui.DeviceSecurityListFragment;
import br.com.bb.android.app.seguridad.ui.SecurityActivity;
import br.com.bb.android.app.seguridad.ui.ValidateCurrentDeviceFragment;
import br.com.bb.android.app.seguridad.viewModel.DetalleDispositivoViewModel;
import br.com.bb.android.app.seguridad.viewModel.SeguridadViewModel;
import br.com.bb.android.app.telas.FragmentContainerActivitySmartphone;
import br.com.bb.android.app.telas.LegacyAreaTestSupport;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Linked devices (seguridad): after a login, VUServiceApi lists the login's device as the current one,
 * verifies it, and deletes it; an unknown device is not verified; the legacy area's search opens them as a
 * server screen; this device shows the maker and system the home's check sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkedDevicesTest {

    private Context context;
    private String cuilKey;

    @Before
    public void logIn() throws Exception {
        BackendTestServer.start();
        // Resetting the bank's data keeps devices that an earlier test verified or deleted from
        // changing the lists read here.
        Bank.get().reset();
        context = RuntimeEnvironment.getApplication();
        SegmentedClientAccount account = new SegmentedClientAccount();
        account.setTipoDocumento("DNI");
        account.setDocumento("20123456");
        // Only the cuil key of the authenticated account is kept; no session is created for these
        // view-model tests.
        cuilKey = LoginService.userAuthenticateSpring(context, account, "clave123", "").getmCuilKey();
    }

    @Test
    public void listVerifyAndDeleteThisDevice() throws Exception {
        SeguridadViewModel seguridad = new SeguridadViewModel();
        seguridad.getDispositivosRegistrados(context, cuilKey);
        List<DispositivoVinculado> devices = await(seguridad.datosDispositivos);
        // The whole count is kept so the deletion below can be checked as a drop of exactly one
        // device.
        int linked = devices.size();
        // The session's own device is expected to be pending until verificarDispositivo succeeds
        // for it.
        assertEquals("pending", current(devices).getStatus());
        String thisDevice = current(devices).getHashFp();

        seguridad.verificarDispositivo(context, cuilKey, thisDevice);
        assertTrue(await(seguridad.verificarDispositivoData));
        // await returns as soon as the value is non-null, so the old list must be cleared or it
        // would be read again in place of the refreshed one.
        seguridad.datosDispositivos.setValue(null);
        seguridad.getDispositivosRegistrados(context, cuilKey);
        assertEquals("verified", current(await(seguridad.datosDispositivos)).getStatus());

        DetalleDispositivoViewModel detalle = new DetalleDispositivoViewModel();
        // Deletion goes through a separate view model and uses the same fingerprint hash that the
        // list reported for the current device.
        detalle.eliminarDispositivo(context, cuilKey, thisDevice);
        assertTrue(await(detalle.eliminarDispositivoLiveData));
        // Cleared again for the same reason, so the list read next is the one fetched after the
        // deletion.
        seguridad.datosDispositivos.setValue(null);
        seguridad.getDispositivosRegistrados(context, cuilKey);
        // For example, a customer with three linked devices must list two afterwards.
        assertEquals(linked - 1, await(seguridad.datosDispositivos).size());
    }

    @Test
    public void theSearchOpensTheLinkedDevicesInTheLegacyArea() throws Exception {
        LegacyAreaTestSupport.logIn();
        // Creating a progress bar through the application context before the activity is built
        // prepares the drawable classes for the loading dialog, as LegacyAreaTestSupport.openArea
        // does.
        new ProgressBar(context);
        FragmentContainerActivitySmartphone home =
                Robolectric.buildActivity(FragmentContainerActivitySmartphone.class).setup().get();
        home.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        // The search entry is looked up by its action path, and its click is expected to start
        // another activity, whose intent awaitStarted returns.
        home.getEasyFindListener("tela/Seguridad/entrada").onClick(home.findViewById(android.R.id.content));
        Intent next = br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted(home);
        // Robolectric does not launch the started activity, so the intent is built into a
        // TransactionalActivity by hand before its text is polled.
        TransactionalActivity devices = Robolectric.buildActivity(TransactionalActivity.class, next).setup().get();
        assertTrue(LegacyAreaTestSupport.waitForText(devices, "Teléfono de Juan"));
    }

    /**
     * A device that the home's check trusts (registered before this session) gets the list of the customer's
     * devices, and another of them (its detail labels each value and shows its last access) is unlinked by taps
     * from its detail opened a second time, after which the list leaves it out.
     */
    @Test
    public void aTrustedDeviceListsTheDevicesAndUnlinksOne() throws Exception {
        // Needs the trust flag that the home's check sets; without it the screen shows the error
        // expected by the last detail test.
        homeOnAPhoneUsedBefore();

        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        click(security.findViewById(br.com.bb.android.app.R.id.dispositivosDeConfianza));
        // The list fragment replaces the container's content asynchronously, so the test waits for
        // it before reading its rows.
        waitFor(() -> security.getSupportFragmentManager()
                .findFragmentById(br.com.bb.android.app.R.id.frame_to_replace_vu) instanceof DeviceSecurityListFragment);
        assertNotNull(waitForText(security, "Este dispositivo"));
        click(waitForText(security, "Teléfono de Juan"));
        android.widget.TextView lastAccess = security.findViewById(br.com.bb.android.app.R.id.tv_date_device);
        // The last access is expected to be the backend's registration date of the seeded device,
        // formatted as day/month/year.
        assertEquals(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")
                .format(Bank.get().find("DNI", "20123456").device("a1b2c3d4e5f60718").registered), lastAccess.getText().toString());
        // Labels and values are checked as siblings inside this parent.
        android.view.ViewGroup detail = (android.view.ViewGroup) lastAccess.getParent();
        String[] labels = {"Nombre del dispositivo", "Sistema operativo", "Marca", "Último acceso"};
        int[] values = {br.com.bb.android.app.R.id.tv_name_device, br.com.bb.android.app.R.id.tv_version_so_device,
                br.com.bb.android.app.R.id.tv_marca_device, br.com.bb.android.app.R.id.tv_date_device};
        // Each label must sit exactly one index before its value; for i = 0, a name label at child
        // 4 requires the name value at child 5.
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i] + " right before its value", detail.indexOfChild(waitForText(security, labels[i])) + 1,
                    detail.indexOfChild(security.findViewById(values[i])));
        }
        click(security.findViewById(br.com.bb.android.app.R.id.ic_back_details_vu));
        // The detail is left and opened again, so the deletion is triggered from the detail's
        // second opening.
        click(waitForText(security, "Teléfono de Juan"));
        click(waitForText(security, "Eliminar dispositivo de confianza"));
        // The backend record is polled until the deletion reaches it, and the assertion on the
        // next line then checks the result directly.
        waitFor(() -> Bank.get().find("DNI", "20123456").device("a1b2c3d4e5f60718") == null);
        assertEquals(null, Bank.get().find("DNI", "20123456").device("a1b2c3d4e5f60718"));
        assertNotNull(waitForText(security, "Dispositivo eliminado"));

        android.view.View back = waitForText(security, "Volver");
        // A button of zero height would still pass the text lookup but could not be tapped, so its
        // measured height is checked.
        assertTrue("Volver has room to be tapped", back.getHeight() > 0);
        click(back);
        // Volver starts a new SecurityActivity, which is built from the recorded intent so the
        // refreshed list can be checked.
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(SecurityActivity.class.getName(), next.getComponent().getClassName());
        SecurityActivity list = Robolectric.buildActivity(SecurityActivity.class, next).setup().get();
        click(list.findViewById(br.com.bb.android.app.R.id.dispositivosDeConfianza));
        assertNotNull(waitForText(list, "Este dispositivo"));
        // NativoTestSupport.text returns null when no view shows the text, so the deleted device's
        // name must be missing from the fresh list's whole view tree.
        assertEquals(null, br.com.bb.android.app.nativo.NativoTestSupport.text(list.getWindow().getDecorView(), "Teléfono de Juan"));
    }

    /**
     * The customer logged in on this phone before, and the home checked the device (sending its maker and
     * system); the trust that the check stores is then dropped, as another customer's login on this phone
     * does: the linked devices show this device as the bank has it, and linking it asks for the token.
     */
    @Test
    public void thisDeviceShowsTheMakerAndSystemItSent() throws Exception {
        homeOnAPhoneUsedBefore();
        // Clearing only the stored trust flag leaves the backend's record of the maker and system
        // that the check sent.
        context.getSharedPreferences("data_vu", Context.MODE_PRIVATE).edit()
                .putBoolean(ValidateCurrentDeviceFragment.PRESF_VU_TRUST, false).commit();

        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        click(security.findViewById(br.com.bb.android.app.R.id.dispositivosDeConfianza));
        // Only the first letter of Build.MANUFACTURER is upper-cased; for example, a value of abc
        // is expected on screen as (Abc).
        String maker = Character.toUpperCase(android.os.Build.MANUFACTURER.charAt(0)) + android.os.Build.MANUFACTURER.substring(1);
        assertNotNull(waitForText(security, "(" + maker + ")"));
        assertNotNull(waitForText(security, "Android - " + android.os.Build.VERSION.RELEASE));

        // This phone has no token, so asking to link the device is expected to show the message
        // about needing one.
        click(waitForText(security, "Generar dispositivo de confianza"));
        assertNotNull("no token on this phone", waitForText(security, "Para generar o eliminar un dispositivo de confianza"));
    }

    /** On a phone whose device check never ran, the detail says it can't show the devices. */
    @Test
    public void theDetailSaysWhenItCannotShowTheDevice() throws Exception {
        // Only the @Before login has run, so no device check has stored the trust flag in data_vu.
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        click(security.findViewById(br.com.bb.android.app.R.id.dispositivosDeConfianza));
        assertNotNull(waitForText(security, "No pudimos mostrar los datos del dispositivo"));
        android.view.View screen = security.getWindow().getDecorView();
        // A null result means no view shows the text, so both the labels and the link button must
        // be absent.
        assertEquals("the detail's labels are hidden with it", null, br.com.bb.android.app.nativo.NativoTestSupport.text(screen, "Nombre del dispositivo"));
        assertEquals(null, br.com.bb.android.app.nativo.NativoTestSupport.text(screen, "Generar dispositivo de confianza"));
    }

    /** Logs in twice through the login screen (so this phone is linked from before) and opens the home. */
    private void homeOnAPhoneUsedBefore() throws Exception {
        android.app.Activity login = br.com.bb.android.app.nativo.redesign.login.ui.LoginRedesignFragmentTest.openLogin();
        br.com.bb.android.app.nativo.redesign.login.ui.LoginRedesignFragmentTest.logIn(login, "juanperez1", "clave123");
        // The second login returns the intent that starts the home, and the home's device check is
        // what sets the flag waited for below.
        Robolectric.buildActivity(br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity.class,
                br.com.bb.android.app.nativo.redesign.login.ui.LoginRedesignFragmentTest.logIn(login, "juanperez1", "clave123")).setup();
        android.content.SharedPreferences vu = context.getSharedPreferences("data_vu", Context.MODE_PRIVATE);
        // The default read is false, so the wait lasts until the check has stored true.
        waitFor(() -> vu.getBoolean(ValidateCurrentDeviceFragment.PRESF_VU_TRUST, false));
    }

    /** The device that made this session (the customer's other linked devices come too). */
    private static DispositivoVinculado current(List<DispositivoVinculado> devices) {
        for (DispositivoVinculado d : devices) {
            // Boolean.TRUE.equals treats a null flag as not current instead of failing on
            // unboxing.
            if (Boolean.TRUE.equals(d.getDispositivoActual())) {
                return d;
            }
        }
        throw new AssertionError("this device is not listed");
    }

    @Test
    public void unknownDeviceIsNotVerified() throws Exception {
        SeguridadViewModel seguridad = new SeguridadViewModel();
        // The backend never listed this hash, so verification is expected to take the error path.
        seguridad.verificarDispositivo(context, cuilKey, "otro-dispositivo");
        assertTrue(await(seguridad.errorVerificandDispositivoData));
        // The success LiveData must stay unset, so for this call the error and success outcomes
        // exclude each other.
        assertEquals(null, seguridad.verificarDispositivoData.getValue());
    }

    /** Waits for the Retrofit callback, which posts to the main looper. */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s of real time, each draining the main looper so
        // that a posted value can land.
        for (int i = 0; i < 100 && data.getValue() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // A value that is still null after the wait fails the test here instead of being returned.
        assertNotNull(data.getValue());
        return data.getValue();
    }
}
