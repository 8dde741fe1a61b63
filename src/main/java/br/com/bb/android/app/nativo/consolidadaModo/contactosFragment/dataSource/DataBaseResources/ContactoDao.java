/*
 * Declares every operation the contact store offers on Contacto rows. LiveData reads are for
 * observers, and plain List reads return a snapshot to the caller. The remaining methods insert,
 * delete, or change single fields of a row chosen by its userID.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.DataBaseResources;

import androidx.lifecycle.LiveData;

import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.Contacto;

import java.util.List;

public interface ContactoDao {
    LiveData<List<Contacto>> getAll();

    List<Contacto> getOrderByID();

    LiveData<List<Contacto>> getContactosConModo();

    List<Contacto> getListContactosConModo();

    LiveData<List<Contacto>> getContactosSinModo();

    LiveData<List<Contacto>> getContactosSugeridos();

    /**
     * Looks up the rows matching a batch of digits-only phone numbers, so a whole list can be
     * matched in one call.
     */
    List<Contacto> getListContactoWithNumberSoloNumeros(List<String> telefonosSoloNumeros);

    Contacto getContactoWithNumberSoloNumeros(String telefonoSoloNumeros);

    void insertContactos(List<Contacto> contacto);

    void insertContactos(Contacto contacto);

    void deleteUsers(List<Contacto> contactos);

    /**
     * Two overloads. The longer one also sets the last Modo verification date.
     */
    void updateContacto(int userID, String nombre, String telefono, String telefonoSoloNumeros, int tieneModo);

    void updateContacto(int userID, String nombre, String telefono, String telefonoSoloNumeros, int tieneModo, String ultimaFechaVerificacionDeModo);

    void updateUltimaVezUtilizado(int userID, long ultimaVezUtilizado);

    void updateImageUri(int userID, String imageUri);
}
