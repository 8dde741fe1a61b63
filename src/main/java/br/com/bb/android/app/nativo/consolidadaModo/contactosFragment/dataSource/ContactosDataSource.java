package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource;

import android.content.Context;

import androidx.lifecycle.LiveData;

import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.DataBaseResources.ContactosFromDataBase;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.DataFromModoResource.ModoResource;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.DataFromPhoneResource.ContactosFromPhone;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.suggestedContacts.SuggestedContactsService;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.suggestedContacts.entities.SuggestedContact;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.suggestedContacts.entities.SuggestedContactsResponse;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.Contacto;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the device contacts, reconciles them with the local Contacto table keyed by userID, and
 * asks ModoResource.getUsersWithModo which numbers use it, in request bodies of at most
 * MAX_CONTACTOS_A_ENVIAR numbers.
 */
public class ContactosDataSource {

    private static final String KEY_LIST_CONTACTOS_REMOVED = "LIST REMOVED";
    private static final String KEY_LIST_CONTACTOS = "LIST CONTACTOS";
    /**
     * Created lazily by the obtener* methods. obtenerYSincronizarContactos and
     * getSuggestedContactsFromModo do not create it, so one of those methods must have run first.
     */
    List<Contacto> listFromPhone;
    ContactosFromDataBase contactosDataBase;
    /**
     * Upper bound on phone numbers per "telefonos" body. Longer lists are split into chunks of
     * this size.
     */
    private static final int MAX_CONTACTOS_A_ENVIAR = 100;

    /**
     * Runs on a new single-thread executor, so the caller returns at once. The steps run in order:
     * delete removed contacts, save changed ones, check numbers, re-check flags, then copy photos.
     */
    public void obtenerYSincronizarContactos(final Context ctx) {
        ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.execute(() -> {
            //obtenemos todos los contactos del dispositivo
            listFromPhone = getAllContactsFromPhone(ctx);

            //obtenemos todos los contactos de la base da datos
            List<Contacto> listContactosDB = contactosDataBase.getContactsOrderByID();

            //comparamos la lista de telefono contra la de base de datos y devuelve un objeto con
            // dos arrays: contactos actualizados y lista de contacto eliminados
            HashMap<String, List<Contacto>> lists = upgradeListOnDB(listFromPhone, listContactosDB);

            //removemos de la base de datos los contactos que ya no existen en el celular
            contactosDataBase.deleteContactos(lists.get(KEY_LIST_CONTACTOS_REMOVED));

            //guardamos en base de datos todos nuestros contactos con la info actualizada
            contactosDataBase.saveContactos(lists.get(KEY_LIST_CONTACTOS));

            //sincronizamos todos los numeros de telefono de la app con la API de modo
            syncronyzeWithModo(lists.get(KEY_LIST_CONTACTOS), ctx);

            // The previous call covers only new or changed contacts. This one covers every stored
            // contact after the save.
            syncronyzeWithModo(contactosDataBase.getContactsOrderByID(), ctx);

            //verifica si se usa modo o no
            checkUsersWithModo(ctx);

            //copiamos la imagen
            syncronyzeContactPhoto(contactosDataBase.getContactsOrderByID(), ctx);
        });
        executor.shutdown();
    }

