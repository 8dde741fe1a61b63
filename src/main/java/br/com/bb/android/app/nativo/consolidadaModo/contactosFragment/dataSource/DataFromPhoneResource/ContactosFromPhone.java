/*
 * Reads the phone's contacts through the Android contacts provider. Each contact with a phone
 * number becomes a Contacto holding its name, one chosen number and its numeric contact ID.
 * getContacts is the entry point, and every option value ends in the same full read; the lastdate
 * argument is not kept. getContactPhoto separately checks whether a contact has a photo and, if
 * so, returns the contact's content URI rather than image data.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.DataFromPhoneResource;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.Contacto;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ContactosFromPhone {


    public static final String GET_ALL_CONTACTS = "ALL_CONTACTS";
    public static final String GET_FROM_LAST_DATE = "FROM_LAST_DATE";
    private String option;
    private Context ctx;


    public ContactosFromPhone(String OPTION, String lastdate, Context ctx) {
        this.option = OPTION;
        this.ctx = ctx;
    }


    public List<Contacto> getContacts() {

        // A null option throws NullPointerException at this switch before any case is tried.
        switch (option) {

            case GET_ALL_CONTACTS:

                return getAllContacts(ctx);

            case GET_FROM_LAST_DATE:

                return getAllContacts(ctx);

        }
        return getAllContacts(ctx);
    }


    private List<Contacto> getAllContacts(Context ctx) {

        Log.d("adfasdf", "Start");

        List<Contacto> listContactos = new ArrayList<>();

        ContentResolver contentResolver = ctx.getContentResolver();

        String[] PROJECTION_CONTACTS = {
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
        };

        // Only contacts the provider flags as having a phone number are returned. The phone loop
        // below still handles a contact with no phone rows by leaving its number empty.
        String selection = ContactsContract.Contacts.HAS_PHONE_NUMBER
                + " <> 0";

        String sortOrder = ContactsContract.Contacts._ID + " COLLATE NOCASE ASC";

        // In phone data rows, DATA2 holds the number type and DATA1 holds the number itself.
        String[] PROJECTION_PHONES = {
                ContactsContract.CommonDataKinds.Phone.DATA2,
                ContactsContract.CommonDataKinds.Phone.DATA1,

        };

        Cursor cursorContactos = contentResolver.query(ContactsContract.Contacts.CONTENT_URI,
                PROJECTION_CONTACTS, selection, null, sortOrder);

        if (cursorContactos.getCount() > 0) {

            while (cursorContactos.moveToNext()) {

                String telefono;

                String userID = cursorContactos.getString(cursorContactos
                        .getColumnIndex(ContactsContract.Contacts._ID));

                String nombre = cursorContactos.getString(cursorContactos
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                // One extra query per contact, filtered by CONTACT_ID, fetches that contact's
                // phone rows. It is closed before the next contact is read.
                Cursor cursorPhones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        PROJECTION_PHONES,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{userID},
                        null);

                // primerNumero keeps the first number as a fallback. The first row overwrites the
                // starting value of tipoTelefono before it is read.
                boolean primerNumero = true;
                int tipoTelefono = 2;

                JSONObject jsonTelJAV = new JSONObject();
                JSONObject jsonTel = new JSONObject();

                telefono = "";
                String telefonoMovil = "";

                // Prefer the mobile number (type 2); otherwise keep the first number found
                while (cursorPhones.moveToNext()) {

                    tipoTelefono = cursorPhones.getInt(cursorPhones
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA2));

                    String numero = cursorPhones.getString(cursorPhones
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));

                    if (primerNumero) {

                        primerNumero = false;
                        telefono = numero;

                    }

                    if (tipoTelefono == 2) {
                        telefonoMovil = numero;
                        break;
                    }
                }

                // Example: rows home "111" then mobile "222" set telefono to "111" first, the loop
                // breaks at "222", and here telefono becomes "222". With only a home row it stays
                // "111"; with no rows it stays empty.
                if (!telefonoMovil.equals("")) {
                    telefono = telefonoMovil;
                }

                cursorPhones.close();

                // The provider's _ID string is parsed as an int, and that int becomes the user ID
                // the database methods key their updates on.
                Contacto contacto = new Contacto(nombre, telefono, Integer.parseInt(userID));
                listContactos.add(contacto);

            }

            Log.d("zzzzz", "entra por aca");
        }
        cursorContactos.close();

        Log.d("adfasdf", "Start");
        return listContactos;

    }


    /**
     * Opens the contact's photo stream only to test that a photo exists, then closes it at once.
     * The value returned is the contact's URI string. It is empty when there is no photo or when
     * any exception occurs.
     */
    public static String getContactPhoto(Contacto contacto, Context ctx) {
        String uri = "";
        try {
            Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI,
                    String.valueOf(contacto.getUserID()));
            InputStream photo_stream = ContactsContract.Contacts.openContactPhotoInputStream(ctx.getContentResolver(),
                    contactUri);
            if (photo_stream != null) {
                uri = contactUri.toString();
                photo_stream.close();
            } else {
                uri = "";
            }

        } catch (Exception ignored) {
        }
        return uri;
    }



}
