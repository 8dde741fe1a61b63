/*
 * Exposes contact lists and the result of a single-number validation to the contacts screen as
 * LiveData. loadContacts must run first: it creates the ContactosDataSource, takes the
 * database-backed LiveData from it, starts a background fetch of suggested contacts and then calls
 * the sync. validarContacto runs the request from ValidarContactoUnicoResource on a new thread and
 * publishes the outcome through contactoValido.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.viewModel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.ContactosDataSource;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.validarContactoUnicoResource.ValidarContactoUnicoResource;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.validarContactoUnicoResource.entityService.ValidacionContactoUnico;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.Contacto;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.List;

public class FragmentContactosModoViewModel extends ViewModel {

    /**
     * These three stay null until loadContacts assigns them, so their getters return null before
     * that call.
     */
    public LiveData<List<Contacto>> listContactosConModo;
    public LiveData<List<Contacto>> listContactosCompleta;
    public LiveData<List<Contacto>> listContactosSinModo;
    public MutableLiveData<List<Contacto>> listContactosSugeridos = new MutableLiveData<>();
    public MutableLiveData<ValidacionContactoUnico> contactoValido = new MutableLiveData<>();
    public MutableLiveData<Contacto> contactoSinModo = new MutableLiveData<>();
    private ContactosDataSource contactosDS;

    public LiveData<List<Contacto>> getContactosConModo() { return listContactosConModo; }
    public LiveData<List<Contacto>> getContactosCompleta() { return listContactosCompleta; }

    public LiveData<List<Contacto>> getContactosSinModo() {
        return listContactosSinModo;
    }

    /**
     * Each call builds a fresh data source and replaces the three LiveData references, so
     * observers attached before a later call stay on the earlier objects.
     */
    public void loadContacts (Context context) {

        contactosDS = new ContactosDataSource();

        //ASIGANACION DE LOS CORRESPONDIENTES LIVE DATA
        listContactosConModo = contactosDS.obtenerContactosConModoFromDB(context);
        listContactosCompleta = contactosDS.obtenerContactosCompletaFromDB(context);
        listContactosSinModo = contactosDS.obtenerContactosSinModoFromDB(context);

        // postValue is used because the value is set from a worker thread, where LiveData.setValue
        // would throw; observers receive the list on the main thread.
        new Thread (() -> listContactosSugeridos.postValue(contactosDS.getSuggestedContactsFromModo(context))).start();

        contactosDS.obtenerYSincronizarContactos(context);
    }

    /**
     * Each call starts its own thread, so several quick calls can finish in any order and
     * contactoValido ends with whichever finishes last.
     */
    public void validarContacto(String numero, Context context) {
        // Validation runs on its own thread. On any listed failure the stack trace is
        // printed and contactoValido is set to null.
        new Thread(() -> {
            try {
                Log.d("contactovalido", "validocontacto");
                ValidacionContactoUnico validacionContacto = ValidarContactoUnicoResource.validarContactoUnico(context, numero);
                contactoValido.postValue(validacionContacto);
            } catch (JsonParseException | JsonMappingException | NetworkOutOfRangeException | ResponseWithErrorException | CouldNotCreateHttpConnectionToServerException | CouldNotDecompressResponseException | MessageErrorException e) {
                e.printStackTrace();
                contactoValido.postValue(null);
            }

        }).start();
    }

    public void actualizarContactoConUltimaFechaUtilizado(Contacto contacto, Context context){
    }
}
