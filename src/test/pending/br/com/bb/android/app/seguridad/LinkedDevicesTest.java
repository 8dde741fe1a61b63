package br.com.bb.android.app.seguridad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import br.com.bb.android.app.login.LoginService;
import br.com.bb.android.app.seguridad.service.model.DispositivoVinculado;
import br.com.bb.android.app.seguridad.viewModel.DetalleDispositivoViewModel;
import br.com.bb.android.app.seguridad.viewModel.SeguridadViewModel;
import br.com.bb.android.security.IDHManager;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Linked devices (seguridad): after a login, VUServiceApi lists this device as the current one,
 * verifies it, and deletes it; an unknown device is not verified.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkedDevicesTest {

    private Context context;
    private String cuilKey;

    @Before
    public void logIn() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        context = ApplicationProvider.getApplicationContext();
        SegmentedClientAccount account = new SegmentedClientAccount();
        account.setTipoDocumento("DNI");
        account.setDocumento("20123456");
        cuilKey = LoginService.userAuthenticateSpring(context, account, "clave123", "").getmCuilKey();
    }

    @Test
    public void listVerifyAndDeleteThisDevice() throws Exception {
        String thisDevice = IDHManager.generateDeviceId(context);

        SeguridadViewModel seguridad = new SeguridadViewModel();
        seguridad.getDispositivosRegistrados(context, cuilKey);
        List<DispositivoVinculado> devices = await(seguridad.datosDispositivos);
        assertEquals(1, devices.size());
        assertTrue(devices.get(0).getDispositivoActual());
        assertEquals("pending", devices.get(0).getStatus());

        seguridad.verificarDispositivo(context, cuilKey, thisDevice);
        assertTrue(await(seguridad.verificarDispositivoData));
        seguridad.datosDispositivos.setValue(null);
        seguridad.getDispositivosRegistrados(context, cuilKey);
        assertEquals("verified", await(seguridad.datosDispositivos).get(0).getStatus());

        DetalleDispositivoViewModel detalle = new DetalleDispositivoViewModel();
        detalle.eliminarDispositivo(context, cuilKey, thisDevice);
        assertTrue(await(detalle.eliminarDispositivoLiveData));
        seguridad.datosDispositivos.setValue(null);
        seguridad.getDispositivosRegistrados(context, cuilKey);
        assertTrue(await(seguridad.datosDispositivos).isEmpty());
    }

    @Test
    public void unknownDeviceIsNotVerified() throws Exception {
        SeguridadViewModel seguridad = new SeguridadViewModel();
        seguridad.verificarDispositivo(context, cuilKey, "otro-dispositivo");
        assertTrue(await(seguridad.errorVerificandDispositivoData));
        assertEquals(null, seguridad.verificarDispositivoData.getValue());
    }

    /** Waits for the Retrofit callback, which posts to the main looper. */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 100 && data.getValue() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(data.getValue());
        return data.getValue();
    }
}
