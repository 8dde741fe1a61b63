package br.com.bb.android.app.nativo.valoration.viewModel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.bb.android.app.nativo.valoration.service.ServiceValoration;

/**
 * Sends rating answers and comments to ServiceValoration, each on a new thread so the UI thread is
 * never blocked.
 */
public class ValorationViewModel extends ViewModel {

    public MutableLiveData<String> enviarValorationLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorDeServicio = new MutableLiveData<>();


    /**
     *
     * @param ctx
     * @param repuesta
     * Metodo que enviar la repuesta del usuario al dar su valoracion.
     */
    public void enviarRespuesta (Context ctx, String repuesta){

        // Fire-and-forget: every call starts its own thread, and exceptions are only logged. The
        // caller never learns the result.
        new Thread(() -> {
            try {
                ServiceValoration.enviarRespuestaService(ctx,repuesta);
            }catch (Exception ex){
                Log.e("ERROR_SERV_IN_APP" , ex.getMessage() );
            }

        }).start();
    }

    /**
     *
     * @param ctx
     * @param comentario
     * Metodo que enviar el comentario dado por el usuario despues de darnos su valoracion.
     */
    public void enviarMail(Context ctx, String comentario) {

        // Same threading and error handling as enviarRespuesta. Repeated sends start separate
        // threads with no ordering between them.
        new Thread(() -> {
            try {
                ServiceValoration.enviarMailService(ctx,comentario);
            }catch (Exception ex){
                Log.e("ERROR_SERV_IN_APP" , ex.getMessage() );
            }
        }).start();
    }
}
