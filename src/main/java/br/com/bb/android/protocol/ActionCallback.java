package br.com.bb.android.protocol;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.AsyncResult;

/**
 * 
 * Interface de comunicação com o ManagerScreen. <br/>
 * 
 * Classes que implementem esta interface poderão interagiir com ManagerScreen de maneira facilitada, através de ciclo de vida de callbacks para algumas ações de acordo com a necessidade.
 */
public interface ActionCallback<T, A extends Activity> {

    /**
     * Recupera a Activity atual e a atualiza no ActionCallback.
     */
    void updateContextActivity(A activity);

    /**
     * executa ação de acordo com a implementação.
     */
    void actionDone(AsyncResult<T> asyncResult);

    /**
     * Abre uma tela navativa no aplicativo.
     */
    void actionOpenANativeScreen(final String redirectPath);

    /**
     * Abre uma tela navativa no aplicativo.
     */
    void actionOpenANativeScreen(final String redirectPath, final boolean clearStackActivity);

    /**
     * T is the result type carried in AsyncResult, and A is the Activity type given to
     * updateContextActivity. The two flags are passed through as given.
     */
    void actionOpenLectorQR(Context context, boolean b, boolean c);
}
