package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.DataBaseResources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.Contacto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The send-money contacts cache (Room): phone-book contacts saved, read back, re-read with a new
 * name, and marked as wallet users from the numbers the wallet confirms. The cache needs nothing
 * of the app's start-up, so a plain Application hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactosFromDataBaseTest {

    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private ContactosFromDataBase contactos;

    @Before
    public void setUp() {
        contactos = new ContactosFromDataBase(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        background.shutdownNow();
    }

    /** Room refuses queries on the main thread, as the app does them on its own threads. */
    private <T> T off(Callable<T> call) throws Exception {
        return background.submit(call).get();
    }

    /** saveContactos writes on the database's executor; waits until the rows are there. */
    private List<Contacto> waitForRows(int rows, String nameOfFirst) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        List<Contacto> all;
        do {
            all = off(contactos::getContactsOrderByID);
            if (all.size() == rows && (nameOfFirst == null || nameOfFirst.equals(all.get(0).getNombre()))) {
                return all;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return all;
    }

    @Test
    public void savesReadsRenamesAndMarksWalletContacts() throws Exception {
        contactos.saveContactos(Arrays.asList(
                new Contacto("Ana Paz", "+54 9 11 2345-6789", 1),
                new Contacto("Luis Gómez", "11 5555 0000", 2)));
        List<Contacto> all = waitForRows(2, null);
        assertEquals(2, all.size());
        assertEquals("5491123456789", all.get(0).getTelefonoSoloNumeros());
        assertEquals("+54 9 11 2345-6789", all.get(0).getTelefono());
        assertFalse(all.get(0).getTieneModo());

        // A new read of the phone book updates the stored row in place: name, number and digits
        // each in its own column.
        contactos.saveContactos(Collections.singletonList(new Contacto("Ana María Paz", "+54 9 11 2345-6789", 1)));
        all = waitForRows(2, "Ana María Paz");
        assertEquals("Ana María Paz", all.get(0).getNombre());
        assertEquals("+54 9 11 2345-6789", all.get(0).getTelefono());
        assertEquals("5491123456789", all.get(0).getTelefonoSoloNumeros());

        // The wallet confirms one number: only that contact becomes a wallet contact.
        off(() -> {
            contactos.UpgradeContactsWithModo(Collections.singletonList("5491123456789"));
            return null;
        });
        List<Contacto> conModo = off(contactos::getListContactosConModo);
        assertEquals(1, conModo.size());
        assertEquals(1, conModo.get(0).getUserID());
        assertTrue(conModo.get(0).getTieneModo());

        Contacto luis = off(() -> contactos.getContact("1155550000"));
        assertEquals("Luis Gómez", luis.getNombre());
        assertFalse(luis.getTieneModo());
        assertNull(off(() -> contactos.getContact("000")));
    }
}
