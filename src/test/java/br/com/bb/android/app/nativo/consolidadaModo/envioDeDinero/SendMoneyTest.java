/*
 * Drives the wallet's send-money screen end to end against the in-process bank backend and checks
 * both the screens and the backend's state after each action. Each test logs the same customer in
 * and activates the soft token before it opens EnvioDineroActivity, either directly or through the
 * coupon deep link. Contacts reach the screen through ContactosFromDataBase or through the
 * PhoneBook provider registered under the contacts authority. Balances and coupons are read
 * straight from Bank, so each amount typed on screen can be checked as money moved. Room reads go
 * through a single-thread executor, because Room refuses queries on the main thread.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero;

import static br.com.bb.android.app.nativo.NativoTestSupport.activateSoftToken;
import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;
import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.logIn;
import static br.com.bb.android.app.nativo.NativoTestSupport.open;
import static br.com.bb.android.app.nativo.NativoTestSupport.text;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import bankbackend.BankBackend;
import br.com.bb.android.app.R;
import br.com.bb.android.app.deeplink_service.DeepLinkProxy;
import br.com.bb.android.app.login.UtilLogin;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.adapter.ContactosAdapter;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.ContactosDataSource;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.DataBaseResources.ContactosFromDataBase;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.Contacto;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.descargaComprobante.EnvioDineroRetrofitInterface;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.components.ModalAccountsListView;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.components.ModalListCategories;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.view.EnvioDineroActivity;
import br.com.bb.android.app.protocol.receipt.ReceiptShareDialogFragment;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Send money through the wallet (EnvioDineroActivity, opened from the home's quick actions and the
 * wallet hub): to a phone contact who uses the wallet, and paying a payment request that arrives
 * by the coupon deep link; both end on the success screen with the money moved.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyTest {

    /**
     * Balance of the first account of the customer with this DNI, the account the sends in these
     * tests debit or credit.
     */
    private static BigDecimal balance(String document) {
        return Bank.get().find("DNI", document).accounts.get(0).balance();
    }

    @Test
    public void sendsMoneyToAWalletContact() throws Exception {
        // Sender starts at 152340.50 and recipient at 42500.00, the balances the wrong-token test
        // shows unchanged.
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        // Sending needs the soft token's code, so it is activated before the screen opens.
        activateSoftToken();
        // what reading the phone book leaves in the contacts cache
        new ContactosFromDataBase(RuntimeEnvironment.getApplication())
                .saveContactos(Collections.singletonList(new Contacto("María Gómez", "+54 9 11 5555-0303", 1)));
        // The contact was saved before the screen opened, so it appears among the suggested
        // contacts without the phone book being read.
        Activity a = open(EnvioDineroActivity.class, null);

        waitForText(a, "María Gómez");
        // The name is searched inside the suggested contacts' list only, so a second match
        // elsewhere on screen is not clicked.
        click(text(a.findViewById(R.id.recyclerViewContactosSugeridos), "María Gómez"));
        waitFor(() -> a.findViewById(R.id.editText_importe) != null && a.findViewById(R.id.editText_importe).isShown());
        // A height above zero shows the account card was laid out and is on screen, not just
        // present in the layout.
        assertTrue("the account chooser", a.findViewById(R.id.cardDetalleCuenta).getHeight() > 0);
        ((EditText) a.findViewById(R.id.editText_importe)).setText("1.500,00");
        // The confirm button stays disabled until the typed amount is accepted, so the test waits
        // before clicking.
        waitFor(() -> a.findViewById(R.id.button_confirmar).isEnabled());
        click(a.findViewById(R.id.button_confirmar));
        // The share-receipt button exists only on the success screen, so its appearance marks the
        // end of the transfer.
        waitFor(() -> a.findViewById(R.id.button_compartir_comprobante) != null);
        assertNotNull("success", a.findViewById(R.id.button_compartir_comprobante));
        assertNotNull("the amount's label", text(a.getWindow().getDecorView(), a.getString(R.string.transfer_type_enviaste)));
        assertNotNull("the transaction number's label", text(a.getWindow().getDecorView(), "Número de transacción"));
        // The date label may hold more after the day, such as a time, so only its start is
        // compared with today in dd-MM-yyyy form.
        assertTrue("the transfer's date", ((TextView) a.findViewById(R.id.fechaTransferencia)).getText().toString()
                .startsWith(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
        // 152340.50 minus 1500.00 gives 150840.50, and the recipient's 42500.00 plus 1500.00 gives
        // 44000.00.
        assertEquals(new BigDecimal("150840.50"), balance("20123456"));
        assertEquals(new BigDecimal("44000.00"), balance("27987654"));

        // the voucher: offered as a receipt, downloaded from the transfer's own data
        click(a.findViewById(R.id.button_compartir_comprobante));
        // The receipt offer is a DialogFragment found by its tag once the share button's click has
        // been handled.
        waitFor(() -> ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(ReceiptShareDialogFragment.TAG) != null);
        DialogFragment offer = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(ReceiptShareDialogFragment.TAG);
        // The options list belongs to the protocols module's resources, hence its R class rather
        // than the app's.
        ListView options = offer.getDialog().findViewById(br.com.bb.android.protocols.R.id.receipt_list);
        // Position 1 is the second option, the one that makes a DownloadManager request, as the
        // wait that follows shows.
        options.performItemClick(options, 1, 1);
        DownloadManager downloads = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        // Robolectric's DownloadManager shadow records each enqueued request, so this waits for
        // the first one.
        waitFor(() -> shadowOf(downloads).getRequestCount() > 0);
        String url = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        // The data segment lies between "compartir/d/" and the last slash; for example,
        // ".../compartir/d/abc/x.pdf" yields "abc".
        String data = url.substring(url.indexOf("compartir/d/") + "compartir/d/".length(), url.lastIndexOf('/'));
        // That segment is fetched again through the app's own Retrofit interface, so the voucher's
        // content can be read as text.
        String pdf = RetrofitSingleton.getInstance(a).create(EnvioDineroRetrofitInterface.class).downloadFile(data).execute().body().string();
        // "%PDF" is the header every PDF file starts with.
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("Destinatario: MARIA LAURA GOMEZ") && pdf.contains("Importe: $ 1.500,00"));
    }

    /**
     * A sheet open when the screen is recreated (a rotation) closes, as the account and the concept
     * sheets are rebuilt without their lists, and the screen goes on.
     */
    @Test
    public void aSheetOpenOnARotationCloses() throws Exception {
        // Same customer and token as the first test, so the contact shows as a wallet user and the
        // account and concept cards fill in.
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        new ContactosFromDataBase(RuntimeEnvironment.getApplication())
                .saveContactos(Collections.singletonList(new Contacto("María Gómez", "11 5555-0303", 1)));
        // A controller is built here, rather than using open, so the test can call recreate on the
        // same screen.
        ActivityController<EnvioDineroActivity> screen = Robolectric.buildActivity(EnvioDineroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnvioDineroActivity.class)).setup();
        FragmentActivity a = screen.get();
        waitForText(a, "María Gómez");
        click(text(a.findViewById(R.id.recyclerViewContactosSugeridos), "María Gómez"));
        // The account number's text is filled only after the contact's data loads, so an empty
        // text means the cards are not ready.
        waitFor(() -> a.findViewById(R.id.cardDetalleNumeroCuenta) != null
                && ((TextView) a.findViewById(R.id.cardDetalleNumeroCuenta)).getText().length() > 0);

        // One round per sheet: the account sheet opens from the account card, and the concept
        // sheet opens from the selected concept.
        for (String sheet : new String[]{ModalAccountsListView.TAG, ModalListCategories.TAG}) {
            // screen.get() gives the instance current in this round, since recreate replaces the
            // activity; the lambda needs it in an effectively final local.
            FragmentActivity shown = screen.get();
            click(shown.findViewById(sheet.equals(ModalAccountsListView.TAG) ? R.id.cardDetalleCuenta : R.id.concepto_seleccionado));
            waitFor(() -> shown.getSupportFragmentManager().findFragmentByTag(sheet) != null);
            // recreate runs the full destroy and create cycle, as a rotation does, with state
            // saved and restored.
            screen.recreate();
            FragmentActivity b = screen.get();
            waitFor(() -> b.getSupportFragmentManager().findFragmentByTag(sheet) == null);
            assertNull(sheet, b.getSupportFragmentManager().findFragmentByTag(sheet));
            // the screen starts anew from the contacts
            click(waitForText(b, "María Gómez"));
            waitFor(() -> b.findViewById(R.id.cardDetalleNumeroCuenta) != null
                    && ((TextView) b.findViewById(R.id.cardDetalleNumeroCuenta)).getText().length() > 0);
        }
    }

    /** The phone book is read, kept in the contacts cache and listed by who uses the wallet. */
    @SuppressWarnings("unchecked")
    @Test
    public void listsThePhoneContactsByWhoUsesTheWallet() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        // Registers PhoneBook under the contacts authority, so the screen's phone-book queries are
        // answered by it.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        Activity a = open(EnvioDineroActivity.class, null);

        RecyclerView list = a.findViewById(R.id.recyclerViewContactos);
        // Four rows make two headers, each followed by one contact.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        ContactosAdapter contacts = (ContactosAdapter) list.getAdapter();
        // Header markers and contacts share the adapter's list: wallet users come under the first
        // header and everyone else under the second.
        assertEquals(ContactosAdapter.WITHMODO_ENCABEZADO, contacts.getItemPosition(0));
        // María is listed as a wallet user although her phone-book number is in local form, with
        // the 0 and the 15.
        assertEquals("María Gómez", ((Contacto) contacts.getItemPosition(1)).getNombre());
        assertEquals(ContactosAdapter.WITHOUTMODO_ENCABEZADO, contacts.getItemPosition(2));
        assertEquals("Pedro Ruiz", ((Contacto) contacts.getItemPosition(3)).getNombre());

        // one who doesn't use the wallet is invited: the invitation is shared
        click(text(list, "Pedro Ruiz"));
        Intent started = awaitStarted(a);
        // The started class is known only by name, so it is loaded by reflection; the unchecked
        // cast is why the method suppresses warnings.
        Activity invite = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
        click(waitForText(invite, "Invitar a Pedro Ruiz"));
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        // The invitation is shared through a chooser that wraps the real share intent with its
        // text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("¡Hola Pedro Ruiz! JUAN CARLOS PEREZ te invita"));

        // a row tapped sends to that contact
        click(text(list, "María Gómez"));
        waitFor(() -> a.findViewById(R.id.editText_importe) != null && a.findViewById(R.id.editText_importe).isShown());
        assertTrue(a.findViewById(R.id.editText_importe).isShown());
    }

    /** The bank checks the token's code that the app sends: a wrong one moves no money. */
    @Test
    public void aWrongTokenCodeSendsNothing() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        // Replaces the seed the bank holds for this customer after the phone's token was
        // activated, so the bank checks the code the app sends against a different seed.
        Bank.get().find("DNI", "20123456").softTokenSeed = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
        new ContactosFromDataBase(RuntimeEnvironment.getApplication())
                .saveContactos(Collections.singletonList(new Contacto("María Gómez", "11 5555-0303", 1)));
        Activity a = open(EnvioDineroActivity.class, null);

        waitForText(a, "María Gómez");
        click(text(a.findViewById(R.id.recyclerViewContactosSugeridos), "María Gómez"));
        waitFor(() -> a.findViewById(R.id.editText_importe) != null && a.findViewById(R.id.editText_importe).isShown());
        ((EditText) a.findViewById(R.id.editText_importe)).setText("1.500,00");
        waitFor(() -> a.findViewById(R.id.button_confirmar).isEnabled());
        click(a.findViewById(R.id.button_confirmar));
        assertNotNull(waitForText(a, "Error Token"));
        // Both balances are the starting ones, which shows the failed check moved no money either
        // way.
        assertEquals(new BigDecimal("152340.50"), balance("20123456"));
        assertEquals(new BigDecimal("42500.00"), balance("27987654"));
    }

    /** A phone book of two contacts, each with one mobile number (María's as a local number, with the 0 and the 15). */
    public static class PhoneBook extends ContentProvider {
        /**
         * Each row holds a contact id, a display name and a mobile number; the id links the two
         * kinds of query.
         */
        private static final String[][] PEOPLE = {{"1", "María Gómez", "011 15-5555-0303"}, {"2", "Pedro Ruiz", "11 4444-0000"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Phone.CONTENT_URI's path begins with /data/phones, so its queries get type and
            // number columns while any other query gets id and name.
            boolean phones = uri.getPath().startsWith("/data/phones");
            MatrixCursor c = new MatrixCursor(phones ? new String[]{Phone.DATA2, Phone.DATA1}
                    : new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            for (String[] p : PEOPLE) {
                if (!phones) {
                    c.addRow(new Object[]{p[0], p[1]});
                } else if (p[0].equals(args[0])) {
                    c.addRow(new Object[]{Phone.TYPE_MOBILE, p[2]});
                }
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, with nothing to set up.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void paysThePaymentRequestOfTheCouponLink() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Stores the coupon link as a pending deep link, the way the login flow does when the app
        // is opened from a link.
        UtilLogin.setupDeepLinks(Uri.parse("https://pagos.example/cupon?id_cupon=CUP0001"));
        DeepLinkProxy.getInstance().getTelaDeepLink(host, new AlertDialog.Builder(host).create());
        // The proxy resolves the link and starts the next screen from the host, so the test waits
        // for that start.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        // The send screen is built from the proxy's intent, so it carries the coupon's data.
        Activity a = Robolectric.buildActivity(EnvioDineroActivity.class, started).setup().get();

        // "Mitad de la cena" is the request's concept, shown once the coupon has been loaded from
        // the backend.
        assertNotNull(waitForText(a, "Mitad de la cena"));
        // The amount comes from the coupon, so nothing is typed before confirming.
        waitFor(() -> a.findViewById(R.id.button_confirmar).isEnabled());
        click(a.findViewById(R.id.button_confirmar));
        waitFor(() -> a.findViewById(R.id.button_compartir_comprobante) != null);
        assertNotNull("success", a.findViewById(R.id.button_compartir_comprobante));
        // 152340.50 minus 149840.00 gives 2500.50 paid, which matches the recipient's 42500.00
        // rising to 45000.50.
        assertEquals(new BigDecimal("149840.00"), balance("20123456"));
        assertEquals(new BigDecimal("45000.50"), balance("27987654"));
        // CUP0001 is the bank's first coupon, so index 0 is the one this link names.
        assertEquals(true, Bank.get().coupons.get(0).paid);
    }

    /** A contact deleted from the phone book, the one with the highest id, leaves the contacts cache. */
    @Test
    public void aContactDeletedFromThePhoneBookLeavesTheCache() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        ContactosFromDataBase cache = new ContactosFromDataBase(RuntimeEnvironment.getApplication());
        // Lucía, with id 3, is in the cache but not in PhoneBook, which holds only ids 1 and 2.
        cache.saveContactos(Arrays.asList(new Contacto("María Gómez", "011 15-5555-0303", 1),
                new Contacto("Pedro Ruiz", "11 4444-0000", 2), new Contacto("Lucía Sosa", "11 3333-0000", 3)));
        ExecutorService db = Executors.newSingleThreadExecutor();
        // saveContactos writes asynchronously, so this waits until all three rows are readable.
        waitFor(() -> names(db, cache).size() == 3);
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        Activity a = open(EnvioDineroActivity.class, null);

        RecyclerView list = a.findViewById(R.id.recyclerViewContactos);
        // The first header shows the phone book has been read; the smaller count shows the cache
        // was pruned after that read.
        waitFor(() -> ContactosAdapter.WITHMODO_ENCABEZADO.equals(((ContactosAdapter) list.getAdapter()).getItemPosition(0))
                && names(db, cache).size() < 3);
        // Rows come back in id order, so the survivors are ids 1 and 2.
        assertEquals(Arrays.asList("María Gómez", "Pedro Ruiz"), names(db, cache));
        db.shutdown();
    }

    /** A wallet contact stays one when the wallet can't be reached to check it again. */
    @Test
    public void aWalletContactStaysOneWhenTheCheckGetsNoAnswer() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        Context app = RuntimeEnvironment.getApplication();
        ContactosFromDataBase cache = new ContactosFromDataBase(app);
        cache.saveContactos(Collections.singletonList(new Contacto("María Gómez", "11 5555-0303", 1)));
        ExecutorService db = Executors.newSingleThreadExecutor();
        waitFor(() -> names(db, cache).size() == 1);
        // Marks María as a wallet user before the check, the state the check must leave in place.
        db.submit(() -> cache.UpgradeContactsWithModo(Collections.singletonList("1155550303"))).get();
        // With the backend stopped, the wallet check gets no answer.
        BankBackend.stop();
        try {
            db.submit(() -> new ContactosDataSource().checkUsersWithModo(app)).get();
        } finally {
            // The finally block restarts the backend even if the check throws, so the tests after
            // this one find it running.
            BackendTestServer.start();
        }
        // the check saves on the cache's own threads
        Thread.sleep(1000);
        // The one contact marked before the failed check is still listed as a wallet user.
        assertEquals(1, db.submit(cache::getListContactosConModo).get().size());
        db.shutdown();
    }

    /** The cached contacts' names, read off the main thread as Room requires. */
    private static List<String> names(ExecutorService db, ContactosFromDataBase cache) {
        try {
            // Reads through the given executor and waits for the result, so callers get the names
            // in id order.
            return db.submit(() -> cache.getContactsOrderByID().stream().map(Contacto::getNombre).collect(Collectors.toList())).get();
        } catch (Exception e) {
            // Checked failures become an AssertionError, so callers such as the waitFor lambdas
            // need no throws clause.
            throw new AssertionError(e);
        }
    }
}
