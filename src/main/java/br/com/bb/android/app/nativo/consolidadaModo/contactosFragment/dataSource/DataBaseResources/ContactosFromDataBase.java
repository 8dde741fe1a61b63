/*
 * Wraps a Room database named "contactos" behind methods that read and write contact rows through
 * its contactoDao. LiveData queries are returned straight from the DAO. saveContactos and
 * updateUltimaVezUtilizado post their writes to the shared databaseWriteExecutor and return at
 * once, while the other write and list methods run the DAO on the calling thread. saveContactos
 * and UpgradeContactsWithModo both pass each contact through updateContactIfExists before handing
 * the whole list to insertContactos.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.DataBaseResources;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.Contacto;

import java.util.List;

public class ContactosFromDataBase {

    private ContactosDataBase db;
    private static final String DATABASE_NAME = "contactos";


    public ContactosFromDataBase(Context ctx) {
        // Each instance builds its own Room handle over the single database file named by
        // DATABASE_NAME.
        db = Room.databaseBuilder(ctx, ContactosDataBase.class, DATABASE_NAME).build();

    }



    public LiveData<List<Contacto>> getAllContacts() {
        return db.contactoDao().getAll();
    }

    public void saveContactos(final List<Contacto> contactos) {

        // The update loop and the insert run later on the executor, in that order, so each contact
        // is first updated by user ID and the list is then inserted as one call.
        ContactosDataBase.databaseWriteExecutor.execute(() -> {

            for (int i = 0; i < contactos.size(); i++) {
                updateContactIfExists(contactos.get(i));
            }

            db.contactoDao().insertContactos(contactos);
        });
    }


    public void updateContactIfExists(Contacto contacto) {

        // An empty image URI selects the overload with no image argument, so no image value is
        // passed. Otherwise the URI is passed along with the other fields.
        if (contacto.getImageUri().isEmpty()) {
            db.contactoDao().updateContacto(
                    contacto.getUserID(),
                    contacto.getNombre(),
                    contacto.getTelefono(),
                    contacto.getTelefonoSoloNumeros(),
                    getTieneModo(contacto.getTieneModo()));
        } else {
            db.contactoDao().updateContacto(
                    contacto.getUserID(),
                    contacto.getNombre(),
                    contacto.getTelefono(),
                    contacto.getTelefonoSoloNumeros(),
                    getTieneModo(contacto.getTieneModo()),
                    contacto.getImageUri());
        }
    }


    /**
     * Turns the flag into the integer the DAO update takes: true gives 1 and false gives 0.
     */
    private int getTieneModo(Boolean tienemodo) {
        return tienemodo ? 1 : 0;

    }

    public void updateUltimaVezUtilizado(int id, long ultimaVezUtilizado) {

        // The write runs on the executor, so the method returns before the row with this id gets
        // the new value.
        ContactosDataBase.databaseWriteExecutor.execute(() -> {
            db.contactoDao().updateUltimaVezUtilizado(id, ultimaVezUtilizado);
        });


    }

    public void updateImageUri(int userid, String imageUri) {

        db.contactoDao().updateImageUri(userid, imageUri);
    }

    public List<Contacto> getContactsOrderByID() {
        return db.contactoDao().getOrderByID();
    }

    public void deleteContactos(List<Contacto> listcontactos) {
        db.contactoDao().deleteUsers(listcontactos);
    }

    public Contacto getContact(String numero){
        return db.contactoDao().getContactoWithNumberSoloNumeros(numero);
    }

    public void UpgradeContactsWithModo(List<String> listTel){
        // Only contacts whose digits-only phone appears in listTel are loaded. Numbers with no
        // matching row are skipped, and an empty result leaves the loop and the insert with
        // nothing to do.
        List<Contacto> list = db.contactoDao().getListContactoWithNumberSoloNumeros(listTel);
        for (int i = 0; i <list.size() ; i++) {
            list.get(i).setTieneModo(true);
        updateContactIfExists(list.get(i));
        }
        // After each contact is flagged and updated in place, the same list goes back through
        // insertContactos, all on the caller's thread.
        db.contactoDao().insertContactos(list);


    }
    public LiveData<List<Contacto>> getContactosConModo() {
        return db.contactoDao().getContactosConModo();
    }

    public List<Contacto> getListContactosConModo() {
        return db.contactoDao().getListContactosConModo();
    }
    public LiveData<List<Contacto>> getContactosSinModo() {
        return db.contactoDao().getContactosSinModo();
    }
    public LiveData<List<Contacto>> getContactosSugeridos() {
        return db.contactoDao().getContactosSugeridos();
    }
    public void isContactWithModo(){

    }


}