    /**
     * On any of the caught exceptions, including a null response or payload, returns whatever was
     * collected before the failure, possibly an empty list.
     */
    public List<Contacto> getSuggestedContactsFromModo(final Context context){
        List<Contacto> res = new ArrayList<>();
        try {
            SuggestedContactsResponse response = SuggestedContactsService.getSuggestedContacts(context);

            if(response.getResponse().isSuccess()){
                List<SuggestedContact> list = response.getResponse().getPayload().getSuggestedContacts();
                for (int i = 0; i < list.size(); i++) {
                    SuggestedContact actualContact = list.get(i);

                    // Strips "+" and spaces before the lookup, e.g. "+54 9 11 2345 6789" becomes
                    // "5491123456789".
                    Contacto dbContact = contactosDataBase.getContact(actualContact.getPhoneNumber().replace("+", "").replace(" ", ""));
                    // Fallback only when the raw number starts with "+549" with no space inside
                    // that prefix, e.g. "+5491123456789" becomes "1123456789".
                    if(dbContact == null && actualContact.getPhoneNumber().startsWith("+549")){
                        dbContact = contactosDataBase.getContact(actualContact.getPhoneNumber().replace("+549", "").replace(" ", ""));
                    }

                    // A stored match keeps the stored name but the number from the response, and
                    // is flagged as using it.
                    if(dbContact != null){
                        Contacto contacto = new Contacto(dbContact.getNombre(), actualContact.getPhoneNumber(), 12);
                        contacto.setTieneModo(true);
                        res.add(contacto);
                    } else {
                        // First and last names are joined with no separator, e.g. "Ana" and "Paz"
                        // give "AnaPaz".
                        res.add(new Contacto(actualContact.getFirstName() + actualContact.getLastName(),
                                actualContact.getPhoneNumber(),
                                12));
                    }
                }
            }
        } catch (NullPointerException | JsonParseException | JsonMappingException | NetworkOutOfRangeException | CouldNotCreateHttpConnectionToServerException | ResponseWithErrorException | CouldNotDecompressResponseException | MessageErrorException e){
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Merge walk over two lists that must both be ordered by userID; the database side comes from
     * getContactsOrderByID. Database entries skipped while searching for the current phone userID
     * go to the removed list. Phone entries past the end of the database list are new. Matched
     * entries go to the update list only if the name or number differs. Example: phone [1,3] and
     * database [1,2,3] puts 2 in the removed list.
     */
    private HashMap<String, List<Contacto>> upgradeListOnDB(List<Contacto> toUpgrade, List<Contacto> listFromDB) {
        List<Contacto> listARemover = new ArrayList<>();
        List<Contacto> listToUpgrade = new ArrayList<>();
        int contador = 0;
        int y = 0;

        while (y < toUpgrade.size()) {

            if (listFromDB.size() > contador) {
                Contacto right = listFromDB.get(contador);

                while (toUpgrade.get(y).getUserID() != right.getUserID()) {
                    listARemover.add(right);
                    contador++;
                    if (listFromDB.size() > contador) {
                        right = listFromDB.get(contador);
                    } else {
                        break;
                    }
                }
            }

            if (listFromDB.size() > contador) {
                Contacto right = listFromDB.get(contador);

                if (toUpgrade.get(y).getUserID() == right.getUserID()) {
                    // An unchanged matched contact goes in neither list, so it is not written
                    // again.
                    if (!toUpgrade.get(y).getTelefono().equals(right.getTelefono()) || !(toUpgrade.get(y).getNombre().equals(right.getNombre()))) {
                        right.setNombre(toUpgrade.get(y).getNombre());
                        // A number change clears tieneModo so that the next check recomputes it. A
                        // name-only change keeps the flag.
                        if (!right.getTelefono().equals(toUpgrade.get(y).getTelefono())) {
                            right.setTelefono(toUpgrade.get(y).getTelefono());
                            //VOLVEMOS EL CONTACTO A CERO POR QUE SUS NUMEROES SE MODIFICARON
                            right.setTieneModo(false);
                        }
                        listToUpgrade.add(right);
                    }
                    contador++;
                }
            } else {
                // New contacts are copied with only their name, number and userID.
                listToUpgrade.add(new Contacto(toUpgrade.get(y).getNombre(), toUpgrade.get(y).getTelefono(), toUpgrade.get(y).getUserID()));
            }
            y++;
        }
        while (contador < listFromDB.size()) {
            listARemover.add(listFromDB.get(contador));
            contador++;
        }
        HashMap<String, List<Contacto>> response = new HashMap<>();
        response.put(KEY_LIST_CONTACTOS, listToUpgrade);
        response.put(KEY_LIST_CONTACTOS_REMOVED, listARemover);

        return response;
    }

    /**
     * Sends each chunk as {"telefonos":[...]} and applies every response through
     * UpgradeContactsWithModo. Example: 250 contacts give chunks of 100, 100 and 50. A failing
     * chunk is logged and skipped, and the others are still applied.
     */
    private void syncronyzeWithModo(List<Contacto> listContactos, Context context) {

        //generamos el array con todos los contactos con el que vamos a hacer la petición a la
        // función de getUsersWithModo
        List<JSONObject> arrayContactosToSend = new ArrayList<>();
        JSONArray arrayContactosActual = new JSONArray();
        // Exclusive end index of the current chunk. When i reaches it, the chunk is closed and the
        // bound moves up by 100.
        int listaHasta = MAX_CONTACTOS_A_ENVIAR;

        //recorremos todos los contactos de la lista
        for (int i = 0; i < listContactos.size(); i++) {
            //mientras nuestra lista sea menor a la cantidad que permitimos vamos agregando contactos
            if(i < listaHasta) {
                arrayContactosActual.put(listContactos.get(i).getTelefonoSoloNumeros());
            } else {
                //en caso de que el contacto no se adapte a la lista vamos siguiendo el proceso
                listaHasta = listaHasta + MAX_CONTACTOS_A_ENVIAR;
                try {
                    arrayContactosToSend.add(new JSONObject().put("telefonos", arrayContactosActual));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //generamos un nuevo array de contactos
                arrayContactosActual = new JSONArray();
                //agregamos el primer telefono del nuevo array
                arrayContactosActual.put(listContactos.get(i).getTelefonoSoloNumeros());
            }
        }

        // si el array actual no cumplia con max cantidad de telefonos lo agregamos también a los ya creados
        try {
            // An empty input list produces no request. A non-empty last chunk is always added
            // here.
            if(arrayContactosActual.length() != 0) {
                arrayContactosToSend.add(new JSONObject().put("telefonos", arrayContactosActual));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < arrayContactosToSend.size(); i++) {
            try {
                List<String> listUsuariosModo
                        = ModoResource.getUsersWithModo(context, arrayContactosToSend.get(i).toString());

                //tenemos lista de numeros de contactos con modo, la aplicamos a la base de datos
                contactosDataBase.UpgradeContactsWithModo(listUsuariosModo);

            } catch (JsonParseException | JsonMappingException | NetworkOutOfRangeException
                    | CouldNotCreateHttpConnectionToServerException | ResponseWithErrorException
                    | CouldNotDecompressResponseException | MessageErrorException
                    | NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * obtenemos todos los contactos del celular
     *
     * @return lista de contactos
     */
    private List<Contacto> getAllContactsFromPhone(Context ctx) {
        ContactosFromPhone phone = new ContactosFromPhone("ALL_CONTACTS", null, ctx);
        return phone.getContacts();
    }

    /**
     * Re-checks the contacts stored as using it and saves the result for each one. The numbers of
     * a chunk whose request fails are kept as answered, so those contacts keep the flag.
     */
    public void checkUsersWithModo(Context context) {

        // Also creates contactosDataBase if it is still null.
        List<Contacto> lista = obtenerListContactosConModoFromDB(context);

        //listado provisorio en donde guardaremos las respuestas de todas las llamadas que hagamos
        //de getUsersWithModo
        List<String> listaUsuariosModo = new ArrayList<>();

        //generamos el array con todos los contactos con el que vamos a hacer la petición a la
        // función de getUsersWithModo
        List<JSONObject> arrayContactosToSend = new ArrayList<>();
        JSONArray arrayContactosActual = new JSONArray();
        int listaHasta = MAX_CONTACTOS_A_ENVIAR;

        //recorremos todos los contactos de la lista
        for (int i = 0; i < lista.size(); i++) {
            //mientras nuestra lista sea menor a la cantidad que permitimos vamos agregando contactos
            if(i < listaHasta) {
                arrayContactosActual.put(lista.get(i).getTelefonoSoloNumeros());
            } else {
                //en caso de que el contacto no se adapte a la lista vamos siguiendo el proceso
                listaHasta = listaHasta + MAX_CONTACTOS_A_ENVIAR;
                try {
                    arrayContactosToSend.add(new JSONObject().put("telefonos", arrayContactosActual));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //generamos un nuevo array de contactos
                arrayContactosActual = new JSONArray();
                //agregamos el primer telefono del nuevo array
                arrayContactosActual.put(lista.get(i).getTelefonoSoloNumeros());
            }
        }

        // si el array actual no cumplia con max cantidad de telefonos lo agregamos también a los ya creados
        try {
            if(arrayContactosActual.length() != 0) {
                arrayContactosToSend.add(new JSONObject().put("telefonos", arrayContactosActual));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //recorremos todos los jsons con hasta 100 contactos y revisamos cuales son usuarios de modo
        for (int i = 0; i < arrayContactosToSend.size(); i++) {
            try {
                listaUsuariosModo.addAll(ModoResource.getUsersWithModo(context,
                        arrayContactosToSend.get(i).toString()));
            } catch (JsonParseException | JsonMappingException | NetworkOutOfRangeException
                    | CouldNotCreateHttpConnectionToServerException | ResponseWithErrorException
                    | CouldNotDecompressResponseException | MessageErrorException
                    | NullPointerException e) {
                e.printStackTrace();
                JSONArray sinRespuesta = arrayContactosToSend.get(i).optJSONArray("telefonos");
                for (int j = 0; j < sinRespuesta.length(); j++) {
                    listaUsuariosModo.add(sinRespuesta.optString(j));
                }
            }
        }

        //marcamos como usuario de modo a cada contacto cuyo telefono aparece en la respuesta
        for (int i = 0; i < lista.size(); i++) {
            String item =  lista.get(i).getTelefonoSoloNumeros();

            // Exact match on the digits-only number, ignoring case. No prefix handling, so
            // "5491123456789" does not match "1123456789".
            List<String> coincidencias = listaUsuariosModo.stream().filter(
                    p -> p.toLowerCase().equalsIgnoreCase(item)
            ).collect(Collectors.toList());

            lista.get(i).setTieneModo(!coincidencias.isEmpty());
        }
        // Saves the whole list, including contacts whose flag did not change.
        contactosDataBase.saveContactos(lista);

    }

    /**
     * Each of these getters creates the database wrapper on first use, whichever of them runs
     * first.
     */
    public List<Contacto> obtenerListContactosConModoFromDB(Context ctx) {
        if (contactosDataBase == null) {
            contactosDataBase = new ContactosFromDataBase(ctx);
        }
        return contactosDataBase.getListContactosConModo();
    }

    public LiveData<List<Contacto>> obtenerContactosConModoFromDB(Context ctx) {
        if (contactosDataBase == null) {
            contactosDataBase = new ContactosFromDataBase(ctx);
        }
        return contactosDataBase.getContactosConModo();
    }

    public LiveData<List<Contacto>> obtenerContactosCompletaFromDB(Context ctx) {
        if (contactosDataBase == null) {
            contactosDataBase = new ContactosFromDataBase(ctx);
        }
        return contactosDataBase.getAllContacts();
    }

    public LiveData<List<Contacto>> obtenerContactosSinModoFromDB(Context ctx) {
        if (contactosDataBase == null) {
            contactosDataBase = new ContactosFromDataBase(ctx);
        }
        return contactosDataBase.getContactosSinModo();
    }

    public LiveData<List<Contacto>> obtenerContactosSugeridos(Context ctx) {
        if (contactosDataBase == null) {
            contactosDataBase = new ContactosFromDataBase(ctx);
        }
        return contactosDataBase.getContactosSugeridos();
    }

    /**
     * Looks up a photo only for contacts with an empty imageUri, which must be non-null. A
     * non-empty result is written both to the object and to the table by userID.
     */
    private void syncronyzeContactPhoto(List<Contacto> listContactos, Context context) {

        for (int i = 0; i < listContactos.size(); i++) {
            if(listContactos.get(i).getImageUri().isEmpty()) {
                String uriImage = ContactosFromPhone.getContactPhoto(listContactos.get(i), context);
                if (!uriImage.isEmpty()){
                    listContactos.get(i).setImageUri(uriImage);
                    contactosDataBase.updateImageUri(listContactos.get(i).getUserID(), listContactos.get(i).getImageUri());
                }
            }
        }
    }
}
